/*
 * Displays one flight's status detail in a vertical layout. The constructor inflates the item
 * layout and caches six text views, and bindFlightInfo fills them from a FlightInfoModel. Each
 * departure or arrival line joins a localized label, an airport name looked up from the airport
 * code, and the code in parentheses. The four time views show scheduled and actual times through
 * DateUtils.formatTimeOrDash.
 */
package com.ixtabex.core.view.custom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtabex.boardpass.view.AirportLabels;
import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.info.model.FlightInfoModel;
import com.ixtabex.mobile.R;

public class FlightInfoDetailView extends LinearLayout {

	private TextView arriveScheduledView;
	private TextView arriveActualView;
	private TextView departScheduledView;
	private TextView departActualView;
	private TextView departsView;
	private TextView arrivesView;

	public FlightInfoDetailView(final Context context) {
		super(context);
		this.initViews();
		// Orientation is set after inflation, and the inflated children stack vertically.
		setOrientation(LinearLayout.VERTICAL);
	}

	private void initViews() {
		LayoutInflater.from(this.getContext()).inflate(R.layout.info_check_status_detailed_flight_item, this);
		this.departsView = (TextView) this.findViewById(R.id.info_check_status_detailed_flight_item_departs);
		this.arrivesView = (TextView) this.findViewById(R.id.info_check_status_detailed_flight_item_arrives);
		this.departScheduledView = (TextView) this
				.findViewById(R.id.info_check_status_flight_item_detailed_depart_schedule);
		this.departActualView = (TextView) this.findViewById(R.id.info_check_status_flight_item_detailed_depart_actual);
		this.arriveScheduledView = (TextView) this
				.findViewById(R.id.info_check_status_flight_item_detailed_arrive_schedule);
		this.arriveActualView = (TextView) this.findViewById(R.id.info_check_status_flight_item_detailed_arrive_actual);
	}

	public void bindFlightInfo(final FlightInfoModel item) {
		// Despite its name, this holds the airport code. The readable name comes from
		// AirportLabels below.
		String departureAirportName = item.getDepartureAirportCode();
		this.departsView.setText(getResources().getString(R.string.info_check_status_column_departs) + ' '
				+ AirportLabels.getAirportName(CountryUtils.Companion, departureAirportName) + " ("
				+ departureAirportName + ")");
		String arrivalAirportName = item.getArrivalAirportCode();
		// The arrival name is read directly from the airport-meanings map that CountryUtils loads,
		// not through AirportLabels as the departure name is. For code ABC the text reads as the
		// label, the looked-up name, then "(ABC)".
		this.arrivesView.setText(getResources().getString(R.string.info_check_status_column_arrives) + ' '
				+ CountryUtils.Companion.loadInstance().getAirportMeanings().get(arrivalAirportName)
				+ " (" + arrivalAirportName + ")");

		// Each of the four times is formatted independently, so a missing actual time does not
		// affect its scheduled counterpart.
		this.departScheduledView.setText(DateUtils.formatTimeOrDash(item.getDepartureScheduledTime()));
		this.departActualView.setText(DateUtils.formatTimeOrDash(item.getDepartureActualTime()));
		this.arriveScheduledView.setText(DateUtils.formatTimeOrDash(item.getArrivalScheduledTime()));
		this.arriveActualView.setText(DateUtils.formatTimeOrDash(item.getArrivalActualTime()));
	}
}
