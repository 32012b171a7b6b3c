/*
 * Holds a list of baggage details for a checked item and carries it across Android parcels,
 * ignoring unknown JSON properties during Jackson deserialization. writeToParcel and the private
 * constructor must stay in step.
 */
package com.ixtabex.network.model.checkin;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.BaggageDetail;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckedItemDetails implements Parcelable {
    /**
     * Starts as an empty list, and both constructors reset it, so a fresh instance never returns
     * null here unless a caller passes null to the setter.
     */
    private List<BaggageDetail> baggageDetails = new ArrayList<>();

    public List<BaggageDetail> getBaggageDetails() {
        return baggageDetails;
    }

    public void setBaggageDetails(List<BaggageDetail> baggageDetails) {
        this.baggageDetails = baggageDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.baggageDetails);
    }

    public CheckedItemDetails() {
        this.baggageDetails = new ArrayList<>();
    }

    private CheckedItemDetails(Parcel in) {
        this.baggageDetails = new ArrayList<BaggageDetail>();
        // writeList tagged each element with its type, and this class's loader is passed so those
        // BaggageDetail values can be recreated.
        in.readList(this.baggageDetails, CheckedItemDetails.class.getClassLoader());
    }

    public static final Parcelable.Creator<CheckedItemDetails> CREATOR = new Parcelable.Creator<CheckedItemDetails>() {
        @Override
        public CheckedItemDetails createFromParcel(Parcel source) {
            return new CheckedItemDetails(source);
        }

        @Override
        public CheckedItemDetails[] newArray(int size) {
            return new CheckedItemDetails[size];
        }
    };
}
