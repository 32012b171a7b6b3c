/*
 * Declares a suspending flight search that takes origin and destination airport codes, optional
 * locations, passenger counts for four age groups, a grade, an optional currency and an optional
 * lowest fare, and yields a Flow of FlexResponse.
 */
package flight.booking;

import com.ixtabex.core.model.FlexResponse;

import kotlinx.coroutines.flow.Flow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface FlightSearchService extends BaseService {
    /**
     * Follows the Kotlin suspend convention: the Continuation receives the Flow, and the Object
     * return holds either that result or the suspension marker.
     */
    @Nullable
    Object searchFlights(
            @NonNull String originAirportCode,
            @Nullable String originLocation,
            @NonNull String destinationAirportCode,
            @Nullable String destinationLocation,
            int adult,
            int child,
            int infant,
            int youth,
            @NonNull String grade,
            @Nullable String currency,
            @Nullable String lowestFare,
            @NonNull kotlin.coroutines.Continuation<? super Flow<FlexResponse>> $completion
    );
}
