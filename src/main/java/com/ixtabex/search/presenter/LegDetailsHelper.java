package com.ixtabex.search.presenter;

import com.ixtabex.network.model.ConfirmationData;

public final class LegDetailsHelper {

    /**
     * Throws if any level is null or the index is outside the leg list.
     */
    public static Object getLegDetail(ConfirmationData confirmationData, int index) {
        return confirmationData.getFlightDetails().getLegDetails().get(index);
    }
}
