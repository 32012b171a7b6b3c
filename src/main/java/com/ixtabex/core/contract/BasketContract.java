/*
 * Declares the basket screen's presenter and view contract. The presenter side covers fragment
 * navigation, load, refresh and dismiss callbacks, saving and restoring state through Bundles, the
 * total price, analytics events and info dialogs. The view side exposes its BasketLayout strategy,
 * passengers and arguments, and toggles for progress and total visibility.
 */
package com.ixtabex.core.contract;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixtabex.core.view.custom.layout.BasketLayout;
import com.ixtabex.search.model.details.Passenger;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BasketContract extends BaseContract {

    interface BasketPresenter extends BasePresenter {

        void showFragment(@NonNull Fragment fragment, boolean addToBackStack);

        void onBasketLoaded();

        void onBasketRefreshed();

        void restoreState(@Nullable Bundle savedInstanceState);

        void onBasketDismissed();

        void saveState(@NonNull Bundle outState);

        void loadState(@NonNull Bundle basketPresenterBundle);

        /**
         * Returned as a float, the same type that PriceCalculator.calculatePrice produces.
         */
        float getTotalPrice();

        void sendAnalyticsEvent(@NonNull String eventName);

        void showInfoDialog(@Nullable String title, @Nullable String message);
    }


    interface BasketView extends BaseView {

        @NonNull
        BasketLayout.BasketStrategyType getStrategy();

        boolean updateByBack();

        void handleTotalVisibility(boolean show);

        void refreshBasket(@NonNull Object data);

        void startBookFlightFragment(@NonNull Fragment bookFlightFragment);

        void onBasketCheckInProgress();

        void onBasketStopProgress();

        void applyStrategy();

        /**
         * Declared non-null, so an implementation with no passengers must return an empty list
         * instead of null.
         */
        @NonNull
        List<Passenger> getPassengers();

        @Nullable
        Bundle getArguments();
    }
}
