/*
 * Pairs a SpecialRequests object with a visibility flag and sends them through a Parcel, object
 * first and flag byte second.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class TravelExtrasInfo implements Parcelable {
    private SpecialRequests specialRequests;
    /**
     * False by default; only setVisible or the Parcel constructor sets it.
     */
    private boolean visible;

    public TravelExtrasInfo() {
    }

    public SpecialRequests getSpecialRequests() {
        return this.specialRequests;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setSpecialRequests(SpecialRequests specialRequests) {
        this.specialRequests = specialRequests;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Written with flags 0 and its class name; the constructor uses the SpecialRequests class
        // loader to read it back, and gets null if null was written.
        parcel.writeParcelable(this.specialRequests, 0);
        parcel.writeByte(this.visible ? (byte) 1 : 0);
    }

    TravelExtrasInfo(Parcel parcel) {
        this.specialRequests = (SpecialRequests) parcel.readParcelable(SpecialRequests.class.getClassLoader());
        // The byte maps back to a boolean: 0 gives false, and any other value, such as 1, gives
        // true.
        boolean visible = true;
        if (parcel.readByte() == 0) {
            visible = false;
        }
        this.visible = visible;
    }

    public static final Creator<TravelExtrasInfo> CREATOR = new Creator<TravelExtrasInfo>() {
        @Override
        public TravelExtrasInfo createFromParcel(Parcel parcel) {
            return new TravelExtrasInfo(parcel);
        }

        @Override
        public TravelExtrasInfo[] newArray(int size) {
            return new TravelExtrasInfo[size];
        }
    };
}
