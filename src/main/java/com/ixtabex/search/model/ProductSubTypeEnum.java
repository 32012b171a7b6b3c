/*
 * Names four product subtypes by their string codes, with lookup by code.
 */
package com.ixtabex.search.model;

import androidx.annotation.Nullable;

public enum ProductSubTypeEnum {

    AIR("AIR"), SEAT("SEAT"), BAG("BAG"), MEAL("MEAL");

    private final String description;

    ProductSubTypeEnum(String description) {
        this.description = description;
    }

    @Nullable
    public static ProductSubTypeEnum find(String type) {
        // Case-insensitive scan: "seat" gives SEAT, while null or unknown text gives null.
        for (ProductSubTypeEnum t : values()) {
            if (t.description.equalsIgnoreCase(type))
                return t;
        }
        return null;
    }

    public String getDescription() {
        return description;
    }
}
