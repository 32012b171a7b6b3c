/*
 * Carries an ItinTotalFare list and a PtcfareBreakdowns object through a Parcel, writing the list
 * first and the breakdown second.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PriceInfo implements Parcelable {
    private List<ItinTotalFare> itinTotalFares;
    private PtcfareBreakdowns ptcfareBreakdowns;

    /**
     * Only the list is created; the breakdown stays null until set.
     */
    public PriceInfo() {
        itinTotalFares = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<ItinTotalFare> getItinTotalFares() {
        return itinTotalFares;
    }

    public PtcfareBreakdowns getPtcfareBreakdowns() {
        return ptcfareBreakdowns;
    }

    public void setItinTotalFares(final List<ItinTotalFare> itinTotalFares) {
        this.itinTotalFares = itinTotalFares;
    }

    public void setPtcfareBreakdowns(final PtcfareBreakdowns ptcfareBreakdowns) {
        this.ptcfareBreakdowns = ptcfareBreakdowns;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // writeList tags each element with its type, so the reader supplies a class loader to
        // readList. The caller's flags are passed on to the breakdown.
        dest.writeList(itinTotalFares);
        dest.writeParcelable(ptcfareBreakdowns, flags);
    }

    /**
     * Creates a fresh list first because readList fills an existing list in place. The breakdown
     * comes back null if it was null when written.
     */
    private PriceInfo(final Parcel in) {
        itinTotalFares = new ArrayList<>();
        in.readList(itinTotalFares, PriceInfo.class.getClassLoader());
        ptcfareBreakdowns = in.readParcelable(PriceInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<PriceInfo> CREATOR = new Parcelable.Creator<PriceInfo>() {
        @Override
        public PriceInfo createFromParcel(final Parcel source) {
            return new PriceInfo(source);
        }

        @Override
        public PriceInfo[] newArray(final int size) {
            return new PriceInfo[size];
        }
    };
}
