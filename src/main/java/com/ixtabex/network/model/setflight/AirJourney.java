/*
 * Carries one priced journey as a mutable bean: an ordered list of Airsegment legs, departure and
 * arrival times, and five fare tiers (low, plus, flex, business, business flex), each with a
 * price, a seat count and an id. Per-passenger figures for child, young adult and infant sit
 * beside them. No method computes anything; each accessor reads or replaces a single field.
 * Consistency between related fields, such as a tier's price and its id, therefore rests on
 * whoever fills the object. SetFlightRequest collects instances of this class in its
 * selectedFlights list.
 */
package com.ixtabex.network.model.setflight;

import java.util.ArrayList;
import java.util.List;

public class AirJourney {

    /**
     * Starts as an empty list, so getAirsegments returns a usable list on a new object; it becomes
     * null only if setAirsegments(null) is called. The list is shared, not copied, so adding to
     * the returned list changes this journey.
     */
    private List<Airsegment> airsegments = new ArrayList<Airsegment>();

    /**
     * Each time is held twice, as a long and as a String. The two are set independently, and
     * nothing here keeps them in agreement.
     */
    private long arrivalDateTime;
    private String arrivalDateTimeStr;

    /**
     * Kept as a String, unlike the float per-passenger all-in prices below, so a caller needing a
     * number has to convert it.
     */
    private String allInPrice;

    private String fareCategoryId;

    private boolean longhaul;

    private long departDateTime;
    private String departDateTimeStr;

    /**
     * All five fare tiers share one pattern: price, available seats and id. On a new object,
     * numeric fields default to 0 and ids to null. A tier never filled in therefore reads as price
     * 0.0 with 0 seats and a null id, which a reader cannot tell apart from a tier explicitly set
     * to zero.
     */
    private float businessFlexPrice;
    private int businessFlexPriceAvailableSeats;
    private String businessFlexPriceId;

    private float businessPrice;
    private int businessPriceAvailableSeats;
    private String businessPriceId;

    private float flexPrice;
    private int flexPriceAvailableSeats;
    private String flexPriceId;

    private float lowPrice;
    private int lowPriceAvailableSeats;
    private String lowPriceId;

    private float plusPrice;
    private int plusPriceAvailableSeats;
    private String plusPriceId;

    private String tripDuration;
    private String tripType;

    /**
     * Stored as given; it is not derived here from the tier prices or the passenger fares.
     */
    private float tripTotal;

    //CHILD
    private String childDiscount;
    /**
     * Child figures are split into all-in price, fare and tax. Nothing here checks that the all-in
     * price equals fare plus tax: fare 80.0 and tax 20.0 may sit beside any all-in value.
     */
    private float childAllInPrice;
    private float childFare;
    private float childTax;

    //YOUNG
    private float youngAdultDiscount;
    /**
     * youngAdultDiscount above is a float, whereas the child and infant discounts are Strings. The
     * three passenger groups therefore cannot share one code path without converting the discount.
     */
    private float youngAdultAllInPrice;
    private float youngAdultFare;
    private float youngAdultTax;

    //INFANT
    private String infantDiscount;
    /**
     * Infant fields follow the same all-in, fare and tax split as the other passenger groups, with
     * the discount kept as a String like the child one.
     */
    private float infantAllInPrice;
    private float infantFare;
    private float infantTax;

    /**
     * Defaults to 0 until set, so 0 is also what an unset journey reports.
     */
    private int rowId;


    public List<Airsegment> getAirsegments() {
        return airsegments;
    }

    public String getAllInPrice() {
        return allInPrice;
    }

    public long getArrivalDateTime() {
        return arrivalDateTime;
    }

    public String getArrivalDateTimeStr() {
        return arrivalDateTimeStr;
    }

    public float getBusinessFlexPrice() {
        return businessFlexPrice;
    }

    public int getBusinessFlexPriceAvailableSeats() {
        return businessFlexPriceAvailableSeats;
    }

    public String getBusinessFlexPriceId() {
        return businessFlexPriceId;
    }

    public float getBusinessPrice() {
        return businessPrice;
    }

    public int getBusinessPriceAvailableSeats() {
        return businessPriceAvailableSeats;
    }

    public String getBusinessPriceId() {
        return businessPriceId;
    }

    public float getChildAllInPrice() {
        return childAllInPrice;
    }

    public String getChildDiscount() {
        return childDiscount;
    }

    public float getChildFare() {
        return childFare;
    }

    public float getChildTax() {
        return childTax;
    }

    public long getDepartDateTime() {
        return departDateTime;
    }

    public String getDepartDateTimeStr() {
        return departDateTimeStr;
    }

    public String getFareCategoryId() {
        return fareCategoryId;
    }

    public float getFlexPrice() {
        return flexPrice;
    }

    public int getFlexPriceAvailableSeats() {
        return flexPriceAvailableSeats;
    }

    public String getFlexPriceId() {
        return flexPriceId;
    }

    public float getInfantAllInPrice() {
        return infantAllInPrice;
    }

    public String getInfantDiscount() {
        return infantDiscount;
    }

    public float getInfantFare() {
        return infantFare;
    }

    public float getInfantTax() {
        return infantTax;
    }

    /**
     * Prices are floats, so values near 1,234,567.89 are stored as 1234567.875. Large amounts lose
     * their cents.
     */
    public float getLowPrice() {
        return lowPrice;
    }

    public int getLowPriceAvailableSeats() {
        return lowPriceAvailableSeats;
    }

