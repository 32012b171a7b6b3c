/*
 * Holds a departure airport's location code, city, terminal, code context and gate. All five are
 * readable, but only the terminal can be set after construction. The four-argument constructor
 * fills everything except city, so code that uses it leaves city null. Parceling writes the five
 * strings in declaration order, and the private constructor reads them in the same order through
 * CREATOR.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DepartureAirport implements Parcelable {
    private String locationCode;
    private String city;
    private String terminal;
    private String codeContext;
    private String gate;

    public String getCity() {
        return city;
    }

    public String getCodeContext() {
        return codeContext;
    }

    public String getGate() {
        return gate;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(final String pTerminal) {
        this.terminal = pTerminal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // This order must match the reads in the parcel constructor.
        dest.writeString(locationCode);
        dest.writeString(city);
        dest.writeString(terminal);
        dest.writeString(codeContext);
        dest.writeString(gate);
    }

    private DepartureAirport(final Parcel source) {
        locationCode = source.readString();
        city = source.readString();
        terminal = source.readString();
        codeContext = source.readString();
        gate = source.readString();
    }

    public DepartureAirport() {
    }

    /**
     * city is not a parameter and stays null here.
     */
    public DepartureAirport(final String locationCode, final String terminal, final String codeContext, final String gate) {
        this.locationCode = locationCode;
        this.terminal = terminal;
        this.codeContext = codeContext;
        this.gate = gate;
    }

    public static final Creator<DepartureAirport> CREATOR = new Creator<DepartureAirport>() {

        @Override
        public DepartureAirport createFromParcel(final Parcel source) {
            return new DepartureAirport(source);
        }

        @Override
        public DepartureAirport[] newArray(final int size) {
            return new DepartureAirport[size];
        }

    };
}
