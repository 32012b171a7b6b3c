/*
 * Names two product types, ANCILLARY and AIR, by their string codes.
 */
package com.ixtabex.search.model;

import androidx.annotation.Nullable;

public enum ProductTypeEnum {

    ANCILLARY("ANCILLARY"), AIR("AIR");

    private final String description;

    ProductTypeEnum(String description) {
        this.description = description;
    }

    @Nullable
    public static ProductTypeEnum find(String type) {
        // Matches ignoring case and returns null when no constant matches, including for null
        // input.
        for (ProductTypeEnum t : values()) {
            if (t.description.equalsIgnoreCase(type))
                return t;
        }
        return null;
    }

    public String getDescription() {
        return description;
    }
}