    public String getLowPriceId() {
        return lowPriceId;
    }

    public float getPlusPrice() {
        return plusPrice;
    }

    public int getPlusPriceAvailableSeats() {
        return plusPriceAvailableSeats;
    }

    public String getPlusPriceId() {
        return plusPriceId;
    }

    public int getRowId() {
        return rowId;
    }

    public String getTripDuration() {
        return tripDuration;
    }

    public float getTripTotal() {
        return tripTotal;
    }

    public String getTripType() {
        return tripType;
    }

    public float getYoungAdultAllInPrice() {
        return youngAdultAllInPrice;
    }

    public float getYoungAdultDiscount() {
        return youngAdultDiscount;
    }

    public float getYoungAdultFare() {
        return youngAdultFare;
    }

    public float getYoungAdultTax() {
        return youngAdultTax;
    }

    /**
     * Uses the is prefix for a boolean property and reports false until set.
     */
    public boolean isLonghaul() {
        return longhaul;
    }

    /**
     * Replaces the list reference. Passing null makes getAirsegments return null and loses the
     * empty-list default.
     */
    public void setAirsegments(List<Airsegment> airsegments) {
        this.airsegments = airsegments;
    }

    public void setAllInPrice(String allInPrice) {
        this.allInPrice = allInPrice;
    }

    public void setArrivalDateTime(long arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public void setArrivalDateTimeStr(String arrivalDateTimeStr) {
        this.arrivalDateTimeStr = arrivalDateTimeStr;
    }

    public void setBusinessFlexPrice(float businessFlexPrice) {
        this.businessFlexPrice = businessFlexPrice;
    }

    public void setBusinessFlexPriceAvailableSeats(int businessFlexPriceAvailableSeats) {
        this.businessFlexPriceAvailableSeats = businessFlexPriceAvailableSeats;
    }

    public void setBusinessFlexPriceId(String businessFlexPriceId) {
        this.businessFlexPriceId = businessFlexPriceId;
    }

    public void setBusinessPrice(float businessPrice) {
        this.businessPrice = businessPrice;
    }

    public void setBusinessPriceAvailableSeats(int businessPriceAvailableSeats) {
        this.businessPriceAvailableSeats = businessPriceAvailableSeats;
    }

    public void setBusinessPriceId(String businessPriceId) {
        this.businessPriceId = businessPriceId;
    }

    public void setChildAllInPrice(float childAllInPrice) {
        this.childAllInPrice = childAllInPrice;
    }

    public void setChildDiscount(String childDiscount) {
        this.childDiscount = childDiscount;
    }

    public void setChildFare(float childFare) {
        this.childFare = childFare;
    }

    public void setChildTax(float childTax) {
        this.childTax = childTax;
    }

    public void setDepartDateTime(long departDateTime) {
        this.departDateTime = departDateTime;
    }

    public void setDepartDateTimeStr(String departDateTimeStr) {
        this.departDateTimeStr = departDateTimeStr;
    }

    public void setFareCategoryId(String fareCategoryId) {
        this.fareCategoryId = fareCategoryId;
    }

    public void setFlexPrice(float flexPrice) {
        this.flexPrice = flexPrice;
    }

    public void setFlexPriceAvailableSeats(int flexPriceAvailableSeats) {
        this.flexPriceAvailableSeats = flexPriceAvailableSeats;
    }

    public void setFlexPriceId(String flexPriceId) {
        this.flexPriceId = flexPriceId;
    }

    public void setInfantAllInPrice(float infantAllInPrice) {
        this.infantAllInPrice = infantAllInPrice;
    }

    public void setInfantDiscount(String infantDiscount) {
        this.infantDiscount = infantDiscount;
    }

    public void setInfantFare(float infantFare) {
        this.infantFare = infantFare;
    }

    public void setInfantTax(float infantTax) {
        this.infantTax = infantTax;
    }

    public void setLonghaul(boolean longhaul) {
        this.longhaul = longhaul;
    }

    public void setLowPrice(float lowPrice) {
        this.lowPrice = lowPrice;
    }

    public void setLowPriceAvailableSeats(int lowPriceAvailableSeats) {
        this.lowPriceAvailableSeats = lowPriceAvailableSeats;
    }

    public void setLowPriceId(String lowPriceId) {
        this.lowPriceId = lowPriceId;
    }

    public void setPlusPrice(float plusPrice) {
        this.plusPrice = plusPrice;
    }

    public void setPlusPriceAvailableSeats(int plusPriceAvailableSeats) {
        this.plusPriceAvailableSeats = plusPriceAvailableSeats;
    }

    public void setPlusPriceId(String plusPriceId) {
        this.plusPriceId = plusPriceId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setTripDuration(String tripDuration) {
        this.tripDuration = tripDuration;
    }

    /**
     * Accepts any float, including negative values or NaN, with no range check.
     */
    public void setTripTotal(float tripTotal) {
        this.tripTotal = tripTotal;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setYoungAdultAllInPrice(float youngAdultAllInPrice) {
        this.youngAdultAllInPrice = youngAdultAllInPrice;
    }

    public void setYoungAdultDiscount(float youngAdultDiscount) {
        this.youngAdultDiscount = youngAdultDiscount;
    }

    public void setYoungAdultFare(float youngAdultFare) {
        this.youngAdultFare = youngAdultFare;
    }

    public void setYoungAdultTax(float youngAdultTax) {
        this.youngAdultTax = youngAdultTax;
    }

}
