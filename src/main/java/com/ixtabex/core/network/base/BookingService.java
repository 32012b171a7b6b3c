/*
 * Declares booking calls for trip summary, priority boarding, bags, car hire and ancillary
 * removal, each in the Java form of a Kotlin suspend function. Every method takes a Continuation
 * as its last parameter, and the result is resumed through it. The returned Object is either that
 * result or the coroutine suspension marker. Kotlin callers use these as plain suspend calls,
 * while Java callers must supply the Continuation themselves.
 */
package com.ixtabex.core.network.base;

import com.ixtabex.network.model.CarryOnRequest;
import com.ixtabex.network.model.RemoveAncillariesRequest;
import com.ixtabex.network.model.UpdateBagRequest;
import com.ixtabex.network.model.UpdateCarHireRequest;
import com.ixtabex.network.model.travelextra.CarHireBooking;
import com.ixtabex.network.model.travelextra.PriorityBoardingV2;
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BookingService {

    @Nullable
    Object getTripSummary(@NonNull Continuation<? super TripSummaryResponse> $completion);

    /**
     * The add calls take Continuation<Object> and so promise no specific result type, unlike the
     * delete calls, which resume with a String.
     */
    @Nullable
    Object addManagePriorityBoarding(@NonNull CarryOnRequest carryOnRequest, @NonNull Continuation<Object> $completion);

    @Nullable
    Object addPriorityBoarding(@NonNull CarryOnRequest carryOnRequest, @NonNull Continuation<Object> $completion);

    @Nullable
    Object getCarHireBooking(@NonNull UpdateCarHireRequest updateCarHireRequest, @NonNull Continuation<? super CarHireBooking> $completion);

    @Nullable
    Object getPriorityBoarding(@NonNull Continuation<? super PriorityBoardingV2> $completion);


    @Nullable
    Object getPriorityBoardingV2(@NonNull Continuation<? super PriorityBoardingV2> $completion);

    /**
     * deleteManagePriorityBoarding, deletePriorityBoarding and updateBag also declare IOException
     * for Java callers; the other methods declare no checked exception.
     */
    @Nullable
    Object deleteManagePriorityBoarding(@NonNull CarryOnRequest carryOnRequest, @NonNull Continuation<? super String> $completion) throws IOException;

    @Nullable
    Object deletePriorityBoarding(@NonNull CarryOnRequest carryOnRequest, @NonNull Continuation<? super String> $completion) throws IOException;

    @Nullable
    Object updateBag(@NonNull UpdateBagRequest updateBagRequest, @NonNull Continuation<? super String> $completion) throws IOException;

    @Nullable
    Object removeAncillaries(@NonNull RemoveAncillariesRequest removeAncillariesRequest, @NonNull Continuation<? super String> $completion);

    @Nullable
    Object updateCarHireDates(@NonNull UpdateCarHireRequest updateCarHireRequest, @NonNull Continuation<? super CarHireBooking> $completion);
}
