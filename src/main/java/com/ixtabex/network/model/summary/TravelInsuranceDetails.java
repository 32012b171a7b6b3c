/*
 * Holds an insurance cost display string and a list of InsuranceSummary entries, parcelling the
 * string and then the list.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TravelInsuranceDetails implements Parcelable {
    /**
     * Gson maps the JSON key "insuranceCost" to this field.
     */
    @SerializedName("insuranceCost")
    private String displayInsuranceCost;
    /**
     * Starts as an empty list so the Parcel constructor has a list to read into.
     * setInsuranceSummary can replace it, including with null.
     */
    private List<InsuranceSummary> insuranceSummary = new ArrayList<>();

    public TravelInsuranceDetails() {
    }

    public String getDisplayInsuranceCost() {
        return displayInsuranceCost;
    }

    public List<InsuranceSummary> getInsuranceSummary() {
        return insuranceSummary;
    }

    public void setInsuranceSummary(List<InsuranceSummary> insuranceSummary) {
        this.insuranceSummary = insuranceSummary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayInsuranceCost);
        // writeList stores each element together with its type, so elements are rebuilt by type on
        // read rather than through a fixed CREATOR.
        dest.writeList(insuranceSummary);
    }

    public TravelInsuranceDetails(Parcel in) {
        displayInsuranceCost = in.readString();
        // readList appends to the existing list. The field initializer has already run when this
        // line executes, so that list is the fresh empty one.
        in.readList(insuranceSummary, TravelInsuranceDetails.class.getClassLoader());
    }

    public static final Creator<TravelInsuranceDetails> CREATOR = new Creator<TravelInsuranceDetails>() {
        @Override
        public TravelInsuranceDetails createFromParcel(Parcel source) {
            return new TravelInsuranceDetails(source);
        }

        @Override
        public TravelInsuranceDetails[] newArray(int size) {
            return new TravelInsuranceDetails[size];
        }
    };
}
