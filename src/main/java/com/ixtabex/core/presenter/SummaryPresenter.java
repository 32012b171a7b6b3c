/*
 * Keeps the basket in step with a SummaryResponse and derives a currency symbol and a total price
 * from it; all of these survive through the saved state bundle. On refresh with a stored response
 * and back navigation, handleBasketUpdate either fetches a new summary or, once, reuses the stored
 * one when loadState found "updateTripSummary" set. showFragment with updateSummary fetches a
 * summary and hands it to the fragment's arguments together with that flag. Otherwise it hands
 * over the stored response. Fetched data arrives in summaryCallback, which stores it, recomputes
 * the prices and refreshes the view.
 */
package com.ixtabex.core.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixtabex.core.contract.BasketContract;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.NetworkRequests;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.custom.layout.BasketLayout;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.summary.SummaryResponse;

/**
 * <p>
 * Presenter used for basket updating with SummaryResponse.
 *
 */
public class SummaryPresenter implements BasketContract.BasketPresenter {

    /**
     * Keys for saveState and restoreState; the response itself is stored under "tripSummary", the
     * same key the fragment arguments use.
     */
    private static final String CURRENCY_KEY = "currency";
    private static final String TOTAL_PRICE_KEY = "totalPrice";
    private static final String FLIGHT_PRICE_KEY = "flightPrice";
    private static final String PASSENGER_PRICE_KEY = "passengerPrice";
    private static final String EXTRA_PRICE_KEY = "extraPrice";

    protected final BasketContract.BasketView view;
    protected Context context;
    /**
     * Holds a resolved currency symbol, not the code; empty until the first response.
     */
    protected String currency = "";
    protected float totalPrice = 0;
    private float flightPrice;
    private float passengerPrice;
    private float extraPrice;

    /**
     * Set by loadState from "updateTripSummary"; when true, the next handleBasketUpdate reuses
     * summaryResponse without a fetch and resets the flag.
     */
    protected boolean updateSummaryFlag;

    protected SummaryResponse summaryResponse;


    public SummaryPresenter(BasketContract.BasketView view) {
        this.view = view;
        updateSummaryFlag = false;
    }

    /**
     * Needs a non-null summaryResponse. Example: display total "250.00" becomes 250.0, and the
     * currency code is turned into a symbol by PriceUtils.
     */
    private void updatePricesFromResponse() {
        //update prices with new values from server response;
        currency = PriceUtils.resolveCurrencySymbol(summaryResponse.getCurrencyCode());
        totalPrice = PriceUtils.parseFloatOrZero(summaryResponse.getDisplayTotalPrice());
    }

    @Override
    public void onBasketLoaded() {
        // nothing
    }

    public SummaryResponse getSummaryResponse() {
        return summaryResponse;
    }

    protected void handleBasketUpdate() {

        // Offline, the total is hidden and the no-internet message is shown instead of fetching.
        if (!updateSummaryFlag) {
            //block to get update summary from server;
            final boolean isInternetAvailable = InternetActionManager.getExisting().isInternetAvailable();
            view.handleTotalVisibility(isInternetAvailable);
            if (isInternetAvailable) {
                view.onBasketCheckInProgress();
                loadSummary();
            } else {
                InternetActionManager.getExisting().showNoInternetMessage(null);
            }
        } else {
            //block to use the summary already passed in the arguments;
            updateSummaryFlag = false;
            // The flag is removed from the arguments so a later loadState from the same arguments
            // does not skip the fetch again.
            if (view.getArguments() != null) {
                view.getArguments().remove("updateTripSummary");
            }
            refreshBasketFromSummary();
        }
    }

