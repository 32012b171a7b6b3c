/*
 * Callbacks through which a seats model reports its results: loaded ancillaries, a seat map with
 * passengers grouped by air segment, errors, and requests to store an extra or clear the
 * selection. isAncillariesValid is the only member that returns a value, so the implementer
 * decides whether a response fits the given Bundle arguments.
 */
package com.ixtabex.architecture.screen.seats.model;

import android.os.Bundle;

import com.ixtabex.checkin.utils.CheckInStatusChecker;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.AncillariesRS;
import com.ixtabex.network.model.airplane.SeatMapResponseJSON;
import com.ixtabex.search.model.details.Passenger;

import java.util.Collection;
import java.util.Map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SeatsModelListener {
    void onAncillariesLoaded(@Nullable AncillariesRS ancillaries);

    void saveExtra(@Nullable Bundle args, @Nullable String key, @Nullable Object extra);

    boolean isAncillariesValid(@NonNull AncillariesRS ancillariesRS, @Nullable Bundle args);

    /**
     * The wildcard bounds accept a map whose values are any Collection subtype of any Passenger
     * subtype.
     */
    void showSeatMap(@NonNull SeatMapResponseJSON seatMap, @NonNull Map<Airsegment, ? extends Collection<? extends Passenger>> segmentPassengers);

    void showErrorMessage(@NonNull CheckInStatusChecker.CheckInStatusListener error);

    void clearSelection();
}
