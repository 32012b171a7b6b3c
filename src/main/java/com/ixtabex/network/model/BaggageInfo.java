/*
 * Groups a passenger reference, a checked-bag total, an extensions object and a list of per-bag
 * details. Jackson parses it from JSON and skips unknown keys. It passes between components as a
 * Parcelable. The parcel carries the four fields in a fixed order, which the protected Parcel
 * constructor reads back in the same sequence.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Per-passenger checked baggage totals; extensions map to the JSON key "tpaextensions" through
 * SerializedName.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaggageInfo implements Parcelable {
    private String passengerRPH;
    /**
     * Stored as the String received; nothing here parses it as a number.
     */
    private String checkedBagCountTotal;
    @SerializedName("tpaextensions")
    private TpaExtensions tpaExtensions;
    private List<CheckedBaggageDetail> checkedBaggageDetails;

    public String getCheckedBagCountTotal() {
        return checkedBagCountTotal;
    }

    public List<CheckedBaggageDetail> getCheckedBaggageDetails() {
        return checkedBaggageDetails;
    }

    public String getPassengerRPH() {
        return passengerRPH;
    }

    public TpaExtensions getTpaExtensions() {
        return tpaExtensions;
    }

    public void setCheckedBagCountTotal(String checkedBagCountTotal) {
        this.checkedBagCountTotal = checkedBagCountTotal;
    }

    public void setCheckedBaggageDetails(List<CheckedBaggageDetail> checkedBaggageDetails) {
        this.checkedBaggageDetails = checkedBaggageDetails;
    }

    public void setPassengerRPH(String passengerRPH) {
        this.passengerRPH = passengerRPH;
    }

    public void setTpaExtensions(TpaExtensions tpaExtensions) {
        this.tpaExtensions = tpaExtensions;
    }

    public BaggageInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.passengerRPH);
        dest.writeString(this.checkedBagCountTotal);
        dest.writeParcelable(this.tpaExtensions, flags);
        // writeList stores each element with a type tag, and the reader needs
        // CheckedBaggageDetail's class loader to rebuild them.
        dest.writeList(this.checkedBaggageDetails);
    }

    protected BaggageInfo(Parcel in) {
        this.passengerRPH = in.readString();
        this.checkedBagCountTotal = in.readString();
        this.tpaExtensions = in.readParcelable(TpaExtensions.class.getClassLoader());
        // Allocates a fresh ArrayList before readList fills it, so checkedBaggageDetails is
        // non-null after unparceling.
        this.checkedBaggageDetails = new ArrayList<>();
        in.readList(this.checkedBaggageDetails, CheckedBaggageDetail.class.getClassLoader());
    }

    /**
     * Android uses this creator to rebuild instances and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<BaggageInfo> CREATOR = new Parcelable.Creator<BaggageInfo>() {
        @Override
        public BaggageInfo createFromParcel(Parcel source) {
            return new BaggageInfo(source);
        }

        @Override
        public BaggageInfo[] newArray(int size) {
            return new BaggageInfo[size];
        }
    };
}
