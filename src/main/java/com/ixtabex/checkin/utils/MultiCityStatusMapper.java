/*
 * Serves as a Function that maps a journey and its passenger status list to a check-in status, for
 * example in a stream map.
 */
package com.ixtabex.checkin.utils;

import com.ixtabex.checkin.model.CheckInStatus;
import com.ixtabex.checkin.model.PassengerCheckInStatusMap;
import com.ixtabex.network.model.AirJourney;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Helper class that streamline selecting check-in status
 */
public final class MultiCityStatusMapper implements Function<Map.Entry<AirJourney, List<PassengerCheckInStatusMap>>, CheckInStatus> {

    @Override
    public CheckInStatus apply(Map.Entry<AirJourney, List<PassengerCheckInStatusMap>> entry) {
        // The entry is ignored, so every journey gets MULTI_CITY_CHECKIN_NOT_AVAILABLE.
        return CheckInStatus.MULTI_CITY_CHECKIN_NOT_AVAILABLE;
    }
}
