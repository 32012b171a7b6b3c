/*
 * Backs a row of route tabs, one per journey, each labelled with the first departure and last
 * arrival airport codes. Rows come from inflateItemView, which builds a holder once per new view
 * and sizes its selection background from the screen width. getView then sets the label,
 * highlights the row at selectedPosition or clears a highlight left on a recycled view, and shows
 * a tick for positions in checkedTabs. highlightSelected and clearHighlight share selectedView,
 * the one view drawn as selected, so the previous row can be reverted when another row takes over.
 */
package com.ixtabex.search.adapter;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FlightListAdapter extends BaseAdapter {

    protected final LayoutInflater inflater;
    protected final Resources resources;
    protected final List<AirJourney> journeys;
    /**
     * Positions that show the tick icon; setCheckedTabs stores the caller's list itself.
     */
    protected List<Integer> checkedTabs;
    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition says otherwise.
     */
    protected int selectedPosition;

    /**
     * View currently drawn as selected; null until a row is highlighted, and reset when
     * clearHighlight is called on that same view.
     */
    private View selectedView;

    static class AirJourneyHolder {
        TextView label;
        View selectionBackground;

    }

    public FlightListAdapter(LayoutInflater inflater, Resources resources, List<AirJourney> journeys) {
        this.inflater = inflater;
        this.resources = resources;
        this.journeys = journeys;
        checkedTabs = new ArrayList<>();
    }

    protected void updateCheckIcon(int position, AirJourneyHolder holder) {
        if (checkedTabs.contains(position)) {
            holder.label.setCompoundDrawablePadding(resources.getDimensionPixelSize(R.dimen.tmp));
            holder.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_rebranding_tick_green, 0);
        } else {
            // Clearing is needed because a recycled view can still carry the tick from another
            // position.
            holder.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    protected String getDestinationCode(AirJourney journey) {
        // Takes the last segment's arrival, so segments A to B and B to C give C; the journey
        // needs at least one segment.
        return journey.getAirsegments().get(journey.getAirsegments().size() - 1).getDestinationAirportCode();
    }

    protected String formatRoute(String source, String destination) {
        return String.format("%s %s %s",
                             source.toUpperCase(Locale.US), resources.getString(R.string.search_flight_to), destination.toUpperCase(Locale.US));
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        return journeys.size();
    }

    @Override
    public Object getItem(int position) {
        return journeys.get(position);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public void highlightSelected(int position, View view) {

        selectedPosition = position;
        AirJourneyHolder holder = (AirJourneyHolder) view.getTag();


        // First highlight: this view simply becomes the selected one.
        if (selectedView == null) {
            selectedView = view;
            holder.selectionBackground.setVisibility(View.VISIBLE);
            holder.label.setTextColor(resources.getColor(R.color.palette_teal));
        } else {
            // Rebinding the same view changes nothing; otherwise the new view is styled and the
            // old one reverted to grey before selectedView moves over.
            if (view != selectedView) {
                holder.selectionBackground.setVisibility(View.VISIBLE);
                holder.label.setTextColor(resources.getColor(R.color.palette_teal));

                AirJourneyHolder prevHolder = (AirJourneyHolder) selectedView.getTag();
                prevHolder.selectionBackground.setVisibility(View.INVISIBLE);
                prevHolder.label.setTextColor(resources.getColor(R.color.palette_dark_grey));
                selectedView = view;
            }
        }
    }

    /**
     * Clears the highlight a recycled view may carry from the selected row.
     */
    protected void clearHighlight(View view) {
        AirJourneyHolder holder = (AirJourneyHolder) view.getTag();
        holder.selectionBackground.setVisibility(View.INVISIBLE);
        holder.label.setTextColor(resources.getColor(R.color.palette_dark_grey));
        // Forgetting the view stops a later highlight from greying a row that now shows another
        // position.
        if (view == selectedView) {
            selectedView = null;
        }
    }

    protected View inflateItemView(View convertView, ViewGroup viewGroup) {
        View view;
        if (convertView == null) {
            AirJourneyHolder holder = new AirJourneyHolder();
            view = inflater.inflate(R.layout.flight_icon_item_layout, null);
            holder.label = (TextView) view.findViewById(R.id.flight_icon_item);
            holder.selectionBackground = view.findViewById(R.id.flight_icon_item_select_bg);

            //Calculate proper width
            Configuration config = resources.getConfiguration();
            DisplayMetrics dm = resources.getDisplayMetrics();
            double density = dm.density;
            // Four columns when there are fewer than three items, otherwise seven, times shift 2:
            // a 360dp screen at density 2 with five items gives 360*2*2/7 = 205 pixels.
            int columnNumber = getCount() < 3 ? 4 : 7;
            int shift = 2;
            int selectBgWidth = (int) (config.screenWidthDp * density * shift / columnNumber);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.selectionBackground.getLayoutParams();
            params.width = selectBgWidth;
            holder.selectionBackground.setLayoutParams(params);

            // Only new views reach this branch, so a recycled view keeps the width computed from
            // getCount when it was first built.
            view.setTag(holder);
        } else {
            view = convertView;
        }
        return view;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        AirJourney journey = (AirJourney) getItem(position);
        String source;
        String destination;
        View view = inflateItemView(convertView, viewGroup);

        AirJourneyHolder holder = (AirJourneyHolder) view.getTag();

        // First segment's departure; like getDestinationCode, this needs a non-empty segment list.
        source = journey.getAirsegments().get(0).getSourceAirportCode();
        destination = getDestinationCode(journey);

        holder.label.setText(formatRoute(source, destination));

        if (position == selectedPosition) {
            highlightSelected(position, view);
        } else {
            clearHighlight(view);
        }

        updateCheckIcon(position, holder);


        return view;
    }

    public void setCheckedTabs(List<Integer> checkedTabs) {
        this.checkedTabs = checkedTabs;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
