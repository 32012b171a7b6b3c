/*
 * Holds booking totals (total price, fare, admin fee, tax and a separate admin fee string) plus a
 * nested FareSummary. It parcels them as a string, the nested object, then four strings, in the
 * order the Parcel constructor reads them.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

public class Totals implements Parcelable {
    private String totalPrice;
    private FareSummary consolidatedFareSummary;
    private String totalFare;
    private String totalAdminFee;
    private String totalTax;
    private String adminFee;

    public Totals() {
    }

    public String getAdminFee() {
        return adminFee;
    }

    public FareSummary getConsolidatedFareSummary() {
        return consolidatedFareSummary;
    }

    public String getTotalAdminFee() {
        return totalAdminFee;
    }

    public String getTotalFare() {
        return totalFare;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalTax() {
        return totalTax;
    }

    public void setConsolidatedFareSummary(FareSummary consolidatedFareSummary) {
        this.consolidatedFareSummary = consolidatedFareSummary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalPrice);
        // Unlike the other nested writes in this package, this passes the caller's flags through
        // to the nested writeToParcel.
        dest.writeParcelable(consolidatedFareSummary, flags);
        dest.writeString(totalFare);
        dest.writeString(totalAdminFee);
        dest.writeString(totalTax);
        dest.writeString(adminFee);
    }

    /**
     * Must read the six values in write order. The nested object comes second, so moving its read
     * would misalign every string after it.
     */
    public Totals(Parcel in) {
        totalPrice = in.readString();
        // The FareSummary class loader locates the concrete class named in the parcel, and a null
        // consolidatedFareSummary reads back as null.
        consolidatedFareSummary = in.readParcelable(FareSummary.class.getClassLoader());
        totalFare = in.readString();
        totalAdminFee = in.readString();
        totalTax = in.readString();
        adminFee = in.readString();
    }

    public static final Parcelable.Creator<Totals> CREATOR = new Parcelable.Creator<Totals>() {
        @Override
        public Totals createFromParcel(Parcel source) {
            return new Totals(source);
        }

        @Override
        public Totals[] newArray(int size) {
            return new Totals[size];
        }
    };
}
