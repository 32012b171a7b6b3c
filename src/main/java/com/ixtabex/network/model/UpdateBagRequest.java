/*
 * A request body for updating bags: one selection flag string and a list of the selected bag
 * codes.
 */
package com.ixtabex.network.model;

import java.util.ArrayList;
import java.util.List;

public class UpdateBagRequest {

    private String isSelectedBag;

    /**
     * The list is final and has no setter, so callers fill it through the getter.
     */
    private final List<String> selectedBagCode = new ArrayList<>();

    public List<String> getSelectedBagCode() {
        return selectedBagCode;
    }

    public void setIsSelectedBag(String isSelectedBag) {
        this.isSelectedBag = isSelectedBag;
    }
}
