/*
 * Enumerates five service family kinds, each paired with a fixed code string that getNameString
 * returns.
 */
package com.ixtabex.network.model;

public enum ServiceFamilyNames {

    LOUNGE("LG_LOUNGE"), BAGS("BGCH"), SPORT("BGSP"), SEAT("SEAT"), MEAL("POML");

    private String nameString;

    ServiceFamilyNames(String nameString) {
        this.nameString = nameString;
    }

    public String getNameString() {
        return nameString;
    }
}
