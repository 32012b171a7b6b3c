/*
 * Holds a type string, a visibility flag and six optional ExtraDetails entries, one per named
 * extra, with a getter and setter for each, and carries them across a Parcel. writeToParcel and
 * the Parcel constructor walk the same order: type, the flag byte, then lounge, insurance,
 * carHire, daa, meals and hex.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class Extra implements Parcelable {

    public static final Creator<Extra> CREATOR = new Creator<Extra>() {
        @Override
        public Extra createFromParcel(Parcel source) {
            return new Extra(source);
        }

        @Override
        public Extra[] newArray(int size) {
            return new Extra[size];
        }
    };
    private String type;
    private boolean visible;
    private ExtraDetails lounge;
    private ExtraDetails insurance;
    private ExtraDetails carHire;
    private ExtraDetails daa;
    private ExtraDetails meals;
    private ExtraDetails hex;

    /**
     * Leaves all six ExtraDetails slots and type null, and visible false.
     */
    public Extra() {
    }

    public ExtraDetails getCarHire() {
        return carHire;
    }

    public ExtraDetails getDaa() {
        return daa;
    }

    public ExtraDetails getHex() {
        return hex;
    }

    public ExtraDetails getInsurance() {
        return insurance;
    }

    public ExtraDetails getLounge() {
        return lounge;
    }

    public ExtraDetails getMeals() {
        return meals;
    }

    public String getType() {
        return type;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setCarHire(ExtraDetails carHire) {
        this.carHire = carHire;
    }

    public void setDaa(ExtraDetails daa) {
        this.daa = daa;
    }

    public void setHex(ExtraDetails hex) {
        this.hex = hex;
    }

    public void setInsurance(ExtraDetails insurance) {
        this.insurance = insurance;
    }

    public void setLounge(ExtraDetails lounge) {
        this.lounge = lounge;
    }

    public void setMeals(ExtraDetails meals) {
        this.meals = meals;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each ExtraDetails slot is written with writeParcelable, which stores a null marker when the
     * slot is empty. Any subset of the six can therefore be null and still round-trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.lounge, 0);
        dest.writeParcelable(this.insurance, 0);
        dest.writeParcelable(this.carHire, 0);
        dest.writeParcelable(this.daa, 0);
        dest.writeParcelable(this.meals, 0);
        dest.writeParcelable(this.hex, 0);
    }

    /**
     * All six slots are read with ExtraDetails' class loader. Because they share one type,
     * swapping two reads would not fail but would silently move values between slots, for example
     * giving lounge the insurance data.
     */
    Extra(Parcel in) {
        this.type = in.readString();
        this.visible = in.readByte() != 0;
        this.lounge = in.readParcelable(ExtraDetails.class.getClassLoader());
        this.insurance = in.readParcelable(ExtraDetails.class.getClassLoader());
        this.carHire = in.readParcelable(ExtraDetails.class.getClassLoader());
        this.daa = in.readParcelable(ExtraDetails.class.getClassLoader());
        this.meals = in.readParcelable(ExtraDetails.class.getClassLoader());
        this.hex = in.readParcelable(ExtraDetails.class.getClassLoader());
    }
}
