/*
 * Carries a message code and a timing-mismatch flag. Jackson reads it and ignores unknown
 * properties, and it moves between components as a Parcelable. The flag travels as one byte after
 * the message code, 1 for true and 0 for false.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OalMessageDetails implements Parcelable {
    private String messageCode;
    private boolean oalTimingMismatch;

    /**
     * Jackson calls this public no-argument constructor before setting fields. The Parcel
     * constructor is private and is reached only through CREATOR.
     */
    public OalMessageDetails() {
        super();
    }

    public String getMessageCode() {
        return messageCode;
    }

    public boolean isOalTimingMismatch() {
        return oalTimingMismatch;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.messageCode);
        dest.writeByte(this.oalTimingMismatch ? (byte) 1 : (byte) 0);
    }

    private OalMessageDetails(Parcel in) {
        this.messageCode = in.readString();
        // Any non-zero byte is read as true, matching the 1 or 0 that writeToParcel writes.
        this.oalTimingMismatch = in.readByte() != 0;
    }

    public static final Parcelable.Creator<OalMessageDetails> CREATOR = new Parcelable.Creator<OalMessageDetails>() {
        @Override
        public OalMessageDetails createFromParcel(Parcel source) {
            return new OalMessageDetails(source);
        }

        @Override
        public OalMessageDetails[] newArray(int size) {
            return new OalMessageDetails[size];
        }
    };
}
