/*
 * Defines the view and presenter for a flight search screen on top of BaseContract's base types.
 * The view exposes origin, destination, airport codes, passenger counts and promo code. It also
 * takes lifecycle calls, fragment results and button-state refreshes. The presenter restores state
 * from a Bundle and opens the airport picker.
 */
package app.screen.contract;

import android.os.Bundle;

import com.ixtabex.core.contract.BaseContract;
import com.ixtabex.search.model.fixed.PassengerNumbers;

import java.util.List;

public interface FlightSearchContract extends BaseContract {

    interface View2 extends BaseView {

        String getOrigin();

        String getDestination();

        String getOriginCode();

        String getDestinationCode();

        PassengerNumbers getPassengerNumbers();

        void initFromBundle(Bundle bundle);

        void refreshPassengersView();

        /**
         * The presenter has a separate entry point for this action, openAirportFragment.
         */
        void onOpenAirportFragment(boolean isFromSearch, List<String> airports);

        void setAirportsOnFragmentResult(boolean isFrom, String fromCode, String toCode);

        void onFragmentResult(Bundle bundle, int requestId);

        void setPassengerNumbers(int adultsCount,
                                 int childrenCount,
                                 int infantsCount,
                                 int refundFormOnePassengerPosition);

        void updateChooseDatesButtonTitle(boolean isOneWay);

        boolean shouldContinueBeEnabled();

        void onRefreshButtonState();

        String getPromoCode();

        void onResume();

        void onStart();

        void onStop();

    }

    interface Presenter extends BasePresenter {

        void restoreState(Bundle bundle);

        /**
         * Takes the same pair of arguments as View2.onOpenAirportFragment.
         */
        void openAirportFragment(boolean isFromSearch, List<String> airports);

    }

}
