/*
 * Keeps the basket view in step with a trip summary fetched from the trips service, converted to
 * TripSummary and stamped with the current DCC currency code and price before it is shown. A fetch
 * runs on basket load, on refresh when no cached summary with totals exists or the view reports
 * back navigation, and when a fragment is shown. In that last case the fresh summary is also put
 * into the fragment's arguments before the view starts it. Fetches through onBasketDismissed run
 * only between onAttach and onStop, which set and clear the context. The last summary persists in
 * saved state under the same key used for the fragment arguments.
 */
package com.ixtabex.core.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixtabex.core.contract.BasketContract;
import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.ConverterUtilsKt;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.TripsService;
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse;

/**
 * <p>
 * Basket presenter working with TripSummary instead of SummaryResponse.
 *
 */
public class BaseTripSummaryPresenter implements BasketContract.BasketPresenter {

    /**
     * Shared by saved state and the booking fragment's arguments, so both bundles hold the summary
     * under one key.
     */
    private static final String TRIP_SUMMARY_KEY = "tripSummary";

    protected BasketContract.BasketView view;

    protected Context context;
    /**
     * Set only by showInfoDialog and null until then; copied onto each summary that passes through
     * refreshBasketWithSummary.
     */
    protected String dccCurrencyCode;
    protected String dccPrice;
    /**
     * Last summary shown or fetched; replaced by every successful fetch and by setTripSummary, and
     * read by getTotalPrice and onBasketRefreshed.
     */
    protected TripSummary tripSummary;

    public BaseTripSummaryPresenter(BasketContract.BasketView view) {
        this.view = view;
    }

    @Override
    public void onBasketLoaded() {
        // Offline, nothing happens here, not even the progress indicator.
        if (InternetActionManager.getExisting().isInternetAvailable()) {
            view.onBasketCheckInProgress();
            // onBasketDismissed performs the actual fetch and returns early when no context is
            // attached.
            onBasketDismissed();
        }
    }

    @Override
    public void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            tripSummary = savedInstanceState.getParcelable(TRIP_SUMMARY_KEY);
        }
    }

    /**
     * Stores and shows at once; a null summary is passed to the view as null, which empties the
     * basket.
     */
    public void setTripSummary(TripSummary tripSummary) {
        this.tripSummary = tripSummary;
        refreshBasketWithSummary(tripSummary);
    }

    @Override
    public void showFragment(final Fragment fragment, boolean updateSummary) {
        // Both fare ids are null and updateSummary is ignored; on failure the basket is cleared
        // and the fragment is never started.
        new TripsService().getTripSummary(null, null, new IxtaBexResponseListener<TripSummaryResponse>() {
            @Override
            public void onFailure(TripSummaryResponse response, ServiceError cause) {
                clearBasket();
            }

            @Override
            public void onSuccess(TripSummaryResponse response) {
                applyAndStartBooking(fragment, response);
            }
        });
    }

    @Override
    public void onBasketDismissed() {
        // Context is set in onAttach and cleared in onStop, so fetches only start while attached.
        if (context == null) {
            return;
        }
        new TripsService().getTripSummary(null, null, new IxtaBexResponseListener<TripSummaryResponse>() {
            @Override
            public void onFailure(TripSummaryResponse response, ServiceError cause) {
                clearBasket();
            }

            @Override
            public void onSuccess(TripSummaryResponse response) {
                applySummary(response);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
    }

    @Override
    public void onBasketRefreshed() {
        // The cached summary is reused only when it has totals and the view is not returning by
        // back navigation; otherwise a fresh fetch starts if online.
        if (tripSummary != null && tripSummary.getTotals() != null && !view.updateByBack()) {
            refreshBasketWithSummary(tripSummary);
        } else {
            if (InternetActionManager.getExisting().isInternetAvailable()) {
                view.onBasketCheckInProgress();
                onBasketDismissed();
            }
        }
    }

    private void applyAndStartBooking(Fragment bookFlightFragment, TripSummaryResponse response) {
        TripSummary newTripSummary = ConverterUtilsKt.toTripSummary(response);
        tripSummary = newTripSummary;
        refreshBasketWithSummary(newTripSummary);
        // Existing arguments are kept; only the summary entry is overwritten before the view
        // starts the fragment.
        Bundle b = bookFlightFragment.getArguments();
        if (b == null) {
            b = new Bundle();
        }
        b.putParcelable(TRIP_SUMMARY_KEY, newTripSummary);
        bookFlightFragment.setArguments(b);
        view.startBookFlightFragment(bookFlightFragment);
    }

    /**
     * A null summary tells the view to show an empty basket, then progress is stopped.
     */
    private void clearBasket() {
        view.refreshBasket(null);
        view.onBasketStopProgress();
    }

    private void applySummary(TripSummaryResponse response) {
        TripSummary newTripSummary = ConverterUtilsKt.toTripSummary(response);
        tripSummary = newTripSummary;
        // A summary without totals is still stored, but the view is not refreshed, so it keeps its
        // previous content.
        if (tripSummary != null && tripSummary.getTotals() != null) {
            refreshBasketWithSummary(tripSummary);
        }
    }

    /**
     * The summary is changed in place, so the DCC values also end up on the stored tripSummary and
     * in the next saveState.
     */
    private void refreshBasketWithSummary(TripSummary summary) {
        if (summary != null) {
            summary.setDccCurrencyCode(dccCurrencyCode);
            summary.setDccPrice(dccPrice);
        }
        view.refreshBasket(summary);
    }

    @Override
    public float getTotalPrice() {
        // Example: totals with price "120.50" gives 120.5; a missing summary, totals or price
        // gives 0, and parsing is left to PriceUtils.parseFloatOrZero.
        if (tripSummary != null && tripSummary.getTotals() != null) {
            if (tripSummary.getTotals().getTotalPrice() != null) {
                return PriceUtils.parseFloatOrZero(tripSummary.getTotals().getTotalPrice());
            }
        }
        return 0;
    }

    @Override
    public void saveState(@NonNull Bundle bundle) {
        bundle.putParcelable(TRIP_SUMMARY_KEY, tripSummary);
    }

    @Override
    public void loadState(@NonNull Bundle savedInstanceState) {
        // Unlike restoreState, this needs a non-null bundle and sets tripSummary to null when the
        // key is absent.
        tripSummary = savedInstanceState.getParcelable(TRIP_SUMMARY_KEY);
    }

    @Override
    public void sendAnalyticsEvent(@NonNull String eventName) {
        // nothing
    }

    @Override
    public void onStop() {
        context = null;
    }

    @Override
    public void showInfoDialog(@Nullable String dccCurrencyCode, @Nullable String dccPrice) {
        // Stores the DCC values and re-renders the current summary so the basket picks them up
        // immediately.
        this.dccCurrencyCode = dccCurrencyCode;
        this.dccPrice = dccPrice;

        refreshBasketWithSummary(tripSummary);
    }

}
