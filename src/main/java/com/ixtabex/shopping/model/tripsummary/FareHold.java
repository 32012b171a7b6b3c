/*
 * Groups the fare hold values: fee, percentage and total due as strings, plus duration info, a
 * charges detail and the hold attribute flags. It exposes getters only.
 */
package com.ixtabex.shopping.model.tripsummary;

public class FareHold {

    private String fee;
    private String percentageValue;
    private String totalDue;
    private DurationInfo durationInfo;
    private ChargesDetail chargesDetail;
    private FareHoldAttributes attributes;

    public String getFee() {
        return fee;
    }

    public String getPercentageValue() {
        return percentageValue;
    }

    public String getTotalDue() {
        return totalDue;
    }

    public DurationInfo getDurationInfo() {
        return durationInfo;
    }

    public ChargesDetail getChargesDetail() {
        return chargesDetail;
    }

    public FareHoldAttributes getAttributes() {
        return attributes;
    }

}
