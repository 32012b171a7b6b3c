/*
 * Holds one baggage entry for a flight leg. Jackson fills it through the no-arg constructor and
 * setters, and it travels between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must visit the fields in exactly the same order and with the same types. CREATOR is
 * the hook the framework calls to rebuild an instance from that stream, and BagDetails uses it to
 * rebuild whole lists of entries.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Extra properties in the server response are skipped rather than failing deserialization, so
 * fields added on the server side don't break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BagData implements Parcelable {

    private String flightLegFrom;
    private String bagDesc;
    private boolean bagIncluded;
    private boolean mixedFareFamily;
    private int bagWeight;
    private String tripType;
    private float bagsPrice;
    private String bagWeightUnit;
    private String flightLegTo;
    private int bagQty;

    /**
     * Jackson needs this constructor: it creates the object first and then fills it through the
     * setters.
     */
    public BagData() {
    }

    public String getBagDesc() {
        return bagDesc;
    }

    public int getBagQty() {
        return bagQty;
    }

    public int getBagWeight() {
        return bagWeight;
    }

    public String getBagWeightUnit() {
        return bagWeightUnit;
    }

    public float getBagsPrice() {
        return bagsPrice;
    }

    public String getFlightLegFrom() {
        return flightLegFrom;
    }

    public String getFlightLegTo() {
        return flightLegTo;
    }

    public String getTripType() {
        return tripType;
    }

    public boolean isBagIncluded() {
        return bagIncluded;
    }

    public boolean isMixedFareFamily() {
        return mixedFareFamily;
    }

    public void setBagDesc(final String bagDesc) {
        this.bagDesc = bagDesc;
    }

    public void setBagIncluded(final boolean bagIncluded) {
        this.bagIncluded = bagIncluded;
    }

    public void setBagQty(final int bagQty) {
        this.bagQty = bagQty;
    }

    public void setBagWeight(final int bagWeight) {
        this.bagWeight = bagWeight;
    }

    public void setBagWeightUnit(final String bagWeightUnit) {
        this.bagWeightUnit = bagWeightUnit;
    }

    public void setBagsPrice(final float bagsPrice) {
        this.bagsPrice = bagsPrice;
    }

    public void setFlightLegFrom(final String flightLegFrom) {
        this.flightLegFrom = flightLegFrom;
    }

    public void setFlightLegTo(final String flightLegTo) {
        this.flightLegTo = flightLegTo;
    }

    public void setMixedFareFamily(final boolean mixedFareFamily) {
        this.mixedFareFamily = mixedFareFamily;
    }

    public void setTripType(final String tripType) {
        this.tripType = tripType;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here defines the parcel layout. The Parcel constructor reads the
        // same sequence, so adding, removing or reordering a field means changing both places
        // together.
        dest.writeString(this.flightLegFrom);
        dest.writeString(this.bagDesc);
        // Each boolean is stored as a byte, 1 for true and 0 for false.
        dest.writeByte(this.bagIncluded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mixedFareFamily ? (byte) 1 : (byte) 0);
        dest.writeInt(this.bagWeight);
        dest.writeString(this.tripType);
        dest.writeFloat(this.bagsPrice);
        dest.writeString(this.bagWeightUnit);
        dest.writeString(this.flightLegTo);
        dest.writeInt(this.bagQty);
    }

    /**
     * Reads in the same order as writeToParcel: string, string, byte, byte, int, string, float,
     * string, string, int. One mismatch shifts every later value; for example, bagWeight's int
     * would be taken as part of the tripType string.
     */
    protected BagData(Parcel in) {
        this.flightLegFrom = in.readString();
        this.bagDesc = in.readString();
        // Any non-zero byte counts as true, which matches the 1 and 0 written above.
        this.bagIncluded = in.readByte() != 0;
        this.mixedFareFamily = in.readByte() != 0;
        this.bagWeight = in.readInt();
        this.tripType = in.readString();
        this.bagsPrice = in.readFloat();
        this.bagWeightUnit = in.readString();
        this.flightLegTo = in.readString();
        this.bagQty = in.readInt();
    }

    /**
     * newArray supports typed array creation, such as the createTypedArrayList call in BagDetails.
     */
    public static final Parcelable.Creator<BagData> CREATOR = new Parcelable.Creator<BagData>() {
        @Override
        public BagData createFromParcel(Parcel source) {
            return new BagData(source);
        }

        @Override
        public BagData[] newArray(int size) {
            return new BagData[size];
        }
    };
}
