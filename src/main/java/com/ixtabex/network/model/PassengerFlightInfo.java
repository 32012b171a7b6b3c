/*
 * Holds one passenger's data for one flight (booking, seat and boarding, Apiinfo entries, special
 * service requests, frequent traveler and international processing details) and moves it between
 * Android components as a Parcelable. writeToParcel and the private Parcel constructor must handle
 * the fields in the same order, and CREATOR rebuilds an instance from a Parcel. The nested enum is
 * written by ordinal, so its declaration order is part of the parcel format. Gson maps the JSON
 * key "tpaextensions" onto the tpaextensions field through SerializedName.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.checkin.DocTpaExtensions;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;

public class PassengerFlightInfo implements Parcelable {

    private BookingInfo bookingInfo;

    private String flightRPH;

    private String passengerRPH;

    private SpecialPurposeCodes specialPurposeCode;

    private String dcssequenceNumber;

    private SeatBoardingInfo seatBoardingInfo;

    /**
     * Starts as an empty list, so getApiinfos can be iterated on a new instance. The Parcel
     * constructor also depends on this list existing, because readList adds into it rather than
     * creating a list.
     */
    private List<Apiinfo> apiinfos = new LinkedList<>();

    /**
     * Also starts empty. Unlike apiinfos, it can be null after unparcelling, because the Parcel
     * constructor replaces an empty result with null.
     */
    private List<SpecialServiceRequest> specialServiceRequests = new LinkedList<>();

    private FrequentTravelerInfo frequentTravelerInfo;

    @SerializedName("tpaextensions")
    private DocTpaExtensions tpaextensions;

    private InternationalProcessingInfo internationalProcessingInfo;

    public PassengerFlightInfo() {
    }

    public List<Apiinfo> getApiinfos() {
        return apiinfos;
    }

    public BookingInfo getBookingInfo() {
        return bookingInfo;
    }

    public String getDcssequenceNumber() {
        return dcssequenceNumber;
    }

    public String getFlightRPH() {
        return flightRPH;
    }

    public FrequentTravelerInfo getFrequentTravelerInfo() {
        return frequentTravelerInfo;
    }

    public InternationalProcessingInfo getInternationalProcessingInfo() {
        return internationalProcessingInfo;
    }

    public String getPassengerRPH() {
        return passengerRPH;
    }

    public SeatBoardingInfo getSeatBoardingInfo() {
        return seatBoardingInfo;
    }

    public SpecialPurposeCodes getSpecialPurposeCode() {
        return specialPurposeCode;
    }

    public List<SpecialServiceRequest> getSpecialServiceRequests() {
        return specialServiceRequests;
    }

    public DocTpaExtensions getTpaextensions() {
        return tpaextensions;
    }

    public void setApiinfos(List<Apiinfo> apiinfos) {
        this.apiinfos = apiinfos;
    }

    public void setBookingInfo(BookingInfo bookingInfo) {
        this.bookingInfo = bookingInfo;
    }

    public void setDcssequenceNumber(String dcssequenceNumber) {
        this.dcssequenceNumber = dcssequenceNumber;
    }

    public void setFlightRPH(String flightRPH) {
        this.flightRPH = flightRPH;
    }

    public void setFrequentTravelerInfo(FrequentTravelerInfo frequentTravelerInfo) {
        this.frequentTravelerInfo = frequentTravelerInfo;
    }

    public void setInternationalProcessingInfo(InternationalProcessingInfo internationalProcessingInfo) {
        this.internationalProcessingInfo = internationalProcessingInfo;
    }

    public void setPassengerRPH(String passengerRPH) {
        this.passengerRPH = passengerRPH;
    }

    public void setSeatBoardingInfo(SeatBoardingInfo seatBoardingInfo) {
        this.seatBoardingInfo = seatBoardingInfo;
    }

    public void setSpecialPurposeCode(SpecialPurposeCodes specialPurposeCode) {
        this.specialPurposeCode = specialPurposeCode;
    }

    public void setSpecialServiceRequests(List<SpecialServiceRequest> specialServiceRequests) {
        this.specialServiceRequests = specialServiceRequests;
    }

    public void setTpaextensions(DocTpaExtensions tpaextensions) {
        this.tpaextensions = tpaextensions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.bookingInfo, flags);
        dest.writeString(this.flightRPH);
        dest.writeString(this.passengerRPH);
        // The enum is written as its ordinal, with -1 meaning null; for example DCI, the third
        // constant, is written as 2. Reordering or inserting constants changes what parcels
        // written earlier decode to.
        dest.writeInt(this.specialPurposeCode == null ? -1 : this.specialPurposeCode.ordinal());
        dest.writeString(this.dcssequenceNumber);
        dest.writeParcelable(this.seatBoardingInfo, flags);
        dest.writeList(this.apiinfos);
        dest.writeList(this.specialServiceRequests);
        dest.writeParcelable(this.frequentTravelerInfo, flags);
        dest.writeParcelable(this.tpaextensions, flags);
        dest.writeParcelable(this.internationalProcessingInfo, flags);
    }

    /**
     * Parcel values are positional and carry no names, so these reads must stay in the exact order
     * that writeToParcel writes them.
     */
    private PassengerFlightInfo(Parcel in) {
        this.bookingInfo = in.readParcelable(PassengerFlightInfo.class.getClassLoader());
        this.flightRPH = in.readString();
        this.passengerRPH = in.readString();
        int tmpSpecialPurposeCode = in.readInt();
        // A negative value leaves the field null. A value of 2 maps back to DCI through values().
        if (tmpSpecialPurposeCode >= 0) {
            this.specialPurposeCode = SpecialPurposeCodes.values()[tmpSpecialPurposeCode];
        }
        this.dcssequenceNumber = in.readString();
        this.seatBoardingInfo = in.readParcelable(PassengerFlightInfo.class.getClassLoader());
        // Field initializers run before this body, so readList fills the empty lists they created.
        in.readList(this.apiinfos, PassengerFlightInfo.class.getClassLoader());
        in.readList(this.specialServiceRequests, PassengerFlightInfo.class.getClassLoader());

        // An empty request list becomes null here. An unparcelled copy can therefore return null
        // from getSpecialServiceRequests where the original returned an empty list, so callers
        // must handle both.
        if (this.specialServiceRequests != null && this.specialServiceRequests.isEmpty()) {
            this.specialServiceRequests = null;
        }

        this.frequentTravelerInfo = in.readParcelable(PassengerFlightInfo.class.getClassLoader());
        this.tpaextensions = in.readParcelable(TpaExtensions.class.getClassLoader());
        this.internationalProcessingInfo = in.readParcelable(InternationalProcessingInfo.class.getClassLoader());
    }

    public static final Creator<PassengerFlightInfo> CREATOR = new Creator<PassengerFlightInfo>() {
        @Override
        public PassengerFlightInfo createFromParcel(Parcel source) {
            return new PassengerFlightInfo(source);
        }

        @Override
        public PassengerFlightInfo[] newArray(int size) {
            return new PassengerFlightInfo[size];
        }
    };

    /**
     * Each constant carries a code string, which toString returns and equalsName matches; in each
     * constant shown, the code is the same as the constant's name.
     */
    public enum SpecialPurposeCodes {
        NCI("NCI"),

        RSR("RSR"),

        DCI("DCI"),

        RCI("RCI"),

        UNK("UNK"),

        CIA("CIA"),

        CIAO("CIAO");

        private final String name;

        private SpecialPurposeCodes(String s) {
            name = s;
        }

        /**
         * The comparison is case-sensitive: null gives false, and "nci" does not match NCI.
         */
        public boolean equalsName(String otherName) {
            return otherName != null && name.equals(otherName);
        }

        @Override
        public String toString() {
            return this.name;
        }

    }

}
