/*
 * Shows one review card per journey of a trip in a RecyclerView, with the route, dates and flight
 * numbers taken from the journey's first and last segments. The journey list and the change-flight
 * flag come either from a TripSummary or are passed in directly. The map of selected journeys,
 * keyed by adapter position, is read at bind time. In change-flight mode, a journey whose
 * selection is new gets a coloured tag in front of its route.
 */
package com.ixtabex.search.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.SegmentInfo;
import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.model.TripSummaryAttributes;
import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.databinding.ReviewFlightCardBinding;
import com.ixtabex.mobile.R;

import java.util.List;
import java.util.Map;

public class TripSummaryAdapter extends RecyclerView.Adapter<TripSummaryAdapter.JourneyViewHolder> {

    @Nullable
    private final List<JourneyInfo> journeyInfos;

    private final boolean changeFlight;

    @NonNull
    private final Map<Integer, JourneyInfo> selectedJourneyInfoMap;

    /**
     * Constructor.
     *
     * @param tripSummary           trip summary
     * @param selectedJourneysInfos map of selected journey infos
     */
    public TripSummaryAdapter(
            @Nullable final TripSummary tripSummary,
            @NonNull final Map<Integer, JourneyInfo> selectedJourneysInfos) {
        if (tripSummary != null) {
            this.journeyInfos = tripSummary.getJourneyInfos();
            TripSummaryAttributes tripSummaryAttributes = tripSummary.getTripSummaryAttributes();
            // True only when the attributes exist and report a flight change; missing attributes
            // give false.
            changeFlight = (tripSummaryAttributes != null && tripSummaryAttributes.isChangeFlight())
                    ? true
                    : false;
        } else {
            // With no summary the list is null, so getItemCount returns 0 and onBindViewHolder
            // never runs.
            journeyInfos = null;
            changeFlight = false;
        }
        // The map is kept by reference, so entries the caller changes are seen at the next bind.
        this.selectedJourneyInfoMap = selectedJourneysInfos;
    }

    /**
     * Constructor.
     *
     * @param journeyInfos          journey infos
     * @param selectedJourneysInfos map of selected journey infos
     * @param isChangeFlight        if it is a change flow (true) or not (false)
     */
    public TripSummaryAdapter(
            @Nullable final List<JourneyInfo> journeyInfos,
            @NonNull final Map<Integer, JourneyInfo> selectedJourneysInfos,
            final boolean isChangeFlight) {
        this.journeyInfos = journeyInfos;
        this.selectedJourneyInfoMap = selectedJourneysInfos;
        this.changeFlight = isChangeFlight;
    }

