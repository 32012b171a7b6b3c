package com.ixtabex.shopping.model.flex;

import com.google.gson.annotations.SerializedName;

/**
 * Model for the "attributes" object of a flex response. Only currency and isValidPromoCode carry a
 * SerializedName, and only those two take part in equals, hashCode and toString.
 */
public class Attributes {

    @SerializedName("currency")
    private String currency = null;

    /**
     * Has no SerializedName and no setter here, so it stays false unless something outside this class
     * assigns it.
     */
    private boolean isTransatlantic;

    /**
     * Boxed so that an absent value stays null and is not read as false.
     */
    @SerializedName("isValidPromoCode")
    private Boolean isValidPromoCode = null;

    /**
     *
     * @return
     *     currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     *
     * @param currency
     *     currency
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isTransatlantic() {
        return isTransatlantic;
    }

    /**
     *
     * @return
     *     isValidPromoCode
     */
    public Boolean getIsValidPromoCode() {
        return isValidPromoCode;
    }

    /**
     *
     * @param isValidPromoCode
     *     isValidPromoCode
     */
    public void setIsValidPromoCode(Boolean isValidPromoCode) {
        this.isValidPromoCode = isValidPromoCode;
    }

    @Override
    public String toString()  {
        return "class Attributes {\n" +
                "  currency: " + currency + "\n" +
                "  isValidPromoCode: " + isValidPromoCode + "\n" +
                "}\n";
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Attributes that = (Attributes) o;

        if (currency != null ? !currency.equals(that.currency) : that.currency != null) {
            return false;
        }
        // Two instances are equal when both promo flags are null or both hold the same Boolean
        // value.
        return isValidPromoCode != null ? isValidPromoCode.equals(that.isValidPromoCode) : that.isValidPromoCode == null;

    }

    @Override
    public int hashCode() {
        // Each null field adds 0, so an instance with both fields null hashes to 31 * 17 = 527.
        int result = 17;
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        result = 31 * result + (isValidPromoCode != null ? isValidPromoCode.hashCode() : 0);
        return result;
    }
}
