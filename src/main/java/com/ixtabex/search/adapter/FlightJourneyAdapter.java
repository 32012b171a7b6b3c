package com.ixtabex.search.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;

import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;

import java.util.List;

/**
 * Flight tabs of the bag and sport screens. When every flight shares the same fares, one choice
 * covers all of them, so a tab marked done marks every tab.
 */
public class FlightJourneyAdapter extends FlightListAdapter {

    private boolean sameFares;

    public FlightJourneyAdapter(LayoutInflater inflater, Resources resources, List<AirJourney> journeys) {
        super(inflater, resources, journeys);
    }

    public boolean isSameFares() {
        return sameFares;
    }

    public void setSameFares(boolean sameFares) {
        this.sameFares = sameFares;
        notifyDataSetChanged();
    }

    @Override
    protected void updateCheckIcon(int position, AirJourneyHolder holder) {
        if (sameFares && !checkedTabs.isEmpty()) {
            holder.label.setCompoundDrawablePadding(resources.getDimensionPixelSize(R.dimen.tmp));
            holder.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_rebranding_tick_green, 0);
        } else {
            super.updateCheckIcon(position, holder);
        }
    }
}
