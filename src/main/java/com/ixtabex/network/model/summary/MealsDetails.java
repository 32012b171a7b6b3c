/*
 * Holds a list of MealSummary entries together with a meal total and a total quantity, and carries
 * them through a Parcel. Nothing here computes the totals from the list. They hold whatever
 * deserialization or the Parcel put in them.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MealsDetails implements Parcelable {

    private List<MealSummary> mealSummary = new ArrayList<>();
    /**
     * totalForMeals and totalMealQty have no setters. Only deserialization or the Parcel
     * constructor sets them.
     */
    private double totalForMeals;
    private long totalMealQty;

    public List<MealSummary> getMealSummary() {
        return this.mealSummary;
    }

    public double getTotalForMeals() {
        return this.totalForMeals;
    }

    public long getTotalMealQty() {
        return this.totalMealQty;
    }

    public void setMealSummary(List<MealSummary> mealSummary) {
        this.mealSummary = mealSummary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each MealSummary without a class tag, which is why the constructor
        // needs MealSummary.CREATOR. The list is written before the two totals, and they must be
        // read in that order.
        dest.writeTypedList(this.mealSummary);
        dest.writeDouble(this.totalForMeals);
        dest.writeLong(this.totalMealQty);
    }

    public MealsDetails() {}

    private MealsDetails(Parcel in) {
        // readTypedList fills the list it is given, so a new list is assigned first.
        this.mealSummary = new ArrayList<>();
        in.readTypedList(this.mealSummary, MealSummary.CREATOR);
        this.totalForMeals = in.readDouble();
        this.totalMealQty = in.readLong();
    }

    public static final Creator<MealsDetails> CREATOR = new Creator<MealsDetails>() {
        @Override
        public MealsDetails createFromParcel(Parcel source) {
            return new MealsDetails(source);
        }

        @Override
        public MealsDetails[] newArray(int size) {
            return new MealsDetails[size];
        }
    };
}