    @NonNull
    @Override
    public TripSummaryAdapter.JourneyViewHolder onCreateViewHolder(
            @NonNull final ViewGroup parent,
            final int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        ReviewFlightCardBinding viewBinding = ReviewFlightCardBinding.inflate(layoutInflater, parent, false);
        return new JourneyViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(
            @NonNull final TripSummaryAdapter.JourneyViewHolder holder,
            final int position) {
        holder.bind(journeyInfos.get(position), changeFlight, selectedJourneyInfoMap);
    }

    @Override
    public int getItemCount() {
        return journeyInfos == null ? 0 : journeyInfos.size();
    }

    public static class JourneyViewHolder extends RecyclerView.ViewHolder {
        TextView routeView;
        TextView dateView;
        TextView flightNumberView;

        private final Context context;

        public JourneyViewHolder(@NonNull final ReviewFlightCardBinding viewBinding) {
            super(viewBinding.getRoot());
            this.context = viewBinding.getRoot().getContext();
            routeView = viewBinding.reviewFlightCardDirection;
            dateView = viewBinding.reviewFlightCardDate;
            flightNumberView = viewBinding.reviewFlightCardFlightNumbers;
        }

        public void bind(
                @NonNull final JourneyInfo airJourney,
                final boolean isChangeFlight,
                @NonNull final Map<Integer, JourneyInfo> selectedJourneyInfoMap) {
            List<SegmentInfo> segments = airJourney.getSegments();
            // The segment list must not be empty, since get(0) would throw. For a one-segment
            // journey, first and last are the same object, which formatFlightNumbers checks.
            SegmentInfo firstSegment = segments.get(0);
            SegmentInfo lastSegment = segments.get(segments.size() - 1);

            routeView.setText(buildRouteText(segments, isChangeFlight, selectedJourneyInfoMap));
            dateView.setText(formatDates(firstSegment, lastSegment));
            flightNumberView.setText(formatFlightNumbers(firstSegment, lastSegment));
        }

        @NonNull
        private CharSequence buildRouteText(
                @NonNull final List<SegmentInfo> segments,
                final boolean isChangeFlight,
                @NonNull final Map<Integer, JourneyInfo> selectedJourneyInfoMap) {
            // Names are looked up by airport code in the shared airport meanings map. A code
            // missing from the map gives a null name.
            Map<String, String> airportMeanings = CountryUtils.Companion.getInstance().getAirportMeanings();

            SegmentInfo firstSegment = segments.get(0);
            String originCode = firstSegment.getFromCode();
            String originName = airportMeanings.get(originCode);

            SegmentInfo lastSegment = segments.get(segments.size() - 1);
            String destinationCode = lastSegment.getToCode();
            String destinationName = airportMeanings.get(destinationCode);

            return isChangeFlight
                    ? buildChangeDirectionText(originName, destinationName,
                    segments, selectedJourneyInfoMap)
                    : buildPlainDirectionText(originCode, originName, destinationCode, destinationName);
        }

        @NonNull
        private String formatDates(@NonNull final SegmentInfo firstSegment,
                                   @NonNull final SegmentInfo lastSegment) {
            // The day comes from the first departure, and the time shown is formatted from the
            // last arrival.
            String fromServiceDate = firstSegment.getDepartDate();
            String toServiceDate = lastSegment.getArrivalDate();

            String day = DateUtils.formatServiceDateToDay(fromServiceDate);
            String departTime = DateUtils.formatServiceTime(toServiceDate);

            // arrival may fall on a later day, then the day difference is shown
            int days = DateUtils.daysBetweenStrings(fromServiceDate, toServiceDate);

            // A same-day trip uses the plain pattern. Otherwise the plural resource is chosen by
            // the day count, for example departing at 23:10 and arriving at 01:30 the next day
            // gives days = 1 with arguments day, time, 1.
            return days == 0
                    ? context.getString(R.string.review_purchase_date_pattern, day, departTime)
                    : context.getResources().getQuantityString(R.plurals.review_purchase_date_pattern_with_diff, days, day, departTime, days);
        }

        @NonNull
        private String formatFlightNumbers(@NonNull final SegmentInfo firstSegment,
                                           @NonNull final SegmentInfo lastSegment) {
            // Compares references: one segment gives a single flight number. Two or more give the
            // first flight, the first connection airport and the last flight, so middle segments
            // of longer journeys are not shown.
            return firstSegment == lastSegment
                    ? context.getString(R.string.review_purchase_flight_number_pattern,
                    firstSegment.getCarrierAirlineCode(),
                    firstSegment.getFlightNumber())
                    : context.getString(
                    R.string.review_purchase_flight_numbers_pattern,
                    firstSegment.getCarrierAirlineCode(),
                    firstSegment.getFlightNumber(),
                    firstSegment.getToCode(),
                    lastSegment.getCarrierAirlineCode(),
                    lastSegment.getFlightNumber());
        }

        /**
         * True when the position has an entry and either it has no previous fare, or its selected
         * fare exists and differs from the previous one. For example, previous null gives new; X
         * then Y gives new; X then X, or X then null, gives not new.
         */
        private boolean isNewSelection(
                final int position,
                @NonNull final Map<Integer, JourneyInfo> selectedJourneyInfoMap) {
            return selectedJourneyInfoMap.containsKey(position)
                    && (selectedJourneyInfoMap.get(position).getPreviouslySelectedFare() == null
                    || (selectedJourneyInfoMap.get(position).getSelectedFare() != null
                    && !selectedJourneyInfoMap.get(position).getPreviouslySelectedFare().equals(
                    selectedJourneyInfoMap.get(position).getSelectedFare())));
        }

        @NonNull
        private CharSequence buildChangeDirectionText(
                String originName,
                String destinationName,
                @NonNull final List<SegmentInfo> segments,
                @NonNull final Map<Integer, JourneyInfo> selectedJourneyInfoMap) {
            Resources resources = context.getResources();
            final String oldDirection =
                    resources.getString(
                            R.string.review_purchase_change_flight_direction,
                            originName,
                            segments.get(0).getFromCode(),
                            destinationName,
                            segments.get(segments.size() - 1).getToCode());

            SpannableStringBuilder builder = new SpannableStringBuilder();

            String newTag = null;
            // getAdapterPosition gives RecyclerView.NO_POSITION (-1) when the holder has no
            // current position, and the map lookup then uses -1 as the key.
            if (isNewSelection(getAdapterPosition(), selectedJourneyInfoMap)) {
                newTag = resources.getString(R.string.review_purchase_change_flight_direction_new);
                builder.append(newTag);
            }

            builder.append(oldDirection);
            ForegroundColorSpan newDirectionTagColor = new ForegroundColorSpan(resources.getColor(R.color.palette_sky_blue));

            if (newTag != null) {
                // The tag is appended first, at index 0, so a span from 0 to its length colours
                // only the tag and leaves the route text in the default colour.
                builder.setSpan(newDirectionTagColor,
                        0,
                        newTag.length(),
                        0);
            } else {
                builder.setSpan(newDirectionTagColor, 0, 0, 0);
            }
            return builder;
        }

        private CharSequence buildPlainDirectionText(String originCode,
                                                     String originName,
                                                     String destinationCode,
                                                     String destinationName) {

            Resources resources = context.getResources();
            // Uses the same format resource as the change-flight text, with arguments in the order
            // name, code, name, code, and without the tag.
            return resources.getString(
                    R.string.review_purchase_change_flight_direction,
                    originName,
                    originCode,
                    destinationName,
                    destinationCode);
        }
    }
}
