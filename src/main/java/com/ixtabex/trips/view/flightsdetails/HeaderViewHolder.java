/*
 * Row holder for a header entry: the constructor binds label, and bindItem casts the item to
 * HeaderItem and shows its text, so other item types throw ClassCastException.
 */
package com.ixtabex.trips.view.flightsdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtabex.mobile.R;

class HeaderViewHolder extends DetailsViewHolder {
    @Bind(R.id.flight_details_element_text)
    TextView label;

    HeaderViewHolder(View convertView) {
        super(convertView);
        ButterKnife.bind(this, convertView);
    }

    @Override
    void bindItem(DetailsItem item) {
        final HeaderItem headerItem = (HeaderItem) item;
        label.setText(headerItem.text);
    }
}
