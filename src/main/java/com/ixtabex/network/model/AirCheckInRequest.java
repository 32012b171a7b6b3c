/*
 * Gathers the data for a check-in call: point of sale, flights, passengers, per-passenger flight
 * details, baggage, message functions, payment, an offer, a correlation ID and a surname. It moves
 * this data through an Android Parcel. writeToParcel and the package-private Parcel constructor
 * must handle fields in the same order, and the AirCheckInInfo subclass shares that constructor.
 * The surname is transient, so Gson and Java serialization skip it, but it is still parceled.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AirCheckInRequest implements Parcelable {

    /**
     * Starts non-null, so getPos works on a new request. pos is not written to the Parcel, so an
     * unparceled request gets a fresh Pos from this initializer and not the original.
     */
    private Pos pos = new Pos();

    private List<BaggageInfo> baggageInfos;
    private List<FlightInfo>  flightInfos;
    private List<MessageFunction> messageFunctions;
    private transient String surname;
    private String            correlationID;

    private List<PassengerFlightInfo> passengerFlightInfos;
    private List<PassengerInfo>       passengerInfos;
    private PaymentInfo               paymentInfo;
    private Offer                     offer;

    public AirCheckInRequest() {}

    public List<BaggageInfo> getBaggageInfos() {
        return baggageInfos;
    }

    public String getCorrelationID() {
        return correlationID;
    }

    public List<FlightInfo> getFlightInfos() {
        return flightInfos;
    }

    public List<MessageFunction> getMessageFunctions() {
        return messageFunctions;
    }

    public List<PassengerFlightInfo> getPassengerFlightInfos() {
        return passengerFlightInfos;
    }

    public List<PassengerInfo> getPassengerInfos() {
        return passengerInfos;
    }

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public Pos getPos() {
        return pos;
    }

    public String getSurname() {
        return surname;
    }

    public void setBaggageInfos(List<BaggageInfo> baggageInfos) {
        this.baggageInfos = baggageInfos;
    }

    public void setCorrelationID(String correlationID) {
        this.correlationID = correlationID;
    }

    public void setFlightInfos(List<FlightInfo> flightInfos) {
        this.flightInfos = flightInfos;
    }

    public void setMessageFunctions(List<MessageFunction> messageFunctions) {
        this.messageFunctions = messageFunctions;
    }

    public void setOffer(Offer offer) {
        this.offer = offer;
    }

    public void setPassengerFlightInfos(List<PassengerFlightInfo> passengerFlightInfos) {
        this.passengerFlightInfos = passengerFlightInfos;
    }

    public void setPassengerInfos(List<PassengerInfo> passengerInfos) {
        this.passengerInfos = passengerInfos;
    }

    public void setPaymentInfo(PaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public void setPos(Pos pos) {
        this.pos = pos;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These four lists go through writeList with per-element type tags. baggageInfos alone is
        // written last as a typed list, so the reader must use createTypedArrayList for it.
        dest.writeList(this.flightInfos);
        dest.writeList(this.messageFunctions);
        dest.writeList(this.passengerFlightInfos);
        dest.writeList(this.passengerInfos);
        // Nested objects receive PARCELABLE_WRITE_RETURN_VALUE in place of the incoming flags.
        dest.writeParcelable(this.paymentInfo, PARCELABLE_WRITE_RETURN_VALUE);
        dest.writeParcelable(this.offer, PARCELABLE_WRITE_RETURN_VALUE);
        dest.writeString(this.surname);
        dest.writeString(this.correlationID);
        dest.writeTypedList(this.baggageInfos);
    }

    /**
     * Package-private so that AirCheckInInfo can call it through super. It reads in exactly the
     * order writeToParcel writes.
     */
    AirCheckInRequest(Parcel source) {
        // The four lists are created first because readList appends into an existing list and does
        // not return one.
        this.flightInfos = new ArrayList<FlightInfo>();
        this.messageFunctions = new ArrayList<>();
        this.passengerFlightInfos = new ArrayList<PassengerFlightInfo>();
        this.passengerInfos = new ArrayList<PassengerInfo>();
        source.readList(this.flightInfos, FlightInfo.class.getClassLoader());
        // Element classes are resolved through the loader passed here. flightInfos names its
        // element class's loader, and the other three use this class's loader.
        source.readList(this.messageFunctions, AirCheckInRequest.class.getClassLoader());
        source.readList(this.passengerFlightInfos, AirCheckInRequest.class.getClassLoader());
        source.readList(this.passengerInfos, AirCheckInRequest.class.getClassLoader());
        this.paymentInfo = source.readParcelable(PaymentInfo.class.getClassLoader());
        this.offer = source.readParcelable(Offer.class.getClassLoader());
        this.surname = source.readString();
        this.correlationID = source.readString();
        // A baggage list written as null comes back null. The four readList lists always come back
        // non-null, though possibly empty.
        this.baggageInfos = source.createTypedArrayList(BaggageInfo.CREATOR);
    }

    public static final Parcelable.Creator<AirCheckInRequest> CREATOR = new Parcelable.Creator<AirCheckInRequest>() {
        @Override
        public AirCheckInRequest createFromParcel(Parcel source) {
            return new AirCheckInRequest(source);
        }

        @Override
        public AirCheckInRequest[] newArray(int size) {
            return new AirCheckInRequest[size];
        }
    };

    public Offer getOffer() {
        return offer;
    }
}
