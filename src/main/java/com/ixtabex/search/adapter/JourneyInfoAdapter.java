/*
 * Lists flight journeys, each row holding one view per segment and a horizontally scrolling fare
 * picker, with an optional special-offer banner first and a no-flights view for an empty list. The
 * view type carries the layout: -1 for the banner, 0 for the empty view, otherwise the journey's
 * segment count, which JourneyViewHolder uses to build that many segment views. With the banner
 * shown, adapter positions run one ahead of flight indexes, so binding and selection shift by one.
 * Fare-picker scroll is stored per adapter position in scrollOffsets, restored on bind, and kept
 * across setFlightData only when the list is unchanged.
 */
package com.ixtabex.search.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.core.model.FlightFareInfo;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.SegmentInfo;
import com.ixtabex.core.view.adapter.FareAdapter;
import com.ixtabex.core.view.custom.view.FaresPicker;
import com.ixtabex.core.view.custom.view.SearchFlightSmarterNoFlightView;
import com.ixtabex.mobile.R;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

public class JourneyInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Journey rows use their segment count as the type, so this and the banner's -1 sit below
     * them.
     */
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_SPECIAL_OFFER = -1; // Special type for the banner

    /**
     * Single shared views, detached from any parent in the constructor so each can become a
     * holder's item view.
     */
    private final View specialOfferBanner;
    private final SearchFlightSmarterNoFlightView emptyView;
    private List<JourneyInfo> flights;
    private int selectedPosition = -1;
    private FlightClickListener listener;
    /**
     * False until setFlightData runs, so before data arrives the list shows no rows at all, not
     * even the empty view.
     */
    private boolean dataSet = false;
    /**
     * shouldShowSpecialOfferBanner returns only this flag, so it also decides the one-position
     * shift between adapter positions and flight indexes.
     */
    private boolean hasFareDiscount;
    /**
     * Running horizontal scroll of each row's fare picker, keyed by adapter position and shared
     * with every JourneyViewHolder.
     */
    private SparseIntArray scrollOffsets = new SparseIntArray();

    public JourneyInfoAdapter(SearchFlightSmarterNoFlightView noFlightsView, View specialOfferView) {
        emptyView = noFlightsView;
        specialOfferBanner = specialOfferView;

        if (emptyView != null && emptyView.getParent() != null) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }

        if (specialOfferBanner != null && specialOfferBanner.getParent() != null) {
            ((ViewGroup) specialOfferBanner.getParent()).removeView(specialOfferBanner);
        }
    }

    /**
     * Offsets are kept only for two non-empty lists of equal size whose items are pairwise equal:
     * old [A, B] and new [A, B] keep them, new [A, C] clears them.
     */
    private boolean isNeedToClearScroll(List<JourneyInfo> flightOld, List<JourneyInfo> flightNew) {
        if (flightOld == null || flightNew == null || flightOld.size() == 0 || flightNew.size() == 0) {
            return true;
        }
        if (flightOld.size() != flightNew.size()) {
            return true;
        }
        for (int i = 0; i < flightOld.size(); i++) {
            if (!flightOld.get(i).equals(flightNew.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if the journey has any fare with a valid discount.
     *
     * @param journey The flight journey to check.
     * @return True if there is a discounting fare, false otherwise.
     */
    private boolean hasDiscountedFare(JourneyInfo journey) {
        if (journey == null || journey.getFareInfoList() == null || journey.getFareInfoList().isEmpty()) {
            return false;
        }
        for (FlightFareInfo fare : journey.getFareInfoList()) {
            // A fare counts only with a positive discount and a non-empty full price.
            if (fare.getDiscount() != null && fare.getDiscount() > 0 && fare.getFullPrice() != null && !fare.getFullPrice().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Determines whether the special offer banner should be displayed.
     *
     * @return True if the banner should be shown, false otherwise.
     */
    private boolean shouldShowSpecialOfferBanner() {
        return hasFareDiscount;
    }

    @Override
    public int getItemCount() {
        if (!dataSet) {
            return 0;
        }

        // An empty or null list takes one row for the empty view, which is made visible here.
        if (flights == null || flights.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            return 1;
        }

        // Example: three flights with the banner give four rows, the banner at position 0 and
        // flights at 1 to 3.
        return shouldShowSpecialOfferBanner() ? flights.size() + 1 : flights.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (flights == null || flights.isEmpty()) {
            return TYPE_EMPTY;
        }

        // Check if the first item is the special offer banner.
        if (shouldShowSpecialOfferBanner() && position == 0) {
            return TYPE_SPECIAL_OFFER;
        }

        // Because the type is the segment count, journeys with different counts get separate
        // holder pools and a recycled holder has exactly as many segment views as its journey has
        // segments.
        int flightPosition = shouldShowSpecialOfferBanner() ? position - 1 : position;
        return flights.get(flightPosition).getSegments().size();
    }

    public int getSelected() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only journey rows bind data; banner and empty rows are fixed views.
        if (holder.getItemViewType() > 0) {
            // Adjust the position if the special offer banner is present.
            if (shouldShowSpecialOfferBanner()) {
                position -= 1;
            }

            JourneyViewHolder journeyHolder = (JourneyViewHolder) holder;

            JourneyInfo journeyInfo = flights.get(position);
            journeyHolder.journey = journeyInfo;
            for (int i = 0; i < journeyInfo.getSegments().size(); i++) {
                SegmentInfo segmentInfo = journeyInfo.getSegments().get(i);
                // Index i exists because the holder was built with as many segment views as this
                // journey's type.
                journeyHolder.segmentViews.get(i).bind(segmentInfo);
            }
            journeyHolder.faresPicker.setHorizontalMargins(((RecyclerView.LayoutParams) journeyHolder.itemView.getLayoutParams()).leftMargin,
                                            ((RecyclerView.LayoutParams) journeyHolder.itemView.getLayoutParams()).rightMargin);
            // selectedPosition is a flight index, compared after the banner shift has been taken
            // off position.
            journeyHolder.faresPicker.setSelected(selectedPosition == position);
            journeyHolder.faresPicker.bindJourney(journeyInfo, hasDiscountedFare(journeyInfo));

            LinearLayoutManager myLayoutManager = (LinearLayoutManager) journeyHolder.faresPicker.getLayoutManager();
            // Restores the saved scroll: a picker that had scrolled 120 pixels is placed with item
            // 0 at -120, the same spot. The key is the adapter position, not the flight index.
            myLayoutManager.scrollToPositionWithOffset(0, -scrollOffsets.get(journeyHolder.getAdapterPosition(), 0));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        if (type == TYPE_EMPTY) {
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }

        // Create and return a holder for the special offer banner.
        if (type == TYPE_SPECIAL_OFFER) {
            // The banner is not inflated by the RecyclerView, so it needs RecyclerView layout
            // params here to span the full width.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            specialOfferBanner.setLayoutParams(params);

            return new RecyclerView.ViewHolder(specialOfferBanner) {
            };
        }

        if (type > 0) {
            JourneyViewHolder holder = new JourneyViewHolder(parent, type, scrollOffsets);
            holder.faresPicker.setOnFareClickListener(new FareAdapter.FareClickListener() {
                @Override
                public void onFareSelected(FlightFareInfo fare) {
                    // With no listener a tapped fare is ignored, and isFareSelectable below
                    // reports false.
                    if (listener != null) {
                        JourneyInfo journeyInfo = holder.journey;
                        journeyInfo.setSelectedFare(fare);
                        // Also gives the fare to the first journey in the list holding a
                        // previously selected fare, which may be a different journey.
                        applyFareToPreviousSelection(fare);

                        int previousPosition = selectedPosition;
                        // Turns the adapter position back into a flight index when the banner
                        // occupies position 0.
                        selectedPosition = hasFareDiscount ? holder.getAdapterPosition() - 1 : holder.getAdapterPosition();

                        notifyItemChanged(holder.getAdapterPosition());

                        // The old row is redrawn only if it differs from the new one, with its
                        // index mapped back to an adapter position.
                        if (previousPosition >= 0 && previousPosition != selectedPosition) {
                            notifyItemChanged(hasFareDiscount ? previousPosition + 1 : previousPosition);
                        }
                        listener.onFlightSelected(journeyInfo);
                    }
                }

                @Override
                public boolean isFareSelectable(FlightFareInfo fare) {
                    return listener != null && listener.isFareSelectable(holder.journey, fare);
                }
            });
            return holder;

        }
        // Not reached for types from getItemViewType, which returns only -1, 0 or a segment count.
        return null;
    }

    /**
     * Applies a selected fare to the first flight that has a previous selection.
     *
     * @param fare The fare to apply.
     */
    private void applyFareToPreviousSelection(FlightFareInfo fare) {
        // Stops at the first match, so at most one journey takes the fare here.
        for (JourneyInfo journey : flights) {
            if (journey.getPreviouslySelectedFare() != null) {
                journey.setSelectedFare(fare);
                break;
            }
        }
    }

    public void setFlightData(List<JourneyInfo> journeys, boolean hasFareDiscount) {
        // Compares against the old list, so this must run before flights is replaced.
        boolean needToClearScroll = isNeedToClearScroll(flights, journeys);
        flights = journeys;
        this.hasFareDiscount = hasFareDiscount;

        if (needToClearScroll) {
            scrollOffsets.clear();
        }
        dataSet = true;
        // Nothing here notifies the adapter; callers must refresh the list after this call.
        selectedPosition = -1;
    }

    public void setSelected(int position) {
        int prevPosition = selectedPosition;
        selectedPosition = position;

        // Add offset if special offer banner is present.
        if (prevPosition >= 0) {
            // Positions are flight indexes, shifted by one for notifications while the banner
            // shows; when position equals the previous one, that row is notified once, here.
            notifyItemChanged(shouldShowSpecialOfferBanner() ? prevPosition + 1 : prevPosition);
        }

        if (position >= 0 && position != prevPosition) {
            notifyItemChanged(shouldShowSpecialOfferBanner() ? position + 1 : position);
        }
    }

    public void setOnFlightClickListener(FlightClickListener listener) {
        this.listener = listener;
    }

    public static class JourneyViewHolder extends RecyclerView.ViewHolder {
        private ViewGroup segmentContainer;
        private List<FlightSegmentView> segmentViews;
        private FaresPicker faresPicker;
        private JourneyInfo journey;

        public JourneyViewHolder(ViewGroup parent, int type, final SparseIntArray scrollOffsets) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.going_flight_layout, parent, false));

            Context context = parent.getContext();
            segmentViews = new ArrayList<>();
            segmentContainer = (ViewGroup) itemView.findViewById(R.id.going_flight_item_flight_layout);
            faresPicker = (FaresPicker) itemView.findViewById(R.id.going_flight_item_fare_picker);

            // One segment view per segment, the count taken from the view type.
            for (int i = 0; i < type; i++) {
                segmentViews.add(new FlightSegmentView(context, segmentContainer));
            }
            faresPicker.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Adds each scroll step to the running total stored under this row's current
                    // adapter position.
                    int increment = dx;
                    increment += scrollOffsets.get(getAdapterPosition(), 0);
                    scrollOffsets.put(getAdapterPosition(), increment);
                }
            });
        }
    }

    public interface FlightClickListener {
        void onFlightSelected(JourneyInfo flight);

        boolean isFareSelectable(JourneyInfo flight, FlightFareInfo fare);
    }
}
