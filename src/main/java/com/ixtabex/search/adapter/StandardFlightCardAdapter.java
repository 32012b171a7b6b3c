/*
 * Shows a list of air journeys as flight cards in a RecyclerView, with optional extra views at its
 * ends. getItemViewType decides the layout: footerView, when set, takes position 0 with type -1,
 * headerView takes the last position with type -2, and every other position is a journey whose
 * segment count is its view type. onCreateViewHolder builds a card holder sized to that count, and
 * onBindViewHolder fills its segment cards, stop-over labels and header card. Every setter except
 * setClickListener triggers a full refresh.
 */
package com.ixtabex.search.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtabex.core.utils.FlightCardView;
import com.ixtabex.core.view.custom.layout.BaseFlightCard;
import com.ixtabex.core.view.custom.layout.HeaderFlightCard;
import com.ixtabex.core.view.custom.layout.StopOverFlightCard;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;

import java.util.ArrayList;
import java.util.List;

public class StandardFlightCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AirJourney> journeys;
    private View headerView;
    private View footerView;
    protected View.OnClickListener clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        // Negative types are the two extra views, which are wrapped as they are; any other type is
        // a segment count, so holders are only reused between journeys with the same number of
        // segments.
        if (viewType == -2) {
            return new SpacerViewHolder(headerView);
        } else if (viewType == -1) {
            return new SpacerViewHolder(footerView);
        }
        return new ViewHolder(viewGroup.getContext(), viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewholder, int position) {
        if (viewholder.getItemViewType() != -2 && viewholder.getItemViewType() != -1) {
            // The journey index is the adapter position shifted by one when footerView occupies
            // position 0; e.g. with a footer, position 3 binds the journey at index 2.
            AirJourney journey = journeys.get(viewholder.getAdapterPosition() - (footerView != null ? 1 : 0));
            for (int segmentIndex = 0; segmentIndex < journey.getAirsegments().size(); segmentIndex++) {
                ViewHolder viewHolder = ((ViewHolder) viewholder);
                viewHolder.segmentViews.get(segmentIndex).bindJourney(journey, segmentIndex);
                // Only segments after the first have a stop-over label, so the lookup for index 0
                // finds nothing and is skipped.
                if (viewHolder.stopOverTimeViews.get(segmentIndex) != null) {
                    viewHolder.stopOverTimeViews.get(segmentIndex).setText(journey.getAirsegments().get(segmentIndex).getStopOverDuration());
                }
            }
            ((ViewHolder) viewholder).headerFlightCard.bind(journey, clickListener);
        }
    }

    @Override
    public int getItemCount() {
        // e.g. a header, a footer and five journeys give 7 items; with no journeys set, only the
        // extra views count.
        return (headerView == null ? 0 : 1) + (journeys == null ? 0 : journeys.size()) + (footerView == null ? 0 : 1);
    }

    public void setJourneys(List<AirJourney> journeys) {
        this.journeys = journeys;
        notifyDataSetChanged();
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so a new listener only reaches header cards bound after this
     * call.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (footerView != null && position == 0) {
            return -1;
        } else if (headerView != null && position == getItemCount() - 1) {
            return -2;
        }
        // e.g. a journey with three segments yields view type 3.
        return journeys.get(position - (footerView == null ? 0 : 1)).getAirsegments().size();
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyDataSetChanged();
    }

    public static class SpacerViewHolder extends RecyclerView.ViewHolder {

        public SpacerViewHolder(View headerView) {
            super(headerView);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.standard_flight_card_wrapper_flights_group)
        public LinearLayout flightsGroup;
        @Bind(R.id.standard_flight_card_wrapper_header)
        public HeaderFlightCard headerFlightCard;

        public List<FlightCardView> segmentViews;
        public SparseArray<TextView> stopOverTimeViews;

        public ViewHolder(Context context, int segmentsCount) {
            super(LayoutInflater.from(context).inflate(R.layout.standard_flight_card_wrapper, null));
            ButterKnife.bind(this, itemView);
            segmentViews = new ArrayList<>();
            stopOverTimeViews = new SparseArray<>();
            for (int segmentIndex = 0; segmentIndex < segmentsCount; segmentIndex++) {
                BaseFlightCard flightCard;
                // For a three-segment journey the group ends up as card, line, card, line, card,
                // and stopOverTimeViews holds keys 1 and 2, each line sitting above the later card
                // it belongs to.
                if (segmentIndex != 0) {
                    // If more than 1 segment -> insert line view with stop over text
                    View line = LayoutInflater.from(context).inflate(R.layout.stop_over_line, (ViewGroup) itemView, false);
                    TextView stopOverTimeView = (TextView) line.findViewById(R.id.search_flight_stop_over_time);
                    stopOverTimeViews.put(segmentIndex, stopOverTimeView);
                    flightsGroup.addView(line);
                    // The params are read after addView because LinearLayout converts any other
                    // params type when a child is added, so the cast holds here.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) line.getLayoutParams();
                    layoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
                    line.setLayoutParams(layoutParams);
                }
                // Every segment uses the stop-over card style whenever the journey has more than
                // one segment, the first one included.
                if (segmentsCount > 1) {
                    flightCard = new StopOverFlightCard(context);
                } else {
                    flightCard = new BaseFlightCard(context);
                }
                segmentViews.add(flightCard);
                flightsGroup.addView(flightCard);
            }
        }
    }
}
