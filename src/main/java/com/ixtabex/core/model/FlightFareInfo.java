/*
 * Holds one fare option for a flight (fare type, price and currency strings, seat count, fare
 * basis codes and an optional discount) and carries it between Android components inside a Parcel.
 * Callers fill it through the setters. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, because a Parcel is read back strictly in sequence. The fares list and
 * the selection flag are not written, so a copy rebuilt from a Parcel has fares null and
 * isSelected false.
 */
package com.ixtabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.FareTypeEnum;

import java.util.List;

public class FlightFareInfo implements Parcelable {

    private FareTypeEnum fareType;
    private String currency;
    private String price;
    private String pricePrefix;
    private String id;
    private String fullPrice;
    private Double discount;
    private int seatCount;
    /**
     * Not parcelled: after a Parcel round trip this is null even if it was set before.
     */
    private List<FlightFare> fares;
    private List<String> fareBasisCodes;
    /**
     * Not parcelled either, so a rebuilt instance always starts unselected.
     */
    private boolean isSelected;

    public FlightFareInfo() {

    }

    public FlightFareInfo(FareTypeEnum fareType) {
        this.fareType = fareType;
    }


    public String getCurrency() {
        return currency;
    }

    public Double getDiscount() {
        return discount;
    }

    public List<String> getFareBasisCodes() {
        return fareBasisCodes;
    }

    public FareTypeEnum getFareType() {
        return fareType;
    }

    public List<FlightFare> getFares() {
        return fares;
    }

    public String getFullPrice() {
        return fullPrice;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getPricePrefix() {
        return pricePrefix;
    }

    public int getSeatCount() {
        return seatCount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setFareBasisCodes(List<String> fareBasisCodes) {
        this.fareBasisCodes = fareBasisCodes;
    }

    public void setFareType(FareTypeEnum fareType) {
        this.fareType = fareType;
    }

    public void setFares(List<FlightFare> fares) {
        this.fares = fares;
    }

    public void setFullPrice(String fullPrice) {
        this.fullPrice = fullPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPricePrefix(String pricePrefix) {
        this.pricePrefix = pricePrefix;
    }

    public void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum is stored by ordinal, with -1 standing for null, so reordering the FareTypeEnum
        // constants changes what an existing parcel decodes to.
        dest.writeInt(this.fareType == null ? -1 : this.fareType.ordinal());
        dest.writeString(this.currency);
        dest.writeString(this.price);
        dest.writeString(this.pricePrefix);
        dest.writeString(this.id);
        dest.writeInt(this.seatCount);
        // The list is written with a length prefix and read back by createStringArrayList in the
        // constructor as a new list.
        dest.writeStringList(this.fareBasisCodes);
        dest.writeString(this.fullPrice);
        // Presence flag so that a missing discount keeps the parcel layout intact
        dest.writeByte(this.discount != null ? (byte) 1 : (byte) 0);
        if (this.discount != null) {
            dest.writeDouble(this.discount);
        }
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them, so a field added to one
     * method must go into the other at the same position.
     */
    protected FlightFareInfo(Parcel in) {
        int tmpFareType = in.readInt();
        // Reverses the ordinal encoding: -1 gives null, and for example 2 gives the third
        // FareTypeEnum constant.
        this.fareType = tmpFareType == -1 ? null : FareTypeEnum.values()[tmpFareType];
        this.currency = in.readString();
        this.price = in.readString();
        this.pricePrefix = in.readString();
        this.id = in.readString();
        this.seatCount = in.readInt();
        this.fareBasisCodes = in.createStringArrayList();
        this.fullPrice = in.readString();
        this.discount = in.readByte() != 0 ? in.readDouble() : null;
    }

    /**
     * Used by Parcel.readParcelable and by JourneyInfo's createTypedArrayList to rebuild
     * instances.
     */
    public static final Creator<FlightFareInfo> CREATOR = new Creator<FlightFareInfo>() {
        @Override
        public FlightFareInfo createFromParcel(Parcel source) {
            return new FlightFareInfo(source);
        }

        @Override
        public FlightFareInfo[] newArray(int size) {
            return new FlightFareInfo[size];
        }
    };
}
