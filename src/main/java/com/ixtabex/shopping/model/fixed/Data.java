package com.ixtabex.shopping.model.fixed;

/**
 * Body of a fixed-date flight search response: the search attributes and the outbound and inbound
 * legs with their flights and fares.
 */
public class Data {

    private String type;
    private Attributes attributes;
    private Journey journey;

    public String getType() {
        return type;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public Journey getJourney() {
        return journey;
    }

    public void setJourney(Journey journey) {
        this.journey = journey;
    }

    /**
     * In the change flow: whether the outbound leg has already been flown.
     */
    public boolean isOutboundFlown() {
        return journey != null && journey.getOutbound() != null && journey.getOutbound().isFlightFlown();
    }

    /**
     * In the change flow: whether the inbound leg has already been flown; false for a one-way trip.
     */
    public boolean isInboundFlown() {
        return journey != null && journey.getInbound() != null && journey.getInbound().isFlightFlown();
    }
}
