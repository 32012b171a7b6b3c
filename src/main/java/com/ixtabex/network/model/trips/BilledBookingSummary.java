/*
 * Holds the billed total for a booking together with a value per extra (car hire, parking,
 * Heathrow, insurance, lounge, meals) and nested summaries for Heathrow Express and meals, set and
 * read through plain accessors. There is no logic, and nothing keeps the total in step with the
 * nested summaries.
 */
package com.ixtabex.network.model.trips;

import java.util.ArrayList;
import java.util.List;

public class BilledBookingSummary {

    /**
     * Whole-number total; any fractional amount would have to be represented in some other way
     * before it is stored here.
     */
    private int billedBookingTotal;

    /**
     * Typed as Object, like the other included fields, so callers must check the runtime type of
     * whatever was stored before using it.
     */
    private Object carHireIncluded;

    private Object carParkingIncluded;

    /**
     * Stays null until it is set, so readers should check for null before reading ticket figures.
     */
    private HeathrowExpressSummary heathrowExpressSummary;

    private Object heathrowIncluded;

    private Object insuranceIncluded;

    private Object loungeIncluded;

    /**
     * Starts as an empty list, but setLoungeSummary can replace it with null or a shared list,
     * because the setter stores the reference it is given.
     */
    private List<Object> loungeSummary = new ArrayList<>();

    /**
     * Stays null until it is set, as with the Heathrow Express summary.
     */
    private MealsDetails mealsDetails;

    private Object mealsIncluded;


    public int getBilledBookingTotal() {
        return billedBookingTotal;
    }

    public Object getCarHireIncluded() {
        return carHireIncluded;
    }

    public Object getCarParkingIncluded() {
        return carParkingIncluded;
    }

    public HeathrowExpressSummary getHeathrowExpressSummary() {
        return heathrowExpressSummary;
    }

    public Object getHeathrowIncluded() {
        return heathrowIncluded;
    }

    public Object getInsuranceIncluded() {
        return insuranceIncluded;
    }

    public Object getLoungeIncluded() {
        return loungeIncluded;
    }

    public List<Object> getLoungeSummary() {
        return loungeSummary;
    }

    public MealsDetails getMealsDetails() {
        return mealsDetails;
    }

    public Object getMealsIncluded() {
        return mealsIncluded;
    }

    public void setBilledBookingTotal(int billedBookingTotal) {
        this.billedBookingTotal = billedBookingTotal;
    }

    public void setCarHireIncluded(Object carHireIncluded) {
        this.carHireIncluded = carHireIncluded;
    }

    public void setCarParkingIncluded(Object carParkingIncluded) {
        this.carParkingIncluded = carParkingIncluded;
    }

    public void setHeathrowExpressSummary(HeathrowExpressSummary heathrowExpressSummary) {
        this.heathrowExpressSummary = heathrowExpressSummary;
    }

    public void setHeathrowIncluded(Object heathrowIncluded) {
        this.heathrowIncluded = heathrowIncluded;
    }

    public void setInsuranceIncluded(Object insuranceIncluded) {
        this.insuranceIncluded = insuranceIncluded;
    }

    public void setLoungeIncluded(Object loungeIncluded) {
        this.loungeIncluded = loungeIncluded;
    }

    public void setLoungeSummary(List<Object> loungeSummary) {
        this.loungeSummary = loungeSummary;
    }

    public void setMealsDetails(MealsDetails mealsDetails) {
        this.mealsDetails = mealsDetails;
    }

    public void setMealsIncluded(Object mealsIncluded) {
        this.mealsIncluded = mealsIncluded;
    }
}
