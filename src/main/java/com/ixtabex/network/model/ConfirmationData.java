/*
 * Bundles the result of a completed booking: the PNR, the surname, the total price, a car-hire
 * flag, flags recording which extras a flight change or cabin upgrade dropped, and a detail object
 * or list for each product. It is a getter/setter bean with no logic and no Parcelable support,
 * and the SerializedName annotation shows that Gson fills it. Nothing here keeps the flags
 * consistent with the detail objects.
 */
package com.ixtabex.network.model;

import com.ixtabex.network.model.summary.CarHireDetails;
import com.ixtabex.network.model.summary.CarParkDetails;
import com.ixtabex.network.model.summary.CardAuthorizationDetails;
import com.ixtabex.network.model.summary.HeathrowExpressDetails;
import com.ixtabex.network.model.summary.InsuranceDetail;
import com.ixtabex.network.model.summary.OalMessageDetails;
import com.ixtabex.network.model.trips.MealDetail;
import com.ixtabex.network.model.trips.PassengerDetail;

import java.util.ArrayList;
import java.util.List;

public class ConfirmationData {
    /**
     * Independent of carHireDetails: a true flag can arrive with null details and the reverse, so
     * callers should check both.
     */
    private boolean carHire;
    /**
     * These seven ...Lost flags, five for changeFlightFlow and two for upgradeCabinFlow, are
     * separate primitives that default to false unless set; none of them clears or alters any
     * detail field.
     */
    private boolean changeFlightFlowCarHireLost;
    private boolean changeFlightFlowCarParkingLost;
    private boolean changeFlightFlowHexLost;
    private boolean changeFlightFlowInsuranceLost;
    private boolean changeFlightFlowPriorityBoardingLost;
    private boolean upgradeCabinFlowMealLost;
    private boolean upgradeCabinFlowSeatsLost;

    /**
     * The JSON key dynamicContentConversion differs from the field name; if the key is renamed in
     * the payload without updating this annotation, the field stays null.
     */
    @com.google.gson.annotations.SerializedName("dynamicContentConversion")
    private DynamicCurrencyConversion dynamicCurrencyConversion;
    /**
     * Kept as strings and never parsed here, so totalPrice carries whatever formatting it was
     * given.
     */
    private String pnr;
    private String surName;
    private String totalPrice;

    /**
     * All seven detail objects default to null, so every matching getter may return null.
     */
    private CarHireDetails carHireDetails;
    private HeathrowExpressDetails heathrowExpressDetails;
    private CardAuthorizationDetails cardAuthorizationDetails;
    private ConfirmationFlightDetails flightDetails;
    private OalMessageDetails oalMessageDetails;
    private PriorityBoardingDetails priorityBoardingDetails;
    private CarParkDetails carParkDetails;

    /**
     * passengerDetails and insuranceDetails start as empty lists, but mealDetails starts as null,
     * so only meal details need a null check on an unset instance.
     */
    private List<PassengerDetail> passengerDetails = new ArrayList<>();
    private List<MealDetail> mealDetails;
    private List<InsuranceDetail> insuranceDetails = new ArrayList<>();

    //Accessors
    public boolean getCarHire() {
        // Unlike the other boolean accessors this one uses the get prefix, so anything looking up
        // an is-style accessor for carHire will not find it.
        return carHire;
    }

    public CarHireDetails getCarHireDetails() {
        return carHireDetails;
    }

    public CarParkDetails getCarParkDetails() {
        return carParkDetails;
    }

    public CardAuthorizationDetails getCardAuthorizationDetails() {
        return cardAuthorizationDetails;
    }

    public DynamicCurrencyConversion getDynamicCurrencyConversion() {
        return dynamicCurrencyConversion;
    }

    public ConfirmationFlightDetails getFlightDetails() {
        return flightDetails;
    }

