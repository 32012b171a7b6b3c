/*
 * Seat selection step of the booking search flow. When the user moves on, it records a seats
 * analytics event and loads bag items into bookFlight if they are missing. It then picks the bag
 * screen that fits the route length, or travel extras when there are no bags to sell.
 */
package com.ixtabex.search.view;

import androidx.fragment.app.FragmentActivity;

import com.ixtabex.core.utils.analytics.AnalyticsEvents;
import com.ixtabex.core.utils.analytics.BaseAnalyticsEventSubclass;
import com.ixtabex.core.view.base.BaseBookFragment;
import com.ixtabex.core.view.base.ei.BaseEISeatsFragment;
import com.ixtabex.core.view.custom.layout.BasketLayout;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.bags.Datum;
import com.ixtabex.search.model.BagItemHolder;
import com.ixtabex.search.services.BagItemsLoader;

import java.util.List;

/**
 * Seats screen.
 */
public class SearchSeatsFragment extends BaseEISeatsFragment {

    @Override
    @org.jetbrains.annotations.NotNull
    public BasketLayout.BasketStrategyType getStrategy() {
        return BasketLayout.BasketStrategyType.SHOPPING;
    }

    @Override
    protected BaseBookFragment openNextFragment() {
        // The event is recorded on every forward navigation, before the next screen is chosen.
        analytics.trackEvent(AnalyticsEvents.SEATS, new BaseAnalyticsEventSubclass());

        final Datum travelEssentials = bookFlight.getTravelEssentials();
        initBags(travelEssentials);
        BaseBookFragment otherFragment;
        // A bag screen is chosen only when the essentials offer bags and at least one holder has a
        // non-empty bag list; for example, two holders with empty lists lead to travel extras.
        if (travelEssentials.hasBags() && !isBagItemHoldersEmpty()) {
            if (!bookFlight.isLonghaul()) {
                otherFragment = new MakeBagFragment();
            } else {
                otherFragment = new SearchFlightBagFragment();
            }
        } else {
            otherFragment = new SearchTravelExtrasFragment();
        }
        return otherFragment;
    }

    private void initBags(Datum travelInfo) {
        FragmentActivity activity = getActivity();

        // Loading is skipped when holders already exist or when the fragment has no activity.
        if ((bookFlight.getBagItemHolders() == null || bookFlight.getBagItemHolders().isEmpty())
                && activity != null) {
            List<BagItemHolder> bagItemHolders = new BagItemsLoader(activity,
                    travelInfo.getBagsOnSegmentsList()).loadInBackground();
            bookFlight.setBagItemHolders(bagItemHolders);
        }
    }

    private boolean isBagItemHoldersEmpty() {
        // Returns true also when there are no holders at all.
        for (BagItemHolder bagItemHolder : bookFlight.getBagItemHolders()) {
            if (!bagItemHolder.getBagItemList().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getScreenName() {
        return R.string.BKNG_SelectSeats;
    }

    @Override
    protected int getSeatPricesScreenName() {
        return R.string.BKNG_Seat_Info;
    }

    @Override
    protected void fillPlanes() {
        super.fillPlanes();
    }
}
