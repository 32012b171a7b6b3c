/*
 * Holds an offered car park quote as sixteen values, two of them nested cost objects, with a
 * getter and a setter for each, and supports Parcelable. Code fills an instance through the
 * setters or receives one rebuilt by the CREATOR from a Parcel. writeToParcel and the private
 * constructor write and read the fields in one fixed order, because the Parcel stores only values.
 * The layout is that of CarParkQuotesBooked without the trailing bookingReferenceNo.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

public class CarParkQuotesOffered implements Parcelable {

    public String getAirport() {
        return airport;
    }

    public String getAirportFullName() {
        return airportFullName;
    }

    public String getCarParkCode() {
        return carParkCode;
    }

    public String getCountryFullName() {
        return countryFullName;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getExitDate() {
        return exitDate;
    }

    public String getIconCode() {
        return iconCode;
    }

    public String getId() {
        return id;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public PerDayCost getPerDayCost() {
        return perDayCost;
    }

    public String getShortName() {
        return shortName;
    }

    public String getTitle() {
        return title;
    }

    public String getTopBarClass() {
        return topBarClass;
    }

    public TotalCost getTotalCost() {
        return totalCost;
    }

    public String getTotalDays() {
        return totalDays;
    }

    public String getTransferTime() {
        return transferTime;
    }

    /**
     * Setters assign the value as given, without validation; null is allowed and is parcelled as
     * null.
     */
    public void setAirport(String airport) {
        this.airport = airport;
    }

    public void setAirportFullName(String airportFullName) {
        this.airportFullName = airportFullName;
    }

    public void setCarParkCode(String carParkCode) {
        this.carParkCode = carParkCode;
    }

    public void setCountryFullName(String countryFullName) {
        this.countryFullName = countryFullName;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setExitDate(String exitDate) {
        this.exitDate = exitDate;
    }

    public void setIconCode(String iconCode) {
        this.iconCode = iconCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    /**
     * Stores the reference itself, so later changes to the PerDayCost object show up when this
     * quote is parcelled.
     */
    public void setPerDayCost(PerDayCost perDayCost) {
        this.perDayCost = perDayCost;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopBarClass(String topBarClass) {
        this.topBarClass = topBarClass;
    }

    public void setTotalCost(TotalCost totalCost) {
        this.totalCost = totalCost;
    }

    public void setTotalDays(String totalDays) {
        this.totalDays = totalDays;
    }

    public void setTransferTime(String transferTime) {
        this.transferTime = transferTime;
    }

    /**
     * Field order here matches the order of the writes and reads below; keep all three aligned
     * when editing.
     */
    private String iconCode;
    private PerDayCost perDayCost;
    private String topBarClass;
    private TotalCost totalCost;
    private String totalDays;
    private String entryDate;
    private String transferTime;
    private String airportFullName;
    private String countryFullName;
    private String id;
    private String airport;
    private String title;
    private String exitDate;
    private String shortName;
    private String carParkCode;
    private String mapUrl;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes sixteen values in declaration order; the private constructor must read the same
        // sequence, or later fields receive the wrong data.
        dest.writeString(this.iconCode);
        // Passes the caller's flags through to the nested object, so a
        // PARCELABLE_WRITE_RETURN_VALUE write also reaches PerDayCost's writeToParcel.
        dest.writeParcelable(this.perDayCost, flags);
        dest.writeString(this.topBarClass);
        dest.writeParcelable(this.totalCost, flags);
        dest.writeString(this.totalDays);
        dest.writeString(this.entryDate);
        dest.writeString(this.transferTime);
        dest.writeString(this.airportFullName);
        dest.writeString(this.countryFullName);
        dest.writeString(this.id);
        dest.writeString(this.airport);
        dest.writeString(this.title);
        dest.writeString(this.exitDate);
        dest.writeString(this.shortName);
        dest.writeString(this.carParkCode);
        // mapUrl is the last value; this layout has no booking reference.
        dest.writeString(this.mapUrl);
    }

    /**
     * Leaves every field null until a setter runs.
     */
    public CarParkQuotesOffered() {
    }

    /**
     * Private, so only CREATOR uses it. Each read consumes the next value, so the order must
     * mirror writeToParcel.
     */
    private CarParkQuotesOffered(Parcel in) {
        this.iconCode = in.readString();
        // readParcelable needs the PerDayCost class loader to resolve the class name written
        // before the object; a value written as null reads back as null.
        this.perDayCost = in.readParcelable(PerDayCost.class.getClassLoader());
        this.topBarClass = in.readString();
        this.totalCost = in.readParcelable(TotalCost.class.getClassLoader());
        this.totalDays = in.readString();
        this.entryDate = in.readString();
        this.transferTime = in.readString();
        this.airportFullName = in.readString();
        this.countryFullName = in.readString();
        this.id = in.readString();
        this.airport = in.readString();
        this.title = in.readString();
        this.exitDate = in.readString();
        this.shortName = in.readString();
        this.carParkCode = in.readString();
        this.mapUrl = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android locates this public static CREATOR by name when it unparcels this type.
     */
    public static final Parcelable.Creator<CarParkQuotesOffered> CREATOR = new Parcelable.Creator<CarParkQuotesOffered>() {
        @Override
        public CarParkQuotesOffered createFromParcel(Parcel source) {
            return new CarParkQuotesOffered(source);
        }

        @Override
        public CarParkQuotesOffered[] newArray(int size) {
            // Returns an array of nulls of the requested size, for typed-array reads.
            return new CarParkQuotesOffered[size];
        }
    };
}
