/*
 * Subclass of FlightStatusAdapter that adds no behaviour, binding rows exactly as its parent does.
 */
package com.ixtabex.info.adapters;

import android.content.Context;

import com.ixtabex.info.model.FlightInfoModel;

import java.util.List;

public class FlightStatusListAdapter extends FlightStatusAdapter {
    public FlightStatusListAdapter(final Context context, final List<FlightInfoModel> flights) {
        super(context, flights);
    }
}
