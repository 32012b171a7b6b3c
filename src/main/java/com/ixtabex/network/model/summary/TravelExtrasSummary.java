/*
 * Carries the travel extras total including insurance as a display string, plus billed card and
 * billed booking summaries. It parcels the string followed by both nested objects.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TravelExtrasSummary implements Parcelable {
    /**
     * Gson uses the JSON key "totalTravelExtrasWithInsurance" for this field instead of its Java
     * name.
     */
    @SerializedName("totalTravelExtrasWithInsurance")
    private String displayTotalTravelExtrasWithInsurance;
    private BilledCardSummary billedCardSummary;
    private BilledBookingSummary billedBookingSummary;

    public BilledBookingSummary getBilledBookingSummary() {
        return billedBookingSummary;
    }

    public BilledCardSummary getBilledCardSummary() {
        return billedCardSummary;
    }

    public String getDisplayTotalTravelExtrasWithInsurance() {
        return displayTotalTravelExtrasWithInsurance;
    }

    public void setBilledBookingSummary(BilledBookingSummary billedBookingSummary) {
        this.billedBookingSummary = billedBookingSummary;
    }

    public void setBilledCardSummary(BilledCardSummary billedCardSummary) {
        this.billedCardSummary = billedCardSummary;
    }

    public void setDisplayTotalTravelExtrasWithInsurance(String displayTotalTravelExtrasWithInsurance) {
        this.displayTotalTravelExtrasWithInsurance = displayTotalTravelExtrasWithInsurance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayTotalTravelExtrasWithInsurance);
        // Each nested object is written with its class name, so the reader need not know its exact
        // type in advance. The card summary is written before the booking summary and must be read
        // in that order.
        dest.writeParcelable(billedCardSummary, 1);
        dest.writeParcelable(billedBookingSummary, 1);
    }

    public TravelExtrasSummary(Parcel in) {
        displayTotalTravelExtrasWithInsurance = in.readString();
        // The TravelExtrasSummary class loader resolves the class names stored by writeParcelable.
        // Either summary reads back as null if it was null when written.
        billedCardSummary = in.readParcelable(TravelExtrasSummary.class.getClassLoader());
        billedBookingSummary = in.readParcelable(TravelExtrasSummary.class.getClassLoader());
    }

    public static final Creator<TravelExtrasSummary> CREATOR = new Creator<TravelExtrasSummary>() {
        @Override
        public TravelExtrasSummary createFromParcel(Parcel source) {
            return new TravelExtrasSummary(source);
        }

        @Override
        public TravelExtrasSummary[] newArray(int size) {
            return new TravelExtrasSummary[size];
        }
    };

    public TravelExtrasSummary() {
    }
}
