/*
 * Allows a ticketing record only when it is non-null and its pseudo city code is neither CORPORATE
 * nor NORMAL, so a null code passes.
 */
package com.ixtabex.core.utils.converters;

import androidx.annotation.Nullable;

import com.ixtabex.network.model.Ticketing;

public final class PseudoCityCodeChecker {

    public boolean isPseudoCityCodeAllowed(@Nullable final Ticketing ticketing) {
        return ticketing != null && ticketing.getPseudoCityCode() != Ticketing.PseudoCityCode.CORPORATE &&
                ticketing.getPseudoCityCode() != Ticketing.PseudoCityCode.NORMAL;
    }
}
