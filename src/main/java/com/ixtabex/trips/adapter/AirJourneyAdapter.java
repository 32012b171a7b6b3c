/*
 * RecyclerView adapter that lists air journeys as selectable rows, with an optional footer view as
 * the last item. Each journey row's view type is its segment count, so onCreateViewHolder builds a
 * JourneyViewHolder sized for that many segments and onBindViewHolder fills it. Tapping a row for
 * a journey that has not been flown toggles its position in selectedPositions, flips the add
 * button and tells the selection listener. getSelectedPositions hands back those positions in
 * ascending order.
 */
package com.ixtabex.trips.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.databinding.CheckInFlightSummaryItemHolderBinding;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import selectflight.MyTripSelectFlightView;
import viewholder.JourneyViewHolder;

public class AirJourneyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative, so it can never equal a journey view type, which is a segment count of zero or
     * more.
     */
    private static final int VIEW_TYPE_FOOTER = -2;
    /**
     * Adapter positions in the order they were tapped; the toggle in onJourneySelected keeps each
     * position at most once.
     */
    private List<Integer> selectedPositions = new LinkedList<>();
    private List<AirJourney> journeys;
    /**
     * Defaults to EMPTY rather than null, so onJourneySelected can call updateButton without a
     * check.
     */
    private MyTripSelectFlightView selectionListener = MyTripSelectFlightView.EMPTY;
    private View footerView;
    private Context context;

    public AirJourneyAdapter(Context context, List<AirJourney> journeys) {
        this.context = context;
        this.journeys = journeys;

    }


    private void bindJourneyRow(final JourneyViewHolder holder, AirJourney airJourney) {
        bindJourneyState(holder, airJourney);
    }

    private void bindFlownState(JourneyViewHolder holder) {
        holder.addButton.setVisibility(View.GONE);
        holder.statusContainer.setVisibility(View.VISIBLE);
        holder.statusMessage.setVisibility(View.VISIBLE);
        holder.statusTitle.setText(R.string.my_trip_flight_flow);
    }

    private void bindUnflownState(JourneyViewHolder holder) {
        holder.addButton.setVisibility(View.VISIBLE);
        holder.statusContainer.setVisibility(View.GONE);
        holder.statusMessage.setVisibility(View.GONE);
    }

    private void bindJourneyState(@NonNull JourneyViewHolder holder, @NonNull AirJourney airJourney) {
        if (airJourney.isFlown()) {
            bindFlownState(holder);
        } else {
            bindUnflownState(holder);
        }
    }

    /**
     * Passing true shows the unselected add state; false marks the button selected. The horizontal
     * padding is reapplied on every call.
     */
    private void updateAddButton(final ImageView button, boolean addButton) {
        button.setSelected(!addButton);
        button.setPadding(context.getResources().getDimensionPixelSize(R.dimen.default_text_padding), 0,
                context.getResources().getDimensionPixelSize(R.dimen.default_text_padding), 0);
    }

    /**
     * add is read before the list changes, so it reflects the old state. For example, if position
     * 2 was not selected, add is false, the button turns selected and 2 is appended.
     */
    private void onJourneySelected(AirJourney journey, int position, JourneyViewHolder currentHolder, View v) {
        if (journey.isFlown()) return;
        boolean add = selectedPositions.contains(position);
        updateAddButton(currentHolder.addButton, add);
        if (selectedPositions.contains(position)) {
            // Removes by index because remove(int) on a List<Integer> treats the argument as an
            // index, not as the value to remove.
            selectedPositions.remove(selectedPositions.indexOf(position));
        } else {
            selectedPositions.add(position);
        }
        selectionListener.updateButton();
    }

    private void bindJourneyHolder(final JourneyViewHolder holder, final int position) {

        holder.itemView.setAlpha(1);
        final AirJourney journey = journeys.get(position);
        List<Airsegment> segments = journey.getAirsegments();
        holder.journeySummary.setAirJourney(journey);
        for (int i = 0; i < segments.size(); i++) {
            // Assumes the holder has at least as many segment views as the journey has segments,
            // which holds because the holder was created with that segment count as its view type.
            holder.segmentViews.get(i).bindAirJourneySegment(journey, i, true, false);
            // Stopover views can be null at some indices, so text is set only where a view exists.
            if (holder.stopOverDurations.get(i) != null) {
                holder.stopOverDurations.get(i).setText(journey.getAirsegments().get(i).getStopOverDuration());
            }
        }
        updateAddButton(holder.addButton, !selectedPositions.contains(position));
        // The listener captures this bind's position and holder, and it is replaced each time the
        // row is bound again.
        holder.itemView.setOnClickListener(v -> onJourneySelected(journey, position, holder, v));
        bindJourneyRow(holder, journey);
    }

    @Override
    public int getItemCount() {
        // The footer adds one item after the journeys, and a null list counts as zero journeys.
        int footerCount = footerView == null ? 0 : 1;
        return footerCount + (journeys != null ? journeys.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position. For example, 3 journeys plus a footer gives 4
        // items, and position 3 is the footer.
        if (footerView != null && position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        } else {
            // Rows are recycled only among journeys with the same number of segments.
            return journeys.get(position).getAirsegments().size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer view is supplied ready-made, so only journey holders are bound.
        if (holder.getItemViewType() != VIEW_TYPE_FOOTER) {
            bindJourneyHolder((JourneyViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        }
        return new JourneyViewHolder(CheckInFlightSummaryItemHolderBinding.inflate(LayoutInflater.from(context), parent, false), viewType);
    }

    /**
     * Returns a sorted copy, so changing it leaves the adapter untouched. A tap order of [3, 0, 2]
     * comes back as [0, 2, 3].
     */
    public List<Integer> getSelectedPositions() {
        final List<Integer> result = new ArrayList<Integer>(selectedPositions);
        Collections.sort(result);
        return result;
    }

    public void setSelectionListener(MyTripSelectFlightView myTripSelectFlightContinueListener) {
        this.selectionListener = myTripSelectFlightContinueListener;
    }

    /**
     * Passing null removes the footer. The full refresh is needed because the item count changes
     * either way.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyDataSetChanged();
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
