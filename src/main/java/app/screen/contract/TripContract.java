/*
 * Extends the flight search contract for a trip screen. The view adds trip and booking detail
 * navigation, a flown flag with its message, flight info, and loading, progress and error states.
 * The presenter handles restoring the trip, flown flag changes with their confirm or dismiss, and
 * done, delete and cancel clicks.
 */
package app.screen.contract;

import android.os.Bundle;

public interface TripContract extends FlightSearchContract {

    interface View2 extends FlightSearchContract.View2 {

        void showTripDetails(Bundle bundle);

        void openTripDetails(Bundle bundle);

        void openBookingDetails(Bundle bundle);

        boolean isFlown();

        void setFlownEnabled(boolean enabled);

        void showFlightFlownMessage();

        String getFareCategory();

        void showFlightInfo(String flightNumber, String departureDate);

        void showLoading();

        void hideProgress();

        void showError();

        void hideFlightFlownMessage();
    }

    interface Presenter extends FlightSearchContract.Presenter {

        void onTripRestored(Bundle bundle);

        void onFlownFlagChanged(boolean checked);

        void onFlightFlownConfirmed();

        void onFlightFlownDismissed();

        void onDoneClicked();

        void onDeleteClicked();

        void onCancelClicked();
    }

}
