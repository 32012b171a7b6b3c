/*
 * Describes lounge access: a cost, a passenger count, an access description, a city, an included
 * flag and a price. getLoungeCost prefers price and falls back to loungeCost, so either field can
 * carry the amount. All six fields pass through a Parcel in one fixed order, with the boolean
 * stored as an int.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class LoungeSummary implements Parcelable{

    private String loungeCost;
    private int noOfPassengers;
    private String loungeAccessDesc;
    private String loungeCity;
    private boolean included;
    private String price;

    public String getLoungeAccessDesc() {
        return loungeAccessDesc;
    }

    public String getLoungeCity() {
        return loungeCity;
    }

    public String getLoungeCost() {
        // TextUtils.isEmpty treats null and "" alike, so either one returns loungeCost. For
        // example, price "25" with loungeCost "30" returns "25", while a null price with
        // loungeCost "30" returns "30".
        return TextUtils.isEmpty(price) ? loungeCost : price;
    }

    public int getNoOfPassengers() {
        return noOfPassengers;
    }

    public boolean isIncluded() {
        return included;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(loungeCost);
        parcel.writeInt(noOfPassengers);
        parcel.writeString(loungeAccessDesc);
        parcel.writeString(loungeCity);
        // included is written as int 1 or 0.
        parcel.writeInt(included ? 1 : 0);
        parcel.writeString(price);
    }

    public LoungeSummary() {}

    /**
     * Reads the six fields in exactly the order writeToParcel writes them, treating any non-zero
     * int as true for included. A change to one side must be made to the other.
     */
    public LoungeSummary(Parcel parcel) {
        loungeCost = parcel.readString();
        noOfPassengers = parcel.readInt();
        loungeAccessDesc = parcel.readString();
        loungeCity = parcel.readString();
        included = parcel.readInt() != 0;
        price = parcel.readString();
    }

    public static final Parcelable.Creator<LoungeSummary> CREATOR = new Parcelable.Creator<LoungeSummary>(){
        @Override
        public LoungeSummary createFromParcel(Parcel parcel) {
            return new LoungeSummary(parcel);
        }

        @Override
        public LoungeSummary[] newArray(int i) {
            return new LoungeSummary[i];
        }
    };
}
