/*
 * Holds the meal offers for each flight segment of a trip, with a nullable infant flag and a
 * nullable lowest price. The public constructor starts with an empty segment list. Parcelling
 * writes the segment list, the flag and the price in that order, and the protected constructor
 * reads them back in the same order.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Meals implements Parcelable {
    private List<MealsOnSegment> mealsOnSegments;
    private Boolean travellingWithInfant;
    private Float minPrice;

    public Meals() {
        this.mealsOnSegments = new ArrayList<>();
    }

    public List<MealsOnSegment> getMealsOnSegments() {
        return mealsOnSegments;
    }

    public Float getMinPrice() {
        return minPrice;
    }

    public Boolean getTravellingWithInfant() {
        return travellingWithInfant;
    }

    public void setMealsOnSegments(List<MealsOnSegment> mealsOnSegments) {
        this.mealsOnSegments = mealsOnSegments;
    }

    public void setMinPrice(Float minPrice) {
        this.minPrice = minPrice;
    }

    public void setTravellingWithInfant(Boolean travellingWithInfant) {
        this.travellingWithInfant = travellingWithInfant;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each MealsOnSegment is written with its own writeToParcel and read back through
        // MealsOnSegment.CREATOR; a null list comes back as null.
        dest.writeTypedList(this.mealsOnSegments);
        dest.writeValue(this.travellingWithInfant);
        // writeValue keeps null apart from false and 0, so an unknown minimum price stays null
        // after a round trip.
        dest.writeValue(this.minPrice);
    }

    protected Meals(Parcel in) {
        this.mealsOnSegments = in.createTypedArrayList(MealsOnSegment.CREATOR);
        this.travellingWithInfant = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.minPrice = (Float) in.readValue(Float.class.getClassLoader());
    }

    public static final Parcelable.Creator<Meals> CREATOR = new Parcelable.Creator<Meals>() {
        @Override
        public Meals createFromParcel(Parcel source) {
            return new Meals(source);
        }

        @Override
        public Meals[] newArray(int size) {
            return new Meals[size];
        }
    };
}
