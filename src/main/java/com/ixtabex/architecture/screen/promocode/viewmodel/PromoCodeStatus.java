package com.ixtabex.architecture.screen.promocode.viewmodel;

/**
 * Defines current status of promo-code analysis.
 */
public enum PromoCodeStatus {

    /**
     * The promo-code is valid.
     */
    VALID,

    /**
     * The promo-code is invalid.
     */
    INVALID,

    /**
     * It's not possible to get state of the promo-code.
     */
    NA
}
