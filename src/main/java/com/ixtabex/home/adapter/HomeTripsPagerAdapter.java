/*
 * Pages through trip legs, one page per leg, and shows each flight segment as a card with
 * stop-over durations between them, plus a header, a destination title and an optional background
 * image. instantiateItem inflates a page, builds a ViewHolder sized to the leg's segment count and
 * binds it. The holder list tracks live pages, so refreshHolders, updateFlightStatus and
 * setBackgroundVisible can update them in place. Flight statuses arrive separately, keyed by
 * airline flight number; they are cached and applied both to live cards and to pages bound later.
 */
package com.ixtabex.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.TextViewCompat;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtabex.core.model.CacheLeg;
import com.ixtabex.core.model.CacheSegment;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.FlightCardView;
import com.ixtabex.core.view.custom.layout.BaseFlightCard;
import com.ixtabex.core.view.custom.layout.HeaderFlightCard;
import com.ixtabex.core.view.custom.layout.StopOverFlightCard;
import com.ixtabex.home.utils.LocationImageLoader;
import com.ixtabex.info.model.FlightStatus;
import com.ixtabex.mobile.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeTripsPagerAdapter extends PagerAdapter {

    /**
     * Receives the leg behind a tapped page card.
     */
    public interface OnFlightCardClickListener {
        void onFlightCardClick(CacheLeg leg);
    }

    private final LayoutInflater           inflater;
    private final Context                  context;
    private List<CacheLeg> legs;
    /**
     * Keeps the latest status for each airline flight number. A later update for the same number
     * replaces the earlier one, and entries are never removed here, so they also apply to pages
     * created afterwards.
     */
    private Map<String, FlightStatus> flightStatuses = new HashMap<>();
    /**
     * Holders are appended in creation order and removed in destroyItem; each keeps its leg
     * position, so list index does not have to match it.
     */
    private       List<ViewHolder>         holders;
    private OnFlightCardClickListener flightCardClickListener;
    /**
     * Starts true. It decides whether new pages start loading a background image and whether bound
     * backgrounds are visible.
     */
    private boolean                   backgroundVisible = true;
    /**
     * Handed to each header card when it is bound.
     */
    private View.OnClickListener      clickListener;

    public HomeTripsPagerAdapter(LayoutInflater inflater, Context context, View.OnClickListener itemClickListener) {
        this.inflater = inflater;
        this.context = context;
        this.holders = new ArrayList<>();
        this.clickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // The pager shows zero pages until setLegs supplies a list.
        return legs != null ? legs.size() : 0;
    }

    public CacheLeg getLeg(int position) {
        return legs.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent and added to the container only after binding.
        final View parent = inflater.inflate(R.layout.standard_home_flight_card_wrapper, null);
        // The holder gets one card per segment of this leg, so it cannot later show a leg with
        // more segments; bindHolder skips such a leg.
        final ViewHolder holder = new ViewHolder(container.getContext(), legs.get(position).cacheSegments.size(), parent);
        final CacheLeg leg = legs.get(position);
        // The lambda captures this leg object, so a click reports it even if setLegs later
        // replaces the list.
        holder.flightCardview.setOnClickListener(view -> {
            if (flightCardClickListener != null) {
                flightCardClickListener.onFlightCardClick(leg);
            }
        });
        // The background uses the destination of the last segment, the leg's final arrival point;
        // for a leg A to B to C it is C.
        holder.destinationCode = leg.cacheSegments.get(leg.cacheSegments.size() - 1).destinationCode;
        if (backgroundVisible) {
            // Posted so the load runs after instantiateItem has returned and the page has been
            // added to the container.
            holder.backgroundView.post(() -> holder.backgroundLoader.setDestination(holder.destinationCode));
        }
        bindHolder(leg, holder);
        // Stored so that later refreshes find the leg by position rather than by the holder's
        // index in the list.
        holder.position = position;
        holders.add(holder);
        // The tag lets destroyItem find this holder and remove it from the list.
        parent.setTag(holder);
        container.addView(parent);
        return parent;
    }

    /**
     * Rebinds each holder with the leg at its stored position
     */
    public void refreshHolders() {
        if (!holders.isEmpty()) {
            for (int i = 0; i < holders.size(); i++) {
                ViewHolder holder = holders.get(i);
                // A holder whose position is past the end of the current list is skipped instead
                // of rebound; for example, position 3 after the list shrank to 3 legs.
                CacheLeg leg = holder != null && holder.position < legs.size() ? getLeg(holder.position) : null;
                if (leg != null && holder != null) {
                    bindHolder(leg, holder);
                }
            }
        }
    }

    public void setBackgroundVisible(boolean visible) {
        backgroundVisible = visible;
        for (ViewHolder holder : holders) {
            holder.backgroundView.setVisibility(backgroundVisible ? View.VISIBLE : View.GONE);
            holder.dividerView.setVisibility(backgroundVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setLegs(List<CacheLeg> legs) {
        // Only stores the list. Pages already shown keep their old binding until refreshHolders
        // runs, and nothing here notifies the pager of a size change.
        this.legs = legs;
    }

    public void updateFlightStatus(final String airLineFlightNumber, final FlightStatus flightStatus) {
        // Cached first, so the status still reaches pages created later even if no live card is
        // updated now.
        flightStatuses.put(airLineFlightNumber, flightStatus);
        if(holders == null || legs == null) {
            return;
        }
        // Live cards are updated only when there is exactly one holder per leg; otherwise the
        // status waits in the cache for the next bind.
        if (!holders.isEmpty() && holders.size() == legs.size()) {
            for (int i = 0; i < legs.size(); i++) {
                ViewHolder holder = holders.get(i);
                CacheLeg leg = getLeg(holder.position);
                for (int j = 0; j < leg.cacheSegments.size(); j++) {
                    // Matches by segment index: if a leg's second segment has this flight number,
                    // the holder's second card is updated.
                    if (leg.cacheSegments.get(j).airlineFlightNumber.equals(airLineFlightNumber)) {
                        holder.flightCardViews.get(j).setUpFlightStatus(flightStatus);
                    }
                }
            }
        }
    }

    private void bindHolder(CacheLeg leg, ViewHolder holder) {
        // Returns without change when any needed view is missing, the leg has no segments, or the
        // holder has fewer cards than the leg has segments, such as 2 cards for a 3-segment leg.
        if(holder.flightCardViews == null || holder.flightCardViews.isEmpty() || holder.flightCardview == null ||
                holder.stopOverTimeViews == null || holder.backgroundView == null || holder.headerFlightCard == null ||
                holder.destinationAirportTextView == null || leg.cacheSegments == null || leg.cacheSegments.isEmpty() ||
                flightStatuses == null || holder.flightCardViews.size() < leg.cacheSegments.size()) {
            return;
        }
        for (int i = 0; i < leg.cacheSegments.size(); i++) {
            if (holder.flightCardViews.get(i) != null && leg.cacheSegments.get(i) != null) {
                if (leg.cacheSegments.get(i) != null) {
                    holder.flightCardViews.get(i).bindCacheLeg(leg, i);
                    // Segment cards hide fares and airport names, and the fare is shown on the
                    // header card instead.
                    holder.flightCardViews.get(i).setFareVisible(false);
                    holder.flightCardViews.get(i).setAirportNamesVisible(false);
                    holder.headerFlightCard.setFareVisible(true);
                    // Applies any status already cached for this segment's flight number, so a
                    // status that arrived before the page existed appears on bind.
                    if (flightStatuses.containsKey(leg.cacheSegments.get(i).airlineFlightNumber)) {
                        FlightStatus fs = flightStatuses.get(leg.cacheSegments.get(i).airlineFlightNumber);
                        holder.flightCardViews.get(i).setUpFlightStatus(fs);
                    }
                }
            }

            // Stop-over views exist only at indexes 1 and up. The value is this segment's
            // departure minus the previous segment's arrival, for example 14:00 minus 11:30 gives
            // 2h30m.
            if (holder.stopOverTimeViews.get(i) != null) {
                final Date arrivalDate = DateUtils.parseDate(
                        leg.cacheSegments.get(i).departureTime);
                final Date departureDate = DateUtils.parseDate(leg.cacheSegments.get(i - 1).arrivalTime);
                final long difference = arrivalDate.getTime() - departureDate.getTime();
                holder.stopOverTimeViews.get(i).setText(DateUtils.formatDuration(difference));
            }
        }
        holder.backgroundView.setVisibility(backgroundVisible ? View.VISIBLE : View.GONE);
        holder.headerFlightCard.bind(leg, clickListener);
        leg.retrieveDestinationAirportName();
        final String text = context.getString(R.string.home_page_upcoming_trips_title,
                leg.retrieveDestinationAirportName());

        TextViewCompat.setTextAppearance(holder.destinationAirportTextView, R.style.SubTitleStyle);
        holder.destinationAirportTextView.setText(text);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view, then drops its holder using the tag set in instantiateItem, so
        // later refreshes and status updates skip destroyed pages.
        container.removeView((View) object);
        holders.remove(((View) object).getTag());
    }

    public void setOnFlightCardClickListener(OnFlightCardClickListener flightCardClickListener) {
        this.flightCardClickListener = flightCardClickListener;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its root view, which is what instantiateItem returns.
        return view == object;
    }

    /**
     * Holds one page's bound views and the cards built for its leg; its stored position links it
     * back to the adapter's leg list.
     */
    public static class ViewHolder {

        @Bind(R.id.flight_card_view)
        public  CardView       flightCardview;
        @Bind(R.id.standard_flight_card_wrapper_header)
        public  HeaderFlightCard headerFlightCard;
        @Bind(R.id.standard_flight_card_wrapper_flights_group)
        public  LinearLayout   flightsGroup;
        @Bind(R.id.first_destination_airport_text_view)
        public  TextView       destinationAirportTextView;
        @Bind(R.id.first_bg)
        public  ImageView      backgroundView;
        @Bind(R.id.divider)
        View dividerView;

        /**
         * Keyed by segment index from 1 upward; index 0 has no entry because no segment comes
         * before the first.
         */
        public  SparseArray<TextView>  stopOverTimeViews;
        public  List<FlightCardView> flightCardViews;
        /**
         * Created after binding because it needs the bound background view.
         */
        public  LocationImageLoader    backgroundLoader;
        public  String              destinationCode;
        public  int                 position;

        public ViewHolder(final Context context, final int numOfFlights, final View itemView) {
            ButterKnife.bind(this, itemView);

            flightCardViews = new ArrayList<>();
            stopOverTimeViews = new SparseArray<>();
            // The context is cast directly, so it must be an Activity.
            backgroundLoader = new LocationImageLoader((Activity) context, backgroundView, ViewHolder.class.getSimpleName());

            for (int i = 0; i < numOfFlights; i++) {
                // A stop-over row is added before every card except the first, so rows and cards
                // alternate; three segments give card, stop, card, stop, card.
                if (i != 0) {
                    final View stopOverLayout = LayoutInflater.from(context)
                            .inflate(R.layout.stop_over_line, (ViewGroup) itemView, false);
                    final TextView stopOverView = (TextView) stopOverLayout.findViewById(R.id.search_flight_stop_over_time);

                    stopOverTimeViews.put(i, stopOverView);

                    flightsGroup.addView(stopOverLayout);

                    final LinearLayout.LayoutParams stopOverLayoutParams =
                            (LinearLayout.LayoutParams) stopOverLayout.getLayoutParams();
                    stopOverLayoutParams.topMargin = context.getResources()
                            .getDimensionPixelSize(R.dimen.default_margin);
                    stopOverLayout.setLayoutParams(stopOverLayoutParams);
                }
                final BaseFlightCard cardView;
                // A leg with several segments uses stop-over cards for every segment, the first
                // included; a single-segment leg uses a plain card.
                if (numOfFlights > 1) {
                    cardView = new StopOverFlightCard(context);
                } else {
                    cardView = new BaseFlightCard(context);
                }

                flightCardViews.add(cardView);
                flightsGroup.addView(cardView);
            }
        }
    }

}
