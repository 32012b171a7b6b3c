/*
 * Find-my-booking search screen built on the shared search form. It renames the search button. On
 * search, it sets analytics collection from the save switch and passes the surname and booking
 * reference to ManageBookingFlow. Each resume sets the title and calls refresh, which starts
 * MyTripsFragment unless the arguments carry a true "fromTrips" flag. Two static helpers serve
 * other screens: isCancelled checks a booking's error codes, and showCancelledAlert shows a dialog
 * whose button opens a contact page.
 */
package com.ixtabex.trips.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.core.model.Refreshable;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.base.SearchBaseFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.filter.CancelledFlightsFilter;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.trips.utils.ManageBookingFlow;

import java.util.regex.Matcher;

public class SearchMyTripsFragment extends SearchBaseFragment implements Refreshable {
    @Override
    protected Class<? extends BaseIxtaBexFragment> getNextClass() {
        return MyTripsFragment.class;
    }

    /**
     * Returns true at the first error whose code fully matches AVAILABLE_ERROR_PATTERN with a
     * first group other than "152". A matching "152" code is skipped and scanning goes on. A null
     * booking or a null error list gives false.
     */
    public static boolean isCancelled(BookFlight bookFlight) {
        if(bookFlight != null && bookFlight.getErrors() != null) {
            for(com.ixtabex.core.model.Error error : bookFlight.getErrors()) {
                if(error != null && error.getCode() != null) {
                    // Null errors and null codes are skipped.
                    Matcher errorMatcher = CancelledFlightsFilter.AVAILABLE_ERROR_PATTERN.matcher(error.getCode());
                    if(errorMatcher.matches()) {
                        // skip this error
                        if("152".equals(errorMatcher.group(1))) {
                            continue;
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void sendFirebaseTag(boolean enabled){
        // Does nothing when the fragment is detached. The application object is cast to
        // IxtaBexApplication to reach the analytics helper.
        if (getContext() != null) {
            Context context = getContext();
            IxtaBexApplication app = (IxtaBexApplication) context.getApplicationContext();
            app.getAnalyticsHelper().setCollectionEnabled(enabled);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        getActionBarController().setTitle(R.string.my_trips_manage_trip_title);
        // Runs on every resume, so returning to this screen starts the trips list again unless
        // "fromTrips" is set.
        refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchButton.setText(getString(R.string.my_trips_search));
    }

    @Override
    public void refresh() {
        if (getActivity() != null) {
            Bundle arguments = getArguments();
            // Missing arguments count as not coming from the trips list, so MyTripsFragment is
            // started.
            if (arguments == null || !arguments.getBoolean("fromTrips")) {
                startIxtabexFlightFragment(new MyTripsFragment(), false);
            }
        }
    }

    @Override
    protected void searchClick() {
        // The switch state both sets analytics collection and is passed to ManageBookingFlow as
        // its flag.
        boolean analyticsEnabled = saveToCacheSwitch.isChecked();
        sendFirebaseTag(analyticsEnabled);

        String surname = surnameEditText.toString();
        String bookingReference = bookingReferenceEditText.toString();
        ManageBookingFlow.launchWithFlag(surname, bookingReference, getFragmentManager(),
                getActivity(), analyticsEnabled);
    }

    @Override
    public int getScreenName() {
        return R.string.MyTrips_FindMyBooking;
    }

    public static void showCancelledAlert(FragmentManager fragmentManager) {
        UnableChangeFlightDialogFragment fragment = new UnableChangeFlightDialogFragment();
        fragment.setMessageId(R.string.manage_canceled_pnr_msg);
        // The dialog button adds the contact page over content_frame rather than replacing it,
        // tagged and put on the back stack under the page's class name so that back returns to the
        // previous screen.
        fragment.setOnClickListener((dialog, which) -> {
            Bundle bundle = BundleKt.bundleOf(new Pair<>("webLink", "https://www.airline.example/mob/information/contact-us/index.html")
                    , new Pair<>("title", R.string.setting_contact_aer_lingus));
            bundle.putInt("screenName", R.string.ContactUs);
            Fragment f = new TermsAndConditionsFragment();
            f.setArguments(bundle);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.content_frame, f, TermsAndConditionsFragment.class.getSimpleName());
            ft.addToBackStack(TermsAndConditionsFragment.class.getSimpleName());
            ft.commit();
        });
        // Shown under the dialog class name as its tag, using the fragment manager passed in by
        // the caller.
        fragment.show(fragmentManager, UnableChangeFlightDialogFragment.class.getSimpleName());
    }
}
