/*
 * Holds a car hire chosen as a booking extra: a nested CarHire, pick-up and drop-off locations,
 * pick-up and drop-off dates as longs, a cost string and an id. The copy constructor and Android
 * parcelling move these values between instances, and the Parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.ixtabex.search.model.details;

import android.os.Parcel;
import android.os.Parcelable;

public class CarHireExtra implements Parcelable {

    private String id;
    private CarHire carHire;
    private String pickUpLocation;
    private String dropOffLocation;
    /**
     * Dates are kept as raw long values and parcelled with writeLong, so no conversion happens in
     * this class.
     */
    private long pickUpDate;
    private long dropOffDate;
    private String cost;

    public CarHireExtra() {
    }

    /**
     * Shallow copy: the same CarHire object is shared with the source, and id is not copied, so it
     * stays null until setId is called.
     */
    public CarHireExtra(final CarHireExtra carHireExtra) {
        carHire = carHireExtra.carHire;
        pickUpDate = carHireExtra.pickUpDate;
        dropOffDate = carHireExtra.dropOffDate;
        pickUpLocation = carHireExtra.pickUpLocation;
        dropOffLocation = carHireExtra.dropOffLocation;
        cost = carHireExtra.cost;
    }

    public CarHire getCarHire() {
        return carHire;
    }

    public String getCost() {
        return cost;
    }

    public long getDropOffDate() {
        return dropOffDate;
    }

    public String getDropOffLocation() {
        return dropOffLocation;
    }

    public String getId() {
        return id;
    }

    public long getPickUpDate() {
        return pickUpDate;
    }

    public String getPickUpLocation() {
        return pickUpLocation;
    }

    public void setCarHire(CarHire carHire) {
        this.carHire = carHire;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setDropOffDate(long dropOffDate) {
        this.dropOffDate = dropOffDate;
    }

    public void setDropOffLocation(String dropOffLocation) {
        this.dropOffLocation = dropOffLocation;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPickUpDate(long pickUpDate) {
        this.pickUpDate = pickUpDate;
    }

    public void setPickUpLocation(String pickUpLocation) {
        this.pickUpLocation = pickUpLocation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        // Writes the nested CarHire together with its class name so it can be rebuilt on read; a
        // null carHire is written as null and reads back as null.
        parcel.writeParcelable(carHire, 1);
        parcel.writeString(pickUpLocation);
        parcel.writeString(dropOffLocation);
        parcel.writeLong(pickUpDate);
        parcel.writeLong(dropOffDate);
        parcel.writeString(cost);
    }

    /**
     * Private so that instances come from a parcel only through CREATOR.
     */
    private CarHireExtra(Parcel in) {
        id = in.readString();
        carHire = in.readParcelable(LoungeAccessExtra.class.getClassLoader());
        pickUpLocation = in.readString();
        dropOffLocation = in.readString();
        pickUpDate = in.readLong();
        dropOffDate = in.readLong();
        cost = in.readString();
    }

    public static final Parcelable.Creator<CarHireExtra> CREATOR = new Parcelable.Creator<CarHireExtra>() {
        @Override
        public CarHireExtra createFromParcel(final Parcel parcel) {
            return new CarHireExtra(parcel);
        }

        @Override
        public CarHireExtra[] newArray(final int size) {
            return new CarHireExtra[size];
        }
    };
}
