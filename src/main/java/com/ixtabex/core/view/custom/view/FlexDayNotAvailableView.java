/*
 * Shows a message explaining why a day item cannot be offered. The constructors inflate a fixed
 * layout and keep its description text view. bindDayItem stores the item for later reads through
 * getDayItem, then chooses the description from an error message or the item's flags.
 * showErrorMessage later replaces that text with a generic error string.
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

public class FlexDayNotAvailableView extends RelativeLayout {

	private TextView descriptionView;

	private FlexDayItem dayItem;

	public FlexDayNotAvailableView(final Context context) {
		// Passes null attributes so both constructors share one inflation path.
		this(context, null);
	}

	public FlexDayNotAvailableView(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		this.initViews(context);
	}

	private void initViews(final Context context) {
		// Attaches the inflated layout to this view, so findViewById below searches it.
		LayoutInflater.from(context).inflate(R.layout.search_flight_not_available_layout, this);

		this.descriptionView = (TextView) this.findViewById(R.id.search_flight_not_available_description);
		final TextView detailsView = (TextView) this.findViewById(R.id.search_flight_not_available_details);
	}


	public void bindDayItem(final FlexDayItem dayItem, final String errorMessage) {
		this.dayItem = dayItem;

		// A non-empty error message wins first. Next, a null item, a no-flights item or an item
		// not in service shows the no-flight text. Then no-seats is checked. For example, an
		// in-service item with flights but no seats and an empty message shows the no-seats text,
		// and any other item falls back to no-flight.
		if (!TextUtils.isEmpty(errorMessage)) {
			this.descriptionView.setText(errorMessage);
		} else if ((dayItem == null) || dayItem.isNoFlights() || !dayItem.isService()) {
			this.descriptionView.setText(R.string.search_flight_not_available_no_flight);
		} else if ((dayItem != null) && dayItem.isNoSeats()) {
			this.descriptionView.setText(R.string.search_flight_not_available_no_seats);
		} else {
			this.descriptionView.setText(R.string.search_flight_not_available_no_flight);
		}
	}

	/**
	 * Overrides only the text, and the stored day item is kept.
	 */
	public void showErrorMessage() {
		this.descriptionView.setText(R.string.wl_error);
	}

	public FlexDayItem getDayItem() {
		return dayItem;
	}

}
