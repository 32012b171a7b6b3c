/*
 * An immutable holder for the price point list that Jackson reads from a JSON payload through the
 * annotated constructor.
 */
package com.ixtabex.core.model.avios;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class AviosData {

    public final List<PricePoint> pricePoints;

    /**
     * PROPERTIES mode binds the JSON field "pricePoints" to the constructor argument; if that
     * field is absent, the list is null.
     */
    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public AviosData(@JsonProperty("pricePoints") List<PricePoint> pricePoints) {
        this.pricePoints = pricePoints;
    }

    @Override
    public String toString() {
        return "AviosData{" +
                "pricePoints=" + pricePoints +
                '}';
    }

}
