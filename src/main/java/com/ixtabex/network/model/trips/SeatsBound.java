/*
 * Describes one seat on a flight leg: the leg endpoints, origin and destination codes, seat number
 * and type, seat price and total seat price, a business-class flag, and an error code and message.
 * It is a mutable bean with one getter and one setter for each of its eleven fields. All eleven
 * are parceled in a single fixed order shared by writeToParcel and the private Parcel constructor.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * With ignoreUnknown set, Jackson skips JSON properties that have no matching field instead of
 * throwing.
 */
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
public class SeatsBound implements Parcelable {

    private String flightLegFrom;

    private double totalSeatPrice;

    private String destinationCode;

    private double seatPrice;

    private String seatType;

    private String seatNo;

    private boolean businessClass;

    private String originCode;

    private String flightLegTo;

    private String errCode;

    private String errMsg;

    /**
     * This is the only public constructor. The Parcel constructor is private and is reached only
     * through CREATOR.
     */
    public SeatsBound() {
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getFlightLegFrom() {
        return flightLegFrom;
    }

    public String getFlightLegTo() {
        return flightLegTo;
    }

    public String getOriginCode() {
        return originCode;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public double getSeatPrice() {
        return seatPrice;
    }

    public String getSeatType() {
        return seatType;
    }

    public double getTotalSeatPrice() {
        return totalSeatPrice;
    }

    public boolean isBusinessClass() {
        return businessClass;
    }

    public void setBusinessClass(boolean businessClass) {
        this.businessClass = businessClass;
    }

    public void setDestinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setFlightLegFrom(String flightLegFrom) {
        this.flightLegFrom = flightLegFrom;
    }

    public void setFlightLegTo(String flightLegTo) {
        this.flightLegTo = flightLegTo;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    public void setSeatNo(String seatNo) {
        this.seatNo = seatNo;
    }

    public void setSeatPrice(double seatPrice) {
        this.seatPrice = seatPrice;
    }

    public void setSeatType(String seatType) {
        this.seatType = seatType;
    }

    public void setTotalSeatPrice(double totalSeatPrice) {
        this.totalSeatPrice = totalSeatPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and doubles are interleaved. The constructor must mirror this order exactly; for
        // example, swapping the two writeDouble lines alone would exchange seatPrice and
        // totalSeatPrice with no error.
        dest.writeString(this.flightLegFrom);
        dest.writeDouble(this.totalSeatPrice);
        dest.writeString(this.destinationCode);
        dest.writeDouble(this.seatPrice);
        dest.writeString(this.seatType);
        dest.writeString(this.seatNo);
        // The business-class flag is one byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        dest.writeByte(this.businessClass ? (byte) 1 : 0);
        dest.writeString(this.originCode);
        dest.writeString(this.flightLegTo);
        // The error code and message go last. Like the other strings, they may be null, because
        // writeString and readString keep null.
        dest.writeString(this.errCode);
        dest.writeString(this.errMsg);
    }

    private SeatsBound(Parcel in) {
        this.flightLegFrom = in.readString();
        this.totalSeatPrice = in.readDouble();
        this.destinationCode = in.readString();
        this.seatPrice = in.readDouble();
        this.seatType = in.readString();
        this.seatNo = in.readString();
        this.businessClass = in.readByte() != 0;
        this.originCode = in.readString();
        this.flightLegTo = in.readString();
        this.errCode = in.readString();
        this.errMsg = in.readString();
    }

    public static final Creator<SeatsBound> CREATOR = new Creator<SeatsBound>() {
        @Override
        public SeatsBound createFromParcel(Parcel source) {
            return new SeatsBound(source);
        }

        @Override
        public SeatsBound[] newArray(int size) {
            return new SeatsBound[size];
        }
    };
}
