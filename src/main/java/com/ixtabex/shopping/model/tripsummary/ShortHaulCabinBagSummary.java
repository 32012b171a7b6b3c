/*
 * One cabin bag line per segment: trip type, journey and segment ids, route, price and an included
 * flag, read through getters. Value equality is defined over part of those fields.
 */
package com.ixtabex.shopping.model.tripsummary;

import java.math.BigDecimal;
import java.util.Objects;

public class ShortHaulCabinBagSummary {

    private String tripType;
    private int journeyId;
    private int segmentId;
    private String origin;
    private String destination;
    private BigDecimal price;
    private boolean included;
    public String getTripType() {
        return tripType;
    }

    public int getJourneyId() {
        return journeyId;
    }

    public int getSegmentId() {
        return segmentId;
    }

    public String getOrigin() {
        return origin;
    }

    public String getDestination() {
        return destination;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public boolean isIncluded() {
        return included;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShortHaulCabinBagSummary summary = (ShortHaulCabinBagSummary) o;

        // Only trip type, price, origin and destination decide equality. journeyId, segmentId and
        // included are ignored, so two segments on the same route at the same price compare equal.
        // Price uses BigDecimal equality, so 8.5 and 8.50 differ.
        return Objects.equals(tripType, summary.tripType)
                && Objects.equals(price, summary.price)
                && Objects.equals(origin, summary.origin)
                && Objects.equals(destination, summary.destination);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields as equals, seeded with 17 and multiplied by 31 per field,
        // with 0 for null, which keeps equal objects on equal hash codes.
        int result = 17;
        result = 31 * result + (tripType != null ? tripType.hashCode() : 0);
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (origin != null ? origin.hashCode() : 0);
        result = 31 * result + (destination != null ? destination.hashCode() : 0);
        return result;
    }
}
