package com.ixtabex.checkin.view;

import com.ixtabex.core.utils.FlightSegmentHelper;
import com.ixtabex.core.view.custom.PassengerBirthDatePicker;
import com.ixtabex.network.model.TypePassenger;

import java.util.Date;

/**
 * Overrides the base max date so that adult passengers use the young adult limit
 */
public class PassengerDateLimit extends PassengerBirthDatePicker {

    @Override
    protected Date getMaxDate() {
        // Adults get the young adult limit; any other type uses its own limit, measured from the
        // departure time.
        Date maxBirthday = FlightSegmentHelper.maxBirthDate(departureTime,
                (this.passengerType == TypePassenger.ADULT)
                        ? TypePassenger.YOUNG_ADULT
                        : this.passengerType
        ).getTime();
        return maxBirthday;
    }
}
