package com.ixtabex.core.utils.analytics;

import xg.l_2;

public final class PassengerTabConstants {
    /**
     * Format string taking one integer, e.g. 2 gives "Passenger2Tab".
     */
    @l_2
    private static final String passengerTabFormat = "Passenger%dTab";
}
