/*
 * Fills a single-line list with the states of one country. Country.UNITED_STATES gets the USAState
 * values, and any other country gets the CanadaState values. Rows come from ArrayAdapter's default
 * view, which shows each State's toString text.
 */
package com.ixtabex.core.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ixtabex.core.model.Country;
import com.ixtabex.network.model.State;
import com.ixtabex.search.model.CanadaState;
import com.ixtabex.search.model.USAState;

public class StateAdapter extends ArrayAdapter<State> {

    /**
     * Kept from the constructor for the per-row getStateName call.
     */
    private Context context;

    public StateAdapter(Context context, Country stateCountry) {
        super(context,
                android.R.layout.simple_list_item_1,
                stateCountry == Country.UNITED_STATES ?
                    USAState.values() : CanadaState.values());
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        State state = getItem(position);
        state.getStateName(context);
        return super.getView(position, convertView, parent);
    }
}
