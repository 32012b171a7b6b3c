/*
 * Holds the fare totals and passenger counts for a trip, along with nested fare and travel-extras
 * summaries, and carries them between Android components as a Parcel. The Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them. That order differs from the order the
 * fields are declared in, so the two lists must always be edited together. CREATOR is the entry
 * point Android uses to rebuild single instances and arrays.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.summary.FareSummary;
import com.ixtabex.network.model.summary.TravelExtrasSummary;

public class FareInfo implements Parcelable {

    /**
     * Android looks up this field by its exact name when unparcelling, so it must stay public
     * static final and keep the name CREATOR.
     */
    public static final Creator<FareInfo> CREATOR = new Creator<FareInfo>() {
        @Override
        public FareInfo createFromParcel(Parcel in) {
            return new FareInfo(in);
        }

        @Override
        public FareInfo[] newArray(int size) {
            return new FareInfo[size];
        }
    };

    private Integer noOfInfants;
    private String currencyCode;
    private int totalAmountDue;
    private FareSummary fareSummary;
    private TravelExtrasSummary travelExtrasSummary;
    private Integer noOfAdults;
    private double totalPrice;
    private boolean visible;
    private Integer noOfChildren;

    public FareInfo() {
    }

    FareInfo(final Parcel in) {
        // The three passenger counts are boxed Integers written with writeValue, which stores a
        // type tag, so a null count comes back as null rather than 0.
        noOfInfants = (Integer) in.readValue(Integer.class.getClassLoader());
        currencyCode = in.readString();
        // Booleans travel as a single byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        visible = in.readByte() != 0;
        noOfChildren = (Integer) in.readValue(Integer.class.getClassLoader());
        totalAmountDue = in.readInt();
        // readParcelable uses the given class loader to find the nested type's CREATOR; a null
        // summary written by writeParcelable reads back as null.
        fareSummary = in.readParcelable(FareSummary.class.getClassLoader());
        travelExtrasSummary = in.readParcelable(TravelExtrasSummary.class.getClassLoader());
        noOfAdults = (Integer) in.readValue(Integer.class.getClassLoader());
        totalPrice = in.readDouble();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeValue(noOfInfants);
        dest.writeString(currencyCode);
        dest.writeByte(visible ? (byte) 1 : (byte) 0);
        dest.writeValue(noOfChildren);
        dest.writeInt(totalAmountDue);
        // Flag 0 passes no special write flags to the nested summaries.
        dest.writeParcelable(fareSummary, 0);
        dest.writeParcelable(travelExtrasSummary, 0);
        dest.writeValue(noOfAdults);
        dest.writeDouble(totalPrice);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Static accessor that returns the same shared CREATOR instance.
     */
    public static Creator<FareInfo> getCREATOR() {
        return CREATOR;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public FareSummary getFareSummary() {
        return fareSummary;
    }

    public Integer getNoOfAdults() {
        return noOfAdults;
    }

    public Integer getNoOfChildren() {
        return noOfChildren;
    }

    public Integer getNoOfInfants() {
        return noOfInfants;
    }

    public int getTotalAmountDue() {
        return totalAmountDue;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public TravelExtrasSummary getTravelExtrasSummary() {
        return travelExtrasSummary;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setFareSummary(FareSummary fareSummary) {
        this.fareSummary = fareSummary;
    }

    public void setNoOfAdults(Integer noOfAdults) {
        this.noOfAdults = noOfAdults;
    }

    public void setNoOfChildren(Integer noOfChildren) {
        this.noOfChildren = noOfChildren;
    }

    public void setNoOfInfants(Integer noOfInfants) {
        this.noOfInfants = noOfInfants;
    }

    public void setTotalAmountDue(int totalAmountDue) {
        this.totalAmountDue = totalAmountDue;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTravelExtrasSummary(TravelExtrasSummary travelExtrasSummary) {
        this.travelExtrasSummary = travelExtrasSummary;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
