/*
 * Shows one review card per journey of a TripSummary in a RecyclerView, each with a direction
 * line, a date range and the flight numbers. The adapter reads journeys from tripSummary by
 * position and passes the holder a change-flight flag and a map of journeys keyed by position. In
 * change-flight mode the holder uses that map to put a coloured label before journeys whose
 * selected fare is new or changed. Airport names come from CountryUtils, and dates are formatted
 * and compared through DateUtils.
 */
package com.ixtabex.search.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.util.shared.helpers.BundleBuilder;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.SegmentInfo;
import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.model.TripSummaryAttributes;
import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.mobile.R;

import java.util.List;
import java.util.Map;

public class ReviewFlightAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount then reports no items and onBindViewHolder skips binding.
     */
    private final TripSummary tripSummary;
    /**
     * Keyed by adapter position and read only for change-flight cards; it must be non-null
     * whenever the summary is a change flight, because bindJourney calls containsKey on it.
     */
    private Map<Integer, JourneyInfo> journeysByIndex;

    public ReviewFlightAdapter(final TripSummary tripSummary, Map<Integer, JourneyInfo> journeysByIndex) {
        this.tripSummary = tripSummary;
        this.journeysByIndex = journeysByIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every position uses the same card layout, so the view type argument is ignored.
        return new ViewHolder(BundleBuilder.inflate(viewGroup, R.layout.review_flight_card, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        if (tripSummary != null) {
            final TripSummaryAttributes tripSummaryAttributes = tripSummary.getTripSummaryAttributes();
            // A missing attributes object counts as not a change flight.
            boolean isChangeFlight = tripSummaryAttributes != null && tripSummaryAttributes.isChangeFlight();
            // Position i indexes getJourneyInfos directly; getItemCount returns that list's size,
            // so i stays in range as long as the list is not changed without notifying the
            // adapter.
            viewHolder.bindJourney(tripSummary.getJourneyInfos().get(i), isChangeFlight, journeysByIndex);
        }
    }

    @Override
    public int getItemCount() {
        // A null summary or a null journey list gives 0 items, so onBindViewHolder is not called
        // in either case.
        return tripSummary == null || tripSummary.getJourneyInfos() == null ? 0 : tripSummary.getJourneyInfos().size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.review_flight_card_direction)
        TextView directionTextView;
        @Bind(R.id.review_flight_card_date)
        TextView dateTextView;
        @Bind(R.id.review_flight_card_flight_numbers)
        TextView flightsTextView;

        /**
         * Cached from the item view to resolve strings, plurals and colours during each bind.
         */
        private Context context;

        public ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            context = view.getContext();
        }

        /**
         * Requires a non-empty segment list, since segment 0 is read unconditionally; an empty
         * list throws IndexOutOfBoundsException.
         */
        public void bindJourney(final JourneyInfo journey, final boolean isChangeFlight, final Map<Integer, JourneyInfo> journeysByIndex) {
            final List<SegmentInfo> segments = journey.getSegments();
            final SegmentInfo departSegment = segments.get(0);
            // The segment getFromEnd picks with offset 1 supplies the arrival side; it may be the
            // same object as departSegment, which changes the flight-number pattern below.
            final SegmentInfo arrivalSegment = (SegmentInfo) BundleBuilder.getFromEnd(segments, 1);


            CharSequence directionSpannable = null;
            // Codes missing from the airport map give null names, which the format call renders as
            // the text null.
            Map<String, String> airportDirectory = CountryUtils.getInstance().getAirportMeanings();
            String fromCodeName = airportDirectory.get(segments.get(0).getFromCode());
            String toCodeName = airportDirectory.get(((SegmentInfo) BundleBuilder.getFromEnd(segments, 1)).getToCode());

            // Both branches format the same direction string; only change flights may gain the
            // coloured new-flight prefix.
            if (isChangeFlight) {
                final Resources resources = context.getResources();
                final String direaction = resources.getString(R.string.review_purchase_change_flight_direction,
                        fromCodeName,
                        segments.get(0).getFromCode(),
                        toCodeName,
                        ((SegmentInfo) BundleBuilder.getFromEnd(segments, 1)).getToCode());
                final SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
                // The map key is the holder's adapter position, not the index passed to
                // onBindViewHolder; NO_POSITION, which is -1, normally finds no entry and so gives
                // no prefix.
                int journeyIndex = getAdapterPosition();
                String newFlightStr = null;
                // Example: the journey at key 1 gets the prefix if it has no previous fare, or
                // previous fare A with selected fare B; previous A with selected A, or with a null
                // selected fare, gets none.
                if (journeysByIndex.containsKey(journeyIndex) &&
                        (journeysByIndex.get(journeyIndex).getPreviouslySelectedFare() == null
                                ||
                                (journeysByIndex.get(journeyIndex).getSelectedFare() != null &&
                                        !journeysByIndex.get(journeyIndex).getPreviouslySelectedFare().equals(journeysByIndex.get(journeyIndex).getSelectedFare())))) {
                    // New flight: no previous fare, or the selected fare differs from it
                    newFlightStr = resources.getString(R.string.review_purchase_change_flight_direction_new);
                    spannableBuilder.append(newFlightStr);

                }

                // The prefix and the direction are appended with no separator, so any spacing must
                // come from the string resources.
                spannableBuilder.append(direaction);

                final ForegroundColorSpan colorSpan = new ForegroundColorSpan(resources.getColor(R.color.palette_sky_blue));
                // The span runs from 0 to the prefix length and colours only the label; a
                // 4-character prefix colours characters 0 to 3.
                if (newFlightStr != null) {
                    spannableBuilder.setSpan(colorSpan, 0, newFlightStr.length(), 0);
                } else {
                    // With no prefix, a zero-length span at 0 is set, leaving the whole direction
                    // uncoloured.
                    spannableBuilder.setSpan(colorSpan, 0, 0, 0);
                }

                directionSpannable = spannableBuilder;
            } else {
                // Non-change cards get a plain String built from the same four arguments, with no
                // span.
                directionSpannable = context.getResources().getString(R.string.review_purchase_change_flight_direction,
                        fromCodeName,
                        departSegment.getFromCode(),
                        toCodeName,
                        arrivalSegment.getToCode());
            }

            directionTextView.setText(directionSpannable);

            // Set date
            final String departDate = departSegment.getDepartDate();
            final String arrivalDate = arrivalSegment.getArrivalDate();
            final String dateStart = DateUtils.formatStartDate(departDate);
            final String dateEnd = DateUtils.formatEndDate(arrivalDate);
            // Day count from the first segment's departure date to the arrival segment's arrival
            // date; it selects the header pattern below.
            final int diff = DateUtils.getDaysBetween(departDate, arrivalDate);
            String headerText;
            // Same-day journeys use the plain range; otherwise diff both picks the plural form and
            // fills the third placeholder, so in English diff 1 uses the one form and shows 1.
            if (diff == 0) {
                headerText = context.getString(R.string.review_purchase_date_pattern, dateStart, dateEnd);
            } else {
                headerText = context.getResources().getQuantityString(R.plurals.review_purchase_date_pattern_with_diff, diff, dateStart, dateEnd, diff);
            }

            dateTextView.setText(headerText);

            String flightStr;
            // Reference comparison: the single-number pattern applies only when getFromEnd
            // returned the very object at index 0; otherwise two numbers are shown with the first
            // segment's destination between them.
            if (departSegment == arrivalSegment) {
                flightStr = context.getString(R.string.review_purchase_flight_number_pattern, departSegment.getCarrierAirlineCode(), departSegment.getFlightNumber());
            } else {
                flightStr = context.getString(R.string.review_purchase_flight_numbers_pattern,
                        departSegment.getCarrierAirlineCode(), departSegment.getFlightNumber(), departSegment.getToCode(),
                        arrivalSegment.getCarrierAirlineCode(), arrivalSegment.getFlightNumber());
            }

            flightsTextView.setText(flightStr);
        }
    }
}
