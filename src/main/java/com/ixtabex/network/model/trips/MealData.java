/*
 * Groups per-meal summaries with per-leg meal details and parcels both as typed lists, with each
 * element written through its own Parcelable code.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MealData implements Parcelable {

    public static final Creator<MealData> CREATOR = new Creator<MealData>() {
        @Override
        public MealData createFromParcel(Parcel in) {
            return new MealData(in);
        }

        @Override
        public MealData[] newArray(int size) {
            return new MealData[size];
        }
    };

    public List<MealLegDetail> getMealLegDetails() {
        return mealLegDetails;
    }

    public List<MealSummary> getMealSummary() {
        return mealSummary;
    }

    public void setMealLegDetails(final List<MealLegDetail> mealLegDetails) {
        this.mealLegDetails = mealLegDetails;
    }

    public void setMealSummary(final List<MealSummary> mealSummary) {
        this.mealSummary = mealSummary;
    }

    private List<MealSummary> mealSummary;
    private List<MealLegDetail> mealLegDetails;

    /**
     * Starts both lists empty so the getters return non-null until a setter replaces them.
     */
    public MealData() {
        mealSummary = new ArrayList<>();
        mealLegDetails = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mealSummary);
        dest.writeTypedList(this.mealLegDetails);
    }

    /**
     * Reads in write order, summaries then leg details. createTypedArrayList rebuilds each element
     * through that element class's CREATOR, and yields null where a null list was written.
     */
    protected MealData(Parcel in) {
        this.mealSummary = in.createTypedArrayList(MealSummary.CREATOR);
        this.mealLegDetails = in.createTypedArrayList(MealLegDetail.CREATOR);
    }
}
