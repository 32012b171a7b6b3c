/*
 * Carries a booked car park quote across Android component boundaries: entry and exit dates,
 * airport and country names, several codes, a map URL and two nested cost objects. Fields are
 * filled only from a Parcel, through the private constructor that CREATOR calls. The public
 * no-argument constructor leaves every field null, and the class has no setters. Most values,
 * including totalDays and the dates, are kept as strings, so no parsing or validation happens
 * here.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

public class BookedCarParkQuote implements Parcelable {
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
    public static final Creator<BookedCarParkQuote> CREATOR = new Creator<BookedCarParkQuote>() {
        @Override
        public BookedCarParkQuote createFromParcel(Parcel source) {
            return new BookedCarParkQuote(source);
        }

        @Override
        public BookedCarParkQuote[] newArray(int size) {
            return new BookedCarParkQuote[size];
        }
    };

    /**
     * Leaves all sixteen fields null; writeToParcel still works on such an instance because Parcel
     * accepts null strings and null Parcelables and reads them back as null.
     */
    public BookedCarParkQuote() {
    }

    /**
     * Private, so outside code reaches it only through CREATOR. The read order mirrors
     * writeToParcel field for field, with the strings and the two cost objects interleaved, so a
     * new field has to be added at the same position in both methods.
     */
    private BookedCarParkQuote(Parcel in) {
        this.iconCode = in.readString();
        // The PerDayCost class loader lets the nested Parcelable's own CREATOR be found when the
        // parcel is read back; the TotalCost read below needs its loader for the same reason.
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
        return 0;
    }

    public String getIconCode() {
        return iconCode;
    }

    public PerDayCost getPerDayCost() {
        return perDayCost;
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

    public String getEntryDate() {
        return entryDate;
    }

    public String getTransferTime() {
        return transferTime;
    }

    public String getAirportFullName() {
        return airportFullName;
    }

    public String getCountryFullName() {
        return countryFullName;
    }

    public String getId() {
        return id;
    }

    public String getAirport() {
        return airport;
    }

    public String getTitle() {
        return title;
    }

    public String getExitDate() {
        return exitDate;
    }

    public String getShortName() {
        return shortName;
    }

    public String getCarParkCode() {
        return carParkCode;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    /**
     * Every write here must stay in step with the private Parcel constructor; a null string or
     * cost object is written as a null marker and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
    }
}
