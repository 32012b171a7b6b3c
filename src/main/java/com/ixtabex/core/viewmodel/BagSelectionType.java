package com.ixtabex.core.viewmodel;

/**
 * Passed per flight and passenger to BagInteractor.setBagType.
 */
public enum BagSelectionType {
    NONE, CABIN_BAG, CARRY_ON
}
