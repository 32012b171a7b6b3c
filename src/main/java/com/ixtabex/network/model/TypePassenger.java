package com.ixtabex.network.model;

/**
 * Passenger types, each with a booking code and a summary code. Two constants share the code
 * "ADT".
 */
public enum TypePassenger {
    ADULT("ADT", "adult"),
    YOUNG_ADULT("ADT", "youngadult"),
    AERCLUB_ADULT("AER_ADT", ""),
    CHILD("CHD", "child"),
    INFANT("INF", "infant");

    public final String code;
    public final String summaryCode;

    TypePassenger(String code, String summaryCode) {
        this.code = code;
        this.summaryCode = summaryCode;
    }

    /**
     * Compares the argument, ignoring case, with each constant's code and then its summary code,
     * in declaration order. "ADT" therefore resolves to ADULT, and YOUNG_ADULT is reached only
     * through "youngadult". Null or an unknown value falls back to ADULT.
     */
    static public TypePassenger find(String code) {
        for (TypePassenger val : values()) {
            if (val.code.equalsIgnoreCase(code) || val.summaryCode.equalsIgnoreCase(code)) {
                return val;
            }
        }
        return ADULT;
    }
}
