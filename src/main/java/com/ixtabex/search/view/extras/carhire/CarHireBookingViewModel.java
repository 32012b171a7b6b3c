/*
 * Contract for the car-hire booking step. The screen observes booking state, booking enablement,
 * confirmation text and a processing flag. It calls the methods below to load terms and location
 * text, pick a location, submit driver details and book an option. Asynchronous results reach the
 * caller through the passed ServiceLoadListener, not through return values.
 */
package com.ixtabex.search.view.extras.carhire;

import androidx.lifecycle.LiveData;

import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.utils.analytics.ClickEvent;
import com.ixtabex.search.model.details.CarHire;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface CarHireBookingViewModel {

    @NonNull
    LiveData<CarHireBookingState> getBookingState();

    @NonNull
    LiveData<Boolean> isBookingEnabled();

    @NonNull
    LiveData<String> getConfirmationText();

    @NonNull
    LiveData<Boolean> isProcessing();

    void fetchTerms(@NonNull ServiceLoadListener<String> listener);

    void loadLocationText(int paxCount, @NonNull ServiceLoadListener<String> listener);

    void selectLocation(@NonNull String official);

    void submitBooking(
            @NonNull String firstName,
            @NonNull String lastName,
            @Nullable String email,
            @NonNull ServiceLoadListener<String> listener
    );

    void bookCarHire(
            @NonNull String carHireId,
            @NonNull CarHire option,
            @NonNull String date,
            boolean returnToSameLocation
    );

    void trackBookingEvent(@NonNull ClickEvent event);
}
