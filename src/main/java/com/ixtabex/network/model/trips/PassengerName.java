/*
 * Pairs a name with a meal name and moves both through a Parcel, meal name first.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class PassengerName implements Parcelable {
    public static final Creator<PassengerName> CREATOR = new Creator<PassengerName>() {
        @Override
        public PassengerName createFromParcel(Parcel in) {
            return new PassengerName(in);
        }

        @Override
        public PassengerName[] newArray(int size) {
            return new PassengerName[size];
        }
    };

    public String getMealName() {
        return mealName;
    }

    public String getName() {
        return name;
    }

    public void setMealName(final String mealName) {
        this.mealName = mealName;
    }

    public void setName(final String name) {
        this.name = name;
    }

    private String mealName;
    private String name;

    public PassengerName() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mealName);
        dest.writeString(this.name);
    }

    /**
     * Reads mealName, then name. Swapping these reads would silently exchange the two values,
     * since both are strings and nothing checks them.
     */
    protected PassengerName(Parcel in) {
        this.mealName = in.readString();
        this.name = in.readString();
    }
}
