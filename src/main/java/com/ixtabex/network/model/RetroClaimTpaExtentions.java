/*
 * Holds one Aircraft value and offers only a getter for it, with no setter and no parcelling.
 */
package com.ixtabex.network.model;

import com.ixtabex.network.model.airplane.Aircraft;

public class RetroClaimTpaExtentions {

    private Aircraft aircraft;

    public RetroClaimTpaExtentions( ) {
    }

    public Aircraft getAircraft() {
        return aircraft;
    }
}
