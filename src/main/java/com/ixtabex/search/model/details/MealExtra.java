/*
 * Carries a list of Meal choices keyed by a traveller rph and a segment rph, along with a message
 * and flags for business, availability and pre-booking, and parcels them for Android components.
 * writeToParcel and the protected Parcel constructor use one field order, and CREATOR connects
 * that constructor to the Parcel framework.
 */
package com.ixtabex.search.model.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.search.model.Meal;

import java.util.ArrayList;
import java.util.List;

public class MealExtra implements Parcelable {

    /**
     * Protected so subclasses can reach it directly. The initial empty list means getMeal on a new
     * instance returns a list, not null.
     */
    protected List<Meal> meal = new ArrayList<>();

    private String travellerRph;

    private String segmentRph;

    private String message;

    private boolean business;

    private boolean available;

    private boolean prebooked;

    public MealExtra() {

    }

    public List<Meal> getMeal() {
        return meal;
    }

    public String getMessage() {
        return message;
    }

    public String getSegmentRph() {
        return segmentRph;
    }

    public String getTravellerRph() {
        return travellerRph;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isBusiness() {
        return business;
    }

    public boolean isPrebooked() {
        return prebooked;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }

    public void setMeal(List<Meal> meal) {
        this.meal = meal;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPrebooked(boolean prebooked) {
        this.prebooked = prebooked;
    }

    public void setSegmentRph(String segmentRph) {
        this.segmentRph = segmentRph;
    }

    public void setTravellerRph(String travellerRph) {
        this.travellerRph = travellerRph;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each Meal without its class name, so the reader must know the
        // element type. It pairs with createTypedArrayList(Meal.CREATOR) on read.
        dest.writeTypedList(meal);
        dest.writeString(this.travellerRph);
        dest.writeString(this.segmentRph);
        dest.writeString(this.message);
        // Each boolean goes out as a single byte, and the reader treats any nonzero byte as true.
        dest.writeByte(this.business ? (byte) 1 : (byte) 0);
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
        dest.writeByte(this.prebooked ? (byte) 1 : (byte) 0);
    }

    /**
     * Protected so subclasses can call it. If meal was null when written, createTypedArrayList
     * returns null rather than an empty list.
     */
    protected MealExtra(Parcel in) {
        this.meal = in.createTypedArrayList(Meal.CREATOR);
        this.travellerRph = in.readString();
        this.segmentRph = in.readString();
        this.message = in.readString();
        this.business = in.readByte() != 0;
        this.available = in.readByte() != 0;
        this.prebooked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MealExtra> CREATOR = new Parcelable.Creator<MealExtra>() {
        @Override
        public MealExtra createFromParcel(Parcel source) {
            return new MealExtra(source);
        }

        @Override
        public MealExtra[] newArray(int size) {
            return new MealExtra[size];
        }
    };
}
