/*
 * The passenger details step of the booking search flow. It builds one item fragment for passenger
 * entry and forwards the loyalty programs that SearchFlightSummaryFragment put in its arguments.
 * After passenger entry it chooses the next step from the infant count and the travel essentials,
 * and first loads bag items into bookFlight when a bag screen may follow.
 */
package com.ixtabex.search.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixtabex.architecture.screen.seats.view.MakeSeatsFragment;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.base.ei.BaseEIPassengerDetailsFragment;
import com.ixtabex.core.view.base.ei.BaseEIPassengerDetailsItemFragment;
import com.ixtabex.core.view.custom.layout.BasketLayout;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.bags.Datum;
import com.ixtabex.search.model.BagItemHolder;
import com.ixtabex.search.services.BagItemsLoader;

import java.util.List;

public class SearchPassengerDetailsFragment extends BaseEIPassengerDetailsFragment {

    @Override
    public BaseEIPassengerDetailsItemFragment createPassengerDetailsItemFragment() {
        // When this fragment has no arguments, the item fragment gets an empty bundle and
        // therefore no loyalty programs.
        Bundle passengerBundle = new Bundle();
        Bundle argsBundle = getArguments();
        if (argsBundle != null) {
            passengerBundle.putParcelableArray("ARG_LOYALTY_PROGRAMS",
                    argsBundle.getParcelableArray("ARG_LOYALTY_PROGRAMS"));
        }
        SearchPassengerDetailsItemFragment passengerDetailsItemFragment = new SearchPassengerDetailsItemFragment();
        passengerDetailsItemFragment.setArguments(passengerBundle);
        return passengerDetailsItemFragment;
    }

    @Override
    protected Fragment getNextFragment() {
        BaseIxtaBexFragment nextFragment;

        final Datum travelEssentials = bookFlight.getTravelEssentials();

        // With zero infants the flow goes to seat selection. With infants it skips seats: it goes
        // to a bag screen when the travel essentials offer bags, otherwise to travel extras.
        if (bookFlight.getPassengerNumbers().getNumInfants() <= 0) {
            nextFragment = new MakeSeatsFragment();

        } else if (travelEssentials.hasBags()) {

            // Bag holders are loaded only when missing or empty, so existing choices survive going
            // back and forth. loadInBackground runs on the calling thread here.
            if (bookFlight.getBagItemHolders() == null || bookFlight.getBagItemHolders().isEmpty()) {
                final List<BagItemHolder> bags = new BagItemsLoader(getActivity(), travelEssentials.getBagsOnSegmentsList()).loadInBackground();
                bookFlight.setBagItemHolders(bags);
            }

            // For example, a short-haul booking with one infant and bags goes to MakeBagFragment;
            // a long-haul booking goes to SearchFlightBagFragment.
            if (!bookFlight.isLonghaul()) {
                nextFragment = new MakeBagFragment();
            } else {
                nextFragment = new SearchFlightBagFragment();
            }

        } else {
            nextFragment = new SearchTravelExtrasFragment();
        }

        return nextFragment;
    }

    @Override
    public int getScreenName() {
        return R.string.BKNG_PassengerDetails;
    }

    @Override
    public boolean profileCanUsed() {
        // A saved profile can be offered only when a customer is present.
        return getCustomer() != null;
    }

    @Override
    public BasketLayout.BasketStrategyType getStrategy() {
        return BasketLayout.BasketStrategyType.SHOPPING;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
