package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One special service request of a reservation (a bag, sports equipment, lounge, priority boarding,
 * infant...): its SSR code, its free text, the airline it was filed with, and the travelers and
 * flights it applies to by reference number (RPH).
 */
public class SpecialServiceRequest implements Parcelable {

    private String ssrcode;
    private String text;
    private Airline airline;
    private List<String> travelerRefNumberRPHLists;
    private List<String> flightRefNumberRPHLists;
    /** How many of the service are requested, e.g. the number of bags. */
    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /** The flight the request is for, e.g. the departure airport of a lounge request. */
    private FlightSegment flightLeg;

    public FlightSegment getFlightLeg() {
        return flightLeg;
    }

    public void setFlightLeg(FlightSegment flightLeg) {
        this.flightLeg = flightLeg;
    }

    public SpecialServiceRequest() {
        this.travelerRefNumberRPHLists = new ArrayList<>();
        this.flightRefNumberRPHLists = new ArrayList<>();
    }

    public String getSsrcode() {
        return ssrcode;
    }

    public void setSsrcode(String ssrcode) {
        this.ssrcode = ssrcode;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Airline getAirline() {
        return airline;
    }

    public void setAirline(Airline airline) {
        this.airline = airline;
    }

    public List<String> getTravelerRefNumberRPHLists() {
        return travelerRefNumberRPHLists;
    }

    public void setTravelerRefNumberRPHLists(List<String> travelerRefNumberRPHLists) {
        this.travelerRefNumberRPHLists = travelerRefNumberRPHLists;
    }

    public List<String> getFlightRefNumberRPHLists() {
        return flightRefNumberRPHLists;
    }

    public void setFlightRefNumberRPHLists(List<String> flightRefNumberRPHLists) {
        this.flightRefNumberRPHLists = flightRefNumberRPHLists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ssrcode);
        dest.writeString(this.text);
        dest.writeParcelable(this.airline, flags);
        dest.writeStringList(this.travelerRefNumberRPHLists);
        dest.writeStringList(this.flightRefNumberRPHLists);
        dest.writeParcelable(this.flightLeg, flags);
        dest.writeString(this.number);
    }

    private SpecialServiceRequest(Parcel in) {
        this.ssrcode = in.readString();
        this.text = in.readString();
        this.airline = in.readParcelable(Airline.class.getClassLoader());
        this.travelerRefNumberRPHLists = in.createStringArrayList();
        this.flightRefNumberRPHLists = in.createStringArrayList();
        this.flightLeg = in.readParcelable(FlightSegment.class.getClassLoader());
        this.number = in.readString();
    }

    public static final Parcelable.Creator<SpecialServiceRequest> CREATOR = new Parcelable.Creator<SpecialServiceRequest>() {
        @Override
        public SpecialServiceRequest createFromParcel(Parcel source) {
            return new SpecialServiceRequest(source);
        }

        @Override
        public SpecialServiceRequest[] newArray(int size) {
            return new SpecialServiceRequest[size];
        }
    };
}
