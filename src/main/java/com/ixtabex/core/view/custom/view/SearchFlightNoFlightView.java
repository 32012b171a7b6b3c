/*
 * A panel that explains why no flight can be shown for a day item. It inflates its own layout and
 * keeps the description view. bindDayItem chooses the message, using a given error message first
 * and otherwise a no-flight or no-seats text from the day item's flags. showGenericError replaces
 * the text with a general error, and the last bound day item stays available through getDayItem.
 */
package com.ixtabex.core.view.custom.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtabex.core.model.FlexDayItem;
import com.ixtabex.mobile.R;

public class SearchFlightNoFlightView extends RelativeLayout {

    private FlexDayItem dayItem;
    private TextView    descriptionView;

    public SearchFlightNoFlightView(final Context context) {
        this(context, null);
    }

    public SearchFlightNoFlightView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.search_flight_not_available_layout, this);

        this.descriptionView = (TextView) findViewById(R.id.search_flight_not_available_description);
        final TextView descriptionDetails = (TextView) findViewById(R.id.search_flight_not_available_details);
    }

    public void bindDayItem(final FlexDayItem dayItem, final String errorMessage) {
        this.dayItem = dayItem;

        // Order of precedence: a nonempty error message beats the day's flags, and no flights or
        // no service beats no seats. Anything else, including a null day item, falls back to the
        // no-flight text. For example, a running service with no seats left shows the no-seats
        // text.
        if (!TextUtils.isEmpty(errorMessage)) {
            descriptionView.setText(errorMessage);
        } else if (this.dayItem != null && (this.dayItem.isNoFlights() || !this.dayItem.isService())) {
            descriptionView.setText(R.string.search_flight_not_available_no_flight);
        } else if (this.dayItem != null && this.dayItem.isNoSeats()) {
            descriptionView.setText(R.string.search_flight_not_available_no_seats);
        } else {
            descriptionView.setText(R.string.search_flight_not_available_no_flight);
        }

    }

    public FlexDayItem getDayItem() {
        return dayItem;
    }

    public void showGenericError() {
        descriptionView.setText(R.string.wl_error);
    }

}
