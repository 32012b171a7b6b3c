/*
 * Returns the leg at the given position in a confirmation's flight details, with no bounds or null
 * checks.
 */
package com.ixtabex.search.presenter;

import com.ixtabex.network.model.ConfirmationData;
import com.ixtabex.network.model.ConfirmationFlightLeg;

public final class LegDetailsHelper {

    public static ConfirmationFlightLeg getLegDetail(ConfirmationData confirmationData, int index) {
        return confirmationData.getFlightDetails().getLegDetails().get(index);
    }
}
