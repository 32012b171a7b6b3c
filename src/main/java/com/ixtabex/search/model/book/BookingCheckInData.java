/*
 * Keeps the mutable check-in state of one booking: passenger check-in statuses, the passengers
 * picked for check-in, additional check-in info, passenger flight info, a correlation ID and
 * optional carry-on bag options. The no-argument constructor creates every list empty. The copy
 * constructor puts each list into a new ArrayList, so adding or removing entries in the copy
 * leaves the source's lists unchanged, but both objects share the same element objects. The
 * getters return the stored lists themselves, and the setters store the caller's list without
 * copying it.
 */
package com.ixtabex.search.model.book;

import com.ixtabex.checkin.model.PassengerCheckInSelectMap;
import com.ixtabex.checkin.model.PassengerCheckInStatusMap;
import com.ixtabex.core.viewmodel.CarryOnBagOptions;
import com.ixtabex.network.model.AdditionalCheckInInfo;
import com.ixtabex.network.model.PassengerFlightInfo;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

/**
 * Holds data related to flight check-in procedure.
 */
public class BookingCheckInData {

    /**
     * Final and with no setter, so callers can only change statuses through the list returned by
     * getCheckInStatuses.
     */
    private final List<PassengerCheckInStatusMap> checkInStatuses;

    private String correlationID;
    private List<PassengerFlightInfo> passengerFlightInfos;
    private List<PassengerCheckInSelectMap> selectedPassengersForCheckIn;
    private List<AdditionalCheckInInfo> additionalCheckInInfos;
    @Nullable
    private CarryOnBagOptions carryOnBagOptions;

    /**
     * The correlation ID and carry-on bag options start as null.
     */
    public BookingCheckInData(){
        checkInStatuses = new ArrayList<>();
        selectedPassengersForCheckIn = new ArrayList<>();
        additionalCheckInInfos = new ArrayList<>();
        passengerFlightInfos = new ArrayList<>();
    }

    /**
     * copy constructor
     */
    public BookingCheckInData(BookingCheckInData data){
        // Both data and each of its four lists must be non-null, because the ArrayList copy
        // constructor throws NullPointerException on a null collection, for example after
        // setSelectedPassengersForCheckIn(null) on the source.
        this.checkInStatuses = new ArrayList<>(data.checkInStatuses);
        this.selectedPassengersForCheckIn = new ArrayList<>(data.selectedPassengersForCheckIn);
        this.additionalCheckInInfos = new ArrayList<>(data.additionalCheckInInfos);
        this.passengerFlightInfos = new ArrayList<>(data.passengerFlightInfos);
        // Shared by reference, so changes made inside the options object are seen by both the
        // source and the copy.
        this.carryOnBagOptions = data.carryOnBagOptions;
    }

    public List<AdditionalCheckInInfo> getAdditionalCheckInInfos() {
        return additionalCheckInInfos;
    }

    @Nullable
    public CarryOnBagOptions getCarryOnBagOptions() {
        return carryOnBagOptions;
    }

    public List<PassengerCheckInStatusMap> getCheckInStatuses() {
        return checkInStatuses;
    }

    public String getCorrelationID() {
        return correlationID;
    }

    public List<PassengerFlightInfo> getPassengerFlightInfos() {
        return passengerFlightInfos;
    }

    public List<PassengerCheckInSelectMap> getSelectedPassengersForCheckIn() {
        return selectedPassengersForCheckIn;
    }

    /**
     * Stores the given reference as is, so later changes to that list by the caller show up here.
     */
    public void setAdditionalCheckInInfos(List<AdditionalCheckInInfo> additionalCheckInInfos) {
        this.additionalCheckInInfos = additionalCheckInInfos;
    }

    public void setCarryOnBagOptions(@Nullable CarryOnBagOptions carryOnBagOptions) {
        this.carryOnBagOptions = carryOnBagOptions;
    }

    public void setCorrelationID(String correlationID) {
        this.correlationID = correlationID;
    }

    public void setPassengerFlightInfos(List<PassengerFlightInfo> passengerFlightInfos) {
        this.passengerFlightInfos = passengerFlightInfos;
    }

    public void setSelectedPassengersForCheckIn(List<PassengerCheckInSelectMap> selectedPassengersForCheckIn) {
        this.selectedPassengersForCheckIn = selectedPassengersForCheckIn;
    }
}
