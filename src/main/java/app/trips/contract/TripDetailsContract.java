/*
 * Pairs trip-detail callbacks with a dashboard presenter. The callbacks start change-flight or
 * flight-selection fragments, initialise from a bundle, and report whether they are active as a
 * boxed Boolean that can be null. The presenter shows dashboard and booker bar responses and saves
 * and restores its state through bundles.
 */
package app.trips.contract;

import android.os.Bundle;

import com.ixtabex.network.model.trips.BookerBarResponse;
import com.ixtabex.network.model.trips.DashboardResponse;
import com.ixtabex.trips.model.CoreJourneyData;

public interface TripDetailsContract {

    interface FlightDetailsCallbacks {
        void startChangeFlightFragment(CoreJourneyData coreJourneyData, BookerBarResponse bookerBarCacheResponse);

        void startSelectFlightFragment(Bundle args);

        void initFromBundle(Bundle args);

        Boolean isActive();
    }

    interface DashboardPresenter {
        void showDashboard(DashboardResponse dashboardResponse, BookerBarResponse bookerBarResponse);

        void saveState(Bundle outState);

        void restoreState(Bundle savedInstanceState);
    }
}
