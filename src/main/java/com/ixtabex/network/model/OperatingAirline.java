/*
 * Holds thirteen string fields describing an operating airline and moves them through Android
 * Parcels. The full constructor, writeToParcel and the Parcel constructor all list the fields in
 * one fixed order. The Parcel format depends on that order, because it stores values without
 * names.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OperatingAirline implements Parcelable {

    private String frequentFlierMiles;
    private String department;
    private String companyShortName;
    private String countryCode;
    private String codeContext;
    private String travelSector;
    private String resBookDesigCode;
    private String flightNumber;
    private String code;
    private String bookedRBD;
    private String division;
    private String ticketedRBD;
    private String value;

    /**
     * Leaves every field null; callers fill it in through the setters.
     */
    public OperatingAirline() {

    }

    /**
     * All thirteen parameters are Strings, so passing two in the wrong position compiles without
     * warning and stores the values in the wrong fields. The parameter order matches the field
     * declarations.
     */
    public OperatingAirline(String frequentFlierMiles,
                            String department,
                            String companyShortName,
                            String countryCode,
                            String codeContext,
                            String travelSector,
                            String resBookDesigCode,
                            String flightNumber,
                            String code,
                            String bookedRBD,
                            String division,
                            String ticketedRBD,
                            String value) {
        this.frequentFlierMiles = frequentFlierMiles;
        this.department = department;
        this.companyShortName = companyShortName;
        this.countryCode = countryCode;
        this.codeContext = codeContext;
        this.travelSector = travelSector;
        this.resBookDesigCode = resBookDesigCode;
        this.flightNumber = flightNumber;
        this.code = code;
        this.bookedRBD = bookedRBD;
        this.division = division;
        this.ticketedRBD = ticketedRBD;
        this.value = value;
    }

    public String getBookedRBD() {
        return bookedRBD;
    }

    public String getCode() {
        return code;
    }

    public String getCodeContext() {
        return codeContext;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDepartment() {
        return department;
    }

    public String getDivision() {
        return division;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getFrequentFlierMiles() {
        return frequentFlierMiles;
    }

    public String getResBookDesigCode() {
        return resBookDesigCode;
    }

    public String getTicketedRBD() {
        return ticketedRBD;
    }

    public String getTravelSector() {
        return travelSector;
    }

    public String getValue() {
        return value;
    }


    public void setBookedRBD(String bookedRBD) {
        this.bookedRBD = bookedRBD;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeContext(String codeContext) {
        this.codeContext = codeContext;
    }

    public void setCompanyShortName(String companyShortName) {
        this.companyShortName = companyShortName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setFrequentFlierMiles(String frequentFlierMiles) {
        this.frequentFlierMiles = frequentFlierMiles;
    }

    public void setResBookDesigCode(String resBookDesigCode) {
        this.resBookDesigCode = resBookDesigCode;
    }

    public void setTicketedRBD(String ticketedRBD) {
        this.ticketedRBD = ticketedRBD;
    }

    public void setTravelSector(String travelSector) {
        this.travelSector = travelSector;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here pairs with the read at the same position in the Parcel constructor, from
        // frequentFlierMiles through value. A new field must go at the same place in both, or
        // every later field shifts into its neighbour. writeString accepts null, and readString
        // returns it as null.
        dest.writeString(frequentFlierMiles);
        dest.writeString(department);
        dest.writeString(companyShortName);
        dest.writeString(countryCode);
        dest.writeString(codeContext);
        dest.writeString(travelSector);
        dest.writeString(resBookDesigCode);
        dest.writeString(flightNumber);
        dest.writeString(code);
        dest.writeString(bookedRBD);
        dest.writeString(division);
        dest.writeString(ticketedRBD);
        dest.writeString(value);
    }

    /**
     * Public, so other code can read an instance straight from a Parcel whose current position is
     * at this object's first string. It consumes exactly thirteen strings.
     */
    public OperatingAirline(Parcel parcel) {
        frequentFlierMiles = parcel.readString();
        department = parcel.readString();
        companyShortName = parcel.readString();
        countryCode = parcel.readString();
        codeContext = parcel.readString();
        travelSector = parcel.readString();
        resBookDesigCode = parcel.readString();
        flightNumber = parcel.readString();
        code = parcel.readString();
        bookedRBD = parcel.readString();
        division =parcel.readString();
        ticketedRBD = parcel.readString();
        value = parcel.readString();
    }

    /**
     * Android finds this field by name through reflection when unparceling, so it must stay public
     * static final and be named CREATOR.
     */
    public static final Creator<OperatingAirline> CREATOR = new Creator<OperatingAirline>() {
        @Override
        public OperatingAirline createFromParcel(Parcel source) {
            return new OperatingAirline(source);
        }

        @Override
        public OperatingAirline[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel fills when it reads
            // typed arrays.
            return new OperatingAirline[size];
        }
    };

}
