/*
 * One direction of a flex journey: the list of date entries, a leg message read from the JSON key
 * message, and the next available date kept as a raw string. It has no equals or hashCode, so
 * FlexJourney compares legs by identity.
 */
package com.ixtabex.shopping.model.flex;

import com.ixtabex.shopping.model.fixed.LegMessage;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FlexLeg {

    /**
     * No SerializedName, so under Gson's default naming this binds to the key dates; it stays null
     * when the key is absent.
     */
    private List<FlexDateInfo> dates;
    /**
     * The JSON key is message while the Java field and its accessors use legMessage.
     */
    @SerializedName("message")
    private LegMessage legMessage;
    private String nextAvailableDate;

    /**
     * @return The dates
     */
    public List<FlexDateInfo> getDates() {
        return dates;
    }

    /**
     * @param dates The dates
     */
    public void setDates(List<FlexDateInfo> dates) {
        this.dates = dates;
    }

    public LegMessage getLegMessage() {
        return legMessage;
    }

    public void setLegMessage(LegMessage legMessage) {
        this.legMessage = legMessage;
    }

    public String getNextAvailableDate() {
        return nextAvailableDate;
    }

    public void setNextAvailableDate(String nextAvailableDate) {
        this.nextAvailableDate = nextAvailableDate;
    }
}
