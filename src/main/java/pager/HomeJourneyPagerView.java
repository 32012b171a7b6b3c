package pager;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixtabex.core.model.CacheLeg;
import com.ixtabex.databinding.HomeJourneyPagerViewBinding;
import com.ixtabex.home.adapter.UpcomingTripsAdapter;
import com.ixtabex.info.model.FlightStatus;

import java.util.List;

/**
 * Pager of the upcoming trip cards on the home screen. The cards need an activity, so the adapter
 * is made in attachActivity; calls that come before it only keep their values for it.
 */
public class HomeJourneyPagerView extends RelativeLayout {

    private final HomeJourneyPagerViewBinding binding;
    private UpcomingTripsAdapter pagerAdapter;
    private UpcomingTripsAdapter.FlightCardListener flightCardListener;
    private List<CacheLeg> cacheLegs;
    private boolean backgroundVisible = true;

    public HomeJourneyPagerView(final Context context) {
        super(context, null, 0);
        binding = HomeJourneyPagerViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Pages draw into the pager padding, so the cards beside the current one show at the edges.
        binding.flightPager.setClipToPadding(false);
        binding.flightPager.setOffscreenPageLimit(2);
    }

    public void attachActivity(Activity activity) {
        pagerAdapter = new UpcomingTripsAdapter(LayoutInflater.from(activity), activity);
        pagerAdapter.setFlightCardListener(flightCardListener);
        pagerAdapter.setLiveUpdatesVisible(backgroundVisible);
        pagerAdapter.setLegs(cacheLegs);
        binding.flightPager.setAdapter(pagerAdapter);
        binding.flightPager.setCurrentItem(0);
    }

    public List<CacheLeg> getCacheLegs() {
        return cacheLegs;
    }

    /**
     * The adapter's "live updates" views are the destination image and divider of each card.
     */
    public void setBackgroundVisible(boolean visible) {
        backgroundVisible = visible;
        if (pagerAdapter != null) {
            pagerAdapter.setLiveUpdatesVisible(visible);
        }
    }

    public void setCacheLegs(List<CacheLeg> cacheLegs) {
        this.cacheLegs = cacheLegs;
        if (pagerAdapter != null) {
            pagerAdapter.setLegs(cacheLegs);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The same legs come back with their fare types filled in; the cards already shown are bound
     * again.
     */
    public void setFareTypes(List<CacheLeg> legs) {
        this.cacheLegs = legs;
        if (pagerAdapter != null) {
            pagerAdapter.setLegs(legs);
            pagerAdapter.refreshBindings();
        }
    }

    public void setFlightStatus(String flightNumber, FlightStatus flightStatus) {
        if (pagerAdapter != null) {
            pagerAdapter.updateFlightStatus(flightNumber, flightStatus);
        }
    }

    public void setOnFlightCardClickListener(UpcomingTripsAdapter.FlightCardListener listener) {
        flightCardListener = listener;
        if (pagerAdapter != null) {
            pagerAdapter.setFlightCardListener(listener);
        }
    }
}
