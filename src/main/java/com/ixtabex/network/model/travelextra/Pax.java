/*
 * Holds one passenger entry for a travel extra, with its id, rph, name and included/selected
 * flags, exposed through getters only; it travels between Android components as a Parcel, and the
 * Jackson annotation makes deserialization skip JSON properties the class does not declare.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Pax implements Parcelable {
    /**
     * Rebuilds instances through the protected Parcel constructor; newArray returns an array of
     * nulls sized for the caller to fill.
     */
    public static final Creator<Pax> CREATOR = new Creator<Pax>() {
        @Override
        public Pax createFromParcel(Parcel source) {
            return new Pax(source);
        }

        @Override
        public Pax[] newArray(int size) {
            return new Pax[size];
        }
    };
    private int id;
    private String rph;
    private int paxId;
    private String name;
    private boolean included;
    private boolean selected;

    public Pax() {

    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPaxId() {
        return paxId;
    }

    public String getRph() {
        return rph;
    }

    public boolean isIncluded() {
        return included;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is rph, name, included, selected, and the Parcel constructor reads the same
        // order; id and paxId are not written, so a copy read back has both at 0.
        dest.writeString(this.rph);
        dest.writeString(this.name);
        // Each boolean becomes one byte, 1 or 0; reading treats any non-zero byte as true.
        dest.writeByte(this.included ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected Pax(Parcel in) {
        this.rph = in.readString();
        this.name = in.readString();
        this.included = in.readByte() != 0;
        this.selected = in.readByte() != 0;
    }
}
