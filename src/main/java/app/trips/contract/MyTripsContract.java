/*
 * Splits the trips list screen into two sides. The presenter shows the list, one trip's details
 * through a fragment manager, or an empty state. The navigator reacts to a loaded profile, calls
 * retrievePnr for a trip, exposes its activity, opens trip search and starts login.
 */
package app.trips.contract;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.ixtabex.core.contract.BaseContract;
import com.ixtabex.trips.model.MyTrip;

public interface MyTripsContract {

    /**
     * MyTripsPresenter extends the base presenter, and MyTripsNavigator below extends the base view.
     */
    interface MyTripsPresenter extends BaseContract.BasePresenter {

        void showMyTripsList();

        void showTripDetails(MyTrip trip, FragmentManager fragmentManager);

        void showEmptyState();
    }

    interface MyTripsNavigator extends BaseContract.BaseView {
        void onProfileLoaded();

        void retrievePnr(MyTrip myTrip);

        Activity getActivity();

        void openSearchMyTripsFragment();

        void login();
    }
}
