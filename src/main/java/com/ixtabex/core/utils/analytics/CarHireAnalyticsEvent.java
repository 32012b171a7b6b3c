/*
 * Builds a car hire event's parameters in its constructor from a CarHire, a screen name and a list
 * position, putting exactly the seven keys that CAR_RESERVED and CAR_REMOVED list.
 */
package com.ixtabex.core.utils.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.search.model.details.CarHire;

public class CarHireAnalyticsEvent extends AnalyticsEvent {

    public CarHireAnalyticsEvent(
            @Nullable String screenName,
            @NonNull CarHire carHire,
            @Nullable String position
    ) {
        super(false);
        // screenName and position may be null; the HashMap stores a null value, and toBundle later
        // skips that key.
        params.put("screen", screenName);
        params.put("carClass", carHire.getClassName());
        params.put("carType", carHire.getNameCar());
        params.put("carPrice", carHire.getFullCost());
        params.put("carRentalLenght", carHire.getNumberOfDays());
        params.put("carPosition", position);
        params.put("carCurrency", carHire.getCurrency());
    }
}
