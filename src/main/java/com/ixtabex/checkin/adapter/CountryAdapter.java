package com.ixtabex.checkin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixtabex.core.model.Country;

/**
 * Class represents countries adapter
 */
public class CountryAdapter extends ArrayAdapter<Country> {

    private Context context;

    /**
     * Offers only United States and Canada, in that order.
     */
    public CountryAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1, new Country[]{Country.UNITED_STATES, Country.CANADA});
        this.context = context;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // The row view comes from the superclass; its text is set to the readable country name.
        final Country country = getItem(position);
        final View view = super.getView(position, convertView, parent);
        ((TextView) view).setText(country.getCountryName(context));
        return view;
    }
}
