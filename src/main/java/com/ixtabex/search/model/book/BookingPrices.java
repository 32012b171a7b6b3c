/*
 * Holds a booking's prices as plain values: admin, change and total fees, fare and tax for each
 * passenger type, a currency code, the total price and the payment type. No value is computed
 * here, so every setter stores what it is given, and the object never checks that values are
 * consistent with each other. The copy constructor copies every field; all of them are primitives
 * or Strings, so the copy is fully independent. totalPrice is a float while the other amounts are
 * doubles.
 */
package com.ixtabex.search.model.book;

/**
 * Holds prices for reservation.
 */
public class BookingPrices {

    /**
     * These are ISO 4217 codes; setCurrencyCode does not check its argument against them.
     */
    public static final String CURRENCY_BRITISH_POUND = "GBP";
    public static final String CURRENCY_EURO = "EUR";
    public static final String CURRENCY_USD = "USD";

    private double adminFee;

    private double changeFee;

    /**
     * This is not derived from adminFee and changeFee; callers must set it themselves.
     */
    private double totalFee;

    /**
     * Fare value for adult passenger.
     */
    private double adultFare;
    /**
     * Fare value for child passenger.
     */
    private double childFare;
    /**
     * Fare value for infant passenger.
     */
    private double infantFare;
    /**
     * These are per-passenger-type taxes that sit next to the fares and are set separately from
     * them.
     */
    private double adultTax;
    private double childTax;
    private double infantTax;
    /**
     * Price currency code.
     */
    private String currencyCode;

    /**
     * Total price for reservation.
     */
    private float totalPrice;
    private String paymentType;

    /**
     * Amounts start at 0 and the String fields start as null until they are set.
     */
    public BookingPrices(){

    }

    /**
     * copy constructor
     */
    public BookingPrices(BookingPrices model){
        this.adminFee = model.adminFee;
        this.changeFee = model.changeFee;
        this.totalFee = model.totalFee;
        this.adultFare = model.adultFare;
        this.childFare = model.childFare;
        this.infantFare = model.infantFare;
        this.adultTax = model.adultTax;
        this.childTax = model.childTax;
        this.infantTax = model.infantTax;
        this.currencyCode = model.currencyCode;
        this.totalPrice = model.totalPrice;
        this.paymentType = model.paymentType;
    }

    public double getAdminFee() {
        return adminFee;
    }

    public double getAdultFare() {
        return adultFare;
    }

    public double getAdultTax() {
        return adultTax;
    }

    public double getChangeFee() {
        return changeFee;
    }

    public double getChildFare() {
        return childFare;
    }

    public double getChildTax() {
        return childTax;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public double getInfantFare() {
        return infantFare;
    }

    public double getInfantTax() {
        return infantTax;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public double getTotalFee() {
        return totalFee;
    }

    /**
     * A float holds about seven significant digits, so larger totals lose their cents. For
     * example, 123456.78 is stored as 123456.78125, because floats near that value are spaced
     * 0.0078125 apart.
     */
    public float getTotalPrice() {
        return totalPrice;
    }

    public void setAdminFee(double adminFee) {
        this.adminFee = adminFee;
    }

    public void setAdultFare(double adultFare) {
        this.adultFare = adultFare;
    }

    public void setAdultTax(double adultTax) {
        this.adultTax = adultTax;
    }

    public void setChangeFee(double changeFee) {
        this.changeFee = changeFee;
    }

    public void setChildFare(double childFare) {
        this.childFare = childFare;
    }

    public void setChildTax(double childTax) {
        this.childTax = childTax;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setInfantFare(double infantFare) {
        this.infantFare = infantFare;
    }

    public void setInfantTax(double infantTax) {
        this.infantTax = infantTax;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    /**
     * Passing a double amount needs an explicit cast to float, which rounds the value as shown in
     * getTotalPrice.
     */
    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }
}
