/*
 * Runs a staged request chain that ends by delivering the booker bar entry together with whether
 * each flight of the journey has been flown. Each onSuccess stage is shifted by offset and mapped
 * to one step, in this order: dashboard, dashboard data, PNR retrieval, trip summary, booker bar,
 * the manage fixed-flight request built from the first booker bar entry, and finally reading the
 * flight data. The booker bar step stores bookerBarResponse and the final step reads it. Responses
 * from the earlier steps are not read here.
 */
package com.ixtabex.trips.preparator;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceCall;
import com.ixtabex.core.network.base.rest.DashboardRestService;
import com.ixtabex.core.network.base.rest.PnrRestService;
import com.ixtabex.core.utils.ErrorDialogFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.RequestFactory;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.ApiResponse;
import com.ixtabex.network.model.trips.BookerBarApiResponse;
import com.ixtabex.network.model.trips.BookerBarResponse;
import com.ixtabex.network.model.trips.DashboardRequest;
import com.ixtabex.network.model.trips.DashboardResponse;
import com.ixtabex.network.model.trips.RetrievePNRRequest;
import com.ixtabex.network.refactor.service.FlightService;
import com.ixtabex.network.refactor.service.TripsService;
import com.ixtabex.shopping.model.fixed.Data;
import com.ixtabex.shopping.model.flex.FlexBody;

import java.util.List;
import java.util.Random;

import callback.FlightsBundleCallback;

public class BookerBarPreparator implements InternetActionManager.RetryPolicy {

	public static final String BOOKER_BAR_RESPONSE_KEY = "bookerBarResponse";

	private final FragmentActivity activity;
	private final DashboardRequest dashboardRequest;
	private final DashboardResponse dashboardResponse;
	private final FlightsBundleCallback doneListener;

	/**
	 * Set when the booker bar list is non-empty. It stays null if the final step is reached
	 * through the fall-through, and is then put into the bundle as null.
	 */
	private BookerBarResponse bookerBarResponse;

	/**
	 * Added to every stage number. With offset 3, stage -1 becomes step 2 (trip summary), stage 0
	 * becomes step 3 and stage 1 becomes step 4, which skips the dashboard and PNR steps.
	 */
	private int offset = 0;

	public BookerBarPreparator(FragmentActivity activity, DashboardResponse dashboardResponse,
	                           FlightsBundleCallback doneListener) {
		this.activity = activity;
		this.dashboardResponse = dashboardResponse;
		this.doneListener = doneListener;
		// Built once from the dashboard response's surname and PNR, so dashboardResponse must not
		// be null.
		this.dashboardRequest = new DashboardRequest(dashboardResponse.getSurName(), dashboardResponse.getPnr());
	}

	/**
	 * A non-empty list keeps its first entry and continues with the fixed-flight request built
	 * from it. An empty list ends the chain without calling doneListener; when an activity is
	 * present, it shows a dialog with the first server message, or the general error text when
	 * there is no message.
	 */
	private ServiceCall handleBookerBarResponse(BookerBarApiResponse response) {
		List<BookerBarResponse> bookerBarResponseList = response.getBookerBarResponse();
		if (!bookerBarResponseList.isEmpty()) {
			bookerBarResponse = bookerBarResponseList.get(0);
			FlexBody flexBody = RequestFactory.getFlexBodyRequest(bookerBarResponse);
			return new FlightService().getManageFixedFlight(flexBody);
		} else {
			if (activity != null) {
				String errorMessage = activity.getString(R.string.general_error_text);
				if (!response.getMessages().isEmpty()) {
					errorMessage = response.getMessages().get(0).getMsg();
				}
				ErrorDialogFragment.newTextDialog(null, errorMessage)
						.show(activity.getSupportFragmentManager(), null);
			}
		}
		return null;
	}

	@Override
	public ServiceCall onSuccess(int stage, Object prevResult) {
		int i = stage + offset;
		DashboardRestService dashboardRestService = new DashboardRestService();
		switch (i) {
			case -1:
				return dashboardRestService.getDashboard(dashboardRequest);
			case 0:
				return dashboardRestService.getDashboardData(dashboardRequest);
			case 1:
				RetrievePNRRequest retrievePNRRequest = new RetrievePNRRequest(
						dashboardResponse.getBookingReferenceInfo().getPnr(),
						dashboardResponse.getBookingReferenceInfo().getOrigin(),
						dashboardResponse.getBookingReferenceInfo().getDestination(),
						dashboardResponse.getContactInfo().getEmailAddress(), false);
				return new PnrRestService().retrievePnr(retrievePNRRequest);
			case 2:
				return new TripsService().getTripSummary(null, new Random().nextDouble());
			case 3:
				return new FlightService().getBookerBar();
			// A booker bar result is handled here; any other result type is treated as the
			// fixed-flight response.
			case 4:
				if (prevResult instanceof BookerBarApiResponse) {
					BookerBarApiResponse response = (BookerBarApiResponse) prevResult;
					return handleBookerBarResponse(response);
				}
				// falls through and reads the result as flight data
			case 5:
				// The result may be the flight Data itself or an ApiResponse wrapping it; any
				// other type fails the cast.
				Data data;
				if (prevResult instanceof Data) {
					data = (Data) prevResult;
				} else {
					data = (Data) ((ApiResponse) prevResult).getData();
				}

				// A leg counts as flown only when the journey and that leg are present and the leg
				// reports flown, so a missing journey gives false for both.
				boolean outboundFlown = data.getJourney() != null && data.getJourney().getOutbound() != null
						&& data.getJourney().getOutbound().isFlightFlown();
				boolean inboundFlown = data.getJourney() != null && data.getJourney().getInbound() != null
						&& data.getJourney().getInbound().isFlightFlown();
				if (doneListener != null) {
					Bundle bundle = new Bundle();
					bundle.putParcelable(BOOKER_BAR_RESPONSE_KEY, bookerBarResponse);
					bundle.putBoolean("outboundFlown", outboundFlown);
					bundle.putBoolean("inboundFlown", inboundFlown);
					doneListener.onDone(bundle);
				}
				return null;
		}
		return null;
	}

	/**
	 * Returns no call for any error, so a failed stage ends the chain without notifying
	 * doneListener.
	 */
	@Override
	public ServiceCall onError(int stage, ServiceError error) {
		return null;
	}

	/**
	 * The offset is added to each stage number as it arrives, so it should be set before the first
	 * stage; changing it mid-chain shifts the remaining steps.
	 */
	public void setOffset(int offset) {
		this.offset = offset;
	}
}
