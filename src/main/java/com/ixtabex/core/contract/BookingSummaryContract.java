/*
 * Declares the booking summary screen's view and presenter on top of BaseContract, so the view
 * also shows messages and progress, and the presenter receives onAttach and onStop. The view gives
 * the presenter the route codes and names, passengers, fare category, dates and selected journeys.
 * The presenter loads air journeys and reacts to confirmation, to the return to the summary and to
 * a selected booking.
 */
package com.ixtabex.core.contract;

import com.ixtabex.core.model.FrequentFlyerProgram;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.fixed.PassengerNumbers;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BookingSummaryContract extends BaseContract {
    interface BookingSummaryView extends BaseView {
        void cleanBookFlights();

        @Nullable List<AirJourney> getAirJourneyList();

        @NonNull String getDepartureCode();

        @NonNull String getDestinationCode();

        @NonNull String getDepartureName();

        @NonNull String getDestinationName();

        @NonNull String getPrice();

        @NonNull PassengerNumbers getPassengerNumbers();

        boolean isRoundTrip();

        int getFareCategory();

        /**
         * Dates come in two forms: a long from the DateTime getters and a non-null string from the
         * DateString getters.
         */
        long getDepartDateTime();

        long getReturnDateTime();

        @NonNull String getDepartDateString();

        @NonNull String getReturnDateString();

        @Nullable List<JourneyInfo> getSelectedFlights();

		void goToPassengerDetails(@Nullable FrequentFlyerProgram[] program);

		void shareAction(@Nullable String flightNumber);

		void setUKRoute(boolean isUkRoute);

		void setTransatlantic(boolean isTransatlantic);

		void showFlightFlownMessage();
	}

    interface BookingSummaryPresenter extends BasePresenter {
        /**
         * May return null, which matches the view's nullable getAirJourneyList.
         */
        @Nullable List<AirJourney> loadAirJourneys();

		void onBackToSummary();
		void onBookingConfirmed();
		void onBookFlightSelected(@NonNull BookFlight selectBookFlightVelocity);
	}
}
