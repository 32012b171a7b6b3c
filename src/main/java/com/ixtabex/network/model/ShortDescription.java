/*
 * Holds a piece of description text with its language, its text format and a formatted flag.
 * Jackson skips unknown JSON properties, and the Parcel form is one byte followed by three
 * strings.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShortDescription implements Parcelable {

    private boolean formatted;
    private String textFormat;
    private String value;
    private String language;

    public String getLanguage() {
        return language;
    }

    public String getTextFormat() {
        return textFormat;
    }

    public String getValue() {
        return value;
    }

    public boolean isFormatted() {
        return formatted;
    }

    public void setFormatted(boolean formatted) {
        this.formatted = formatted;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTextFormat(String textFormat) {
        this.textFormat = textFormat;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes out as a byte, 1 for true and 0 for false; the constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.formatted ? (byte) 1 : (byte) 0);
        dest.writeString(this.textFormat);
        dest.writeString(this.value);
        dest.writeString(this.language);
    }

    /**
     * Leaves every string null and formatted false, giving Jackson and callers an empty object to
     * fill through the setters.
     */
    public ShortDescription() {
    }

    /**
     * Reads in writeToParcel's order: flag byte, text format, value, then language. Reading out of
     * order would assign strings to the wrong fields.
     */
    private ShortDescription(Parcel in) {
        this.formatted = in.readByte() != 0;
        this.textFormat = in.readString();
        this.value = in.readString();
        this.language = in.readString();
    }

    public static final Parcelable.Creator<ShortDescription> CREATOR = new Parcelable.Creator<ShortDescription>() {
        @Override
        public ShortDescription createFromParcel(Parcel source) {
            return new ShortDescription(source);
        }

        @Override
        public ShortDescription[] newArray(int size) {
            return new ShortDescription[size];
        }
    };
}
