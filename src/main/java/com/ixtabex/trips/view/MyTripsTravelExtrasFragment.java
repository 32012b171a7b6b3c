/*
 * Pager screen for travel extras with tabs, where the analytics screen name follows the selected
 * page. onCreateView wires a TravelExtrasPagerAdapter for the booking into the pager and maps each
 * page selection to a screen-name string that it then sends. It then jumps to the page for the
 * travelExtraType argument and binds the tabs. The screen name lives in one field that the page
 * listener writes and getScreenName reads.
 */
package com.ixtabex.trips.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.ixtabex.core.view.base.BaseBookFragment;
import com.ixtabex.core.view.custom.view.HeightViewPager;
import com.ixtabex.mobile.R;
import com.ixtabex.mobile.R.id;
import com.ixtabex.trips.adapter.TravelExtrasPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;

public class MyTripsTravelExtrasFragment extends BaseBookFragment {

    /**
     * String resource id for analytics; it holds 0 until the page listener first calls
     * setScreenName.
     */
    private int screenName;

    /**
     * Static setter called from the anonymous listener, which passes
     * MyTripsTravelExtrasFragment.this.
     */
    static void setScreenName( MyTripsTravelExtrasFragment myTripsTravelExtrasFragment, int screenName ) {
        myTripsTravelExtrasFragment.screenName = screenName;
    }

    @Override
    public int getScreenName() {
        return screenName;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        final View view = inflater.inflate( R.layout.my_trips_travel_extras_layout, container, false );
        final ViewPager viewPager = ( HeightViewPager ) view.findViewById( R.id.my_trips_travel_extras_view_pager );
        final TabLayout tabLayout = ( TabLayout ) view.findViewById( R.id.my_trips_travel_extras_pager_indicator );
        final TravelExtrasPagerAdapter adapter = new TravelExtrasPagerAdapter( getActivity(), bookFlight );

        // Setting the offscreen limit to the number of extra types keeps every page alive, so
        // swiping never rebuilds one.
        viewPager.setOffscreenPageLimit( TravelExtrasPagerAdapter.TravelExtraType.values().length );
        viewPager.setAdapter( adapter );
        viewPager.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged( int state ) {}

            @Override
            public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels ) {}

            @Override
            public void onPageSelected( int position ) {
                // A null type skips both the name update and the send; a type with no case keeps
                // the previous name but is still sent.
                TravelExtrasPagerAdapter.TravelExtraType extraType = adapter.getExtraType( position );
                if( extraType != null ) {
                    switch( extraType ) {
                        case MEAL:
                            setScreenName( MyTripsTravelExtrasFragment.this, R.string.MyTrips_Meals );
                            break;
                        case SPORTS:
                            setScreenName( MyTripsTravelExtrasFragment.this, R.string.MyTrips_Sports );
                            break;
                        case CAR_HIRE:
                            setScreenName( MyTripsTravelExtrasFragment.this, R.string.MyTrips_CarHire );
                            break;
                        case CAR_PARKING:
                            setScreenName( MyTripsTravelExtrasFragment.this, R.string.MyTrips_CarParking );
                            break;
                        case INSURANCE:
                            setScreenName( MyTripsTravelExtrasFragment.this, R.string.MyTrips_TravelInsurance );
                            break;
                        case LOUNGE:
                            setScreenName( MyTripsTravelExtrasFragment.this, R.string.MyTrips_Lounge );
                            break;
                        case PRIOPRITY_BOARDING:
                            setScreenName( MyTripsTravelExtrasFragment.this, R.string.MyTrips_PriorityBoarding );
                            break;
                    }
                    sendScreenName();
                }
            }
        } );

        // The argument is cast to the enum and indexOfExtraType turns it into a page index;
        // without arguments the pager stays on its first page.
        if( getArguments() != null ) {
            final Serializable extraType = getArguments().getSerializable( "travelExtraType" );
            final int position = adapter.indexOfExtraType( ( TravelExtrasPagerAdapter.TravelExtraType ) extraType );
            viewPager.setCurrentItem( position );
        }

        // Bound after the adapter is set, so the tabs take their titles from the adapter's page
        // titles.
        tabLayout.setupWithViewPager( viewPager );

        return view;
    }

    @Override
    public void onResume() {
        getActionBarController().setTitle( R.string.travel_extras_title );
        getActionBarController().disableDrawer();
        super.onResume();
    }
}
