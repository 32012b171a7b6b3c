/*
 * Holds an arrival airport's location code, terminal, code context, gate and city as plain
 * properties and passes them between Android components as a Parcelable. writeToParcel and the
 * private Parcel constructor handle the same five strings in the same order, so the two must
 * change together.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ArrivalAirport implements Parcelable {
    private String locationCode;
    private String terminal;
    private String codeContext;
    private String gate;
    private String city;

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

    public void setCity(String city) {
        this.city = city;
    }

    public void setCodeContext(String codeContext) {
        this.codeContext = codeContext;
    }

    public void setGate(String gate) {
        this.gate = gate;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.locationCode);
        dest.writeString(this.terminal);
        dest.writeString(this.codeContext);
        dest.writeString(this.gate);
        dest.writeString(this.city);
    }

    /**
     * Reachable only through CREATOR; reads the five strings back in write order, and a null
     * written for any field comes back as null.
     */
    private ArrivalAirport(Parcel source) {
        this.locationCode = source.readString();
        this.terminal = source.readString();
        this.codeContext = source.readString();
        this.gate = source.readString();
        this.city = source.readString();
    }

    public ArrivalAirport() {
    }

    /**
     * Sets four fields; city stays null until setCity is called.
     */
    public ArrivalAirport(String locationCode, String terminal, String codeContext, String gate) {
        this.locationCode = locationCode;
        this.terminal = terminal;
        this.codeContext = codeContext;
        this.gate = gate;
    }

    /**
     * Android uses this creator to rebuild instances and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<ArrivalAirport> CREATOR = new Parcelable.Creator<ArrivalAirport>() {
        @Override
        public ArrivalAirport createFromParcel(Parcel source) {
            return new ArrivalAirport(source);
        }

        @Override
        public ArrivalAirport[] newArray(int size) {
            return new ArrivalAirport[size];
        }
    };
}
