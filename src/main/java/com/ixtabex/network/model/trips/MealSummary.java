/*
 * Describes one meal entry (its code, the segment it applies to, a count and a price) and copies
 * it field by field into and out of a Parcel.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class MealSummary implements Parcelable {
    public static final Creator<MealSummary> CREATOR = new Creator<MealSummary>() {
        @Override
        public MealSummary createFromParcel(Parcel in) {
            return new MealSummary(in);
        }

        @Override
        public MealSummary[] newArray(int size) {
            return new MealSummary[size];
        }
    };

    public String getMealCode() {
        return mealCode;
    }

    public double getMealPrice() {
        return mealPrice;
    }

    public String getMealSegment() {
        return mealSegment;
    }

    public int getNoOfMeals() {
        return noOfMeals;
    }

    public void setMealCode(final String mealCode) {
        this.mealCode = mealCode;
    }

    public void setMealPrice(final double mealPrice) {
        this.mealPrice = mealPrice;
    }

    public void setMealSegment(final String mealSegment) {
        this.mealSegment = mealSegment;
    }

    public void setNoOfMeals(final int noOfMeals) {
        this.noOfMeals = noOfMeals;
    }

    private double mealPrice;
    private String mealSegment;
    private int noOfMeals;
    private String mealCode;

    /**
     * Used when fields are filled by setters; mealPrice and noOfMeals start at 0 and the strings
     * start at null.
     */
    public MealSummary() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Primitives and strings are interleaved, so each read in the Parcel constructor must use
        // the same type at the same position. Reading an int where a double was written shifts
        // every later field.
        dest.writeDouble(this.mealPrice);
        dest.writeString(this.mealSegment);
        dest.writeInt(this.noOfMeals);
        dest.writeString(this.mealCode);
    }

    protected MealSummary(Parcel in) {
        this.mealPrice = in.readDouble();
        this.mealSegment = in.readString();
        this.noOfMeals = in.readInt();
        this.mealCode = in.readString();
    }
}
