/*
 * Shows upcoming trip legs as swipeable pager pages, one flight card per leg. instantiateItem
 * inflates a card, builds a TripViewHolder sized to the leg's segment count, wires both clicks to
 * the optional FlightCardListener and fills the card through bindLeg, while destroyItem drops the
 * view and its holder. The holders list tracks the pages currently alive, and refreshBindings,
 * setLiveUpdatesVisible and updateFlightStatus walk it to update cards without recreating them.
 * Statuses are cached in flightStatusMap by airline flight number, so later binds reuse them.
 * setLegs must be called before the pager asks for pages, because getLeg and instantiateItem read
 * legs directly.
 */
package com.ixtabex.home.adapter;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.core.model.CacheLeg;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.FlightSegmentView;
import com.ixtabex.core.view.custom.layout.HeaderFlightCard;
import com.ixtabex.core.view.custom.layout.MultiStopFlightCardView;
import com.ixtabex.core.view.custom.layout.ViewBindingLayout;
import com.ixtabex.databinding.StandardHomeFlightCardWrapperBinding;
import com.ixtabex.home.utils.LocationImageLoader;
import com.ixtabex.info.model.FlightStatus;
import com.ixtabex.mobile.R;
import com.ixtabex.module.flightLiveUpdates.domain.usecase.IsNearFormEnabledUseCase;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpcomingTripsAdapter extends PagerAdapter {
    private final LayoutInflater inflater;
    private final Activity activity;
    private List<CacheLeg> legs;
    /**
     * Pages currently instantiated, in creation order; each entry is also the tag of its page's
     * root view, which is how destroyItem finds it.
     */
    private List<TripViewHolder> holders;
    private FlightCardListener listener;
    /**
     * Latest status per airline flight number, filled by updateFlightStatus and read by bindLeg on
     * every later bind.
     */
    private Map<String, FlightStatus> flightStatusMap = new HashMap<>();
    /**
     * Read when a page is created and on each bind; true by default, so new pages start header
     * tracking unless it is turned off first.
     */
    private boolean liveUpdatesVisible = true;
    private final IsNearFormEnabledUseCase nearFormUseCase = new IsNearFormEnabledUseCase();

    public UpcomingTripsAdapter(LayoutInflater inflater, Activity context) {
        this.inflater = inflater;
        this.activity = context;
        holders = new ArrayList<>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // The root's tag is the holder set in instantiateItem, so this removes the same object
        // that was added to holders.
        holders.remove(((View) object).getTag());
    }

    @Override
    public int getCount() {
        // Zero pages until setLegs supplies a non-null list.
        return legs != null ? legs.size() : 0;
    }

    public CacheLeg getLeg(int position) {
        return legs.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the root view itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final StandardHomeFlightCardWrapperBinding binding =
                StandardHomeFlightCardWrapperBinding.inflate(inflater, container, false);

        // The segment count sets how many segment rows and stop-over lines the holder builds, and
        // it is fixed for the holder's life.
        final TripViewHolder holder =
                new TripViewHolder(activity, legs.get(position).cacheSegments.size(), binding);
        CacheLeg leg = getLeg(position);

        holder.card.setOnClickListener(v -> notifyFlightCardClick(leg, v));
        holder.liveUpdatesButton.setOnClickListener(v -> notifyLiveUpdatesClick(leg, v));

        holder.destinationCode = destinationCodeOf(leg);
        if (liveUpdatesVisible) {
            // Posted to the icon's message queue, so the tracker gets the destination on a later
            // main-thread pass; this runs only if live updates were visible when the page was
            // made.
            holder.liveUpdatesIcon.post(() -> startHeaderTracking(holder));
        }
        bindLeg(leg, holder);
        holder.position = position;
        // Holders are appended in creation order and removed in destroyItem. Each holder keeps
        // its leg index in position, so list order does not have to match leg order.
        holders.add(holder);

        binding.getRoot().setTag(holder);
        container.addView(binding.getRoot());

        return binding.getRoot();
    }

    private void notifyFlightCardClick(CacheLeg leg, View v) {
        if (listener != null) {
            listener.onFlightCardClick(leg);
        }
    }

    private void notifyLiveUpdatesClick(CacheLeg leg, View v) {
        if (listener != null) {
            listener.onLiveUpdatesClick(leg);
        }
    }

    private String destinationCodeOf(CacheLeg leg) {
        // Uses the last segment, so a multi-stop leg reports its final airport; this throws if the
        // leg has no segments.
        return leg.cacheSegments.get(leg.cacheSegments.size() - 1).destinationCode;
    }

    private static void startHeaderTracking(TripViewHolder holder) {
        holder.flightStatusTracker.setDestination(holder.destinationCode);
    }

    public void setLiveUpdatesVisible(boolean liveUpdatesVisible) {
        this.liveUpdatesVisible = liveUpdatesVisible;
        // Touches only instantiated pages. Pages created later pick up the flag in bindLeg, which
        // sets the icon but not expandedView.
        for (var holder : holders) {
            holder.liveUpdatesIcon.setVisibility(this.liveUpdatesVisible ? View.VISIBLE : View.GONE);
            holder.expandedView.setVisibility(this.liveUpdatesVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setLegs(List<CacheLeg> legs) {
        // Only replaces the list; cards already built keep their old content until refreshBindings
        // is called.
        this.legs = legs;
    }

    public void setFlightCardListener(FlightCardListener listener) {
        this.listener = listener;
    }

    /**
     * Walks the live holders and rebinds each one to the leg at its stored position.
     */
    public void refreshBindings() {
        if (!holders.isEmpty()) {
            for (int i = 0; i < holders.size(); i++) {
                TripViewHolder holder = holders.get(i);
                // A holder whose stored position is past the end of the current list is skipped
                // rather than rebound.
                CacheLeg leg = holder != null && holder.position < legs.size() ? getLeg(holder.position) : null;
                if (leg != null && holder != null) {
                    bindLeg(leg, holder);
                }
            }
        }
    }

    private void bindLeg(CacheLeg leg, TripViewHolder holder) {
        // Skips holders whose views were not all built, including a holder made for a zero-segment
        // leg.
        if (holder.segments == null || holder.segments.isEmpty() ||
                holder.headerCard == null || holder.stopOverTimes == null ||
                holder.titleView == null ||
                holder.liveUpdatesIcon == null ||
                holder.card == null) {
            return;
        }
        // A holder with fewer segment rows than the leg has segments cannot show it, so the card
        // keeps its previous content. Extra rows beyond the leg's segments are left untouched.
        if (leg.cacheSegments == null || leg.cacheSegments.isEmpty() || flightStatusMap == null
                || holder.segments.size() < leg.cacheSegments.size()) {
            return;
        }
        for (int i = 0; i < leg.cacheSegments.size(); i++) {
            if (holder.segments.get(i) != null && leg.cacheSegments.get(i) != null
                    && leg.cacheSegments.get(i) != null) {
                holder.segments.get(i).bindCacheLeg(leg, i, false);

                // The fare shows only on the header card, while segment rows hide both fare and
                // airport names.
                holder.segments.get(i).setFareVisible(false);
                holder.segments.get(i).setAirportNamesVisible(false);
                holder.headerCard.setFareVisible(true);
                // Statuses received before this bind come from the cache here; later ones arrive
                // through updateFlightStatus.
                if (flightStatusMap.containsKey(leg.cacheSegments.get(i).airlineFlightNumber)) {
                    FlightStatus status = flightStatusMap.get(leg.cacheSegments.get(i).airlineFlightNumber);
                    holder.segments.get(i).setUpFlightStatus(status);
                }
            }

            // Stop-over lines exist only for indices 1 and up. Each line shows the gap between
            // the previous segment's arrival and this segment's departure. For example, arrival
            // 10:00 and departure 12:30 give 9,000,000 ms.
            if (holder.stopOverTimes.get(i) != null) {
                // Index 0 never has a stop-over line, so i - 1 is at least 0 here.
                Date date1 = DateUtils.parseDate(leg.cacheSegments.get(i).departureTime);
                Date date2 = DateUtils.parseDate(leg.cacheSegments.get(i - 1).arrivalTime);
                // milliseconds
                long different = date1.getTime() - date2.getTime();

                holder.stopOverTimes.get(i).setText(DateUtils.formatDuration(different));
            }
        }

        holder.liveUpdatesIcon.setVisibility(liveUpdatesVisible ? View.VISIBLE : View.GONE);

        holder.headerCard.setCacheLeg(leg);
        String destinationAirportName = leg.retrieveDestinationAirportName();
        // The title is the string resource filled with the leg's destination airport name and
        // shown in capitals.
        String title = activity.getString(R.string.home_page_upcoming_trips_title, destinationAirportName);
        holder.titleView.setTextAppearance(R.style.T8_DarkGrey);
        holder.titleView.setAllCaps(true);
        holder.titleView.setText(title);


        // The use case decides per leg whether the live updates divider and button appear,
        // separately from liveUpdatesVisible.
        boolean isEnabled = nearFormUseCase.invoke(leg);
        holder.liveUpdatesView.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        holder.liveUpdatesButton.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    public void updateFlightStatus(String flightNumber, FlightStatus flightStatus) {
        // The status is cached before the guard, so even when cards cannot be updated now it is
        // applied on their next bind.
        flightStatusMap.put(flightNumber, flightStatus);
        // Cards are updated only when every leg has a live page, because the loop below indexes
        // holders by leg count.
        if (holders == null || legs == null || holders.isEmpty() || holders.size() != legs.size()) {
            return;
        }
        for (int i = 0; i < legs.size(); i++) {
            TripViewHolder holder = holders.get(i);
            // Each holder's leg is found through its stored position, not through its index in
            // holders.
            CacheLeg leg = getLeg(holder.position);
            for (int j = 0; j < leg.cacheSegments.size(); j++) {
                // Every segment with a matching flight number is updated, so a flight that appears
                // in several legs updates each card.
                if (leg.cacheSegments.get(j).airlineFlightNumber.equals(flightNumber)) {
                    holder.segments.get(j).setUpFlightStatus(flightStatus);
                }
            }
        }
    }

    /**
     * Callbacks for taps on a card and on its live updates button; both receive the leg the page
     * was built for.
     */
    public interface FlightCardListener {
        void onFlightCardClick(CacheLeg leg);

        void onLiveUpdatesClick(CacheLeg leg);
    }

    public static class TripViewHolder {
        public CardView card;
        /**
         * Index into the adapter's legs for this page, set after the first bind.
         */
        public int position;
        View expandedView;
        public ImageView liveUpdatesIcon;
        View liveUpdatesView;
        AppCompatButton liveUpdatesButton;
        public LocationImageLoader flightStatusTracker;
        public String destinationCode;
        /**
         * Keyed by segment index from 1 upward; key i holds the gap before segment i.
         */
        public SparseArray<TextView> stopOverTimes;
        public HeaderFlightCard headerCard;
        public List<FlightSegmentView> segments;
        public LinearLayout segmentContainer;
        public TextView titleView;

        public TripViewHolder(Activity context, int segmentCount, StandardHomeFlightCardWrapperBinding binding) {
            card = binding.flightCardView;
            headerCard = binding.standardFlightCardWrapperHeader;
            segmentContainer = binding.standardFlightCardWrapperFlightsGroup;
            titleView = binding.firstDestinationAirportTextView;
            liveUpdatesIcon = binding.firstBg;
            expandedView = binding.divider;

            liveUpdatesView = binding.standardFlightCardDividerLiveUpdates;
            liveUpdatesButton = binding.standardFlightCardButtonLiveUpdates;
            segments = new ArrayList<>();
            stopOverTimes = new SparseArray<>();
            // The tracker draws into liveUpdatesIcon and gets its destination later from
            // startHeaderTracking.
            flightStatusTracker = new LocationImageLoader(context, liveUpdatesIcon, getClass().getSimpleName());
            // draw the right amount of views for the number of segments of this leg
            for (int i = 0; i < segmentCount; i++) {

                // Example: three segments add segment 0, stop-over 1, segment 1, stop-over 2 and
                // segment 2, in that order, and give stop-over keys 1 and 2.
                if (i != 0) {
                    View stopOver = LayoutInflater.from(context).
                            inflate(R.layout.stop_over_line, (ViewGroup) binding.getRoot(), false);
                    final TextView time = stopOver.findViewById(R.id.search_flight_stop_over_time);
                    stopOverTimes.put(i, time);
                    segmentContainer.addView(stopOver);

                    final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) stopOver.getLayoutParams();
                    int margin = IxtaBexApplication
                            .getAppContext()
                            .getResources()
                            .getDimensionPixelSize(R.dimen.default_margin);
                    // The top margin is the app-level default_margin dimension, read in pixels.
                    lp.topMargin = margin;

                    stopOver.setLayoutParams(lp);
                }

                ViewBindingLayout segment;
                // A leg with more than one segment uses multi-stop rows for all of its segments,
                // and a single segment uses the plain layout.
                if (segmentCount > 1) {
                    segment = new MultiStopFlightCardView(context);
                } else {
                    segment = new ViewBindingLayout(context);
                }
                segments.add(segment);
                segmentContainer.addView(segment);
            }
        }
    }

}
