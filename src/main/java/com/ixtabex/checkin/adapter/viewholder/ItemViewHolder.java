/*
 * Holds the views of one check-in list item and builds its flight-leg rows when the holder is
 * created. The constructor binds the annotated fields, then appends one flight card per leg to
 * flightLegsGroup, with a stop-over line before every card but the first. flightCards keeps the
 * cards in leg order. stopOverTimeViews keeps each stop-over time label under the index of the leg
 * it precedes, so callers can fill them in by index.
 */
package com.ixtabex.checkin.adapter.viewholder;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtabex.core.utils.FlightCardView;
import com.ixtabex.core.view.custom.layout.BaseFlightCard;
import com.ixtabex.core.view.custom.layout.HeaderFlightCard;
import com.ixtabex.core.view.custom.layout.StopOverFlightCard;
import com.ixtabex.mobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Name: ItemViewHolder
 * Description: Represent view holder for check in list item
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

	public SparseArray<TextView> stopOverTimeViews = new SparseArray<>();
	public List<FlightCardView> flightCards = new ArrayList<>();

	@Bind(R.id.checkin_flight_summary_item_holder_add_button)
	public ImageView addButton;
	@Bind(R.id.checkin_flight_summary_item_holder_overlay_layout)
	public LinearLayout overlayLayout;
	@Bind(R.id.checkin_flight_summary_item_holder_status)
	public TextView checkInStatus;
	@Bind(R.id.checkin_flight_summary_item_holder_sub_status)
	public TextView checkInSubStatus;
	@Bind(R.id.check_in_flight_summary_item_holder_group)
	public LinearLayout flightLegsGroup;
	@Bind(R.id.check_in_flight_summary_item_holder_header)
	public HeaderFlightCard headerFlightCard;

	public ItemViewHolder(View view, int i) {
		super(view);
		// Binding must come first, because the loop below adds rows to flightLegsGroup.
		ButterKnife.bind(this, view);

		// With i = 3 the group gets card 0, stop 1, card 1, stop 2, card 2; flightCards then holds
		// three cards and stopOverTimeViews has keys 1 and 2. With i of 0 or less, nothing is
		// added.
		for (int k = 0; k < i; k++) {
			if (k != 0) {
				View stopOverView = LayoutInflater.from(view.getContext()).inflate(R.layout.stop_over_line, (ViewGroup) view, false);
				TextView stopTime = (TextView) stopOverView.findViewById(R.id.search_flight_stop_over_time);
				stopOverTimeViews.put(k, stopTime);
				flightLegsGroup.addView(stopOverView);

				// Read after addView, by which point the LinearLayout parent has given the row
				// layout params of its own type, so the cast holds.
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) stopOverView.getLayoutParams();
				params.topMargin = view.getContext().getResources().getDimensionPixelSize(R.dimen.default_margin);
				stopOverView.setLayoutParams(params);
			}

			BaseFlightCard flightCard;
			// A single leg uses a plain BaseFlightCard; an item with two or more legs uses
			// StopOverFlightCard for every leg, the first one included.
			if (i > 1) {
				flightCard = new StopOverFlightCard(view.getContext());
			} else {
				flightCard = new BaseFlightCard(view.getContext());
			}

			flightCards.add(flightCard);
			flightLegsGroup.addView(flightCard);
		}
	}
}
