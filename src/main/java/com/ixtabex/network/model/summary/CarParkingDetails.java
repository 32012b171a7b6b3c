/*
 * Wraps a list of CarParkingSummary entries so the list can pass through a Parcel. writeToParcel
 * stores the list with writeList, which tags each element with its class. The package-private
 * constructor that CREATOR calls reads the entries back into a fresh ArrayList.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CarParkingDetails implements Parcelable {
    private List<CarParkingSummary> carParkingSummary;

    public List<CarParkingSummary> getCarParkingSummary() {
        return carParkingSummary;
    }

    public void setCarParkingSummary(List<CarParkingSummary> carParkingSummary) {
        this.carParkingSummary = carParkingSummary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeList stores a length and then each element with its type tag. A null list is stored
        // as length -1, so it comes back as an empty list rather than null.
        parcel.writeList(carParkingSummary);
    }

    public CarParkingDetails() {}

    CarParkingDetails(Parcel parcel) {
        // readList appends to the list it is given, so a new empty list is assigned just before
        // it.
        carParkingSummary = new ArrayList<>();
        parcel.readList(carParkingSummary, BilledCardSummary.class.getClassLoader());
    }

    public static final Parcelable.Creator<CarParkingDetails> CREATOR = new Parcelable.Creator<CarParkingDetails>(){
        @Override
        public CarParkingDetails createFromParcel(Parcel parcel) {
            return new CarParkingDetails(parcel);
        }

        @Override
        public CarParkingDetails[] newArray(int i) {
            return new CarParkingDetails[i];
        }
    };
}
