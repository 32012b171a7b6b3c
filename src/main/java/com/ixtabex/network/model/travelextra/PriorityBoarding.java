/*
 * Groups priority-boarding products with a title, description, weight and currency strings behind
 * getters, and passes them between Android components as a Parcel. The product list is written
 * element by element and rebuilt through PriorityBoardingProducts.CREATOR.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PriorityBoarding implements Parcelable {
    private int weight;
    private List<PriorityBoardingProducts> products;
    private String description;
    private String currency;
    private String title;
    private String currencyCode;

    public PriorityBoarding() {
    }

    /**
     * Returns the currency field; currencyCode is only carried through the Parcel.
     */
    public String getCurrencyCode() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public List<PriorityBoardingProducts> getProducts() {
        return products;
    }

    public String getTitle() {
        return title;
    }

    public int getWeight() {
        return weight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is currency, description, title, products, currencyCode; weight is not
        // written, so it reads back as 0.
        dest.writeString(this.currency);
        dest.writeString(this.description);
        dest.writeString(this.title);
        dest.writeTypedList(this.products);
        dest.writeString(this.currencyCode);
    }

    protected PriorityBoarding(Parcel in) {
        this.currency = in.readString();
        this.description = in.readString();
        this.title = in.readString();
        // createTypedArrayList returns null when the list was written as null, so getProducts can
        // return null after a round trip.
        this.products = in.createTypedArrayList(PriorityBoardingProducts.CREATOR);
        this.currencyCode = in.readString();
    }

    public static final Creator<PriorityBoarding> CREATOR = new Creator<PriorityBoarding>() {
        @Override
        public PriorityBoarding createFromParcel(Parcel source) {
            return new PriorityBoarding(source);
        }

        @Override
        public PriorityBoarding[] newArray(int size) {
            return new PriorityBoarding[size];
        }
    };
}
