/*
 * Top-level read-only trip summary that groups journey, passengers, pricing, totals, insurance,
 * SMS, DCC, voucher and travel-extras sections under one object with a type string. It only
 * exposes getters, and each section is its own model that may be null. Callers must check each
 * level before chaining getters such as getTravelExtrasDetails().getMealsDetails().
 */
package com.ixtabex.shopping.model.tripsummary;

public class TripSummaryResponse {

    private Attributes attributes;
    private DccDetails dccDetails;
    private InsuranceDetails insuranceDetails;
    private Journey journey;
    private PassengersSummary passengersSummary;
    private PricePointSummary pricePointSummary;
    private SmsDetails smsDetails;
    private TotalSummary totalSummary;
    private TravelExtrasDetails travelExtrasDetails;
    /**
     * Plain string tag; the class attaches no meaning or allowed values to it.
     */
    private String type;
    private VoucherSummary voucherSummary;

    public Attributes getAttributes() {
        return attributes;
    }

    public DccDetails getDccDetails() {
        return dccDetails;
    }

    public InsuranceDetails getInsuranceDetails() {
        return insuranceDetails;
    }

    public Journey getJourney() {
        return journey;
    }

    public PassengersSummary getPassengersSummary() {
        return passengersSummary;
    }

    public PricePointSummary getPricePointSummary() {
        return pricePointSummary;
    }

    public SmsDetails getSmsDetails() {
        return smsDetails;
    }

    public TotalSummary getTotalSummary() {
        return totalSummary;
    }

    public TravelExtrasDetails getTravelExtrasDetails() {
        return travelExtrasDetails;
    }

    public String getType() {
        return type;
    }

    public VoucherSummary getVoucherSummary() {
        return voucherSummary;
    }
}
