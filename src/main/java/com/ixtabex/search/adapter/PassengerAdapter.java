/*
 * Lists passengers in the platform's one-line item layout, relabelling each row as a localized
 * prefix followed by the passenger's getRph value.
 */
package com.ixtabex.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixtabex.mobile.R;
import com.ixtabex.search.model.details.Passenger;

import java.util.List;

/**
 * Adapter for holding traveller details
 */
public class PassengerAdapter extends ArrayAdapter<Passenger> {


    public PassengerAdapter(Context context, List<Passenger> trawelsWith) {
        super(context, android.R.layout.simple_list_item_1, android.R.id.text1, trawelsWith);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass handles view recycling and fills text1 from toString; that text is then
        // overwritten below.
        View dropDownView = super.getView(position, convertView, parent);
        TextView dropDownText = (TextView) dropDownView.findViewById(android.R.id.text1);
        Passenger passenger = this.getItem(position);

        dropDownText.setText(getContext().getString(R.string.passenger_details_selector)
                + " " + passenger.getRph());

        return dropDownView;
    }
}
