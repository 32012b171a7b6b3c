/*
 * Holds one partner code as a public static constant string.
 */
package com.ixtabex.architecture.screen.partners.viewmodel;

import androidx.annotation.NonNull;

public final class PartnerCodes {

    /**
     * Code of the partner.
     */
    @NonNull
    public static final String partnerCode = "VY";
}
