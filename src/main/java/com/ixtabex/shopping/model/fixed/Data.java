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
}
