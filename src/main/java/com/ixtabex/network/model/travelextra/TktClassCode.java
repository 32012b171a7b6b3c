/*
 * Lists ticket class codes by direction and class, each tagged with whether it counts as business.
 */
package com.ixtabex.network.model.travelextra;

public enum TktClassCode {
    /**
     * Each FIRST_CLASS constant passes true and each EXPRESS constant passes false.
     */
    RETURN_EXPRESS(false),
    RETURN_FIRST_CLASS(true),
    OUTBOUND_EXPRESS(false),
    OUTBOUND_FIRST_CLASS(true),
    INBOUND_EXPRESS(false),
    INBOUND_FIRST_CLASS(true);

    private final boolean isBusiness;

    TktClassCode(boolean isBusiness) {
        this.isBusiness = isBusiness;
    }

    public boolean isBusiness() {
        return isBusiness;
    }
}
