package com.ixtabex.shopping.model.fixed;

/**
 * Flight number and airlines of a segment.
 */
public class FlightInfo {

    private String number;
    private String carrierAirlineCode;
    private String operatingAirlineCode;
    private String operatingAirlineName;
    private boolean isIxtabexUK;

    public String getNumber() {
        return number;
    }

    public String getCarrierAirlineCode() {
        return carrierAirlineCode;
    }

    public String getOperatingAirlineCode() {
        return operatingAirlineCode;
    }

    public String getOperatingAirlineName() {
        return operatingAirlineName;
    }

    public boolean isIxtabexUK() {
        return isIxtabexUK;
    }
}