    @Override
    public void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // getString returns null when the key is absent, which replaces the empty default.
            currency = savedInstanceState.getString(CURRENCY_KEY);
            summaryResponse = savedInstanceState.getParcelable("tripSummary");
            totalPrice = savedInstanceState.getFloat(TOTAL_PRICE_KEY);
            flightPrice = savedInstanceState.getFloat(FLIGHT_PRICE_KEY);
            passengerPrice = savedInstanceState.getFloat(PASSENGER_PRICE_KEY);
            extraPrice = savedInstanceState.getFloat(EXTRA_PRICE_KEY);
        }
    }

    @Override
    public void showFragment(final Fragment fragment, boolean updateSummary) {
        if (updateSummary) {
            // This request goes through InternetActionManager, while loadSummary executes its
            // request directly into summaryCallback.
            InternetActionManager.getExisting().executeWithListener(NetworkRequests.tripSummary(context), new ServiceLoadListener() {
                @Override
                public void onLoadDataFinish(Object data) {
                    SummaryResponse tripResponse = (SummaryResponse) data;
                    if (data != null) {
                        Bundle b = fragment.getArguments();
                        if (b == null) {
                            b = new Bundle();
                        }
                        b.putParcelable("tripSummary", tripResponse);
                        // Marks the summary as fresh, so loadState on these arguments sets
                        // updateSummaryFlag and the receiving presenter uses it without
                        // refetching.
                        b.putBoolean("updateTripSummary", true);
                        fragment.setArguments(b);
                        view.startBookFlightFragment(fragment);
                    }
                }

                // On error the fragment is not started and the view gets no progress update.
                @Override
                public void onErrorLoad(ServiceError errorMsg) {

                }
            });
        } else {
            Bundle b = fragment.getArguments();
            if (b == null) {
                b = new Bundle();
            }
            // The stored response, possibly null, is handed over without the update flag, so a
            // receiver using loadState will fetch again.
            b.putParcelable("tripSummary", summaryResponse);
            fragment.setArguments(b);
            view.startBookFlightFragment(fragment);
        }
    }

    @Override
    public void onBasketDismissed() {

    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
    }

    @Override
    public void onBasketRefreshed() {
        // The strategy is applied before getStrategy is read below.
        view.applyStrategy();
        if (summaryResponse != null && view.updateByBack()) {
            handleBasketUpdate();
        } else if (view.getStrategy() != BasketLayout.BasketStrategyType.BOOKING) {
            view.refreshBasket(view.getArguments().getParcelable("bookFlight"));
        }
    }

    private void loadSummary() {
        // Uses the context set by onAttach; the result is delivered to summaryCallback.
        NetworkRequests.tripSummary(context).execute(summaryCallback);
    }

    @Override
    public float getTotalPrice() {
        // Returns the value cached at the last response or restore; it is not recomputed here.
        return totalPrice;
    }

    @Override
    public void saveState(@NonNull Bundle bundle) {
        bundle.putString(CURRENCY_KEY, currency);
        bundle.putParcelable("tripSummary", summaryResponse);
        bundle.putFloat(TOTAL_PRICE_KEY, totalPrice);
        bundle.putFloat(FLIGHT_PRICE_KEY, flightPrice);
        bundle.putFloat(PASSENGER_PRICE_KEY, passengerPrice);
        bundle.putFloat(EXTRA_PRICE_KEY, extraPrice);
    }

    @Override
    public void loadState(@NonNull Bundle savedInstanceState) {
        summaryResponse = savedInstanceState.getParcelable("tripSummary");
        // Reads false when the key is absent.
        updateSummaryFlag = savedInstanceState.getBoolean("updateTripSummary");
    }

    @Override
    public void sendAnalyticsEvent(@NonNull String eventName) {
        //nothing
    }

    private void refreshBasketFromSummary() {
        updatePricesFromResponse();
        view.refreshBasket(summaryResponse);
    }

    @Override
    public void onStop() {
        context = null;
    }

    @Override
    public void showInfoDialog(@Nullable String dccCurrencyCode, @Nullable String dccPrice) {

    }

    /**
     * The listener reads view and the price fields through the enclosing presenter when it fires,
     * so results update this instance's state.
     */
    protected ServiceLoadListener summaryCallback = new ServiceLoadListener() {

        @Override
        public void onLoadDataFinish(Object data) {
            // Null response data is handled like an error: only progress is stopped.
            if (data == null) {
                view.onBasketStopProgress();
                return;
            }
            summaryResponse = (SummaryResponse) data;
            updatePricesFromResponse();
            view.refreshBasket(summaryResponse);
        }

        @Override
        public void onErrorLoad(ServiceError errorMsg) {
            // Progress stops and the basket keeps its previous content and prices.
            view.onBasketStopProgress();
        }
    };
}
