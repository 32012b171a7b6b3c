/*
 * Groups per-segment bag, seat and sports-bag list objects with a visibility flag and moves them
 * through a Parcel. The write order is bags, visibility byte, sports bags, seats, and the
 * package-private Parcel constructor reads in that same order. Any change to one side must be
 * mirrored on the other. Each nested list object is written with its class name and read back with
 * its own class loader.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.bags.BagsOnSegmentsList;
import com.ixtabex.network.model.bags.SportsBagsOnSegmentsList;

public class TravelEssentialsInfo implements Parcelable {
    private BagsOnSegmentsList bagsOnSegmentsList;
    private SeatsOnSegmentsList seatsOnSegmentsList;
    private SportsBagsOnSegmentsList sportsBagsOnSegmentsList;
    /**
     * False on a new object; only setVisible or the Parcel constructor changes it.
     */
    private boolean visible;

    public TravelEssentialsInfo() {
    }

    public BagsOnSegmentsList getBagsOnSegmentsList() {
        return this.bagsOnSegmentsList;
    }

    public SeatsOnSegmentsList getSeatsOnSegmentsList() {
        return this.seatsOnSegmentsList;
    }

    public SportsBagsOnSegmentsList getSportsBagsOnSegmentsList() {
        return this.sportsBagsOnSegmentsList;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setBagsOnSegmentsList(BagsOnSegmentsList bagsOnSegmentsList) {
        this.bagsOnSegmentsList = bagsOnSegmentsList;
    }

    public void setSeatsOnSegmentsList(SeatsOnSegmentsList seatsOnSegmentsList) {
        this.seatsOnSegmentsList = seatsOnSegmentsList;
    }

    public void setSportsBagsOnSegmentsList(SportsBagsOnSegmentsList sportsBagsOnSegmentsList) {
        this.sportsBagsOnSegmentsList = sportsBagsOnSegmentsList;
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
        parcel.writeParcelable(this.bagsOnSegmentsList, 0);
        // The flag is stored as a single byte, 1 for true and 0 for false, between the bags object
        // and the sports-bags object.
        parcel.writeByte(this.visible ? (byte) 1 : 0);
        parcel.writeParcelable(this.sportsBagsOnSegmentsList, 0);
        parcel.writeParcelable(this.seatsOnSegmentsList, 0);
    }

    TravelEssentialsInfo(Parcel parcel) {
        this.bagsOnSegmentsList = (BagsOnSegmentsList) parcel.readParcelable(BagsOnSegmentsList.class.getClassLoader());
        // Any non-zero byte reads as true and only 0 as false; for example, a byte of 1 leaves
        // visible true and a byte of 0 sets it false.
        boolean visible = true;
        if (parcel.readByte() == 0) {
            visible = false;
        }
        this.visible = visible;
        this.sportsBagsOnSegmentsList = (SportsBagsOnSegmentsList) parcel.readParcelable(SportsBagsOnSegmentsList.class.getClassLoader());
        this.seatsOnSegmentsList = (SeatsOnSegmentsList) parcel.readParcelable(SeatsOnSegmentsList.class.getClassLoader());
    }

    public static final Creator<TravelEssentialsInfo> CREATOR = new Creator<TravelEssentialsInfo>() {
        @Override
        public TravelEssentialsInfo createFromParcel(Parcel parcel) {
            return new TravelEssentialsInfo(parcel);
        }

        @Override
        public TravelEssentialsInfo[] newArray(int size) {
            return new TravelEssentialsInfo[size];
        }
    };
}
