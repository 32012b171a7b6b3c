/*
 * The flight summary screen of the booking search flow. It builds the passenger details step,
 * handing it the loyalty programs, and builds a LoyaltyPresenter and a lazily created
 * FlightSummaryController for the action bar. It shows a promo code banner whenever the basket
 * holds a trip with a promo code. When a flight sold out or was flown, it shows a non-cancelable
 * dialog. That dialog's new-search callback clears the chosen dates and returns to
 * BookAFlightFragment.
 */
package com.ixtabex.search.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ixtabex.MainActivity;
import com.ixtabex.core.contract.BookingSummaryContract;
import com.ixtabex.core.controller.ActionBarController;
import com.ixtabex.core.controller.FlightSummaryController;
import com.ixtabex.core.model.FrequentFlyerProgram;
import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.core.view.base.ei.BaseEIFlightSummaryFragment;
import com.ixtabex.core.view.custom.layout.BasketLayout;
import com.ixtabex.mobile.R;
import com.ixtabex.module.bookAFlight.presentation.fragments.BookAFlightFragment;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.search.FlightSoldOutDialogFragment;
import com.ixtabex.search.presenter.LoyaltyPresenter;

import analytics.AnalyticsTracker;

/**
 * Search flow
 */
public class SearchFlightSummaryFragment extends BaseEIFlightSummaryFragment
        implements FlightSoldOutDialogFragment.SoldOutDialogListener {

    /**
     * Promo code banner, looked up in createView; refreshBasket shows or hides it, and its close
     * button hides it.
     */
    private View promoCodePopup;

    /**
     * The loyalty array may be null; it is passed on under the same key that
     * SearchPassengerDetailsFragment reads back.
     */
    @Override
    protected Fragment createPassengerDetailsFragment(@Nullable FrequentFlyerProgram[] loyaltyPrograms) {
        Bundle args = new Bundle();
        args.putParcelableArray("ARG_LOYALTY_PROGRAMS", loyaltyPrograms);
        Fragment fragment = new SearchPassengerDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Tells the parent to clear its dates by sending toBeCleared = true with request code 0;
     * nothing is sent when no callback is attached.
     */
    private void setDatesReset() {
        if (callback != null) {
            Bundle args = new Bundle();
            args.putBoolean("toBeCleared", true);
            callback.onFragmentResult(args, 0);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.createView(inflater, container, savedInstanceState);
        promoCodePopup = view.findViewById(R.id.flight_summary_promocode);
        // The close button only hides the banner for now; the next refreshBasket call with a promo
        // code shows it again.
        promoCodePopup.findViewById(R.id.flight_summary_promocode_close)
                .setOnClickListener(v -> promoCodePopup.setVisibility(View.GONE));
        return view;
    }

    @Override
    protected ActionBarController getActionBarController() {
        // Created once and then reused, so every caller shares the same controller.
        if (actionBarController == null) {
            actionBarController = new FlightSummaryController((BaseIxtaBexActivity) requireActivity(), this);
        }
        return actionBarController;
    }

    @Override
    protected BookingSummaryContract.BookingSummaryPresenter getPresenter() {
        // A new presenter, with a new LoyaltyService, is built on each call.
        return new LoyaltyPresenter(this, new LoyaltyService(), InternetActionManager.getExisting());
    }

    @Override
    public int getScreenName() {
        return R.string.BKNG_FlightSummary;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public BasketLayout.BasketStrategyType getStrategy() {
        return BasketLayout.BasketStrategyType.SHOPPING;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Reads the actionBarController field directly rather than through getActionBarController,
        // so the controller must already exist by the time the menu is built.
        inflater.inflate(actionBarController.getCustomLayout(), menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The first visible action id is treated as the book-flight action; any other item goes to
        // the base class.
        if (item.getItemId() == actionBarController.getVisibleActions()[0]) {
            presenter.onBookFlightSelected(bookFlight);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSoldOutDialogNewSearchClick() {
        // Dates are reset before navigating back, so the search screen the user returns to starts
        // without the old dates.
        setDatesReset();
        goBackToParentFragment(BookAFlightFragment.class, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the screen is opened from a deep link, the hosting MainActivity content is made
        // visible; without arguments this step is skipped.
        if (getArguments() != null && getArguments().getBoolean("open_from_deeplink")) {
            ((MainActivity) requireActivity()).setContentVisibility(View.VISIBLE);
        }
        AnalyticsTracker.trackScreenView(81, "Make - Flight Summary View - Android");
    }

    @Override
    public void refreshBasket(Object basketContentData) {
        super.refreshBasket(basketContentData);
        // Any basket data that is not a TripSummary leaves the banner as it is.
        if (basketContentData instanceof TripSummary) {
            TripSummary trip = (TripSummary) basketContentData;
            // For example, promo code "ABC" makes the banner VISIBLE, while an empty or absent
            // code makes it GONE.
            int visibility = StringUtils.isNotEmpty(trip.getPromoCode()) ? View.VISIBLE : View.GONE;
            promoCodePopup.setVisibility(visibility);
        }
    }

    @Override
    public void showFlightFlownMessage() {
        DialogFragment soldOutDialog = new BookingFlightSoldOutDialogFragment();
        // Not cancelable, so the user must pick an action in the dialog, such as starting a new
        // search.
        soldOutDialog.setCancelable(false);
        soldOutDialog.show(getChildFragmentManager(), "BookingFlightSoldOutDialogFragment");
    }

}
