/*
 * Abstract search form for a booking reference and a surname. onCreateView inflates and wires both
 * fields, and a search tap hands off to the subclass's searchClick only when both fields pass
 * validation. A login button is inflated from a ViewStub when two conditions hold: the fragment
 * registered under the check-in search tag is a CheckInSearchFragment, and no account is
 * authorized. A successful login calls refresh and then the host's account-menu refresh. onResume
 * disables or enables the drawer from the "fromTrips" argument, and the static checkFullFlightInfo
 * tests whether a booking carries every reference it needs.
 */
package com.ixtabex.core.view.base;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.ixtabex.MainActivity;
import com.ixtabex.auth0.AuthHelper;
import com.ixtabex.auth0.analytics.AuthAnalytics;
import com.ixtabex.checkin.view.CheckInListTripsFragment;
import com.ixtabex.checkin.view.CheckInSearchFragment;
import com.ixtabex.core.model.Refreshable;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.validation.MinLengthValidator;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public abstract class BaseSearchFragment extends Hilt_BaseSearchFragment implements Refreshable {

    /**
     * Tag looked up in the activity's fragment manager to decide whether the login button is
     * shown.
     */
    private static final String CHECKIN_SEARCH_FRAGMENT_TAG = "CheckInSearchFragment";
    protected Button searchButton;
    protected FloatLabelView bookingReferenceEditText;
    protected FloatLabelView surnameEditText;
    protected SwitchCompat saveToCacheSwitch;
    /**
     * Filled by Hilt field injection during attach, so it is usable only after onAttach; login
     * uses it to record analytics.
     */
    @Inject
    public AuthAnalytics authAnalytics;

    /**
     * Stays null unless onCreateView inflated the login button.
     */
    private View loginButton;

    /**
     * Returns true when bookFlight is null or has no journeys or no passengers, because the checks
     * are then skipped. Otherwise it returns false as soon as a journey lacks a PNR or segments, a
     * segment lacks a coupon RPH, or a passenger's first ticket-document value is empty. For
     * example, a journey whose second of two segments has an empty coupon RPH gives false.
     */
    public static boolean checkFullFlightInfo(final BookFlight bookFlight) {
        if (bookFlight != null && !bookFlight.getAirJourneys().isEmpty() && !bookFlight.getPassengers().isEmpty()) {
            for (final AirJourney journey : bookFlight.getAirJourneys()) {
                if (TextUtils.isEmpty(journey.getPnrRef()) || journey.getAirsegments().isEmpty()) {
                    return false;
                }
                for (Airsegment airsegment : journey.getAirsegments()) {
                    if ((TextUtils.isEmpty(airsegment.getCouponRph()))) {
                        return false;
                    }
                }
                // The passenger check does not depend on the journey, so it repeats for every
                // journey. Only the first value of each ticket-document map, in iteration order,
                // is checked, and an empty map passes.
                for (final Passenger passenger : bookFlight.getPassengers()) {
                    if ((passenger.getTicketDocumentNbrs().size() > 0)
                            && (TextUtils.isEmpty(passenger.getTicketDocumentNbrs().values().iterator().next()))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.base_search_layout, container, false);

        bookingReferenceEditText = view.findViewById(R.id.base_search_password_et);
        // The same resource value feeds the validator and the LengthFilter, which caps input at
        // that many characters; AllCaps upper-cases what is typed.
        int maxLength = getResources().getInteger(R.integer.max_booking_reference_length);
        bookingReferenceEditText.addValidator(new MinLengthValidator(maxLength));
        bookingReferenceEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps(),
                new InputFilter.LengthFilter(maxLength)});
        surnameEditText = view.findViewById(R.id.base_search_surname);
        surnameEditText.addValidator(new MinLengthValidator(getResources().getInteger(R.integer.min_length_text)));
        searchButton = view.findViewById(R.id.base_search_btn);
        saveToCacheSwitch = view.findViewById(R.id.base_search_save_to_cache_switch);
        InternetActionManager.getExisting().watchView(searchButton);
        if (getActivity() != null) {
            // This inspects whichever fragment holds the check-in tag, which need not be this
            // instance.
            Fragment currentFragment = getActivity().getSupportFragmentManager().findFragmentByTag(CHECKIN_SEARCH_FRAGMENT_TAG);
            if (currentFragment instanceof CheckInSearchFragment &&
                    !AccountStorageUtils.isAuthorized()) {
                ViewStub viewStub = view.findViewById(R.id.view_stub);
                loginButton = viewStub.inflate();
                loginButton.setOnClickListener(view1 -> {
                    BaseSearchFragment.this.login();
                });
            }
        }
        searchButton.setOnClickListener(view12 -> {
            // The &= evaluates its right side even when the first check failed, so both fields are
            // validated and trimmed on every tap.
            boolean isValid = bookingReferenceEditText.validateAndTrim();
            isValid &= surnameEditText.validateAndTrim();
            if (isValid) {
                searchClick();
            }
        });
        return view;
    }

    protected abstract void searchClick();

    /**
     * Default destination after a search; subclasses may return another fragment class.
     */
    protected Class<? extends BaseIxtaBexFragment> getNextClass() {
        return CheckInListTripsFragment.class;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Missing arguments and a false or absent "fromTrips" flag both lead to the drawer being
        // enabled.
        if (getArguments() != null && getArguments().getBoolean("fromTrips")) {
            getActionBarController().disableDrawer();
        } else {
            getActionBarController().enableDrawer();
        }
    }

    private void login() {
        authAnalytics.trackCheckinLoginCta(analytics);
        AuthHelper.login(requireActivity(), true, new AuthHelper.ProfileListener() {
            @Override
            public void onFailure(@NonNull com.auth0.android.Auth0Exception error) {
                // The callback can arrive after the fragment has left its activity, so nothing is
                // done unless it is still added.
                if (isAdded() && getActivity() != null) {
                    checkLoginError(error);
                }
            }

            @Override
            public void onSuccess(@Nullable ProfilesJson profile) {
                if (isAdded() && getActivity() != null) {
                    //analytics
                    authAnalytics.sendAerClubUserProperties(analytics, true);
                    // refresh comes from Refreshable and is implemented by subclasses; the cast on
                    // the next line requires the host to be a MainActivity.
                    refresh();
                    ((MainActivity) requireActivity()).refreshAccountMenu();
                }
            }
        });
    }
}
