/*
 * Maps a server message code to the string resource shown for car-hire messages, falling back to
 * the general message.
 */
package com.ixtabex.search.view.extras.carhire;

import com.ixtabex.mobile.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class CarHireMessageMapper implements androidx.arch.core.util.Function<String, Integer> {
    @NonNull
    private final Map<String, Integer> messages = MapsKt.mapOf(
            new Pair<>(
                    "car.restriction.exceededtime.warning",
                    R.string.car_hire_message_exceed_time
            ),
            new Pair<>(
                    "general",
                    R.string.car_hire_message_general
            )
    );

    @Nullable
    @Override
    public Integer apply(@Nullable String code) {
        // An unknown or null code is not in the map. Any code other than the exceeded-time key
        // therefore resolves to the general message.
        Integer message = messages.get(code);
        return message == null ? messages.get("general") : message;
    }
}
