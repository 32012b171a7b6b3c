/*
 * Calendar screen for picking travel dates in a flex search. create packs dates, route,
 * passengers, fare category and promo code into arguments; initPresenter reads them back into a
 * FlexSearchPresenter, which the continue button triggers. The presenter then opens either the
 * flight list through onOpenNextFragment or a partner redirect screen.
 */
package com.ixtabex.search.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixtabex.architecture.screen.partners.view.PartnerRedirectFragment;
import com.ixtabex.core.utils.DebouncedClickListener;
import com.ixtabex.core.view.base.BaseDateFragment;
import com.ixtabex.core.view.base.DateRangeCellDecorator;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.make.Metadata;
import com.ixtabex.search.model.fixed.PassengerNumbers;
import com.ixtabex.search.presenter.FlexSearchPresenter;

import java.util.ArrayList;
import java.util.Date;

import app.screen.contract.PartnerContract;

import androidx.annotation.NonNull;

public class SearchDateFragment extends BaseDateFragment<PartnerContract.Presenter>
        implements PartnerContract.View2 {

    private static final String ARG_DEPARTURE_CODE = "departureCode";
    private static final String ARG_DESTINATION_CODE = "destinationCode";
    private static final String ARG_PASSENGER_NUMBER = "passengerNumber";
    private static final String ARG_FARE_CATEGORY = "fareCategory";
    private static final String ARG_PROMO_CODE = "promoCode";

    public static SearchDateFragment create(Date fromDate,
                                            Date returnDate,
                                            boolean bagMessageShowed,
                                            String origin,
                                            String destination,
                                            PassengerNumbers passengerNumbers,
                                            boolean isOneWay,
                                            String fareCategory,
                                            @Nullable String promoCode) {
        SearchDateFragment searchDateFragment = new SearchDateFragment();

        // Dates and the one-way and bag-message flags go through the base createArguments; the
        // route and passenger keys below are the ones initPresenter reads back.
        Bundle args = createArguments(fromDate, returnDate, bagMessageShowed, isOneWay);
        args.putString(ARG_DEPARTURE_CODE, origin);
        args.putString(ARG_DESTINATION_CODE, destination);
        args.putParcelable(ARG_PASSENGER_NUMBER, passengerNumbers);
        args.putString(ARG_FARE_CATEGORY, fareCategory);
        args.putString(ARG_PROMO_CODE, promoCode);
        searchDateFragment.setArguments(args);
        return searchDateFragment;
    }

    @Override
    protected void initPresenter(Bundle arguments) {
        // Route codes and fare category default to null when absent; the promo code may
        // legitimately be null since create accepts a nullable one.
        presenter = new FlexSearchPresenter(
                this,
                getFromDateFromArgs(arguments),
                getReturnDateFromArgs(arguments),
                getOneWayFromArgs(arguments),
                getForceLoadFromArgs(arguments),
                arguments.getString(ARG_DEPARTURE_CODE, null),
                arguments.getString(ARG_DESTINATION_CODE, null),
                arguments.getString(ARG_FARE_CATEGORY, null),
                arguments.getParcelable(ARG_PASSENGER_NUMBER),
                arguments.getString(ARG_PROMO_CODE)
        );
    }

    @Override
    protected void initBackgroundDecorators(Date minDate, Date maxDate, boolean isOneWay) {
        cellDecorators = new ArrayList<>();
        // One-way trips get the single-date cell drawable, round trips the range drawable, and the
        // decorator is told which mode applies.
        cellDecorators.add(new DateRangeCellDecorator(
                isOneWay, isOneWay ? R.drawable.calendar_cell_selector_single : R.drawable.calendar_cell_selector));
    }

    @Override
    protected void initEvents() {
        // Debouncing stops quick repeated taps from submitting the same search more than once.
        continueButton.setOnClickListener(new DebouncedClickListener(v -> presenter.submitSearch()));
    }

    @Override
    public int getScreenName() {
        return R.string.BKNG_Calendar;
    }

    @Override
    public void onFragmentResult(Bundle bundle, int requestCode) {
        super.onFragmentResult(bundle, requestCode);
        if (bundle != null) {
            // A result flagged toBeCleared asks the presenter to reset the calendar state, as when
            // it is reopened.
            if (bundle.getBoolean("toBeCleared", false)) {
                presenter.onCalendarOpened();
            }
            // Merging the result into the arguments lets later reads such as bagMessageShowed in
            // onOpenNextFragment see the updated values.
            getArguments().putAll(bundle);
        }
    }

    @Override
    public void onOpenNextFragment(final Bundle args) {
        Fragment fragment = new SearchFlightFragment();
        // Targeting this fragment with request code 0 lets the flight list return results that
        // arrive in onFragmentResult.
        fragment.setTargetFragment(SearchDateFragment.this, 0);

        // Carries the bag-message flag forward, defaulting to false, so the next screens know
        // whether the message was already shown.
        args.putBoolean("bagMessageShowed", getArguments().getBoolean("bagMessageShowed", false));
        args.putString("selectedFareType", args.getString("selectedFareType"));
        fragment.setArguments(args);
        startFragment(fragment);
    }

    @Override
    public void openPartnerRedirectFragment(@NonNull final Metadata partnerData,
                                            final PartnerRedirectFragment.BookingParams bookingParams) {
        startFragment(PartnerRedirectFragment.Companion.newInstance(partnerData, bookingParams));
    }
}
