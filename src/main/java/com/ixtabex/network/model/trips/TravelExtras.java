/*
 * Holds a list of TravelExtrasLink codes and a visibility value kept as a String, and moves both
 * through a Parcel with the list first and the string second.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TravelExtras implements Parcelable {
    private List<TravelExtrasLink> travelExtrasLink = new ArrayList();
    /**
     * Unlike the boolean flag in TravelExtrasInfo, visibility here is text and passes through
     * unparsed.
     */
    private String visible;

    public TravelExtras() {
    }

    public List<TravelExtrasLink> getTravelExtrasLink() {
        return this.travelExtrasLink;
    }

    public String getVisible() {
        return this.visible;
    }

    public void setTravelExtrasLink(List<TravelExtrasLink> travelExtrasLink) {
        this.travelExtrasLink = travelExtrasLink;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeTypedList writes the size first and then each element; the constructor rebuilds
        // them with TravelExtrasLink.CREATOR before it reads the string.
        parcel.writeTypedList(this.travelExtrasLink);
        parcel.writeString(this.visible);
    }

    TravelExtras(Parcel parcel) {
        // A null list is read back as null, not as the empty default list.
        this.travelExtrasLink = parcel.createTypedArrayList(TravelExtrasLink.CREATOR);
        this.visible = parcel.readString();
    }

    public static final Creator<TravelExtras> CREATOR = new Creator<TravelExtras>() {
        @Override
        public TravelExtras createFromParcel(Parcel parcel) {
            return new TravelExtras(parcel);
        }

        @Override
        public TravelExtras[] newArray(int size) {
            return new TravelExtras[size];
        }
    };
}
