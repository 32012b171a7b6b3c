/*
 * Pairs a passenger id with that passenger's meal list, usable both as a Jackson-mapped model and
 * as a Parcelable. Jackson skips JSON properties that have no matching member, and it can build
 * instances through the public no-argument constructor and the setters. In the parcel the meal
 * list comes first, written with writeTypedList and read with MealList.CREATOR, followed by the
 * id.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PassengerMealList implements Parcelable {
    private List<MealList> mealList = new ArrayList<>();
    private String passengerId;

    public PassengerMealList(){

    }

    public List<MealList> getMealList() {
        return mealList;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public void setMealList(List<MealList> mealList) {
        this.mealList = mealList;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mealList);
        dest.writeString(this.passengerId);
    }

    protected PassengerMealList(Parcel in) {
        // createTypedArrayList builds a new list that replaces the field's initial one, and a list
        // written as null reads back as null.
        this.mealList = in.createTypedArrayList(MealList.CREATOR);
        this.passengerId = in.readString();
    }

    public static final Parcelable.Creator<PassengerMealList> CREATOR = new Parcelable.Creator<PassengerMealList>() {
        @Override
        public PassengerMealList createFromParcel(Parcel source) {
            return new PassengerMealList(source);
        }

        @Override
        public PassengerMealList[] newArray(int size) {
            return new PassengerMealList[size];
        }
    };
}
