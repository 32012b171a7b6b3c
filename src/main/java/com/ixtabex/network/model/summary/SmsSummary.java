/*
 * Holds an SMS notification price and three flags (purchased, added, included) and parcels them as
 * one string followed by three ints.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

public class SmsSummary implements Parcelable {
    private String price;
    private boolean purchased;
    private boolean added;
    private boolean included;

    public SmsSummary() {
    }

    public String getPrice() {
        return price;
    }

    public boolean isAdded() {
        return added;
    }

    public boolean isIncluded() {
        return included;
    }

    public boolean isPurchased() {
        return purchased;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(price);
        // Each boolean becomes 1 or 0, and the constructor reads any non-zero value as true.
        dest.writeInt(purchased ? 1 : 0);
        dest.writeInt(added ? 1 : 0);
        dest.writeInt(included ? 1 : 0);
    }

    public static final Creator<SmsSummary> CREATOR = new Creator<SmsSummary>() {
        @Override
        public SmsSummary createFromParcel(Parcel in) {
            return new SmsSummary(in);
        }

        @Override
        public SmsSummary[] newArray(int size) {
            return new SmsSummary[size];
        }
    };

    /**
     * Reads in write order: price, purchased, added, included. Reordering the three flag reads
     * would swap their meanings without any error.
     */
    public SmsSummary(Parcel in) {
        price = in.readString();
        purchased = in.readInt() != 0;
        added = in.readInt() != 0;
        included = in.readInt() != 0;
    }
}
