/*
 * Bag selection step of the booking flow. Long-haul bookings get a FlightBagController whose
 * adapter refreshes the price bar on each bag change; others use the base view. On continue, if
 * any passenger on a long-haul trip has no bags, a BagsNotSelectedLHDialogFragment is shown once,
 * and its EventBus reply decides whether to continue or stay.
 */
package com.ixtabex.search.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixtabex.core.view.base.BaseFlightBagFragment;
import com.ixtabex.core.view.base.ei.BaseEIFlightBagFragment;
import com.ixtabex.core.view.custom.layout.BasketLayout;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Bag;
import com.ixtabex.search.controller.FlightBagController;
import com.ixtabex.search.model.details.Passenger;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import analytics.AnalyticsTracker;

public class SearchFlightBagFragment extends BaseEIFlightBagFragment {
    /**
     * Are non-selected bags for longhaul left, for both passengers and same bags selected
     *
     * @return true id bags were not selected
     */
    private boolean bagsNotSelectedForLH() {
        // Applies only when the first journey is long-haul. Without same-bags, any passenger with
        // zero bags on any journey returns true; e.g. 0 outbound and 1 return gives true. With
        // same-bags, a passenger counts as covered once any journey has bags, so that same case
        // gives false, while all journeys at zero gives true.
        boolean result = false;

        if (bookFlight.getAirJourneys().get(0).isLonghaul()) {
            final List<AirJourney> airJourneys = bookFlight.getAirJourneys();
            final boolean isSameBags = bookFlight.isSameBags();

            for (final Passenger passenger : passengerList) {
                boolean isBagNotSelected = true;
                for (final AirJourney airJourney : airJourneys) {
                    int totalBags = 0;
                    for (final Bag bag : getPassengerBag(passenger, airJourney)) {
                        totalBags += bag.getNumber();
                    }
                    if (!isSameBags && totalBags <= 0) {
                        return true;
                    } else if (isSameBags && isBagNotSelected && totalBags <= 0) {
                        isBagNotSelected = true;
                        continue;
                    } else if (isSameBags && isBagNotSelected && totalBags > 0) {
                        isBagNotSelected = false;
                        break;
                    }
                }
                if (isSameBags && isBagNotSelected) {
                    return true;
                }
            }
        }

        return result;
    }

    @Override
    public int getScreenName() {
        return R.string.BKNG_AddBags;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The price bar is visible from the start; the second flag shows the extras price only
        // when it is above zero.
        continueButton.setPricesAndVisibility(true, getPrice() > 0, getTotalPrice(), getPrice());

        AnalyticsTracker.track(87, "Make - Add Bags View - Android");
    }

    @Override
    public BasketLayout.BasketStrategyType getStrategy() {
        return BasketLayout.BasketStrategyType.SHOPPING;
    }

    private void updateAncillaryTotalBar() {
        continueButton.setPricesAndVisibility(true, getPrice() > 0, getTotalPrice(), getPrice());
    }

    @Override
    protected void startNextFragmentWithSportCheck() {
        startNextFragment((new SearchTravelExtrasFragment()));
    }

    @Override
    protected int getBagsInfoScreenName() {
        return R.string.BKNG_Bags_Info;
    }

    @Override
    protected void loadBagsView() {
        // This check uses the booking's own long-haul flag, while the missing-bags check looks at
        // the first journey.
        if (bookFlight.isLonghaul()) {
            FlightBagController controller = new FlightBagController(getContext(), layoutInflater, new BagSelectionAdapter(bagSelectionListener), analyticsClickListener);

            controller.attachView(content);

            bagController = controller;
        } else {
            super.loadBagsView();
        }
    }

    @Override
    protected void continueAction() {
        // The attention flag is set before showing the dialog, so the warning appears at most once
        // per booking.
        if (!bookFlight.isAttentionBagsShowed() && bagsNotSelectedForLH()) {
            bookFlight.setAttentionBagsShowed(true);

            BagsNotSelectedLHDialogFragment dialogFragment = new BagsNotSelectedLHDialogFragment();
            dialogFragment.show(getFragmentManager(), "BagsNotSelectedLHDialogFragment");

        } else {
            super.continueAction();
        }
    }

    @Subscribe
    public void onEvent(BagsNotSelectedLHDialogFragment.Buttons button) {
        switch (button) {
            // After the flag is set, continueAction goes straight to the base action; the case
            // then falls into ADD_CHECKED_BAGS, which does nothing and leaves the user on this
            // screen.
            case CONTINUE: {
                continueAction();
            }
            case ADD_CHECKED_BAGS: {
                break;
            }
        }
    }

    class BagSelectionAdapter extends BaseFlightBagFragment.BagSelectionHandler {

        BagSelectionAdapter(BaseFlightBagFragment.BagController.SelectionListener selectionListener) {
            super(selectionListener);
        }

        @Override
        public void onBagRemoved(Bag bag) {
            super.onBagRemoved(bag);
            updateAncillaryTotalBar();
        }

        @Override
        public void onBagAdded(Bag bag) {
            super.onBagAdded(bag);
            updateAncillaryTotalBar();
        }
    }
}
