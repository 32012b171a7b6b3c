/*
 * Carries one passenger's summary: name, total text, sport bag, seat, bag and priority boarding
 * details, plus full total and discount amounts. It can move between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order. CREATOR is the entry point Android uses to rebuild an instance from a parcel.
 */
package com.ixtabex.shopping.model.tripsummary;

import android.os.Parcel;
import android.os.Parcelable;

public class PassengerSummary implements Parcelable {

    private String passengerName;
    private String passengerTotal;
    private SportBagsDetails sportBagsDetails;
    private SeatsDetails seatsDetails;
    private BagsDetails bagsDetails;
    /**
     * This field is not written to the parcel and its type is not Parcelable, so an instance
     * rebuilt through CREATOR has it null.
     */
    private ShortHaulCabinBagsDetails priorityBoardingDetails;
    private float passengerFullTotal;
    private float passengerTotalDiscount;

    public PassengerSummary() {
    }

    public BagsDetails getBagsDetails() {
        return bagsDetails;
    }

    public float getPassengerFullTotal() {
        return passengerFullTotal;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getPassengerTotal() {
        return passengerTotal;
    }

    public float getPassengerTotalDiscount() {
        return passengerTotalDiscount;
    }

    public ShortHaulCabinBagsDetails getPriorityBoardingDetails() {
        return priorityBoardingDetails;
    }

    public SeatsDetails getSeatsDetails() {
        return seatsDetails;
    }

    public SportBagsDetails getSportBagsDetails() {
        return sportBagsDetails;
    }

    public void setPassengerFullTotal(float passengerFullTotal) {
        this.passengerFullTotal = passengerFullTotal;
    }

    public void setPassengerTotalDiscount(float passengerTotalDiscount) {
        this.passengerTotalDiscount = passengerTotalDiscount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.passengerName);
        dest.writeString(this.passengerTotal);
        dest.writeParcelable(this.sportBagsDetails, flags);
        dest.writeParcelable(this.seatsDetails, flags);
        dest.writeParcelable(this.bagsDetails, flags);
        dest.writeFloat(this.passengerFullTotal);
        dest.writeFloat(this.passengerTotalDiscount);
    }

    protected PassengerSummary(Parcel in) {
        this.passengerName = in.readString();
        this.passengerTotal = in.readString();
        // Each nested object is read with its own class loader so the framework can find its
        // CREATOR, and a null written by writeParcelable comes back as null.
        this.sportBagsDetails = in.readParcelable(SportBagsDetails.class.getClassLoader());
        this.seatsDetails = in.readParcelable(SeatsDetails.class.getClassLoader());
        this.bagsDetails = in.readParcelable(BagsDetails.class.getClassLoader());
        this.passengerFullTotal = in.readFloat();
        this.passengerTotalDiscount = in.readFloat();
    }

    public static final Parcelable.Creator<PassengerSummary> CREATOR = new Parcelable.Creator<PassengerSummary>() {
        @Override
        public PassengerSummary createFromParcel(Parcel source) {
            return new PassengerSummary(source);
        }

        @Override
        public PassengerSummary[] newArray(int size) {
            return new PassengerSummary[size];
        }
    };
}
