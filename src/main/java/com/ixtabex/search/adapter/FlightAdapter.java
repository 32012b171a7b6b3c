/*
 * Shows one list row per air segment instead of per journey, flattening every journey's segments
 * into a single list while reusing the parent's row inflation, highlight and tick logic. Segments
 * are gathered in the constructor or, later, each time accept is handed a journey list, which
 * replaces the whole flattened list and asks the list to redraw. The parent's journeys list stays
 * as passed to the constructor (empty in the two-argument form), so counts, items and row text
 * here come only from the segments list.
 */
package com.ixtabex.search.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ixtabex.core.utils.ValueConsumer;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FlightAdapter extends FlightListAdapter implements ValueConsumer<List<AirJourney>> {


    /**
     * Segments in journey order: for journey A with two segments and journey B with one, positions
     * 0 and 1 are A's and position 2 is B's.
     */
    private final List<Airsegment> segments = new ArrayList<>();


    public FlightAdapter(LayoutInflater inflater, Resources resources, List<AirJourney> journeys) {
        super(inflater, resources, journeys);
        for (AirJourney journey : journeys) {
            segments.addAll(journey.getAirsegments());
        }
    }

    public FlightAdapter(LayoutInflater inflater, Resources resources) {
        super(inflater, resources, Collections.emptyList());
    }

    @Override
    public int getCount() {
        return segments.size();
    }

    @Override
    public Object getItem(int position) {
        return segments.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The row position is used as the id.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        Airsegment airsegment = (Airsegment) getItem(position);
        String source;
        String destination;
        View view = inflateItemView(convertView, viewGroup);

        AirJourneyHolder holder = (AirJourneyHolder) view.getTag();

        source = airsegment.getSourceAirportCode();
        destination = airsegment.getDestinationAirportCode();

        // Builds the same text as formatRoute in the parent, with codes upper-cased in the US
        // locale so the label does not depend on the device language.
        holder.label.setText(String.format("%s %s %s",
                                           source.toUpperCase(Locale.US), resources.getString(R.string.search_flight_to), destination.toUpperCase(Locale.US)));

        if (position == selectedPosition) {
            highlightSelected(position, view);
        } else {
            clearHighlight(view);
        }

        updateCheckIcon(position, holder);


        return view;
    }

    @Override
    public void accept(@Nullable List<AirJourney> data) {
        // Clearing first means a null or empty list leaves no rows rather than keeping the old
        // ones.
        segments.clear();
        if (data != null) {
            for (AirJourney journey : data) {
                segments.addAll(journey.getAirsegments());
            }
        }
        notifyDataSetChanged();
    }
}
