/*
 * Wraps a list of per-passenger-type fare breakdowns so the whole list passes through a Parcel as
 * one object.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PtcfareBreakdowns implements Parcelable {

    /**
     * Both constructors assign a new empty list, so it stays non-null until setPtcfareBreakdowns
     * is given null.
     */
    private List<PtcfareBreakdown> ptcfareBreakdowns;

    public List<PtcfareBreakdown> getPtcfareBreakdowns() {
        return ptcfareBreakdowns;
    }

    public void setPtcfareBreakdowns(List<PtcfareBreakdown> ptcfareBreakdowns) {
        this.ptcfareBreakdowns = ptcfareBreakdowns;
    }

    /* Parcelling part */
    public PtcfareBreakdowns() {
        this.ptcfareBreakdowns = new ArrayList<PtcfareBreakdown>();
    }

    private PtcfareBreakdowns(Parcel in) {
        this.ptcfareBreakdowns = new ArrayList<PtcfareBreakdown>();
        // Appends as many entries as the written count, each rebuilt through this class's loader.
        // An empty list writes a count of zero and comes back empty.
        in.readList(this.ptcfareBreakdowns, PtcfareBreakdowns.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.ptcfareBreakdowns);
    }

    public static final Creator<PtcfareBreakdowns> CREATOR = new Creator<PtcfareBreakdowns>() {
        @Override
        public PtcfareBreakdowns createFromParcel(Parcel source) {
            return new PtcfareBreakdowns(source);
        }

        @Override
        public PtcfareBreakdowns[] newArray(int size) {
            return new PtcfareBreakdowns[size];
        }
    };
}
