/*
 * A plain bean for a money amount: a float value, two preformatted strings and a DccCurrency. It
 * is not Parcelable.
 */
package com.ixtabex.network.model;

public class CurrencyAmount {

    private String formattedNumericValue;
    private String formattedValue;
    /**
     * A float keeps about seven significant digits, so a large amount may not match its formatted
     * strings; for example, 16777217 is stored as 16777216.
     */
    private float value;
    /**
     * The field is named currency, but its accessors are getDccCurrency and setDccCurrency, so a
     * mapper that reads fields sees a different property name from one that reads accessors.
     */
    private DccCurrency currency;

    public DccCurrency getDccCurrency() {
        return currency;
    }

    public String getFormattedNumericValue() {
        return formattedNumericValue;
    }

    public String getFormattedValue() {
        return formattedValue;
    }

    public float getValue() {
        return value;
    }

    public void setDccCurrency(DccCurrency currency) {
        this.currency = currency;
    }

    public void setFormattedNumericValue(String formattedNumericValue) {
        this.formattedNumericValue = formattedNumericValue;
    }

    public void setFormattedValue (String formattedValue) {
        this.formattedValue = formattedValue;
    }

    public void setValue (float value) {
        this.value = value;
    }

}
