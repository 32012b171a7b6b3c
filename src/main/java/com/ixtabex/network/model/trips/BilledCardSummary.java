/*
 * Holds the amounts billed to a card, with and without insurance, plus separate display amounts,
 * values for car hire, parking and insurance, and lists summarising car hire and parking. It is a
 * plain holder with no derived values. Each of the four totals is stored independently, so a
 * caller that updates one must update the others itself.
 */
package com.ixtabex.network.model.trips;

import java.util.ArrayList;
import java.util.List;

public class BilledCardSummary {

    /**
     * Stored as an int; the with-insurance figure is a separate field and is not computed from
     * this one.
     */
    private int billedCardTotal;

    private int billedCardTotalWithInsurance;

    /**
     * Object-typed like the other included values and the insurance details, so the caller must
     * check the type before casting.
     */
    private Object carHireIncluded;

    /**
     * Both summary lists start empty, but their setters store the given reference as is, null
     * included, and the getters hand back the live list.
     */
    private List<Object> carHireSummary = new ArrayList<>();

    private Object carParkingIncluded;

    private List<Object> carParkingSummary = new ArrayList<>();

    /**
     * Display totals are separate stored ints; no code here derives them from the billed totals or
     * checks that they agree.
     */
    private int displayBilledCardTotal;

    private int displayBilledCardTotalWithInsurance;

    private Object insuranceIncluded;

    private Object travelInsuranceDetails;


    public int getBilledCardTotal() {
        return billedCardTotal;
    }

    public int getBilledCardTotalWithInsurance() {
        return billedCardTotalWithInsurance;
    }

    public Object getCarHireIncluded() {
        return carHireIncluded;
    }

    public List<Object> getCarHireSummary() {
        return carHireSummary;
    }

    public Object getCarParkingIncluded() {
        return carParkingIncluded;
    }

    public List<Object> getCarParkingSummary() {
        return carParkingSummary;
    }

    public int getDisplayBilledCardTotal() {
        return displayBilledCardTotal;
    }

    public int getDisplayBilledCardTotalWithInsurance() {
        return displayBilledCardTotalWithInsurance;
    }

    public Object getInsuranceIncluded() {
        return insuranceIncluded;
    }

    public Object getTravelInsuranceDetails() {
        return travelInsuranceDetails;
    }

    public void setBilledCardTotal(int billedCardTotal) {
        this.billedCardTotal = billedCardTotal;
    }

    public void setBilledCardTotalWithInsurance(int billedCardTotalWithInsurance) {
        this.billedCardTotalWithInsurance = billedCardTotalWithInsurance;
    }

    public void setCarHireIncluded(Object carHireIncluded) {
        this.carHireIncluded = carHireIncluded;
    }

    public void setCarHireSummary(List<Object> carHireSummary) {
        this.carHireSummary = carHireSummary;
    }

    public void setCarParkingIncluded(Object carParkingIncluded) {
        this.carParkingIncluded = carParkingIncluded;
    }

    public void setCarParkingSummary(List<Object> carParkingSummary) {
        this.carParkingSummary = carParkingSummary;
    }

    public void setDisplayBilledCardTotal(int displayBilledCardTotal) {
        this.displayBilledCardTotal = displayBilledCardTotal;
    }

    public void setDisplayBilledCardTotalWithInsurance(int displayBilledCardTotalWithInsurance) {
        this.displayBilledCardTotalWithInsurance = displayBilledCardTotalWithInsurance;
    }

    public void setInsuranceIncluded(Object insuranceIncluded) {
        this.insuranceIncluded = insuranceIncluded;
    }

    public void setTravelInsuranceDetails(Object travelInsuranceDetails) {
        this.travelInsuranceDetails = travelInsuranceDetails;
    }
}
