/*
 * Builds a flight status search screen: a date picker limited to yesterday, today and tomorrow,
 * and below it a block of search fields that each subclass supplies and inserts at the top of the
 * content layout. A tap on the search button runs isValid, and a negative result means the input
 * is valid. The subclass then builds a FlightInfoRequest for the chosen date, and the fragment
 * calls FlightService. The flight-number screen uses a separate endpoint for each day; any other
 * screen sends a date-and-route query. The button stays disabled while a call is pending, and a
 * successful response goes to onLoadDataFinish, which opens a detail screen or a list screen
 * depending on how many results came back.
 */
package com.ixtabex.info.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.SeasonalDestinations;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.FlightInfoRequest;
import com.ixtabex.network.model.info.FlightInfoDetails;
import com.ixtabex.network.model.info.FlightInfoResponse;
import com.ixtabex.network.model.info.FlightLegInfo;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.FlightService;

import java.util.Date;

import androidx.annotation.NonNull;

public abstract class BaseCheckFlightStatusFragment extends BaseIxtaBexFragment implements ServiceLoadListener<FlightInfoResponse> {
	private final Date today = new Date();
	/**
	 * Both neighbours are derived once, at construction, as now plus or minus 86400000 ms (24
	 * hours), so all three keep the time of day at which the fragment was created.
	 */
	private final Date tomorrow = new Date(today.getTime() + 86400000L);
	private final Date yesterday = new Date(today.getTime() - 86400000L);
	/**
	 * The picker position indexes this array directly, so the order yesterday, today, tomorrow
	 * must match the order of the labels in formDates.
	 */
	private final Date[] dates = { yesterday, today, tomorrow };
	/**
	 * Filled in onCreateView with one display label per entry of dates, at the same index.
	 */
	private final String[] formDates = new String[ dates.length ];

	private Button searchButton;
	private FloatLabelView flightDateFloatLabelView;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.info_check_status_layout, null);

		LinearLayout mContent = (LinearLayout) root.findViewById(R.id.info_check_flight_status_content);

		flightDateFloatLabelView = (FloatLabelView) root.findViewById(R.id.info_check_status_flight_date_view);
		for (int i = 0; i < dates.length; i++) {
			formDates[i] = DateUtils.formatRelativeDay(dates[i]);
		}
		flightDateFloatLabelView.setStrings(formDates);
		flightDateFloatLabelView.setIds(SeasonalDestinations.getImageResourceIds(requireContext(), R.array.info_check_status_dates));

		searchButton = (Button) root.findViewById(R.id.info_check_status_check_button);
		InternetActionManager.getExisting().watchView(searchButton);
		searchButton.setOnClickListener(view -> {
			final int validateResult = isValid();
			// isValid returns -1 when the input is valid; otherwise it returns the string resource
			// id of the error message shown in the else branch.
			if (validateResult < 0) {
				// Position 0 selects yesterday, 1 today and 2 tomorrow.
				final int date = flightDateFloatLabelView.getSelectedItemPosition();
				FlightInfoRequest flightInfoRequest = getFlightInfoRequest(dates[date]);

				// The button stays disabled until one of the two callback methods below re-enables
				// it, so a second tap cannot start another request while this one is pending.
				searchButton.setEnabled(false);

				IxtaBexResponseListener<FlightInfoResponse> callback = new IxtaBexResponseListener<FlightInfoResponse>() {
					@Override
					public void onFailure(FlightInfoResponse flightInfoResponses, @NonNull ServiceError error) {
						searchButton.setEnabled(true);
						// When the service error carries no message, the generic error string is
						// stored into it before it is shown.
						if (error.getErrorMsg() == null) {
							error.setErrorMsg(getContext().getString(R.string.general_error_text));
						}
						SnackbarHelper.showMessage(getView(), error.getErrorMsg());
					}

					@Override
					public void onSuccess(FlightInfoResponse flightInfoResponses) {
						searchButton.setEnabled(true);
						onLoadDataFinish(flightInfoResponses);
					}
				};
				// The per-day endpoint is chosen by comparing the selected Date with the three
				// fields. Because dates holds these very instances, equals matches exactly, and
				// anything that is neither yesterday nor today falls through to tomorrow.
				if (getScreenName() == R.string.FlightStatus_ByFlightNumber) {
					if (yesterday.equals(dates[date])) {
						new FlightService().getFlightInfoYesterday(flightInfoRequest.getFlightNumber(), callback);
					} else if (today.equals(dates[date])) {
						new FlightService().getFlightInfoToday(flightInfoRequest.getFlightNumber(), callback);
					} else {
						new FlightService().getFlightInfoTomorrow(flightInfoRequest.getFlightNumber(), callback);
					}
				} else {
					new FlightService().getFlightInfo(flightInfoRequest.getDate(), flightInfoRequest.getDeparture(),
						flightInfoRequest.getArrival(), callback);
				}
			} else {
				SnackbarHelper.showSnackbarMessageRes(getView(), validateResult);
			}
		});

		// Inserting at index 0 puts the subclass fields before every child already in the content
		// layout.
		mContent.addView(getFieldsView(inflater), 0);

		return root;
	}

	protected abstract View getFieldsView(LayoutInflater layoutInflater);

	/**
	 * Returns null by default. Subclasses may return a route label, which onLoadDataFinish passes
	 * on under "extraSearchAirportName".
	 */
	protected String getWayString() {
		return null;
	}

	protected abstract FlightInfoRequest getFlightInfoRequest(Date date);

	@Override
	public void onResume() {
		InternetActionManager.getExisting().watchView(searchButton);
		super.onResume();
	}

	@Override
	public void onLoadDataFinish(FlightInfoResponse flightInfoResponse) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("extraFlightStatusResponse", flightInfoResponse);
		bundle.putString("extraSearchAirportName", getWayString());

		// Navigation happens only when the first result has a first leg with an arrival time.
		// Otherwise nothing further happens: the button is already re-enabled and no message is
		// shown.
		if (flightInfoResponse != null
			&& flightInfoResponse.getFlightInfoDetails() != null
			&& !flightInfoResponse.getFlightInfoDetails().isEmpty()
			&& (flightInfoResponse.getFlightInfoDetails().get(0).getFlightLegInfos() != null
			&& !flightInfoResponse.getFlightInfoDetails().get(0).getFlightLegInfos().isEmpty()
			&& flightInfoResponse.getFlightInfoDetails().get(0).getFlightLegInfos().get(0).getArrivalDateTime() != null)) {
			// Exactly one result opens the detail screen; two or more open the list screen. Both
			// receive the same bundle.
			if (flightInfoResponse.getFlightInfoDetails() != null && flightInfoResponse.getFlightInfoDetails().size() == 1) {
				Fragment flightDetailedFragment = new FlightStatusDetailedFragment();
				flightDetailedFragment.setArguments(bundle);
				startFragment(flightDetailedFragment);
			} else if (flightInfoResponse.getFlightInfoDetails() != null && flightInfoResponse.getFlightInfoDetails().size() > 1) {
				Fragment fragment = new FlightStatusesListFragment();
				fragment.setArguments(bundle);
				startFragment(fragment);
			}
		}
	}

	@Override
	public void onErrorLoad(ServiceError serviceError) {
	}

	/**
	 * Returns the wrong-date message id when the date field is empty or fails validateAndTrim, and
	 * -1 otherwise. Subclasses check their own fields first and then fall back to this method.
	 */
	public int isValid() {
		return (TextUtils.isEmpty(flightDateFloatLabelView.getText()) || !flightDateFloatLabelView.validateAndTrim())
			? R.string.message_flight_info_wrong_date : -1;
	}
}
