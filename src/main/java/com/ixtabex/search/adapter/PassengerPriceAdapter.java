/*
 * Shows one row per priority boarding passenger, with the name and either a price or an included
 * hint. ArrayAdapter inflates or recycles the row and sets the name text. getView then attaches a
 * holder on first use and fills the price area from the single price and currency given to the
 * constructor, which are the same for every passenger.
 */
package com.ixtabex.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixtabex.core.view.custom.layout.PriceLayout;
import com.ixtabex.mobile.R;
import com.ixtabex.search.model.details.PriorityBoardingPassenger;

import java.util.List;

public class PassengerPriceAdapter extends ArrayAdapter<PriorityBoardingPassenger> {

    private final float price;
    private final String currency;
    private static final float ZERO_PRICE = 0f;

    public PassengerPriceAdapter(final Context context, final List<PriorityBoardingPassenger> objects, Float price,
                                 String currency) {
        super(context, R.layout.base_lounge_passenter_item, R.id.base_lounge_passenger_item_passenger_name, objects);
        // The Float is unboxed here, so a null price throws NullPointerException.
        this.price = price;
        this.currency = currency;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // Will reuse the convertView from Adapter
        View v = super.getView(position, convertView, parent);

        PassengerViewHolder viewHolder;
        // Get the data item for this position
        PriorityBoardingPassenger passenger = getItem(position);
        // A view without a tag is newly inflated. The holder lookups, the hidden picture, the
        // currency and the zero default are set up only then and are kept through recycling.
        if (v.getTag() == null) {
            viewHolder = new PassengerViewHolder();
            v.setTag(viewHolder);

            viewHolder.nameView = (TextView) v.findViewById(R.id.base_lounge_passenger_item_passenger_name);
            v.findViewById(R.id.base_lounge_passenger_item_picture).setVisibility(View.GONE);
            viewHolder.priceLayout = (PriceLayout) v.findViewById(R.id.base_lounge_passenger_item_price_layout);
            viewHolder.hintView = v.findViewById(R.id.base_include_hint);

            // Set currency and default price
            viewHolder.priceLayout.setCurrency(currency);
            viewHolder.priceLayout.setPrice(ZERO_PRICE);
        } else {
            viewHolder = (PassengerViewHolder) v.getTag();
        }
        viewHolder.passenger = passenger;

        viewHolder.nameView.setText(passenger.getName());
        viewHolder.hintView.setVisibility(View.GONE);
        if (!passenger.isIncluded()) {
            // Compares raw bit patterns, so only exactly +0f leaves the zero default in place. -0f
            // differs in its sign bit and is applied as a price.
            if (Float.floatToRawIntBits(price) != Float.floatToRawIntBits(ZERO_PRICE)) {
                viewHolder.priceLayout.setPrice(price);
            }
        } else {
            // Included passengers hide the price area and show the hint instead of an amount.
            viewHolder.priceLayout.setVisibility(View.GONE);
            viewHolder.hintView.setVisibility(View.VISIBLE);

        }

        // Return the completed view to render on screen
        return v;
    }

    static class PassengerViewHolder {
        TextView nameView;
        PriceLayout priceLayout;
        PriorityBoardingPassenger passenger;
        View hintView;
    }
}
