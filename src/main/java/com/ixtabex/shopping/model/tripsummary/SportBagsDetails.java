/*
 * Bundles the sport bag summary list with a bag description and a float total, and parcels them
 * for passing between Android components. writeToParcel writes the list, the description and the
 * total in that order, and the Parcel constructor reads them back in the same order.
 */
package com.ixtabex.shopping.model.tripsummary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SportBagsDetails implements Parcelable {

    private List<SportBagsSummary> sportBagsSummary;
    private String bagDescription;
    private float totalForBags;

    public SportBagsDetails() {
    }

    public String getBagDescription() {
        return bagDescription;
    }

    public List<SportBagsSummary> getSportBagsSummary() {
        return sportBagsSummary;
    }

    public float getTotalForBags() {
        return totalForBags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // SportBagsSummary elements are written in their Serializable form. Changing this order
        // requires the same change in the Parcel constructor.
        dest.writeList(this.sportBagsSummary);
        dest.writeString(this.bagDescription);
        dest.writeFloat(this.totalForBags);
    }

    protected SportBagsDetails(Parcel in) {
        // A fresh list is needed because readList appends into it. A null list that was written
        // comes back empty.
        this.sportBagsSummary = new ArrayList<SportBagsSummary>();
        in.readList(this.sportBagsSummary, SportBagsSummary.class.getClassLoader());
        this.bagDescription = in.readString();
        this.totalForBags = in.readFloat();
    }

    public static final Parcelable.Creator<SportBagsDetails> CREATOR = new Parcelable.Creator<SportBagsDetails>() {
        @Override
        public SportBagsDetails createFromParcel(Parcel source) {
            return new SportBagsDetails(source);
        }

        @Override
        public SportBagsDetails[] newArray(int size) {
            return new SportBagsDetails[size];
        }
    };
}
