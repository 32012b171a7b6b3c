/*
 * Holds the data shown for one passenger in a trip: name, title, type and id; flags for frequent
 * flyer, redress number, special service request and advance passenger data; check-in text; and
 * nested seat, sport, bag and travel essentials objects. Jackson fills it from JSON and ignores
 * properties with no matching field. writeToParcel and the Parcel constructor copy all sixteen
 * fields in one shared order.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PassengerDetail implements Parcelable {

    public static final Creator<PassengerDetail> CREATOR = new Creator<PassengerDetail>() {
        @Override
        public PassengerDetail createFromParcel(Parcel in) {
            return new PassengerDetail(in);
        }

        @Override
        public PassengerDetail[] newArray(int size) {
            return new PassengerDetail[size];
        }
    };

    /**
     * Jackson maps both get- and is-prefixed boolean getters to the bare property name, so this
     * one still appears as advancePassenger.
     */
    public boolean getAdvancePassenger() {
        return advancePassenger;
    }

    /**
     * Returns the nested object itself, which is null when the JSON or parcel had none.
     */
    public BagDetails getBagDetails() {
        return bagDetails;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getFrequentFlyerNo() {
        return frequentFlyerNo;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public String getRedressNumber() {
        return redressNumber;
    }

    public SeatDetails getSeatDetails() {
        return seatDetails;
    }

    public String getSpecialServiceRequest() {
        return specialServiceRequest;
    }

    public SportDetails getSportDetails() {
        return sportDetails;
    }

    public String getTitle() {
        return title;
    }

    public TravelEssentialsInfo getTravelEssentialsInfo() {
        return travelEssentialsInfo;
    }

    /**
     * The frequentFlyer flag is kept separately from frequentFlyerNo, and nothing here ties them
     * together, so a true flag with a null number is possible.
     */
    public boolean isFrequentFlyer() {
        return frequentFlyer;
    }

    public boolean isRedressNumberHolder() {
        return redressNumberHolder;
    }

    public boolean isSpecialServiceRequested() {
        return specialServiceRequested;
    }

    public void setAdvancePassenger(final boolean advancePassenger) {
        this.advancePassenger = advancePassenger;
    }

    public void setCheckIn(final String checkIn) {
        this.checkIn = checkIn;
    }

    public void setFrequentFlyer(final boolean frequentFlyer) {
        this.frequentFlyer = frequentFlyer;
    }

    public void setFrequentFlyerNo(final String frequentFlyerNo) {
        this.frequentFlyerNo = frequentFlyerNo;
    }

    public void setPassengerId(final String passengerId) {
        this.passengerId = passengerId;
    }

    public void setPassengerName(final String passengerName) {
        this.passengerName = passengerName;
    }

    public void setPassengerType(final String passengerType) {
        this.passengerType = passengerType;
    }

    public void setRedressNumber(final String redressNumber) {
        this.redressNumber = redressNumber;
    }

    public void setRedressNumberHolder(final boolean redressNumberHolder) {
        this.redressNumberHolder = redressNumberHolder;
    }

    public void setSeatDetails(final SeatDetails seatDetails) {
        this.seatDetails = seatDetails;
    }

    public void setSpecialServiceRequest(final String specialServiceRequest) {
        this.specialServiceRequest = specialServiceRequest;
    }

    public void setSpecialServiceRequested(final boolean specialServiceRequested) {
        this.specialServiceRequested = specialServiceRequested;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setTravelEssentialsInfo(
            final TravelEssentialsInfo travelEssentialsInfo) {
        this.travelEssentialsInfo = travelEssentialsInfo;
    }

    /**
     * Field declaration order matches the parcel order used below, so the write and read sequences
     * can be checked against this list.
     */
    private boolean specialServiceRequested;
    private String frequentFlyerNo;
    private String redressNumber;
    private String specialServiceRequest;
    private String title;
    private TravelEssentialsInfo travelEssentialsInfo;
    private String passengerId;
    private String passengerType;
    private boolean advancePassenger;
    private String passengerName;
    private boolean frequentFlyer;
    private boolean redressNumberHolder;
    private String checkIn;
    private SeatDetails seatDetails;
    private SportDetails sportDetails;
    private BagDetails bagDetails;

    /**
     * Leaves every reference null and every flag false until Jackson or the setters fill them.
     */
    public PassengerDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is stored as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.specialServiceRequested ? (byte) 1: (byte) 0);
        dest.writeString(this.frequentFlyerNo);
        dest.writeString(this.redressNumber);
        dest.writeString(this.specialServiceRequest);
        dest.writeString(this.title);
        // Nested Parcelables are written with their class name, so each may be null and is read
        // back as null.
        dest.writeParcelable(this.travelEssentialsInfo, flags);
        dest.writeString(this.passengerId);
        dest.writeString(this.passengerType);
        dest.writeByte(this.advancePassenger ? (byte) 1 : (byte) 0);
        dest.writeString(this.passengerName);
        dest.writeByte(this.frequentFlyer ? (byte) 1 : (byte) 0);
        dest.writeByte(this.redressNumberHolder ? (byte) 1 : (byte) 0);
        dest.writeString(this.checkIn);
        dest.writeParcelable(this.seatDetails, flags);
        dest.writeParcelable(this.sportDetails, flags);
        // sportDetails and bagDetails are written last. Adding a field means inserting its write
        // and its read at the same position in both methods.
        dest.writeParcelable(this.bagDetails, flags);
    }

    /**
     * Reads sixteen values in the exact order of writeToParcel. For example, the fifth value is
     * title and the sixth is the travel essentials object, so swapping two reads of different
     * types corrupts every field after them.
     */
    protected PassengerDetail(Parcel in) {
        this.specialServiceRequested = in.readByte() != 0;
        this.frequentFlyerNo = in.readString();
        this.redressNumber = in.readString();
        this.specialServiceRequest = in.readString();
        this.title = in.readString();
        this.travelEssentialsInfo = in.readParcelable(TravelEssentialsInfo.class.getClassLoader());
        this.passengerId = in.readString();
        this.passengerType = in.readString();
        this.advancePassenger = in.readByte() != 0;
        this.passengerName = in.readString();
        this.frequentFlyer = in.readByte() != 0;
        this.redressNumberHolder = in.readByte() != 0;
        this.checkIn = in.readString();
        this.seatDetails = in.readParcelable(SeatDetails.class.getClassLoader());
        this.sportDetails = in.readParcelable(SportDetails.class.getClassLoader());
        this.bagDetails = in.readParcelable(BagDetails.class.getClassLoader());
    }

}
