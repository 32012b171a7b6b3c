/*
 * Holds the data block of a flex response, as Gson fills it from the type, attributes, journey and
 * primaryDates JSON keys. Callers read the route through getJourney, which returns primaryDates
 * when that key was present and journey otherwise, so both fields are alternate sources for the
 * same outbound and inbound FlexJourney. equals, hashCode and toString cover type, attributes and
 * journey only, so two instances that differ only in primaryDates count as equal.
 */
package com.ixtabex.shopping.model.flex;

import com.google.gson.annotations.SerializedName;

public class FlexData {

    public static final String FLOW_TYPE = "change";

    @SerializedName("type")
    private String type = null;

    @SerializedName("attributes")
    private Attributes attributes = null;

    @SerializedName("journey")
    private FlexJourney journey = null;

    /**
     * Read only by getJourney, where it takes precedence over journey; there is no setter for it
     * here.
     */
    @SerializedName("primaryDates")
    private FlexJourney primaryDates = null;

    /**
     *
     * @return
     *     type
     */
    public String getType() {
        return type;
    }

    /**
     *
     * @param type
     *     type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     *
     * @return
     *     attributes
     */
    public Attributes getAttributes() {
        return attributes;
    }

    /**
     *
     * @param attributes
     *     attributes
     */
    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    /**
     *
     * @return
     *     primaryDates when present, otherwise journey
     */
    public FlexJourney getJourney() {
        // If the response carried both keys, this returns primaryDates and journey stays
        // unreachable through getters; if neither key was present, it returns null.
        return primaryDates != null ? primaryDates : journey;
    }

    /**
     *
     * @param flexJourney
     *     journey
     */
    public void setJourney(FlexJourney flexJourney) {
        // Writes only journey, so if primaryDates was deserialized, getJourney keeps returning
        // primaryDates after this call and the new value is not what callers see.
        this.journey = flexJourney;
    }

    @Override
    public String toString()  {
        // Prints the journey field directly rather than getJourney, so a primaryDates value does
        // not appear here.
        return "class FlexData {\n" +
                "  type: " + type + "\n" +
                "  attributes: " + attributes + "\n" +
                "  journey: " + journey + "\n" +
                "}\n";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FlexData flexData = (FlexData) o;

        if (type != null ? !type.equals(flexData.type) : flexData.type != null) {
            return false;
        }
        if (attributes != null ? !attributes.equals(flexData.attributes) : flexData.attributes != null) {
            return false;
        }
        return journey != null ? journey.equals(flexData.journey) : flexData.journey == null;

    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
        result = 31 * result + (journey != null ? journey.hashCode() : 0);
        return result;
    }
}
