/*
 * Bundles seven optional request objects: insurance, a Daa, meals, a Hex, a lounge, car hire and
 * priority boarding. Each slot is a nullable Parcelable with a getter and a setter. The whole set
 * is parceled as seven writeParcelable calls, which the package-private Parcel constructor reads
 * back in the same order.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.Lounge;

public class SpecialRequests implements Parcelable {
    private Insurance insurance;
    private Daa daa;
    private Meals meals;
    private Hex hex;
    private Lounge lounge;
    private CarHire carHire;
    private PriorityBoarding priorityBoarding;

    public SpecialRequests() {
    }

    /**
     * Returns the same object as the public CREATOR field.
     */
    public static Creator<SpecialRequests> getCREATOR() {
        return CREATOR;
    }

    public CarHire getCarHire() {
        return carHire;
    }

    public Daa getDaa() {
        return daa;
    }

    public Hex getHex() {
        return hex;
    }

    public Insurance getInsurance() {
        return insurance;
    }

    public Lounge getLounge() {
        return lounge;
    }

    public Meals getMeals() {
        return meals;
    }

    public PriorityBoarding getPriorityBoarding() {
        return priorityBoarding;
    }

    public void setCarHire(CarHire carHire) {
        this.carHire = carHire;
    }

    public void setDaa(Daa daa) {
        this.daa = daa;
    }

    public void setHex(Hex hex) {
        this.hex = hex;
    }

    public void setInsurance(Insurance insurance) {
        this.insurance = insurance;
    }

    public void setLounge(Lounge lounge) {
        this.lounge = lounge;
    }

    public void setMeals(Meals meals) {
        this.meals = meals;
    }

    public void setPriorityBoarding(PriorityBoarding priorityBoarding) {
        this.priorityBoarding = priorityBoarding;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeParcelable stores a class name and then the object, or a null marker. This way
        // every slot can be null on its own.
        dest.writeParcelable(this.insurance, 0);
        dest.writeParcelable(this.daa, 0);
        dest.writeParcelable(this.meals, 0);
        dest.writeParcelable(this.hex, 0);
        dest.writeParcelable(this.lounge, 0);
        dest.writeParcelable(this.carHire, 0);
        dest.writeParcelable(this.priorityBoarding, 0);
    }

    SpecialRequests(Parcel in) {
        // Every slot is read with Extra's class loader, which resolves the class name stored on
        // write. The order must match the writes, from insurance first to priority boarding last.
        this.insurance = in.readParcelable(Extra.class.getClassLoader());
        this.daa = in.readParcelable(Extra.class.getClassLoader());
        this.meals = in.readParcelable(Extra.class.getClassLoader());
        this.hex = in.readParcelable(Extra.class.getClassLoader());
        this.lounge = in.readParcelable(Extra.class.getClassLoader());
        this.carHire = in.readParcelable(Extra.class.getClassLoader());
        // Because the class name was stored, a PriorityBoarding is rebuilt through its own
        // CREATOR, with its description and product details.
        this.priorityBoarding = in.readParcelable(Extra.class.getClassLoader());
    }

    public static final Creator<SpecialRequests> CREATOR = new Creator<SpecialRequests>() {
        @Override
        public SpecialRequests createFromParcel(Parcel source) {
            return new SpecialRequests(source);
        }

        @Override
        public SpecialRequests[] newArray(int size) {
            return new SpecialRequests[size];
        }
    };
}
