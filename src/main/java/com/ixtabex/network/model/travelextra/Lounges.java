/*
 * Describes one lounge product at an airport for a given bound: product id, type, title,
 * description, image source, price and whether it is included, the airport's code, name and
 * country, the selected source and destination cities, and the passengers it applies to. It is
 * filled through setters, copied with a new passenger list, or rebuilt from a parcel.
 * writeToParcel and the parcel constructor walk the fourteen fields in the same order. Price and
 * the included flag are boxed, so either may be null and comes back as null after parcelling.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Lounges implements Parcelable {
    private String boundType;
    private String airportName;
    private String productId;
    private String productType;
    private String productDesc;
    private List<Passenger> passengers;
    private String selectedSourceCity;
    private String selectedDestinationCity;
    private String airportCode;
    private String productTitle;
    private String productImgSrc;
    private Float productPrice;
    private Boolean productIncluded;
    private String airportCountry;

    /**
     * Starts with an empty passenger list so getPassengers does not return null on a new instance;
     * setPassengers can still store null.
     */
    public Lounges() {
        passengers = new ArrayList<>();
    }

    public String getAirportCode() {
        return airportCode;
    }

    public String getAirportCountry() {
        return airportCountry;
    }

    public String getAirportName() {
        return airportName;
    }

    public String getBoundType() {
        return boundType;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductImgSrc() {
        return productImgSrc;
    }

    public Boolean getProductIncluded() {
        return productIncluded;
    }

    public Float getProductPrice() {
        return productPrice;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getProductType() {
        return productType;
    }

    public String getSelectedDestinationCity() {
        return selectedDestinationCity;
    }

    public String getSelectedSourceCity() {
        return selectedSourceCity;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public void setAirportCountry(String airportCountry) {
        this.airportCountry = airportCountry;
    }

    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }

    public void setBoundType(String boundType) {
        this.boundType = boundType;
    }

    public void setPassengers(List<Passenger> passengers) {
        this.passengers = passengers;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductImgSrc(String productImgSrc) {
        this.productImgSrc = productImgSrc;
    }

    public void setProductIncluded(Boolean productIncluded) {
        this.productIncluded = productIncluded;
    }

    public void setProductPrice(Float productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSelectedDestinationCity(String selectedDestinationCity) {
        this.selectedDestinationCity = selectedDestinationCity;
    }

    public void setSelectedSourceCity(String selectedSourceCity) {
        this.selectedSourceCity = selectedSourceCity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.boundType);
        dest.writeString(this.airportName);
        dest.writeString(this.productId);
        dest.writeString(this.productType);
        dest.writeString(this.productDesc);
        // writeTypedList stores a length before the items, or -1 for a null list, which
        // createTypedArrayList in the parcel constructor turns back into null.
        dest.writeTypedList(this.passengers);
        dest.writeString(this.selectedSourceCity);
        dest.writeString(this.selectedDestinationCity);
        dest.writeString(this.airportCode);
        dest.writeString(this.productTitle);
        dest.writeString(this.productImgSrc);
        // writeValue tags each value with its type, so a null price or flag is written and read
        // back as null rather than as 0 or false.
        dest.writeValue(this.productPrice);
        dest.writeValue(this.productIncluded);
        dest.writeString(this.airportCountry);
    }

    /**
     * Copies all scalar fields from lounge but takes passengers from the argument instead of
     * lounge's list, so the new item can carry a different passenger set; the list is stored
     * without copying and lounge must not be null.
     */
    public Lounges(Lounges lounge, List<Passenger> passengers) {
        this.boundType = lounge.getBoundType();
        this.airportName = lounge.getAirportName();
        this.productId = lounge.getProductId();
        this.productType = lounge.getProductType();
        this.productDesc = lounge.getProductDesc();
        this.passengers = passengers;
        this.selectedSourceCity = lounge.getSelectedSourceCity();
        this.selectedDestinationCity = lounge.getSelectedDestinationCity();
        this.airportCode = lounge.getAirportCode();
        this.productTitle = lounge.getProductTitle();
        this.productImgSrc = lounge.getProductImgSrc();
        this.productPrice = lounge.getProductPrice();
        this.productIncluded = lounge.getProductIncluded();
        this.airportCountry = lounge.getAirportCountry();
    }

    /**
     * Protected, so code outside this package and its subclasses gets instances from a parcel only
     * through CREATOR.
     */
    protected Lounges(Parcel in) {
        this.boundType = in.readString();
        this.airportName = in.readString();
        this.productId = in.readString();
        this.productType = in.readString();
        this.productDesc = in.readString();
        // Builds each passenger with Passenger.CREATOR, matching the writeTypedList call in
        // writeToParcel.
        this.passengers = in.createTypedArrayList(Passenger.CREATOR);
        this.selectedSourceCity = in.readString();
        this.selectedDestinationCity = in.readString();
        this.airportCode = in.readString();
        this.productTitle = in.readString();
        this.productImgSrc = in.readString();
        // The casts rely on the values at these positions having been written as a Float and then
        // a Boolean by writeToParcel.
        this.productPrice = (Float) in.readValue(Float.class.getClassLoader());
        this.productIncluded = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.airportCountry = in.readString();
    }

    /**
     * Lets Android rebuild Lounges from a parcel, for example as an item of a parcelled list,
     * through the protected parcel constructor.
     */
    public static final Parcelable.Creator<Lounges> CREATOR = new Parcelable.Creator<Lounges>() {
        @Override
        public Lounges createFromParcel(Parcel source) {
            return new Lounges(source);
        }

        @Override
        public Lounges[] newArray(int size) {
            return new Lounges[size];
        }
    };
}
