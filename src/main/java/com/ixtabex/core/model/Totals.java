/*
 * Holds price totals for a booking: float amounts for overall, bag, seat and fare totals and
 * discounts, string amounts for prices, fees and dues, and a nested ConsolidatedFareSummary.
 * Values come in through setters and go out through getters, with no arithmetic or checks between
 * them. Parcelling writes the fields in an order that differs from their declaration order. The
 * Parcel constructor reads them back in exactly that write order.
 */
package com.ixtabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Totals implements Parcelable {

    /**
     * Parcelled as a nested Parcelable, and it may be null.
     */
    private ConsolidatedFareSummary consolidatedFareSummary;

    /**
     * Float amounts default to 0 when never set, so a zero read back cannot be told apart from an
     * unset value.
     */
    private float fullTotal;
    private float totalDiscount;

    private float bagsFullTotal;
    private float bagsFullDiscount;

    private float seatsFullTotal;
    private float seatsFullDiscount;

    private float fareFullDiscount;

    /**
     * String amounts are stored as given and are never parsed or checked against the float fields.
     */
    private String discount;
    private String fullTotalFare;
    private String totalFare;
    private String adminFee;
    private String totalPrice;
    private String totalDue;
    private String totalPassengersPrice;

    public String getAdminFee() {
        return adminFee;
    }

    public float getBagsFullDiscount() {
        return bagsFullDiscount;
    }

    public float getBagsFullTotal() {
        return bagsFullTotal;
    }

    public ConsolidatedFareSummary getConsolidatedFareSummary() {
        return consolidatedFareSummary;
    }

    public String getDiscount() {
        return discount;
    }

    public float getFareFullDiscount() {
        return fareFullDiscount;
    }

    public float getFullTotal() {
        return fullTotal;
    }

    public String getFullTotalFare() {
        return fullTotalFare;
    }

    public float getSeatsFullDiscount() {
        return seatsFullDiscount;
    }

    public float getSeatsFullTotal() {
        return seatsFullTotal;
    }

    public float getTotalDiscount() {
        return totalDiscount;
    }

    public String getTotalDue() {
        return totalDue;
    }

    public String getTotalFare() {
        return totalFare;
    }

    public String getTotalPassengersPrice() {
        return totalPassengersPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setAdminFee(String adminFee) {
        this.adminFee = adminFee;
    }

    public void setBagsFullDiscount(float bagsFullDiscount) {
        this.bagsFullDiscount = bagsFullDiscount;
    }

    public void setBagsFullTotal(float bagsFullTotal) {
        this.bagsFullTotal = bagsFullTotal;
    }

    public void setConsolidatedFareSummary(ConsolidatedFareSummary consolidatedFareSummary) {
        this.consolidatedFareSummary = consolidatedFareSummary;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setFareFullDiscount(float fareFullDiscount) {
        this.fareFullDiscount = fareFullDiscount;
    }

    public void setFullTotal(float fullTotal) {
        this.fullTotal = fullTotal;
    }

    public void setFullTotalFare(String fullTotalFare) {
        this.fullTotalFare = fullTotalFare;
    }

    public void setSeatsFullDiscount(float seatsFullDiscount) {
        this.seatsFullDiscount = seatsFullDiscount;
    }

    public void setSeatsFullTotal(float seatsFullTotal) {
        this.seatsFullTotal = seatsFullTotal;
    }

    public void setTotalDiscount(float totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public void setTotalDue(String totalDue) {
        this.totalDue = totalDue;
    }

    public void setTotalFare(String totalFare) {
        this.totalFare = totalFare;
    }

    public void setTotalPassengersPrice(String totalPassengersPrice) {
        this.totalPassengersPrice = totalPassengersPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is five strings, the summary, seven floats, then fullTotalFare and
        // discount. The Parcel constructor must follow this exact sequence, or every later value
        // lands in the wrong field.
        dest.writeString(this.totalPrice);
        dest.writeString(this.totalDue);
        dest.writeString(this.totalFare);
        dest.writeString(this.adminFee);
        dest.writeString(this.totalPassengersPrice);
        // writeParcelable records the object's class so it can be rebuilt, and passes the same
        // flags down.
        dest.writeParcelable(this.consolidatedFareSummary, flags);
        dest.writeFloat(this.fullTotal);
        dest.writeFloat(this.totalDiscount);
        dest.writeFloat(this.bagsFullTotal);
        dest.writeFloat(this.bagsFullDiscount);
        dest.writeFloat(this.seatsFullTotal);
        dest.writeFloat(this.seatsFullDiscount);
        dest.writeFloat(this.fareFullDiscount);
        dest.writeString(this.fullTotalFare);
        dest.writeString(this.discount);
    }

    /**
     * Leaves the strings and the summary null and every float at 0.
     */
    public Totals() {
    }

    protected Totals(Parcel in) {
        this.totalPrice = in.readString();
        this.totalDue = in.readString();
        this.totalFare = in.readString();
        this.adminFee = in.readString();
        this.totalPassengersPrice = in.readString();
        // The ConsolidatedFareSummary class loader resolves the class that writeParcelable
        // recorded.
        this.consolidatedFareSummary = in.readParcelable(ConsolidatedFareSummary.class.getClassLoader());
        this.fullTotal = in.readFloat();
        this.totalDiscount = in.readFloat();
        this.bagsFullTotal = in.readFloat();
        this.bagsFullDiscount = in.readFloat();
        this.seatsFullTotal = in.readFloat();
        this.seatsFullDiscount = in.readFloat();
        this.fareFullDiscount = in.readFloat();
        // These two strings come last because writeToParcel appends them after the floats rather
        // than beside the other strings.
        this.fullTotalFare = in.readString();
        this.discount = in.readString();
    }

    /**
     * Android rebuilds instances through this static field; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<Totals> CREATOR = new Parcelable.Creator<Totals>() {
        @Override
        public Totals createFromParcel(Parcel source) {
            return new Totals(source);
        }

        @Override
        public Totals[] newArray(int size) {
            return new Totals[size];
        }
    };
}
