/*
 * Basket presenter that fetches nothing. On refresh it shows the BookFlight stored in the view's
 * arguments under "bookFlight", using the view's passengers when the view has them. showFragment
 * starts the given fragment unchanged, the total price is always 0, and the state methods do
 * nothing. Analytics events are sent only between onAttach and onStop, and each one is labelled
 * with the CHIN_Purchase string.
 */
package com.ixtabex.core.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixtabex.core.contract.BasketContract;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.utils.analytics.AnalyticsEvents;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.analytics.PaymentInfoEventHandler;
import com.ixtabex.mobile.R;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;

import java.util.List;

/**
 * <p>
 * Presenter for basket.
 *
 */
public class ChinBasketPresenter implements BasketContract.BasketPresenter {

    /**
     * Null until onAttach runs.
     */
    protected AnalyticsTracker analytics;
    private final BasketContract.BasketView view;

    /**
     * Non-null only between onAttach and onStop; sendAnalyticsEvent checks it before tracking.
     */
    private Context context;

    /**
     * Resolved through the context and passed to PaymentInfoEventHandler with every tracked event.
     */
    private int getTitleRes() {
        return R.string.CHIN_Purchase;
    }

    public ChinBasketPresenter(BasketContract.BasketView view) {
        this.view = view;
    }

    @Override
    public void onBasketLoaded() {
        // nothing
    }

    @Override
    public void restoreState(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showFragment(Fragment bookFlightFragment, boolean updateSummary) {
        // updateSummary is ignored and the fragment's arguments are left as they are.
        view.startBookFlightFragment(bookFlightFragment);
    }

    @Override
    public void onBasketDismissed() {
        //nothing
    }

    @Override
    public void onAttach(Context context) {
        // Also creates the tracker here, so sendAnalyticsEvent relies on onAttach having run first.
        this.context = context;
        analytics = AnalyticsTracker.from(context);
    }

    @Override
    public void onBasketRefreshed() {
        // Looks up the BookFlight in the view's arguments by key and class.
        BookFlight bookFlight = BundleValueCache.getFromBundle(view.getArguments(), "bookFlight", BookFlight.class);
        // When the view has no passenger list, the BookFlight is shown with its own passengers.
        boolean passengersExists = view.getPassengers() != null;
        // The original list reference is kept so it can be put back after the refresh.
        List<Passenger> newPassengers = bookFlight.getPassengers();

        // swap in the view's passengers for the basket refresh and restore the original ones afterwards
        if (passengersExists) {
            bookFlight.setPassengers(view.getPassengers());
        }
        view.refreshBasket(bookFlight);
        if (passengersExists) {
            bookFlight.setPassengers(newPassengers);
        }
    }

    @Override
    public float getTotalPrice() {
        // This presenter keeps no price, so the total is always 0.
        return 0;
    }

    @Override
    public void saveState(@NonNull Bundle bundle) {

    }

    @Override
    public void loadState(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void sendAnalyticsEvent(@NonNull String eventName) {
        // Events arriving before onAttach or after onStop are dropped without notice.
        if (context != null) {
            analytics.trackEvent(AnalyticsEvents.eventType(eventName),
                    new PaymentInfoEventHandler(context.getString(getTitleRes())));
        }
    }

    @Override
    public void onStop() {
        // Only the context is cleared; the tracker stays, but the context check above stops its
        // use.
        context = null;
    }

    @Override
    public void showInfoDialog(@Nullable String dccCurrencyCode, @Nullable String dccPrice) {

    }
}
