/*
 * Shows a check-in list in which each journey row may be followed by a seats message row, and
 * tracks which journeys the user has selected. Adapter positions are mapped to view types through
 * viewTypes, which rebuildViewTypes derives from journeys and expandedJourneys; getJourneyIndex
 * turns a position back into a journey index. Tapping an open journey runs toggleSelection, which
 * updates selectedJourneys and notifies checkInCallback. For journeys that qualify, it also
 * inserts or removes the message row and then rebuilds viewTypes. Binding a journey row first
 * checks errors by segment rph, then falls back to the journey's CheckInStatus.
 */
package com.ixtabex.checkin.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.checkin.callback.CheckInUpdateListener;
import com.ixtabex.checkin.model.CheckInStatus;
import com.ixtabex.checkin.model.PassengerCheckInStatusMap;
import com.ixtabex.checkin.utils.CheckInUtils;
import com.ixtabex.core.model.Error;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.databinding.CheckInFlightSummaryItemHolderBinding;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AdditionalCheckInInfo;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.PassengerFlightInfo;
import com.ixtabex.search.helper.ViewAnimator;

import viewholder.JourneyViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Adapter uses for show list of journeys on CHECk IN
 */
public class JourneyCheckInAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int EXPAND_DURATION_MS = 300;
    /**
     * Negative, so onBindViewHolder's positive-type check skips message rows, and it cannot clash
     * with a journey type, which is a segment count.
     */
    private static final int SEATS_MESSAGE_VIEW_TYPE = -1;
    private Context context;

    private List<AirJourney> journeys;

    /**
     * Mutated by showFlightCancelled, which marks a journey CANCELLED; toggleSelection then
     * ignores that journey because its status is no longer OPEN.
     */
    private Map<AirJourney, CheckInStatus> journeyStatuses;

    /**
     * Keyed by a segment's rph parsed as an integer; read only by showAvailableLater.
     */
    private SparseArray<Date> availableLaterDates;

    private List<Error> errors;

    /**
     * Starts as the no-op listener, so updateButton and webCheckInClicked can be called before
     * setCheckInCallback.
     */
    private CheckInUpdateListener checkInCallback = CheckInUpdateListener.NO_OP_LISTENER;

    /**
     * Journey indexes (not adapter positions) that currently have a seats message row after them;
     * its size is added to getItemCount.
     */
    private Set<Integer> expandedJourneys = new TreeSet<>();
    /**
     * Journey indexes in the order they were tapped; getSelectedJourneys returns them sorted.
     */
    private List<Integer> selectedJourneys = new LinkedList<>();

    /**
     * Maps each adapter position to its view type; it must be rebuilt whenever expandedJourneys
     * changes, or getItemViewType reports types for stale positions.
     */
    private SparseArray<Integer> viewTypes = new SparseArray<>();

    private final List<PassengerCheckInStatusMap> passengerStatuses;

    private final List<AdditionalCheckInInfo> additionalCheckInInfos;

    public JourneyCheckInAdapter(final Context context, final List<AirJourney> objects, final Map<AirJourney, CheckInStatus> journeyStatuses,
                                 final SparseArray<Date> availableLaterDates, final List<PassengerCheckInStatusMap> passengerStatuses, final List<Error> errors,
                                 final List<AdditionalCheckInInfo> additionalCheckInInfos) {
        this.context = context;
        this.journeys = objects;
        this.journeyStatuses = journeyStatuses;
        this.availableLaterDates = availableLaterDates;
        this.passengerStatuses = passengerStatuses;
        this.errors = errors;
        this.additionalCheckInInfos = additionalCheckInInfos;

        // Builds the initial position-to-type map; at this point nothing is expanded, so position
        // equals journey index.
        rebuildViewTypes();
    }

    private void bindStatus(@NonNull JourneyViewHolder journeyViewHolder, @NonNull AirJourney journey, @NonNull CheckInStatus journeyStatus) {
        switch (journeyStatus) {
            case OPEN:
                showOpen(journeyViewHolder, journey);
                break;

            case AVAILABLE_LATER:
                showAvailableLater(journeyViewHolder, journey);
                break;

            case CLOSED:
                showClosed(journeyViewHolder);
                break;

            case AIRPORT_ONLY:
                showAirportOnly(journeyViewHolder);
                break;

            // A multi-city journey that cannot be checked in shows the same airport-only texts.
            case MULTI_CITY_CHECKIN_NOT_AVAILABLE:
                showAirportOnly(journeyViewHolder);
                break;

            case CANCELLED:
                showCancelled(journeyViewHolder);
                break;

            // Reservations with an infant reuse the available-later display and its date.
            case RES_WITH_INFANT:
                showResWithInfant(journeyViewHolder, journey);
                break;

            case UNKNOWN:
                bindUnknownStatus(journeyViewHolder);
                break;

            case NOT_MOBILE_CHECKIN:
                showNotMobileCheckIn(journeyViewHolder);
                break;

            default:
                bindUnknownStatus(journeyViewHolder);
                break;

        }
    }

    private void bindUnknownStatus(JourneyViewHolder journeyViewHolder) {
        journeyViewHolder.addButton.setVisibility(View.GONE);
        journeyViewHolder.statusContainer.setVisibility(View.VISIBLE);
        journeyViewHolder.statusMessage.setVisibility(View.VISIBLE);

        journeyViewHolder.statusTitle.setText(R.string.checked_in_unavailable);
        journeyViewHolder.statusMessage.setText(R.string.check_in_status_unknown);
    }

    /**
     * Returns a sorted copy; for example, taps on journeys 2 then 0 give [0, 2], and changing the
     * result does not affect the adapter.
     */
    public List<Integer> getSelectedJourneys() {
        List<Integer> result = new ArrayList<>(selectedJourneys);
        Collections.sort(result);
        return result;
    }



    /**
     * The selected state is set to the inverse of the argument, so callers pass the state before a
     * toggle. bindJourney passes !isSelected to show the current state, and toggleSelection passes
     * isSelected to show the state after the toggle.
     */
    public void updateAddButton(final ImageView addJourney, boolean selected) {
        addJourney.setSelected(!selected);
        addJourney.setPadding(context.getResources().getDimensionPixelSize(R.dimen.default_text_padding), 0,
                context.getResources().getDimensionPixelSize(R.dimen.default_text_padding), 0);
    }


    public void setCheckInCallback(CheckInUpdateListener checkInCallback) {
        this.checkInCallback = checkInCallback;
    }

    @Override
    public int getItemCount() {
        // For example, three journeys with one expanded give four rows.
        return journeys.size() + expandedJourneys.size();
    }

    @Override
    public int getItemViewType(final int position) {
        return viewTypes.get(position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only journey rows need binding; the seats message row is fully set up in its holder's
        // constructor.
        if (holder.getItemViewType() > 0) {
            bindJourney((JourneyViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == SEATS_MESSAGE_VIEW_TYPE) {
            return new SeatsMessageViewHolder(createSeatsMessageView(), context);
        }

        final CheckInFlightSummaryItemHolderBinding binding = CheckInFlightSummaryItemHolderBinding.inflate(LayoutInflater.from(context), parent, false);
        // The view type is the journey's segment count, so a holder is only reused for journeys
        // with the same number of segments.
        return new JourneyViewHolder(binding, viewType);
    }

    /**
     * Counts the message rows that come before a position; bindJourney subtracts this count to get
     * the journey index. For example, with journeys 0, 1 and 2 and journey 0 expanded, position 3
     * counts one row (after journey 0) and stops at i=2 because 2+1>=3, giving journey 3-1=2.
     */
    private int getJourneyIndex(final int position) {
        int index = 0;

        for (int i = 0; i < journeys.size(); i++) {
            if (i + index >= position) {
                break;
            }
            if (expandedJourneys.contains(i)) {
                index++;
            }
        }

        return index;
    }

    /**
     * Walks the journeys while shifting positions by the number of message rows already placed.
     * With journeys 0, 1 and 2 and journey 0 expanded, it maps 0 to the segment count of journey
     * 0, 1 to -1, 2 to journey 1 and 3 to journey 2.
     */
    private void rebuildViewTypes() {
        viewTypes.clear();
        int index = 0;
        for (int i = 0; i < journeys.size(); i++) {
            viewTypes.put(i + index, journeys.get(i).getAirsegments().size());
            if (expandedJourneys.contains(i)) {
                viewTypes.put(i + index + 1, SEATS_MESSAGE_VIEW_TYPE);
                index++;
            }
        }
    }

    private void toggleSelection(final int journeyIndex, final JourneyViewHolder holder, View v) {
        final AirJourney journey = journeys.get(journeyIndex);
        final CheckInStatus journeyStatus = journeyStatuses.get(journey);

        // Journeys that are not OPEN, or whose passengers are all RCI/DCI, ignore taps entirely.
        if (journeyStatus == CheckInStatus.OPEN && !isCheckInBlocked(journey)) {
            final boolean isSelected = selectedJourneys.contains(journeyIndex);
            updateAddButton(holder.addButton, isSelected);
            if (selectedJourneys.contains(journeyIndex)) {
                // The element is removed by its position from indexOf, because
                // remove(journeyIndex) on a List<Integer> would treat the journey index as a list
                // position.
                selectedJourneys.remove(selectedJourneys.indexOf(journeyIndex));
            } else {
                selectedJourneys.add(journeyIndex);
            }
            checkInCallback.updateButton();
            // When the first segment is handled by DCS, or a mandatory CDC applies, the selection
            // changes but no seats message row is added or removed.
            if (journey.getAirsegments().get(0).getFlightControlSystem() == AdditionalCheckInInfo.FlightControlSystem.DCS || CheckInUtils.hasMandatoryCdc(additionalCheckInInfos, journey)) {
                return;
            }

            // isSelected holds the state before this tap, so a newly selected journey gains a
            // message row directly below it, and a deselected one loses it.
            if (!isSelected) {
                expandedJourneys.add(journeyIndex);
                notifyItemInserted(holder.getAdapterPosition() + 1);
            } else {
                expandedJourneys.remove(journeyIndex);
                notifyItemRemoved(holder.getAdapterPosition() + 1);

            }

            notifyItemChanged(holder.getAdapterPosition());
            // The map is rebuilt after the insert or remove, so getItemViewType matches the
            // shifted positions.
            rebuildViewTypes();

        }
    }

    private void bindJourney(final JourneyViewHolder viewHolder, final int position) {
         viewHolder.itemView.setAlpha(1f);

        // Converts the adapter position to the journey index by removing the message rows that
        // come before it.
        final int journeyIndex = position - getJourneyIndex(position);
        final AirJourney journey = journeys.get(journeyIndex);
        List<Airsegment> segments = journey.getAirsegments();
        viewHolder.journeySummary.setAirJourney(journey);
        for (int j = 0; j < segments.size(); j++) {
            viewHolder.segmentViews.get(j).bindAirJourneySegment(journey, j, true, false);
            // Only some segments have a stop-over duration view, so a null entry is skipped.
            if (viewHolder.stopOverDurations.get(j) != null) {
                viewHolder.stopOverDurations.get(j).setText(journey.getAirsegments().get(j).getStopOverDuration());
            }

        }
        final boolean isSelected = selectedJourneys.contains(journeyIndex);
        updateAddButton(viewHolder.addButton, !isSelected);
        // The listener captures the journey index computed at bind time; rows are re-bound after
        // notifyItemChanged.
        viewHolder.itemView.setOnClickListener(v -> toggleSelection(journeyIndex, viewHolder, v));

        // Bound last, so an error or status can hide the add button that was just updated.
        bindErrorsOrStatus(viewHolder, journey, errors);
    }

    /**
     * Reads the message text already set, so it must run after statusMessage.setText. It makes the
     * part matching the link string clickable, which calls webCheckInClicked. The
     * LinkMovementMethod is needed for the span to receive taps.
     */
    private void linkWebCheckIn(JourneyViewHolder journeyViewHolder) {
        String text = journeyViewHolder.statusMessage.getText().toString();
        SpannableString ss = new SpannableString(text);
        StringUtils.applyClickSpan(R.string.check_in_status_boarding_pass_not_allowed_link, ss, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                checkInCallback.webCheckInClicked();
            }
        }, context.getResources());

        journeyViewHolder.statusMessage.setText(ss);
        journeyViewHolder.statusMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * True only when the list is not empty and every passenger entry for this journey has code RCI
     * or DCI. If no entry matches this journey it is false.
     */
    private boolean isCheckInBlocked(final AirJourney journey) {
        boolean allRci = !passengerStatuses.isEmpty();
        boolean anyMatch = false;
        // Only entries whose journey equals this one count; entries for other journeys leave both
        // flags unchanged.
        for (final PassengerCheckInStatusMap passengerMap : passengerStatuses) {
            if (passengerMap.getJourney().equals(journey)) {
                anyMatch = true;
                final PassengerFlightInfo.SpecialPurposeCodes seatType = passengerMap.getSpecialPurposeCodes();
                allRci = allRci && (seatType == PassengerFlightInfo.SpecialPurposeCodes.RCI || seatType == PassengerFlightInfo.SpecialPurposeCodes.DCI);
            }
        }
        return allRci && anyMatch;
    }

    private void bindErrorsOrStatus(final JourneyViewHolder journeyViewHolder, final AirJourney journey, final List<Error> errors) {

        // Any single segment with an error of the same rph marks the whole journey as cancelled
        // and skips the status display.
        for (final Airsegment segment : journey.getAirsegments()) {
            if (errors != null && segment != null && findErrorByRph(segment.getRph()) != null) {
                showFlightCancelled(journeyViewHolder, journey);
                return;
            }
        }

        final CheckInStatus journeyStatus = journeyStatuses.get(journey);
        // A journey with no entry in the status map gets no status binding.
        if (journeyStatus != null) {
            bindStatus(journeyViewHolder, journey, journeyStatus);
        }
    }

    /**
     * Returns the first error whose rph equals the given one, or null when there is none or errors
     * is null.
     */
    private Error findErrorByRph(final String rph) {
        if (errors != null) {
            for (Error error : errors) {
                if (rph.equals(error.getRph())) {
                    return error;
                }
            }
        }
        return null;
    }

    /**
     * Inflated with a null parent, because SeatsMessageViewHolder measures it itself.
     */
    private View createSeatsMessageView() {
        return LayoutInflater.from(context).inflate(R.layout.check_in_seats_message_for_res, null);
    }

    private void showAirportOnly(JourneyViewHolder journeyViewHolder) {
        journeyViewHolder.addButton.setVisibility(View.GONE);
        journeyViewHolder.statusContainer.setVisibility(View.VISIBLE);
        journeyViewHolder.statusMessage.setVisibility(View.VISIBLE);

        journeyViewHolder.statusTitle.setText(R.string.checked_in_status_airport_only);
        journeyViewHolder.statusMessage.setText(R.string.checked_in_sub_status_airport_only);
    }

    private void showAvailableLater(JourneyViewHolder journeyViewHolder, AirJourney journey) {
        journeyViewHolder.addButton.setVisibility(View.GONE);
        journeyViewHolder.statusContainer.setVisibility(View.VISIBLE);
        journeyViewHolder.statusMessage.setVisibility(View.VISIBLE);

        journeyViewHolder.statusTitle.setText(R.string.checked_in_status_available_later);
        // The placeholder stays when no segment has a date.
        journeyViewHolder.statusMessage.setText(R.string.checked_in_sub_status_available_later_placeholder);

        // Latest of the segments' available-later dates
        Date avaliableLaterDate = null;
        for (final Airsegment seg : journey.getAirsegments()) {
            final Date segmentAvaliableLaterDate = availableLaterDates.get(Integer.valueOf(seg.getRph()));

            // The first non-null date seeds the result, and later dates replace it only if they
            // are later. For example, dates at 10:00, none and 14:00 give 14:00.
            if (avaliableLaterDate == null) {
                avaliableLaterDate = segmentAvaliableLaterDate;
            }

            if (avaliableLaterDate != null && segmentAvaliableLaterDate != null) {
                avaliableLaterDate = avaliableLaterDate.getTime() >= segmentAvaliableLaterDate.getTime() ? avaliableLaterDate : segmentAvaliableLaterDate;
            }
        }

        if (avaliableLaterDate != null) {
            String formattedDate = DateUtils.getFormats().getDateFormat().format(avaliableLaterDate);
            String formattedTime = DateUtils.getFormats().getTimeFormat().format(avaliableLaterDate);

            String text = context.getString(R.string.checked_in_sub_status_available_later, formattedDate, formattedTime);
            journeyViewHolder.statusMessage.setText(text);
        }
    }

    private void showCancelled(JourneyViewHolder journeyViewHolder) {
        journeyViewHolder.addButton.setVisibility(View.GONE);
        journeyViewHolder.statusContainer.setVisibility(View.VISIBLE);
        journeyViewHolder.statusMessage.setVisibility(View.VISIBLE);

        journeyViewHolder.statusTitle.setText(R.string.checked_in_status_cancelled);
        journeyViewHolder.statusMessage.setText(R.string.checked_in_sub_status_cancelled);
    }

    private void showClosed(JourneyViewHolder journeyViewHolder) {
        journeyViewHolder.addButton.setVisibility(View.GONE);
        journeyViewHolder.statusContainer.setVisibility(View.VISIBLE);
        journeyViewHolder.statusMessage.setVisibility(View.VISIBLE);

        journeyViewHolder.statusTitle.setText(R.string.checked_in_status_closed);
        journeyViewHolder.statusMessage.setText(R.string.checked_in_sub_status_close);
    }

    private void showFlightCancelled(JourneyViewHolder journeyViewHolder, AirJourney journey) {
        journeyViewHolder.addButton.setVisibility(View.GONE);
        journeyViewHolder.statusContainer.setVisibility(View.VISIBLE);
        journeyViewHolder.statusMessage.setVisibility(View.VISIBLE);

        journeyViewHolder.statusTitle.setText(Error.ErrorType.FLIGHT_CANCELLED.getTitleResId());
        journeyViewHolder.statusMessage.setText(Error.ErrorType.FLIGHT_CANCELLED.getMessageResId());

        // The cancelled state is saved back into the shared map, so later taps on this journey are
        // ignored.
        journeyStatuses.put(journey, CheckInStatus.CANCELLED);
    }

    private void showNotMobileCheckIn(JourneyViewHolder journeyViewHolder) {
        journeyViewHolder.addButton.setVisibility(View.GONE);
        journeyViewHolder.statusContainer.setVisibility(View.VISIBLE);
        journeyViewHolder.statusMessage.setVisibility(View.VISIBLE);

        journeyViewHolder.statusTitle.setText(R.string.checked_in_status_airport_only);
        journeyViewHolder.statusMessage.setText(R.string.checked_in_sub_status_airport_only);

        // Runs after the texts are set, because linkWebCheckIn builds its span from the current
        // message text.
        linkWebCheckIn(journeyViewHolder);
    }

    private void showOpen(JourneyViewHolder journeyViewHolder, AirJourney journey) {
        // When every passenger is already RCI/DCI, the add button is hidden and a checked-in
        // message is shown instead.
        final boolean isCheckInBlocked = isCheckInBlocked(journey);

        journeyViewHolder.addButton.setVisibility(isCheckInBlocked ? View.GONE : View.VISIBLE);
        journeyViewHolder.statusContainer.setVisibility(isCheckInBlocked ? View.VISIBLE : View.GONE);
        journeyViewHolder.statusMessage.setVisibility(isCheckInBlocked ? View.VISIBLE : View.GONE);

        if (isCheckInBlocked) {
            journeyViewHolder.statusTitle.setText(R.string.checked_in_status_all_passengers_checked_in);
            journeyViewHolder.statusMessage.setText(R.string.checked_in_sub_status_all_passengers_checked_in);
        }
    }

    private void showResWithInfant(JourneyViewHolder journeyViewHolder, AirJourney journey) {
        showAvailableLater(journeyViewHolder, journey);
    }

    /**
     * The row for the seats message, which expands and collapses its description when tapped.
     */
    public static class SeatsMessageViewHolder extends RecyclerView.ViewHolder {

        private Interpolator overshootInterpolator = new OvershootInterpolator();

        public SeatsMessageViewHolder(View itemView, Context context) {
            super(itemView);

            final View description = itemView.findViewById(R.id.check_in_seats_message_for_res_description);

            // The full description height is measured at screen width before hiding, so expandView
            // has a target height once the view is GONE.
            final int screenWidth = getScreenWidth(context, description);
            measureWidth(screenWidth, itemView);
            final int height = description.getMeasuredHeight();

            description.setVisibility(View.GONE);
            final View chevron = itemView.findViewById(R.id.check_in_seats_message_for_res_chevron);

            itemView.setOnClickListener(new View.OnClickListener() {
                // The expanded state lives in the listener, so each holder toggles on its own; it
                // starts collapsed to match the hidden description.
                private boolean expanded = false;

                @Override
                public void onClick(View v) {
                    if (expanded) {
                        ViewAnimator.collapseView(description, EXPAND_DURATION_MS);
                        ViewCompat.animate(chevron).rotation(0).setDuration(300).setInterpolator(null).start();
                        expanded = false;
                    } else {
                        ViewAnimator.expandView(description, height, EXPAND_DURATION_MS);
                        // On expand, the chevron turns 180 degrees with an overshoot; on collapse
                        // it returns to 0 without one.
                        ViewCompat.animate(chevron).rotation(180).setDuration(300).setInterpolator(overshootInterpolator).start();
                        expanded = true;
                    }
                }
            });
        }

        private static void measureWidth(final int width, final View view) {

            // Width is capped at the given value while height is unconstrained, so the measured
            // height is the full natural height at that width.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }

        /**
         * Uses the display width in pixels; the view argument is not read.
         */
        private static int getScreenWidth(final Context context, final View view) {
            return context.getResources().getDisplayMetrics().widthPixels;
        }

    }

}
