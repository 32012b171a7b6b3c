package com.ixtabex.network.model;

/**
 Enum to store Fare Type codes information:
 1) .getCheckInCode() used in CheckIn REST API
 2) .getCode() used in trip details sent to backend
 4) .getEiCode() used in tagging service

 3) .isBusiness() check if fare is Business
 */
public enum FareTypeEnum {
    /**
     * Columns are check-in code, backend code and tagging code. Check-in codes may contain spaces,
     * e.g. "AER SPACE".
     */
    SAVER ("SAVER", "SVR", "unbundled"),
    LOW ("LOW", "LOW", "economy_low"),
    PLUS ("PLUS", "PLS", "economy_plus"),
    FLEX ("FLEX", "FLX", "economy_flex"),
    AER_SPACE("AER SPACE", "ASP", "economy_aerspace"),
    BUSINESS ("BUSINESS", "BUS", "business_standard"),
    BUSINESS_FLEX ("BUSINESS FLEX", "BFX", "business_flex"),
    /**
     * UNKNOWN has empty codes on purpose; it is the fallback of find and of FareInfo.getFareType.
     */
    UNKNOWN("", "", "");

    private final String checkInCode;
    private final String code;
    private final String eiCode;

    FareTypeEnum(final String checkInCode, final String code, final String eiCode) {
        this.checkInCode = checkInCode;
        this.code = code;
        this.eiCode = eiCode;
    }

    /**
     * Case-insensitive match against all three codes of each constant in declaration order, so
     * "flx", "FLEX" and "economy_flex" all give FLEX. A null code returns UNKNOWN. An empty string
     * matches UNKNOWN's codes.
     */
    public static FareTypeEnum find(String code) {
        for (FareTypeEnum fte : values()) {
            if (fte.checkInCode.equalsIgnoreCase(code)) {
                return fte;
            } else if (fte.code.equalsIgnoreCase(code)) {
                return fte;
            } else if (fte.eiCode.equalsIgnoreCase(code)) {
                return fte;
            }
        }

        return UNKNOWN;
    }

    public String getCheckInCode() {
        return checkInCode;
    }

    public String getCode() {
        return code;
    }

    public String getEiCode() {
        return eiCode;
    }

    public boolean isBusiness() {
        return this.equals(BUSINESS) || this.equals(BUSINESS_FLEX);
    }
}
