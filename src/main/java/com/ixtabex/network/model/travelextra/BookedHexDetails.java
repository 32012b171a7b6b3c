/*
 * Holds a selected product code, adult and child counts, and per-ticket adult and child fares, and
 * carries them across Android component boundaries as a Parcelable. It can be built empty and
 * filled through setters, or rebuilt from a Parcel by CREATOR. writeToParcel and the Parcel
 * constructor copy the five fields in one fixed order.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

public class BookedHexDetails implements Parcelable {
    private float selectedTktChildFare;
    private String selectedProdCode;
    private long selectedChildCount;
    private long selectedAdultCount;
    private float selectedTktAdultFare;

    public static final Creator<BookedHexDetails> CREATOR = new Creator<BookedHexDetails>() {
        @Override
        public BookedHexDetails createFromParcel(Parcel source) {
            return new BookedHexDetails(source);
        }

        @Override
        public BookedHexDetails[] newArray(int size) {
            return new BookedHexDetails[size];
        }
    };

    /**
     * Counts start at 0, fares at 0.0f and the product code at null, and those are the values
     * parceled if no setter is called.
     */
    public BookedHexDetails() {}

    public long getSelectedAdultCount() {
        return this.selectedAdultCount;
    }

    public long getSelectedChildCount() {
        return this.selectedChildCount;
    }

    public String getSelectedProdCode() {
        return this.selectedProdCode;
    }

    public float getSelectedTktAdultFare() {
        return this.selectedTktAdultFare;
    }

    public float getSelectedTktChildFare() {
        return this.selectedTktChildFare;
    }

    public void setSelectedAdultCount(long selectedAdultCount) {
        this.selectedAdultCount = selectedAdultCount;
    }

    public void setSelectedChildCount(long selectedChildCount) {
        this.selectedChildCount = selectedChildCount;
    }

    public void setSelectedProdCode(String selectedProdCode) {
        this.selectedProdCode = selectedProdCode;
    }

    public void setSelectedTktAdultFare(float selectedTktAdultFare) {
        this.selectedTktAdultFare = selectedTktAdultFare;
    }

    public void setSelectedTktChildFare(float selectedTktChildFare) {
        this.selectedTktChildFare = selectedTktChildFare;
    }

    /**
     * The order is child fare, product code, child count, adult count, adult fare, so child and
     * adult values are not grouped together. The Parcel constructor must read in this same order;
     * swapping its two long reads would, for example, put 2 children and 1 adult back as 1 child
     * and 2 adults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.selectedTktChildFare);
        dest.writeString(this.selectedProdCode);
        dest.writeLong(this.selectedChildCount);
        dest.writeLong(this.selectedAdultCount);
        dest.writeFloat(this.selectedTktAdultFare);
    }

    protected BookedHexDetails(Parcel in) {
        this.selectedTktChildFare = in.readFloat();
        this.selectedProdCode = in.readString();
        this.selectedChildCount = in.readLong();
        this.selectedAdultCount = in.readLong();
        this.selectedTktAdultFare = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
