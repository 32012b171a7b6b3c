/*
 * Holds one passenger type's fare breakdown as immutable public fields and lets it cross Android
 * component boundaries as a Parcelable. writeToParcel and the private Parcel constructor move the
 * same eight fields in the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.ixtabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightFare implements Parcelable {
    public final String passengerType;
    public final double carrierImposedCharge;
    public final double price;
    public final double taxesCharges;
    public final double discount;
    public final double subTotal;
    public final double changeFee;
    public final int passengerQuantity;

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in FlightFare(Parcel) exactly. Inserting or
        // reordering a field here without the same change there shifts every later value, so price
        // would be read into carrierImposedCharge.
        dest.writeString(this.passengerType);
        dest.writeDouble(this.carrierImposedCharge);
        dest.writeDouble(this.price);
        dest.writeDouble(this.taxesCharges);
        dest.writeDouble(this.discount);
        dest.writeDouble(this.subTotal);
        dest.writeDouble(this.changeFee);
        dest.writeInt(this.passengerQuantity);
    }

    public FlightFare(String passengerType, double carrierImposedCharge, double price, double taxesCharges, double discount, double subTotal, double changeFee, int passengerQuantity) {
        this.passengerType = passengerType;
        this.carrierImposedCharge = carrierImposedCharge;
        this.price = price;
        this.taxesCharges = taxesCharges;
        this.discount = discount;
        this.subTotal = subTotal;
        this.changeFee = changeFee;
        this.passengerQuantity = passengerQuantity;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and is private so that
     * parcel-based instances come only through CREATOR.
     */
    private FlightFare(Parcel in) {
        this.passengerType = in.readString();
        this.carrierImposedCharge = in.readDouble();
        this.price = in.readDouble();
        this.taxesCharges = in.readDouble();
        this.discount = in.readDouble();
        this.subTotal = in.readDouble();
        this.changeFee = in.readDouble();
        this.passengerQuantity = in.readInt();
    }

    public static final Creator<FlightFare> CREATOR = new Creator<FlightFare>() {
        @Override
        public FlightFare createFromParcel(Parcel source) {
            return new FlightFare(source);
        }

        @Override
        public FlightFare[] newArray(int size) {
            return new FlightFare[size];
        }
    };
}
