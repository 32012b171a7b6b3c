/*
 * Booking lookup screen for trips. A search sends an analytics event and starts the manage-booking
 * flow. Each resume sets the title and calls refresh, which hands over straight to MyTripsFragment
 * unless the arguments carry fromTrips true. Static helpers let other screens test a booking's
 * errors for cancellation and show the cancelled alert, which can lead on to the contact page.
 */
package com.ixtabex.trips.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ixtabex.core.model.Refreshable;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.base.BaseSearchFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.mobile.R.id;
import com.ixtabex.network.filter.CancelledFlightsFilter;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.trips.utils.ManageBookingFlow;

import java.util.regex.Matcher;

import constants.TermsConstants;

public class MyTripsSearchFragment extends BaseSearchFragment implements Refreshable {
    /**
     * Scans the errors for a code that fully matches
     * CancelledFlightsFilter.AVAILABLE_ERROR_PATTERN and whose first group is anything but "152".
     * Null bookings and null error lists return false, and null errors or codes are skipped.
     */
    public static boolean isCancelled( BookFlight bookFlight ) {
        if( bookFlight != null && bookFlight.getErrors() != null ) {
            for( final com.ixtabex.core.model.Error error : bookFlight.getErrors() ) {
                if( error == null || error.getCode() == null ) { continue; }
                final Matcher matcher = CancelledFlightsFilter.AVAILABLE_ERROR_PATTERN.matcher( error.getCode() );
                if( matcher.matches() && !"152".equals( matcher.group( 1 ) ) ) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected Class<? extends BaseIxtaBexFragment> getNextClass() {
        return MyTripsFragment.class;
    }

    /**
     * Skipped when the fragment has no context, so a detached fragment sends no event.
     */
    private void sendFirebaseTag(boolean saveToCache) {
        Context context = getContext();

        if (context != null) {
            AnalyticsTracker
                .from(context)
                .trackFindMyBooking(saveToCache);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getActionBarController().setTitle(R.string.my_trips_manage_trip_title);
        refresh();
    }

    /**
     * The contact button's callback captures fragmentManager and uses plain commit, which throws
     * if that manager has already saved its state; the OK button only dismisses.
     */
    public static void showCancelledAlert( final FragmentManager fragmentManager ) {
        UnableChangeFlightDialogFragment fragment = new UnableChangeFlightDialogFragment();
        fragment.setMessageId( R.string.manage_canceled_pnr_msg );
        fragment.setOnClickListener( ( dialog, which ) -> {
            Bundle argument = new Bundle();
            argument.putString( "webLink", TermsConstants.TERMS_LINK );
            argument.putInt( "title", R.string.setting_contact_aer_lingus );
            argument.putInt( "screenName", R.string.ContactUs );
            TermsAndConditionsFragment termsAndConditionsFragment = new TermsAndConditionsFragment();
            termsAndConditionsFragment.setArguments( argument );
            fragmentManager.beginTransaction().add( R.id.content_frame,
                termsAndConditionsFragment,
                "TermsAndConditionsFragment" ).addToBackStack( "TermsAndConditionsFragment" ).commit();
        } );

        fragment.show( fragmentManager, "UnableChangeFlightDialogFragment" );
    }

    @Override
    public void onViewCreated( @androidx.annotation.NonNull View view, Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );

        searchButton.setText( getString( R.string.my_trips_search ) );
    }

    @Override
    public int getScreenName() {
        return R.string.MyTrips_FindMyBooking;
    }

    @Override
    public void refresh() {
        // Nothing happens while the fragment is detached. A missing arguments bundle counts as not
        // coming from trips, so control passes to MyTripsFragment through
        // startIxtabexFlightFragment.
        if( getActivity() == null ) { return; }
        boolean fromTrips = getArguments() != null && getArguments().getBoolean( "fromTrips" );
        if( !fromTrips ) {
            startIxtabexFlightFragment( new MyTripsFragment(), false );
        }
    }

    @Override
    protected void searchClick() {
        // The switch state is read once and reused for both the analytics event and the flow
        // launch.
        boolean saveToCache = saveToCacheSwitch.isChecked();
        sendFirebaseTag(saveToCache);
        ManageBookingFlow.launchWithFlag( surnameEditText.toString(), bookingReferenceEditText.toString(),
            getFragmentManager(), getActivity(), saveToCache );
    }
}
