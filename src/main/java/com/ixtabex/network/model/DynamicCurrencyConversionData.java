/*
 * Holds one conversion offer: original and foreign amounts as CurrencyAmount values, the exchange
 * rate as both a float and a string, the date of the offered rate as a string, and an untyped
 * pasRef. Each field has a plain getter and setter. Nothing checks the values or converts between
 * the two rate forms.
 */
package com.ixtabex.network.model;

public class DynamicCurrencyConversionData {

    /**
     * Kept as a raw string; no date format is enforced here.
     */
    private String dateOfOfferedExchangeRate;
    private CurrencyAmount foreignAmount;
    private CurrencyAmount originalAmount;
    /**
     * Typed as Object, so any value, null included, is accepted.
     */
    private Object pasRef;
    /**
     * Defaults to 0 when never set. A float holds about seven significant digits, so the string
     * form can keep digits this one cannot.
     */
    private float rateOfExchange;
    private String rateOfExchangeInString;

    /**
     * 
     * @return
     *     The dateOfOfferedExchangeRate
     */
    public String getDateOfOfferedExchangeRate() {
        return dateOfOfferedExchangeRate;
    }

    /**
     * 
     * @return
     *     The foreignAmount
     */
    public CurrencyAmount getForeignAmount() {
        return foreignAmount;
    }

    /**
     * 
     * @return
     *     The originalAmount
     */
    public CurrencyAmount getOriginalAmount() {
        return originalAmount;
    }

    /**
     * 
     * @return
     *     The pasRef
     */
    public Object getPasRef() {
        return pasRef;
    }

    /**
     * 
     * @return
     *     The rateOfExchange
     */
    public float getRateOfExchange() {
        return rateOfExchange;
    }

    /**
     * 
     * @return
     *     The rateOfExchangeInString
     */
    public String getRateOfExchangeInString() {
        return rateOfExchangeInString;
    }

    /**
     * 
     * @param dateOfOfferedExchangeRate
     *     The dateOfOfferedExchangeRate
     */
    public void setDateOfOfferedExchangeRate(String dateOfOfferedExchangeRate) {
        this.dateOfOfferedExchangeRate = dateOfOfferedExchangeRate;
    }

    /**
     * 
     * @param foreignAmount
     *     The foreignAmount
     */
    public void setForeignAmount(CurrencyAmount foreignAmount) {
        this.foreignAmount = foreignAmount;
    }

    /**
     * 
     * @param originalAmount
     *     The originalAmount
     */
    public void setOriginalAmount(CurrencyAmount originalAmount) {
        this.originalAmount = originalAmount;
    }

    /**
     * 
     * @param pasRef
     *     The pasRef
     */
    public void setPasRef(Object pasRef) {
        this.pasRef = pasRef;
    }

    /**
     * 
     * @param rateOfExchange
     *     The rateOfExchange
     */
    public void setRateOfExchange(float rateOfExchange) {
        this.rateOfExchange = rateOfExchange;
    }

    /**
     * 
     * @param rateOfExchangeInString
     *     The rateOfExchangeInString
     */
    public void setRateOfExchangeInString(String rateOfExchangeInString) {
        this.rateOfExchangeInString = rateOfExchangeInString;
    }

}
