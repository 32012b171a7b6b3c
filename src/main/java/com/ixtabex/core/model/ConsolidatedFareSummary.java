/*
 * Groups the fare summaries for adults, young adults, children and infants of a booking and
 * carries them through an Android Parcel. Any of the four may be null; getAsList drops the null
 * ones, while writeToParcel writes each slot, null or not, so the Parcel constructor can read them
 * back in one fixed order.
 */
package com.ixtabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ConsolidatedFareSummary implements Parcelable {

    private PaxFareSummary adultsPaxFareSummary;
    private PaxFareSummary childrenPaxFareSummary;
    private PaxFareSummary youngAdultsPaxFareSummary;
    private PaxFareSummary infantsPaxFareSummary;

    public ConsolidatedFareSummary() {
    }

    public PaxFareSummary getAdultsPaxFareSummary() {
        return adultsPaxFareSummary;
    }

    public PaxFareSummary getChildrenPaxFareSummary() {
        return childrenPaxFareSummary;
    }

    public PaxFareSummary getInfantsPaxFareSummary() {
        return infantsPaxFareSummary;
    }

    public PaxFareSummary getYoungAdultsPaxFareSummary() {
        return youngAdultsPaxFareSummary;
    }


    public void setAdultsPaxFareSummary(PaxFareSummary adultsPaxFareSummary) {
        this.adultsPaxFareSummary = adultsPaxFareSummary;
    }

    public void setChildrenPaxFareSummary(PaxFareSummary childrenPaxFareSummary) {
        this.childrenPaxFareSummary = childrenPaxFareSummary;
    }

    public void setInfantsPaxFareSummary(PaxFareSummary infantsPaxFareSummary) {
        this.infantsPaxFareSummary = infantsPaxFareSummary;
    }

    public void setYoungAdultsPaxFareSummary(PaxFareSummary youngAdultsPaxFareSummary) {
        this.youngAdultsPaxFareSummary = youngAdultsPaxFareSummary;
    }

    /**
     * Order is adults, young adults, children, infants, which differs from the parcel order; an
     * empty list means no summary is set.
     */
    public List<PaxFareSummary> getAsList() {
        List<PaxFareSummary> list = new ArrayList<>();
        if (this.adultsPaxFareSummary != null)
            list.add(this.adultsPaxFareSummary);
        if (this.youngAdultsPaxFareSummary != null)
            list.add(this.youngAdultsPaxFareSummary);
        if (this.childrenPaxFareSummary != null)
            list.add(this.childrenPaxFareSummary);
        if (this.infantsPaxFareSummary != null)
            list.add(this.infantsPaxFareSummary);
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records null as a marker, so a missing summary comes back as null. The
        // order adults, children, young adults, infants must match the reads in the Parcel
        // constructor.
        dest.writeParcelable(this.adultsPaxFareSummary, flags);
        dest.writeParcelable(this.childrenPaxFareSummary, flags);
        dest.writeParcelable(this.youngAdultsPaxFareSummary, flags);
        dest.writeParcelable(this.infantsPaxFareSummary, flags);
    }

    protected ConsolidatedFareSummary(Parcel in) {
        // Reads in write order; the class loader of PaxFareSummary lets the Parcel find that class
        // to rebuild each instance.
        this.adultsPaxFareSummary = in.readParcelable(PaxFareSummary.class.getClassLoader());
        this.childrenPaxFareSummary = in.readParcelable(PaxFareSummary.class.getClassLoader());
        this.youngAdultsPaxFareSummary = in.readParcelable(PaxFareSummary.class.getClassLoader());
        this.infantsPaxFareSummary = in.readParcelable(PaxFareSummary.class.getClassLoader());
    }

    /**
     * Used by Parcel readers to rebuild instances and to create typed arrays of this class.
     */
    public static final Parcelable.Creator<ConsolidatedFareSummary> CREATOR = new Parcelable.Creator<ConsolidatedFareSummary>() {
        @Override
        public ConsolidatedFareSummary createFromParcel(Parcel source) {
            return new ConsolidatedFareSummary(source);
        }

        @Override
        public ConsolidatedFareSummary[] newArray(int size) {
            return new ConsolidatedFareSummary[size];
        }
    };
}
