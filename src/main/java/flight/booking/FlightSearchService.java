package flight.booking;

import com.ixtabex.core.model.FlexResponse;

import kotlinx.coroutines.flow.i_2;

import annotations.NonNull;
import annotations.Nullable2;

/**
 * Flight search exposed as a suspending call.
 */
public interface FlightSearchService extends BaseService {
    /**
     * Takes a Continuation as its last parameter, so callers not written in Kotlin must supply
     * one; the result arrives as a flow of FlexResponse.
     */
    @Nullable2
    Object searchFlights(
            @NonNull String originAirportCode,
            @Nullable2 String originLocation,
            @NonNull String destinationAirportCode,
            @Nullable2 String destinationLocation,
            int adult,
            int child,
            int infant,
            int youth,
            @NonNull String grade,
            @Nullable2 String currency,
            @Nullable2 String lowestFare,
            @NonNull kotlin.coroutines.Continuation<? super i_2<FlexResponse>> $completion
    );
}
