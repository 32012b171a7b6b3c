/*
 * Holds an amount, an offer quantity, a currency and traveler RPH strings for one price, and
 * parcels them in that order. Jackson skips JSON properties that have no matching member here.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Pricing implements Parcelable {
    private String amount;
    /**
     * Starts as "1" for instances built with the no-arg constructor. The Parcel constructor
     * overwrites it with whatever was written, including null.
     */
    private String offerQty = "1";
    private String pricingCurrency;

    private List<String> travelerRPHs = new ArrayList<>();

    public Pricing() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAmount() {
        return amount;
    }

    public String getOfferQty() {
        return offerQty;
    }

    public String getPricingCurrency() {
        return pricingCurrency;
    }

    public List<String> getTravelerRPHs() {
        return travelerRPHs;
    }

    public void setAmount(final String amount) {
        this.amount = amount;
    }

    public void setOfferQty(final String offerQty) {
        this.offerQty = offerQty;
    }

    public void setPricingCurrency(final String pricingCurrency) {
        this.pricingCurrency = pricingCurrency;
    }

    public void setTravelerRPHs(final List<String> travelerRPHs) {
        this.travelerRPHs = travelerRPHs;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeString(offerQty);
        dest.writeString(pricingCurrency);
        // writeList stores each string with a type tag; the Parcel constructor reads them back
        // with readList.
        dest.writeList(travelerRPHs);
    }

    /**
     * Reads in the order writeToParcel wrote. travelerRPHs already holds an empty list from its
     * initializer, so readList appends the written strings into it.
     */
    public Pricing(Parcel in) {
        amount = in.readString();
        offerQty = in.readString();
        pricingCurrency = in.readString();
        in.readList(travelerRPHs, Pricing.class.getClassLoader());
    }

    public static final Creator<Pricing> CREATOR = new Creator<Pricing>() {
        public Pricing createFromParcel(Parcel in) {
            return new Pricing(in);
        }

        public Pricing[] newArray(int size) {
            return new Pricing[size];
        }
    };
}
