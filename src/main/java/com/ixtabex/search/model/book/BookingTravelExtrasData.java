/*
 * Collects the extras picked for one booking in five lists (meals, lounge access entries, a second
 * lounge access list named copyLoungeExtra, generic TravelExtras entries and lounges) and five
 * single slots (priority boarding, travel insurance, car hire, car parking and heathrowExpress).
 * The copy constructor gives the new object its own lists, so adding to or clearing one object's
 * lists leaves the other's alone, while the elements and single slots stay shared. Getters hand
 * out the live lists and setters store the caller's list as is, so changes made through either go
 * straight into this object.
 */
package com.ixtabex.search.model.book;

import com.ixtabex.network.model.make.TravelInsurance;
import com.ixtabex.network.model.travelextra.Lounge;
import com.ixtabex.search.model.details.CarHireExtra;
import com.ixtabex.search.model.details.CarParkingExtra;
import com.ixtabex.search.model.details.HeathrowExpressExtra;
import com.ixtabex.search.model.details.LoungeAccessExtra;
import com.ixtabex.search.model.details.MealExtra;
import com.ixtabex.search.model.details.PriorityBoardingExtra;

import java.util.ArrayList;
import java.util.List;

public class BookingTravelExtrasData {

    private List<MealExtra> meals = new ArrayList<MealExtra>();
    private List<LoungeAccessExtra> loungeAccessExtras = new ArrayList<LoungeAccessExtra>();
    private List<LoungeAccessExtra> copyLoungeExtra = new ArrayList<LoungeAccessExtra>();
    private List<TravelExtras> travelExtras = new ArrayList<TravelExtras>();

    private List<Lounge> lounges = new ArrayList<Lounge>();
    private PriorityBoardingExtra boardingExtra;
    private TravelInsurance travelInsurance;
    private CarHireExtra carHire;
    private CarParkingExtra carParking;
    private HeathrowExpressExtra heathrowExpress;

    public BookingTravelExtrasData() {
    }

    /**
     * Shallow copy: each list is rebuilt as a new ArrayList holding the same element objects, and
     * a null list in data becomes an empty list here rather than null. data itself must not be
     * null.
     */
    public BookingTravelExtrasData(final BookingTravelExtrasData data) {
        meals = new ArrayList<MealExtra>();
        if (data.meals != null) {
            meals.addAll(data.meals);
        }

        boardingExtra = data.boardingExtra;

        loungeAccessExtras = new ArrayList<LoungeAccessExtra>();
        if (data.loungeAccessExtras != null) {
            loungeAccessExtras.addAll(data.loungeAccessExtras);
        }

        copyLoungeExtra = new ArrayList<LoungeAccessExtra>();
        if (data.copyLoungeExtra != null) {
            copyLoungeExtra.addAll(data.copyLoungeExtra);
        }

        travelExtras = new ArrayList<TravelExtras>();
        if (data.travelExtras != null) {
            travelExtras.addAll(data.travelExtras);
        }

        travelInsurance = data.travelInsurance;
        carHire = data.carHire;
        carParking = data.carParking;
        heathrowExpress = data.heathrowExpress;

        lounges = new ArrayList<Lounge>();
        if (data.lounges != null) {
            lounges.addAll(data.lounges);
        }
    }

    /**
     * Empties the four extra lists in place rather than replacing them, so any list reference
     * obtained earlier from a getter now sees no elements; null lists, possible after a setter,
     * are skipped. travelInsurance and lounges keep their values.
     */
    public void clear() {
        if (meals != null) {
            meals.clear();
        }
        if (loungeAccessExtras != null) {
            loungeAccessExtras.clear();
        }
        if (copyLoungeExtra != null) {
            copyLoungeExtra.clear();
        }
        if (travelExtras != null) {
            travelExtras.clear();
        }
        // The four single extras are dropped by setting them to null.
        boardingExtra = null;
        carParking = null;
        heathrowExpress = null;
        carHire = null;
    }

    public PriorityBoardingExtra getBoardingExtra() {
        return boardingExtra;
    }

    public CarHireExtra getCarHire() {
        return carHire;
    }

    public CarParkingExtra getCarParking() {
        return carParking;
    }

    public List<LoungeAccessExtra> getCopyLoungeExtra() {
        return copyLoungeExtra;
    }

    public HeathrowExpressExtra getHeathrowExpress() {
        return heathrowExpress;
    }

    public List<LoungeAccessExtra> getLoungeAccessExtras() {
        return loungeAccessExtras;
    }

    public List<Lounge> getLounges() {
        return lounges;
    }

    public List<MealExtra> getMeals() {
        return meals;
    }

    public List<TravelExtras> getTravelExtras() {
        return travelExtras;
    }

    public TravelInsurance getTravelInsurance() {
        return travelInsurance;
    }

    public void setBoardingExtra(PriorityBoardingExtra boardingExtra) {
        this.boardingExtra = boardingExtra;
    }

    public void setCarHire(CarHireExtra carHire) {
        this.carHire = carHire;
    }

    public void setCarParking(CarParkingExtra carParking) {
        this.carParking = carParking;
    }

    /**
     * Stores the given reference without copying, and null is accepted; clear and the copy
     * constructor both check for a null list.
     */
    public void setCopyLoungeExtra(List<LoungeAccessExtra> copyLoungeExtra) {
        this.copyLoungeExtra = copyLoungeExtra;
    }

    public void setHeathrowExpress(HeathrowExpressExtra heathrowExpress) {
        this.heathrowExpress = heathrowExpress;
    }

    public void setLoungeAccessExtras(List<LoungeAccessExtra> loungeAccessExtras) {
        this.loungeAccessExtras = loungeAccessExtras;
    }

    public void setLounges(List<Lounge> lounges) {
        this.lounges = lounges;
    }

    public void setMeals(List<MealExtra> meals) {
        this.meals = meals;
    }

    public void setTravelExtras(List<TravelExtras> travelExtras) {
        this.travelExtras = travelExtras;
    }

    public void setTravelInsurance(TravelInsurance travelInsurance) {
        this.travelInsurance = travelInsurance;
    }

}
