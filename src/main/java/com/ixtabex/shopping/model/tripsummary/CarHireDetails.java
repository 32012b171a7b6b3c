/*
 * Holds a car hire booking (pick-up and drop-off places and dates, number of days, total, currency
 * and a surcharge flag) and makes it Parcelable. The Parcel constructor and writeToParcel read and
 * write the ten fields in one fixed order, so any field added or moved must change both in step.
 */
package com.ixtabex.shopping.model.tripsummary;

import android.os.Parcel;
import android.os.Parcelable;

public class CarHireDetails implements Parcelable {

    private String pickUpLocationCode;
    private String dropOffLocationCode;
    private String pickUpDate;
    private String dropOffLocationName;
    private int numberOfDays;
    private String carHireDetailsTotal;
    private String dropDate;
    private String pickUpLocationName;
    private String currency;
    /**
     * Kept as a boxed Boolean so an absent value stays null instead of false.
     */
    private Boolean surchargeIncluded;

    /**
     * The only constructor here takes a Parcel and is package-private, so code outside this
     * package obtains instances through CREATOR.
     */
    CarHireDetails(Parcel parcel) {
        pickUpLocationCode = parcel.readString();
        dropOffLocationCode = parcel.readString();
        pickUpDate = parcel.readString();
        dropOffLocationName = parcel.readString();
        numberOfDays = parcel.readInt();
        carHireDetailsTotal = parcel.readString();
        dropDate = parcel.readString();
        pickUpLocationName = parcel.readString();
        currency = parcel.readString();
        // Paired with writeSerializable, which can carry a null Boolean, unlike writeInt or
        // writeByte.
        surchargeIncluded = (Boolean) parcel.readSerializable();
    }

    public String getCarHireDetailsTotal() {
        return carHireDetailsTotal;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDropDate() {
        return dropDate;
    }

    public String getDropOffLocationCode() {
        return dropOffLocationCode;
    }

    public String getDropOffLocationName() {
        return dropOffLocationName;
    }

    public int getNumberOfDays() {
        return numberOfDays;
    }

    public String getPickUpDate() {
        return pickUpDate;
    }

    public String getPickUpLocationCode() {
        return pickUpLocationCode;
    }

    public String getPickUpLocationName() {
        return pickUpLocationName;
    }

    /**
     * Maps null to false: a null surchargeIncluded gives false, Boolean.TRUE gives true.
     */
    public boolean getSurchargeIncluded() {
        return surchargeIncluded != null && surchargeIncluded;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(pickUpLocationCode);
        parcel.writeString(dropOffLocationCode);
        parcel.writeString(pickUpDate);
        parcel.writeString(dropOffLocationName);
        parcel.writeInt(numberOfDays);
        parcel.writeString(carHireDetailsTotal);
        parcel.writeString(dropDate);
        parcel.writeString(pickUpLocationName);
        parcel.writeString(currency);
        parcel.writeSerializable(surchargeIncluded);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel, so
     * its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<CarHireDetails> CREATOR = new Parcelable.Creator<CarHireDetails>() {
        @Override
        public CarHireDetails createFromParcel(Parcel in) {
            return new CarHireDetails(in);
        }

        @Override
        public CarHireDetails[] newArray(int size) {
            return new CarHireDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
