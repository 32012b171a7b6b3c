package com.ixtabex.core.viewmodel;

/**
 * Passed per flight and passenger to BagInteractor.setSelection.
 */
public enum BagSelectionType {
    NONE, CABIN_BAG, CARRY_ON
}
