/*
 * Lists each journey of a booking as a row with its route and checked bag count. The rows come
 * from BagSummaryUtils.getJourneyBagInfoEntries(bookFlight) when the adapter is built, and are
 * rebuilt on every notifyDataSetChanged, so callers change the booking first and then notify. A
 * journey whose bag-info list is null gets a disabled row with its overlay shown. Each row's
 * subviews are looked up once and kept in a holder stored as the view's tag.
 */
package com.ixtabex.checkin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtabex.checkin.utils.BagSummaryUtils;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.PassengerBagInfo;
import com.ixtabex.search.model.book.BookFlight;

import java.util.List;
import java.util.Map;

public class BaggageFlightAdapter extends BaseAdapter {

    /**
     * Keeps a row's subviews so a recycled row skips findViewById; the adapter reaches the fields
     * only through these static helpers.
     */
    private static class BaggageViewHolder {

        private TextView textView;
        private View overlayView;

        static TextView getTextView(BaggageViewHolder holder) {
            return holder.textView;
        }

        static View getOverlayView(BaggageViewHolder holder) {
            return holder.overlayView;
        }

        static void setTextView(BaggageViewHolder holder, TextView textView) {
            holder.textView = textView;
        }

        static void setOverlayView(BaggageViewHolder holder, View overlayView) {
            holder.overlayView = overlayView;
        }
    }

    private List<Map.Entry<AirJourney, List<PassengerBagInfo>>> baggageList;
    private BookFlight bookFlight;

    public BaggageFlightAdapter(BookFlight bookFlight) {
        this.bookFlight = bookFlight;
        this.baggageList = BagSummaryUtils.getJourneyBagInfoEntries(bookFlight);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the list ask isEnabled for each row, which is how journeys without
        // bag info are disabled.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        Map.Entry<AirJourney, List<PassengerBagInfo>> entry = getItem(position);

        // A row can be clicked only when its entry has a bag-info list; a null entry or a null
        // list disables it.
        return entry != null && entry.getValue() != null;
    }

    @Override
    public Map.Entry<AirJourney, List<PassengerBagInfo>> getItem(int position) {
        return baggageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return baggageList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaggageViewHolder holder;

        // A recycled view without a tag is inflated again too, because the cast in the else branch
        // needs a BaggageViewHolder tag.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.baggage_flight_item, parent, false);
            holder = new BaggageViewHolder();

            BaggageViewHolder.setTextView(holder, convertView.findViewById(R.id.baggage_flight_item_text));
            BaggageViewHolder.setOverlayView(holder, convertView.findViewById(R.id.baggage_flight_item_overlay_layout));
            convertView.setTag(holder);

        } else {
            holder = (BaggageViewHolder) convertView.getTag();
        }

        Map.Entry<AirJourney, List<PassengerBagInfo>> entry = getItem(position);

        BaggageViewHolder.getTextView(holder).setText(buildFlightLabel(convertView.getContext(), entry));
        // The overlay is shown on exactly the rows that isEnabled disables, those whose bag-info
        // list is null.
        BaggageViewHolder.getOverlayView(holder).setVisibility(entry.getValue() == null ? View.VISIBLE : View.GONE);

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilds the entries from the booking before the list redraws, so changes to bookFlight
        // reach the rows; otherwise the old entries would be drawn again.
        this.baggageList = BagSummaryUtils.getJourneyBagInfoEntries(bookFlight);
        super.notifyDataSetChanged();
    }

    private static String buildFlightLabel(Context context,
                                           Map.Entry<AirJourney, List<PassengerBagInfo>> entry) {
        // Expects at least one segment. Connections collapse to the first segment's source and the
        // last segment's destination, so segments A→B and B→C give "A" to "C".
        List<Airsegment> airsegments = entry.getKey().getAirsegments();

        String origin = airsegments.get(0).getSourceAirportCode();
        String destination = airsegments.get(airsegments.size() - 1).getDestinationAirportCode();
        int bagCount = 0;
        // A null list counts as zero bags; passengers with 1 and 2 checked bags give 3.
        if (entry.getValue() != null) {
            for (PassengerBagInfo passengerBagInfo : entry.getValue()) {
                bagCount += passengerBagInfo.getTotalCheckedNumber();
            }
        }

        return context.getString(R.string.check_in_declaring_bag_flight_pattern, origin, destination, bagCount);
    }

}
