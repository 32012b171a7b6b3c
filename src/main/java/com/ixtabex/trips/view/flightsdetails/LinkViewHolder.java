/*
 * Row holder for a link entry: bindItem shows the LinkItem text, gives the label the item's id and
 * reports label clicks with that id.
 */
package com.ixtabex.trips.view.flightsdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtabex.mobile.R;

class LinkViewHolder extends DetailsViewHolder {

    @Bind(R.id.my_trips_item_link_text)
    TextView label;
    final private ButtonItem.ButtonActionListener listener;

    LinkViewHolder(View convertView, ButtonItem.ButtonActionListener listener) {
        super(convertView);
        this.listener = listener;
        ButterKnife.bind(this, convertView);
    }

    @Override
    void bindItem(DetailsItem item) {
        final LinkItem linkItem = (LinkItem) item;
        label.setText(linkItem.text);
        label.setId(linkItem.id);
        // The lambda captures linkItem, so each rebind replaces the listener with one for the new
        // id.
        label.setOnClickListener(v -> listener.onButtonClick(linkItem.id));
    }
}
