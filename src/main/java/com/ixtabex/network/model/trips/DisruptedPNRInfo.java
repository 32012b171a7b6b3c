/*
 * Holds a pnr string and a list of FlightsDisruptionInfoList entries. writeToParcel puts the
 * string first and the list second, and the Parcel constructor reads them in that order, even
 * though the fields are declared the other way round.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DisruptedPNRInfo implements Parcelable {

    public static final Parcelable.Creator<DisruptedPNRInfo> CREATOR = new Parcelable.Creator<DisruptedPNRInfo>() {
        @Override
        public DisruptedPNRInfo createFromParcel(Parcel source) {
            return new DisruptedPNRInfo(source);
        }

        @Override
        public DisruptedPNRInfo[] newArray(int size) {
            return new DisruptedPNRInfo[size];
        }
    };
    private List<FlightsDisruptionInfoList> flightsDisruptionInfoList = new ArrayList<>();
    private String pnr;

    public DisruptedPNRInfo() {
    }

    public List<FlightsDisruptionInfoList> getFlightsDisruptionInfoList() {
        return flightsDisruptionInfoList;
    }

    public String getPnr() {
        return pnr;
    }

    public void setFlightsDisruptionInfoList(List<FlightsDisruptionInfoList> flightsDisruptionInfoList) {
        this.flightsDisruptionInfoList = flightsDisruptionInfoList;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pnr);
        dest.writeTypedList(this.flightsDisruptionInfoList);
    }

    /**
     * createTypedArrayList builds a new list with FlightsDisruptionInfoList.CREATOR and replaces
     * the initialized empty one. If a null list was written, the result is null, so callers of the
     * getter cannot rely on a non-null list after a round trip.
     */
    DisruptedPNRInfo(Parcel in) {
        this.pnr = in.readString();
        this.flightsDisruptionInfoList = in.createTypedArrayList(FlightsDisruptionInfoList.CREATOR);
    }
}
