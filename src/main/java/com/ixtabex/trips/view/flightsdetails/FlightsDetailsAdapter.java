/*
 * Shows a flat list of flight detail rows in a RecyclerView, using each item's ItemType ordinal as
 * its view type. onCreateViewHolder turns the ordinal back into an ItemType and inflates the
 * matching layout and holder. onBindViewHolder then hands the item at that position to the
 * holder's bind. The adapter keeps its own list, which setItems replaces in full, and it passes
 * one shared click listener to link and button holders.
 */
package com.ixtabex.trips.view.flightsdetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.databinding.FlightDetailsElementButtonBinding;
import com.ixtabex.databinding.FlightDetailsElementHeaderBinding;
import com.ixtabex.databinding.ItemLinkBinding;
import com.ixtabex.databinding.StandardFlightCardWrapperBinding;
import com.ixtabex.mobile.R;

import java.util.ArrayList;
import java.util.List;

public class FlightsDetailsAdapter extends RecyclerView.Adapter<ItemViewHolder<? extends FlightsDetailsItem>> {

    /**
     * Only setItems changes this list, so later changes to the caller's list do not affect the
     * rows.
     */
    private final List<FlightsDetailsItem> items = new ArrayList<>();
    private final ButtonItem.ButtonClickListener buttonClickListener;

    /**
     * Only LinkViewHolder and ButtonViewHolder receive this listener.
     */
    public FlightsDetailsAdapter(ButtonItem.ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal stays consistent because onCreateViewHolder decodes it with the same
        // values() array.
        return items.get(position).getType().ordinal();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public ItemViewHolder<? extends FlightsDetailsItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        ItemViewHolder<? extends FlightsDetailsItem> itemViewHolder = null;
        //noinspection ConstantConditions
        FlightsDetailsItem.ItemType itemType = FlightsDetailsItem.ItemType.values()[viewType];

        // Each of the five ItemType constants has a case here. A constant added without a case
        // would leave itemViewHolder null.
        switch (itemType) {
            case HEADER:
                FlightDetailsElementHeaderBinding headerBinding = FlightDetailsElementHeaderBinding.inflate(layoutInflater, parent, false);
                itemViewHolder = new TextViewHolder(headerBinding);
                break;
            case FLIGHT:
                StandardFlightCardWrapperBinding flightBinding = StandardFlightCardWrapperBinding.inflate(layoutInflater, parent, false);
                itemViewHolder = new FlightViewHolder(flightBinding);
                break;
            case LINK:
                ItemLinkBinding linkBinding = ItemLinkBinding.inflate(layoutInflater, parent, false);
                itemViewHolder = new LinkViewHolder(linkBinding, buttonClickListener);
                break;
            case BUTTON:
                FlightDetailsElementButtonBinding buttonBinding = FlightDetailsElementButtonBinding.inflate(layoutInflater, parent, false);
                itemViewHolder = new ButtonViewHolder(buttonBinding, buttonClickListener);
                break;
            case DISRUPTION:
                // The disruption row is inflated as a plain layout by resource id and has no view
                // binding.
                View disruptionView = layoutInflater.inflate(R.layout.my_trip_disruption_notice, parent, false);
                itemViewHolder = new DisruptionViewHolder(disruptionView);
                break;
        }

        return itemViewHolder;
    }

    public void setItems(List<FlightsDetailsItem> items) {
        // Clearing then copying replaces the whole list, and notifyDataSetChanged rebinds every
        // visible row because no per-item diff is computed.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