    public HeathrowExpressDetails getHeathrowExpressDetails() {
        return heathrowExpressDetails;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this object.
     */
    public List<InsuranceDetail> getInsuranceDetails() {
        return insuranceDetails;
    }

    /**
     * Returns null unless setMealDetails has been called, unlike the other two list getters.
     */
    public List<MealDetail> getMealDetails() {
        return mealDetails;
    }

    public OalMessageDetails getOalMessageDetails() {
        return oalMessageDetails;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<PassengerDetail> getPassengerDetails() {
        return passengerDetails;
    }

    public String getPnr() {
        return pnr;
    }

    public PriorityBoardingDetails getPriorityBoardingDetails() {
        return priorityBoardingDetails;
    }

    public String getSurName() {
        return surName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * The ...Lost getters only report flags set elsewhere; nothing in this class derives them from
     * the detail objects.
     */
    public boolean isChangeFlightFlowCarHireLost() {
        return changeFlightFlowCarHireLost;
    }

    public boolean isChangeFlightFlowCarParkingLost() {
        return changeFlightFlowCarParkingLost;
    }

    public boolean isChangeFlightFlowHexLost() {
        return changeFlightFlowHexLost;
    }

    public boolean isChangeFlightFlowInsuranceLost() {
        return changeFlightFlowInsuranceLost;
    }

    public boolean isChangeFlightFlowPriorityBoardingLost() {
        return changeFlightFlowPriorityBoardingLost;
    }

    public boolean isUpgradeCabinFlowMealLost() {
        return upgradeCabinFlowMealLost;
    }

    public boolean isUpgradeCabinFlowSeatsLost() {
        return upgradeCabinFlowSeatsLost;
    }

    //Mutators

    public void setCarHire(boolean carHire) {
        this.carHire = carHire;
    }

    public void setCarHireDetails(CarHireDetails carHireDetails) {
        this.carHireDetails = carHireDetails;
    }

    public void setCarParkDetails(CarParkDetails carParkDetails) {
        this.carParkDetails = carParkDetails;
    }

    public void setCardAuthorizationDetails(CardAuthorizationDetails cardAuthorizationDetails) {
        this.cardAuthorizationDetails = cardAuthorizationDetails;
    }

    public void setChangeFlightFlowCarHireLost(boolean changeFlightFlowCarHireLost) {
        this.changeFlightFlowCarHireLost = changeFlightFlowCarHireLost;
    }

    public void setChangeFlightFlowCarParkingLost(boolean changeFlightFlowCarParkingLost) {
        this.changeFlightFlowCarParkingLost = changeFlightFlowCarParkingLost;
    }

    public void setChangeFlightFlowHexLost(boolean changeFlightFlowHexLost) {
        this.changeFlightFlowHexLost = changeFlightFlowHexLost;
    }

    public void setChangeFlightFlowInsuranceLost(boolean changeFlightFlowInsuranceLost) {
        this.changeFlightFlowInsuranceLost = changeFlightFlowInsuranceLost;
    }

    public void setChangeFlightFlowPriorityBoardingLost(boolean changeFlightFlowPriorityBoardingLost) {
        this.changeFlightFlowPriorityBoardingLost = changeFlightFlowPriorityBoardingLost;
    }

    public void setDynamicCurrencyConversion(DynamicCurrencyConversion dynamicCurrencyConversion) {
        this.dynamicCurrencyConversion = dynamicCurrencyConversion;
    }

    public void setFlightDetails(ConfirmationFlightDetails flightDetails) {
        this.flightDetails = flightDetails;
    }

    public void setHeathrowExpressDetails(HeathrowExpressDetails heathrowExpressDetails) {
        this.heathrowExpressDetails = heathrowExpressDetails;
    }

    /**
     * Stores the caller's list as is. Passing null replaces the empty default, so
     * getInsuranceDetails returns null afterwards.
     */
    public void setInsuranceDetails(List<InsuranceDetail> insuranceDetails) {
        this.insuranceDetails = insuranceDetails;
    }

    /**
     * A null argument keeps the meal list null, matching its default.
     */
    public void setMealDetails(List<MealDetail> mealDetails) {
        this.mealDetails = mealDetails;
    }

    public void setOalMessageDetails(OalMessageDetails oalMessageDetails) {
        this.oalMessageDetails = oalMessageDetails;
    }

    /**
     * Stores the caller's list without copying; passing null makes getPassengerDetails return
     * null.
     */
    public void setPassengerDetails(List<PassengerDetail> passengerDetails) {
        this.passengerDetails = passengerDetails;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setPriorityBoardingDetails(PriorityBoardingDetails priorityBoardingDetails) {
        this.priorityBoardingDetails = priorityBoardingDetails;
    }

    public void setSurName(String surName) {
        this.surName = surName;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Like the change-flight flags, this has no link to mealDetails; setting it does not clear
     * that list.
     */
    public void setUpgradeCabinFlowMealLost(boolean upgradeCabinFlowMealLost) {
        this.upgradeCabinFlowMealLost = upgradeCabinFlowMealLost;
    }

    /**
     * Sets only the flag; no seat data is held in this class.
     */
    public void setUpgradeCabinFlowSeatsLost(boolean upgradeCabinFlowSeatsLost) {
        this.upgradeCabinFlowSeatsLost = upgradeCabinFlowSeatsLost;
    }
}
