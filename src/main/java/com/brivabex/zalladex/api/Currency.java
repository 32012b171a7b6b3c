/*
 * Lists the supported currency codes, each storing a fraction-digit count that getFractionDigits
 * returns; JPY stores zero and every other listed code stores two.
 */
package com.brivabex.zalladex.api;

public enum Currency {
    AED(2),
    AUD(2),
    BGN(2),
    CAD(2),
    CHF(2),
    CZK(2),
    DKK(2),
    EUR(2),
    GBP(2),
    HKD(2),
    HUF(2),
    ILS(2),
    JPY(0),
    MXN(2),
    NOK(2),
    NZD(2),
    PLN(2),
    QAR(2),
    RON(2),
    RUB(2),
    SAR(2),
    SEK(2),
    SGD(2),
    THB(2),
    TRY(2),
    USD(2),
    ZAR(2),

    /**
     * OTHER also stores zero fraction digits, the same as JPY.
     */
    OTHER(0);


    private final int fractionDigits;

    public final int getFractionDigits() {
        return this.fractionDigits;
    }

    private Currency(int fractionDigits) {
        this.fractionDigits = fractionDigits;
    }
}
