package com.ixtabex.shopping.model.fixed;

/**
 * The "attributes" object of a fixed-date search response: the currency of the prices, the flow
 * the search belongs to (make or change), the promo code check and the change fee terms.
 */
public class Attributes {

    private String currency;
    private String flowType;
    /** Boxed so that an absent value stays null and is not read as false. */
    private Boolean isValidPromoCode;
    private boolean waivedChangeFee;
    private String minimumChangeFee;

    public String getCurrency() {
        return currency;
    }

    public String getFlowType() {
        return flowType;
    }

    public Boolean getIsValidPromoCode() {
        return isValidPromoCode;
    }

    public boolean isWaivedChangeFee() {
        return waivedChangeFee;
    }

    public String getMinimumChangeFee() {
        return minimumChangeFee;
    }
}
