/*
 * Describes insurance for one passenger type: the type, the passenger count, a display price
 * string and a cost string. Gson fills displayInsuranceCost from the JSON key "price". The public
 * Parcel constructor reads paxType, paxCount, displayInsuranceCost and insuranceCost in the order
 * writeToParcel writes them.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InsuranceSummary implements Parcelable{

    private String paxType;
    private int paxCount;
    /**
     * Gson reads the JSON key "price" into this field. insuranceCost uses its own name as its key.
     */
    @SerializedName("price")
    private String displayInsuranceCost;
    /**
     * The cost is kept as a string, not a number, so any arithmetic on it needs parsing first.
     */
    private String insuranceCost;

    public InsuranceSummary(Parcel parcel) {
        // The read order must match writeToParcel: string, int, string, string.
        paxType = parcel.readString();
        paxCount = parcel.readInt();
        displayInsuranceCost = parcel.readString();
        insuranceCost = parcel.readString();
    }

    public String getDisplayInsuranceCost() {
        return displayInsuranceCost;
    }

    public String getInsuranceCost() {
        return insuranceCost;
    }

    public int getPaxCount() {
        return paxCount;
    }

    public String getPaxType() {
        return paxType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(paxType);
        parcel.writeInt(paxCount);
        parcel.writeString(displayInsuranceCost);
        parcel.writeString(insuranceCost);
    }

    public InsuranceSummary() {}

    public static final Parcelable.Creator<InsuranceSummary> CREATOR = new Parcelable.Creator<InsuranceSummary>(){
        @Override
        public InsuranceSummary createFromParcel(Parcel parcel) {
            return new InsuranceSummary(parcel);
        }

        @Override
        public InsuranceSummary[] newArray(int i) {
            return new InsuranceSummary[i];
        }
    };
}
