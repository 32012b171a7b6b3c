/*
 * Shows a swipeable pager of flight cards built from a list of CacheLeg items. The constructor
 * inflates the layout, binds flightPager and attaches a HomeTripsPagerAdapter. After that, the
 * view passes leg lists, flight status and background visibility on to the adapter. It also relays
 * card clicks and UKAOC clicks to whichever listeners the host has set. Both listeners are read
 * when a click fires, so they can be set at any time after construction.
 */
package com.ixtabex.home.view.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtabex.core.model.CacheLeg;
import com.ixtabex.core.view.custom.WrappingViewPager;
import com.ixtabex.home.adapter.HomeTripsPagerAdapter;
import com.ixtabex.info.model.FlightStatus;
import com.ixtabex.mobile.R;

import java.util.List;

public class HomeJourneyPagerView extends RelativeLayout implements HomeTripsPagerAdapter.OnFlightCardClickListener {

    @Bind(R.id.flight_pager)
    public WrappingViewPager flightPager;

    /**
     * Read inside the adapter's click callback rather than handed to the adapter, so a listener
     * set later still takes effect; while it is null, UKAOC clicks are ignored.
     */
    private View.OnClickListener ukaocClickListener;

    private HomeTripsPagerAdapter pagerAdapter;
    private HomeTripsPagerAdapter.OnFlightCardClickListener flightCardClickListener;
    private List<CacheLeg> cacheLegs;

    public HomeJourneyPagerView(final Context context) {
        super(context, null, 0);
        inflate(context, getLayoutId(), this);
        // Binding has to follow inflate, because flightPager is found among the inflated children
        // and is used just below.
        ButterKnife.bind(this, this);
        pagerAdapter = new HomeTripsPagerAdapter(LayoutInflater.from(context), context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ukaocClickListener != null) {
                    ukaocClickListener.onClick(v);
                }
            }
        });
        pagerAdapter.setOnFlightCardClickListener(this);
        flightPager.setAdapter(pagerAdapter);
        flightPager.setClipToPadding(false);
        flightPager.setCurrentItem(0);
        // Keeps two pages on each side of the current one alive, instead of ViewPager's default of
        // one.
        flightPager.setOffscreenPageLimit(2);
    }

    public void updateFlightStatus(String recordLocator, FlightStatus status) {
        pagerAdapter.updateFlightStatus(recordLocator, status);
    }

    public List<CacheLeg> getCacheLegs() {
        return cacheLegs;
    }

    @Override
    public void onFlightCardClick(CacheLeg leg) {
        if (flightCardClickListener != null) {
            flightCardClickListener.onFlightCardClick(leg);
        }
    }

    public void setBackgroundVisible(boolean visible) {
        pagerAdapter.setBackgroundVisible(visible);
    }

    /**
     * The list is stored by reference for getCacheLegs. The adapter is then notified and its
     * existing holders refreshed, in that order.
     */
    public void setCacheLegs(List<CacheLeg> cacheLegs) {
        this.cacheLegs = cacheLegs;
        pagerAdapter.setLegs(cacheLegs);
        pagerAdapter.notifyDataSetChanged();
        pagerAdapter.refreshHolders();
    }

    public void setOnFlightCardClickListener(HomeTripsPagerAdapter.OnFlightCardClickListener flightCardClickListener) {
        this.flightCardClickListener = flightCardClickListener;
    }

    public void setOnUKAOCClickListener(View.OnClickListener ukaocClickListener) {
        this.ukaocClickListener = ukaocClickListener;
    }

    private int getLayoutId() {
        return R.layout.home_journey_pager_view;
    }

}
