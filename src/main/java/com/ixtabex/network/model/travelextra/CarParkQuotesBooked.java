/*
 * Holds a booked car park quote as seventeen values, two of them nested cost objects, that can be
 * passed through an Android Parcel. Apart from the parcel constructor, only bookingReferenceNo can
 * be set, so an instance made with the public constructor has every other field null. The other
 * fields are filled only when the CREATOR rebuilds an instance from a Parcel. writeToParcel and
 * the private constructor must handle the fields in the same order.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

public class CarParkQuotesBooked implements Parcelable {

    public String getAirport() {
        return airport;
    }

    public String getAirportFullName() {
        return airportFullName;
    }

    public String getBookingReferenceNo() {
        return bookingReferenceNo;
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
     * Fields are declared in parcel order; this layout matches the first sixteen fields of
     * CarParkQuotesOffered, with bookingReferenceNo added last.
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
    private String bookingReferenceNo;

    /**
     * This is the only setter. Set it before writeToParcel is called; a null value is carried
     * through as null.
     */
    public void setBookingReferenceNo(String bookingReferenceNo) {
        this.bookingReferenceNo = bookingReferenceNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes seventeen values. The nested cost objects use flags 0, unlike
        // CarParkQuotesOffered, which forwards the caller's flags.
        dest.writeString(this.iconCode);
        dest.writeParcelable(this.perDayCost, 0);
        dest.writeString(this.topBarClass);
        dest.writeParcelable(this.totalCost, 0);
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
        dest.writeString(this.mapUrl);
        // Written last, so it is read last; inserting a field before it shifts its position in
        // both methods.
        dest.writeString(this.bookingReferenceNo);
    }

    /**
     * Leaves all fields null; only bookingReferenceNo can then be set from outside.
     */
    public CarParkQuotesBooked() {}

    /**
     * Private, so only CREATOR calls it; it reads the values back in the order they were written.
     */
    private CarParkQuotesBooked(Parcel in) {
        this.iconCode = in.readString();
        // Uses the PerDayCost loader to resolve the class name stored by writeParcelable; a value
        // written as null reads back as null.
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
        this.bookingReferenceNo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel framework finds this field by name, so it must stay public, static, final and
     * named CREATOR.
     */
    public static final Parcelable.Creator<CarParkQuotesBooked> CREATOR = new Parcelable.Creator<CarParkQuotesBooked>() {
        @Override
        public CarParkQuotesBooked createFromParcel(Parcel source) {
            return new CarParkQuotesBooked(source);
        }

        @Override
        public CarParkQuotesBooked[] newArray(int size) {
            // Returns an array of nulls of the requested size, for typed-array reads.
            return new CarParkQuotesBooked[size];
        }
    };
}
