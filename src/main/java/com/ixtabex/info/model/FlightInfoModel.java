/*
 * Holds one flight's data (airports, airline, flight number, gate, scheduled, estimated and actual
 * times, departure and arrival statuses, operation time and nested legs) and carries it across
 * Parcels. writeToParcel and the private Parcel constructor must write and read the fields in
 * exactly the same order and encoding, and CREATOR calls that constructor. A null date is written
 * as -1, and so is a null status in place of its ordinal; both come back as null on read. Legs are
 * themselves FlightInfoModel instances written with writeList, so a parcel nests models
 * recursively.
 */
package com.ixtabex.info.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.OperationTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FlightInfoModel implements Parcelable {

    /**
     * Android rebuilds parcelled instances through this static field, as the Parcelable contract
     * requires.
     */
    public static final Creator<FlightInfoModel> CREATOR = new Creator<FlightInfoModel>() {
        @Override
        public FlightInfoModel createFromParcel(Parcel in) {
            return new FlightInfoModel(in);
        }

        @Override
        public FlightInfoModel[] newArray(int size) {
            return new FlightInfoModel[size];
        }
    };

    /**
     * There is no setter; callers add legs by changing the list that getLegList returns, and the
     * Parcel constructor fills it in place.
     */
    private final List<FlightInfoModel> legList = new ArrayList<>();
    /**
     * gateStatus has no setter, so only a Parcel sets it; a model from the no-arg constructor
     * keeps it null.
     */
    private String gateStatus;
    private Date gateTime;
    private String gateNumber;
    private Date updateTime;
    private OperationTime operationTime;
    private String flightNumber;
    private String departureAirportCode;
    private String arrivalAirportCode;
    private String marketingAirline;

    private Date departureScheduledTime;
    private Date departureEstimationgTime;
    private Date departureActualTime;
    private Date arrivalScheduledTime;
    private Date arrivalEstimatingTime;
    private Date arrivalActualTime;

    private FlightStatus departureStatus;
    private FlightStatus arrivalStatus;

    public FlightInfoModel() {
    }

    /**
     * Read order mirrors writeToParcel: flight number, gate status, gate time, gate number, the
     * six departure and arrival times, the airport codes, airline, update time, the two statuses,
     * operation time, then legs.
     */
    private FlightInfoModel(Parcel in) {
        this.flightNumber = in.readString();
        this.gateStatus = in.readString();
        long gateTime = in.readLong();
        // -1 is the marker writeToParcel uses for a null date.
        this.gateTime = gateTime == -1 ? null : new Date(gateTime);
        this.gateNumber = in.readString();

        long depScheduled = in.readLong();
        this.departureScheduledTime = depScheduled == -1 ? null : new Date(depScheduled);
        long depEstimation = in.readLong();
        this.departureEstimationgTime = depEstimation == -1 ? null : new Date(depEstimation);
        long depActual = in.readLong();
        this.departureActualTime = depActual == -1 ? null : new Date(depActual);

        long arrScheduled = in.readLong();
        this.arrivalScheduledTime = arrScheduled == -1 ? null : new Date(arrScheduled);
        long arrEstimation = in.readLong();
        this.arrivalEstimatingTime = arrEstimation == -1 ? null : new Date(arrEstimation);
        long arrActual = in.readLong();
        this.arrivalActualTime = arrActual == -1 ? null : new Date(arrActual);

        this.departureAirportCode = in.readString();
        this.arrivalAirportCode = in.readString();
        this.marketingAirline = in.readString();
        long updateTime = in.readLong();
        this.updateTime = updateTime == -1 ? null : new Date(updateTime);

        int departureStatus = in.readInt();
        // The status is stored by ordinal, so reordering or inserting FlightStatus constants
        // changes how an ordinal decodes, and one past the current count throws
        // ArrayIndexOutOfBoundsException.
        this.departureStatus = departureStatus == -1 ? null : FlightStatus.values()[departureStatus];

        int arrivalStatus = in.readInt();
        this.arrivalStatus = arrivalStatus == -1 ? null : FlightStatus.values()[arrivalStatus];

        // A null operation time written by writeParcelable reads back as null.
        this.operationTime = in.readParcelable(OperationTime.class.getClassLoader());
        // readList appends to the empty final list and rebuilds each leg through this class's
        // CREATOR, using this class loader.
        in.readList(legList, FlightInfoModel.class.getClassLoader());

    }

    public Date getArrivalActualTime() {
        return arrivalActualTime;
    }

    public String getArrivalAirportCode() {
        return arrivalAirportCode;
    }

    public Date getArrivalScheduledTime() {
        return arrivalScheduledTime;
    }

    public Date getDepartureActualTime() {
        return departureActualTime;
    }

    public String getDepartureAirportCode() {
        return departureAirportCode;
    }

    public Date getDepartureScheduledTime() {
        return departureScheduledTime;
    }

    public FlightStatus getDepartureStatus() {
        return departureStatus;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    /**
     * Returns the internal list itself, so changes made through it change this model.
     */
    public List<FlightInfoModel> getLegList() {
        return legList;
    }

    public String getMarketingAirline() {
        return marketingAirline;
    }

    public void setArrivalActualTime(Date arrivalActualTime) {
        this.arrivalActualTime = arrivalActualTime;
    }

    public void setArrivalAirportCode(String arrivalAirportCode) {
        this.arrivalAirportCode = arrivalAirportCode;
    }

    public void setArrivalEstimatingTime(Date arrivalEstimatingTime) {
        this.arrivalEstimatingTime = arrivalEstimatingTime;
    }

    public void setArrivalScheduledTime(Date arrivalScheduledTime) {
        this.arrivalScheduledTime = arrivalScheduledTime;
    }

    public void setArrivalStatus(FlightStatus arrivalStatus) {
        this.arrivalStatus = arrivalStatus;
    }

    public void setDepartureActualTime(Date departureActualTime) {
        this.departureActualTime = departureActualTime;
    }

    public void setDepartureAirportCode(String departureAirportCode) {
        this.departureAirportCode = departureAirportCode;
    }

    public void setDepartureEstimationgTime(Date departureEstimationgTime) {
        this.departureEstimationgTime = departureEstimationgTime;
    }

    public void setDepartureScheduledTime(Date departureScheduledTime) {
        this.departureScheduledTime = departureScheduledTime;
    }

    public void setDepartureStatus(FlightStatus departureStatus) {
        this.departureStatus = departureStatus;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setGateNumber(String gateNumber) {
        this.gateNumber = gateNumber;
    }

    public void setGateTime(Date gateTime) {
        this.gateTime = gateTime;
    }

    public void setMarketingAirline(String marketingAirline) {
        this.marketingAirline = marketingAirline;
    }

    public void setOperationTime(OperationTime operationTime) {
        this.operationTime = operationTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.flightNumber);
        dest.writeString(this.gateStatus);
        // Null dates become -1, the marker the Parcel constructor turns back into null.
        dest.writeLong(this.gateTime != null ? this.gateTime.getTime() : -1);
        dest.writeString(this.gateNumber);
        dest.writeLong(this.departureScheduledTime != null ? this.departureScheduledTime.getTime() : -1);
        dest.writeLong(this.departureEstimationgTime != null ? this.departureEstimationgTime.getTime() : -1);
        dest.writeLong(this.departureActualTime != null ? this.departureActualTime.getTime() : -1);
        dest.writeLong(this.arrivalScheduledTime != null ? this.arrivalScheduledTime.getTime() : -1);
        dest.writeLong(this.arrivalEstimatingTime != null ? this.arrivalEstimatingTime.getTime() : -1);
        dest.writeLong(this.arrivalActualTime != null ? this.arrivalActualTime.getTime() : -1);
        dest.writeString(this.departureAirportCode);
        dest.writeString(this.arrivalAirportCode);
        dest.writeString(this.marketingAirline);
        dest.writeLong(this.updateTime != null ? this.updateTime.getTime() : -1);
        // Writes the ordinal, which the reader maps back with values()[ordinal]; -1 stands for no
        // status.
        dest.writeInt(this.departureStatus == null ? -1 : this.departureStatus.ordinal());
        dest.writeInt(this.arrivalStatus == null ? -1 : this.arrivalStatus.ordinal());
        // A null operation time is allowed here and reads back as null.
        dest.writeParcelable(this.operationTime, 0);
        // Each leg is written recursively through its own writeToParcel.
        dest.writeList(this.legList);
    }

    public Date getDepartureEstimationgTime() {
        return departureEstimationgTime;
    }

    public Date getArrivalEstimatingTime() {
        return arrivalEstimatingTime;
    }

    public Date getGateTime() {
        return gateTime;
    }

    public String getGateNumber() {
        return gateNumber;
    }

    public OperationTime getOperationTime() {
        return operationTime;
    }

    public FlightStatus getArrivalStatus() {
        return arrivalStatus;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getGateStatus() {
        return gateStatus;
    }
}
