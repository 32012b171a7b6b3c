/*
 * Groups a list of LegDetail entries with a type string and a visibility flag. They are parceled
 * as the flag byte, the typed leg list, then the type. The list starts empty for objects made with
 * the no-argument constructor; after unparceling it holds whatever createTypedArrayList returned.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SeatsOnSegmentsList implements Parcelable {

    private boolean visible;

    private List<LegDetail> legDetails = new ArrayList<>();

    private String type;

    public SeatsOnSegmentsList() {
    }

    public List<LegDetail> getLegDetails() {
        return legDetails;
    }

    public String getType() {
        return type;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setLegDetails(List<LegDetail> legDetails) {
        this.legDetails = legDetails;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Visibility is one byte, 1 or 0, and it is read back as true for any nonzero value.
        dest.writeByte(this.visible ? (byte) 1 : 0);
        dest.writeTypedList(this.legDetails);
        dest.writeString(this.type);
    }

    /**
     * The constructor is package-private, so outside this package instances come from a Parcel
     * only through CREATOR.
     */
    SeatsOnSegmentsList(Parcel in) {
        this.visible = in.readByte() != 0;
        // This replaces the initial empty list with a new one built by LegDetail.CREATOR. A list
        // written as null comes back null.
        this.legDetails = in.createTypedArrayList(LegDetail.CREATOR);
        this.type = in.readString();
    }

    public static final Creator<SeatsOnSegmentsList> CREATOR = new Creator<SeatsOnSegmentsList>() {
        @Override
        public SeatsOnSegmentsList createFromParcel(Parcel source) {
            return new SeatsOnSegmentsList(source);
        }

        @Override
        public SeatsOnSegmentsList[] newArray(int size) {
            return new SeatsOnSegmentsList[size];
        }
    };

}
