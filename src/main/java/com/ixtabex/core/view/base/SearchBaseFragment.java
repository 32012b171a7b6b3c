/*
 * Abstract base for search screens that take a booking reference and a surname and run a search
 * once both fields pass validation. onCreateView inflates the shared layout and attaches the
 * length rules. When the check-in search fragment is present and the user is not signed in, it
 * also shows a login button that starts sign-in. A successful sign-in comes back through
 * onActivityResult, which refreshes the activity and hides that button. Subclasses provide the
 * actual search through searchClick and may change the next screen through getNextClass.
 * checkFullFlightInfo is a static helper that tells whether a booked flight has every reference it
 * needs.
 */
package com.ixtabex.core.view.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.validation.MinLengthValidator;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.checkin.view.CheckInListTripsFragment;
import com.ixtabex.checkin.view.CheckInSearchFragment;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.signin.SignInActivity;

/**
 * Search fragment
 */
public abstract class SearchBaseFragment extends BaseIxtaBexFragment {

    private static final String CHECKIN_SEARCH_FRAGMENT_TAG = "CheckInSearchFragment";

    protected FloatLabelView bookingReferenceEditText;
    protected FloatLabelView surnameEditText;
    protected Button searchButton;
    protected SwitchCompat saveToCacheSwitch;
    private View loginButton;

    /**
     * Returns true for null input or an empty journey or passenger list. It returns false when a
     * journey lacks a PNR reference or segments, when a segment lacks a coupon RPH, or when a
     * passenger's first ticket number is empty. Example: two segments with the second coupon RPH
     * empty gives false.
     */
    public static boolean checkFullFlightInfo(BookFlight bookFlight) {
        if (bookFlight == null || bookFlight.getAirJourneys().isEmpty() || bookFlight.getPassengers().isEmpty())
            return true;
        for (final AirJourney airJourney : bookFlight.getAirJourneys()) {
            if (TextUtils.isEmpty(airJourney.getPnrRef()) || airJourney.getAirsegments().isEmpty()) {
                return false;
            }
            for (final Airsegment segment : airJourney.getAirsegments()) {
                if (TextUtils.isEmpty(segment.getCouponRph())) return false;
            }
            // The passenger check does not depend on the journey, so repeating it per journey
            // gives the same result each time.
            for (final Passenger passenger : bookFlight.getPassengers()) {
                if (!passenger.getTicketDocumentNbrs().isEmpty()
                        && TextUtils.isEmpty(passenger.getTicketDocumentNbrs().values().iterator().next())) return false;
            }
        }
        return true;
    }

    private View.OnClickListener getSearchClickListener() {
        return v -> {

            // The non-short-circuit & calls isValid on both fields, even when the booking
            // reference fails.
            if (bookingReferenceEditText.isValid() & surnameEditText.isValid()) {
                searchClick();
            }
        };
    }

    /**
     * Empty hook for subclasses, reached only after both fields validate.
     */
    protected void searchClick() {

    }

    protected Class<? extends BaseIxtaBexFragment> getNextClass() {
        return CheckInListTripsFragment.class;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 matches the sign-in activity started from the login button.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && getActivity() instanceof BaseIxtaBexActivity) {
            ((BaseIxtaBexActivity) getActivity()).refresh();
            // loginButton is only inflated for an unauthorized user under the check-in search
            // fragment, so it may be absent when the view was recreated after signing in.
            if (loginButton != null && loginButton.getVisibility() == View.VISIBLE) {
                loginButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.base_search_layout, container, false);


        bookingReferenceEditText = (FloatLabelView) view.findViewById(R.id.base_search_password_et);
        // Used as both the minimum length and the maximum typed length, so exactly this many
        // characters are accepted; if it were 6, five characters fail validation and a seventh is
        // dropped.
        final int maxBookingReferenceLength = getResources().getInteger(R.integer.max_booking_reference_length);
        bookingReferenceEditText.addValidator(new MinLengthValidator(maxBookingReferenceLength));
        // AllCaps upper-cases letters as they are typed.
        bookingReferenceEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(maxBookingReferenceLength)});
        surnameEditText = (FloatLabelView) view.findViewById(R.id.base_search_surname);
        surnameEditText.addValidator(new MinLengthValidator(getResources().getInteger(R.integer.min_length_text)));
        searchButton = (Button) view.findViewById(R.id.base_search_btn);
        saveToCacheSwitch = (SwitchCompat) view.findViewById(R.id.base_search_save_to_cache_switch);
        InternetActionManager.getExisting().watchView(searchButton);

        if (getActivity() != null) {
            // The check-in search fragment is found by tag in the activity's fragment manager; the
            // login button is offered only when it is present.
            final Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(CHECKIN_SEARCH_FRAGMENT_TAG);
            if (fragment instanceof CheckInSearchFragment) {
                if (!AccountStorageUtils.isAuthorized()) {
                    // The stub is inflated at most once per view, and only for signed-out users.
                    loginButton = ((ViewStub) view.findViewById(R.id.view_stub)).inflate();
                    loginButton.setOnClickListener(v ->
                            // Start Login flow
                            startActivityForResult(new Intent(getContext(), SignInActivity.class), 0));
                }
            }
        }

        searchButton.setOnClickListener(getSearchClickListener());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Screens opened with the fromTrips flag set up the full action bar; all others only reset
        // the default title.
        if (getArguments() != null && getArguments().getBoolean("fromTrips")) {
            getActionBarController().setupActionBar();
        } else {
            getActionBarController().setDefaultTitle();
        }
    }
}
