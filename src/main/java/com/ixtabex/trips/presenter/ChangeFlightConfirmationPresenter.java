/*
 * Presents the confirmation screen after a flight change in the manage flow, using the view,
 * context, bookFlight, tripSummary and analyticsTracker it inherits from
 * BaseConfirmationPresenter. When the confirmation is displayed, it adds passenger and flight rows
 * and chooses the change-flight message. Its analytics hooks build either a purchase event or an
 * error event, each derived from the first leg of the response and, when present, the second. The
 * home and close actions run the trip sequence and return to MyTripDetailsFragment, while
 * continuing to check-in first clears the pending analytics action.
 */
package com.ixtabex.trips.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.contract.FlightCheckInContract;
import com.ixtabex.core.utils.CacheHelper;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.PassengerMapper;
import com.ixtabex.core.utils.SeasonalDestinations;
import com.ixtabex.core.utils.TripType;
import com.ixtabex.core.utils.LorroviaManager;
import com.ixtabex.core.utils.analytics.AnalyticsEvents;
import com.ixtabex.core.utils.analytics.ClickEvent;
import com.ixtabex.core.utils.analytics.ManageBookingEvent;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.ConfirmationData;
import com.ixtabex.network.model.ConfirmationFlightLeg;
import com.ixtabex.network.model.ConfirmationFlightSegment;
import com.ixtabex.search.model.DisruptedInfo;
import com.ixtabex.search.presenter.LegDetailsHelper;
import com.ixtabex.search.presenter.BaseConfirmationPresenter;
import com.ixtabex.trips.model.CoreJourneyData;
import com.ixtabex.trips.view.MyTripDetailsFragment;

import io.reactivex.Single;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class ChangeFlightConfirmationPresenter extends BaseConfirmationPresenter<FlightCheckInContract.FlightCheckInView> implements FlightCheckInContract.FlightCheckInPresenter {
	/**
	 * Guards onAttach so the lorrovia event is sent at most once per presenter instance, however
	 * often the presenter is attached.
	 */
	private boolean lorroviaPrompted = false;
	/**
	 * Request code from the caller, passed unchanged into the purchase event.
	 */
	private final int changeMode;

	public ChangeFlightConfirmationPresenter(FlightCheckInContract.FlightCheckInView view, int request_code) {
		super(view);
		changeMode = request_code;
	}

	/**
	 * Called before check-in opens, so the tracker holds no pending action at that point.
	 */
	private void clearPendingAction() {
		analyticsTracker.setPendingAction(null);
	}

	@Override
	public boolean isVoucherApplied() {
		return false;
	}

	/**
	 * The bundle from the trip sequence is ignored; only the navigation back to the trip details
	 * screen happens.
	 */
	private void showHomeIfActive(Bundle bundle) {
		view.goBackToParentFragment(MyTripDetailsFragment.class, true);
	}

	/**
	 * Here the voucher-removal action serves as the my-trip button: it records that click, then
	 * passes showHomeIfActive as the callback to runTripSequence.
	 */
	@Override
	public void removeVoucher() {
		analyticsTracker.trackClickEvent(ClickEvent.MY_TRIP_BUTTON);
		runTripSequence(this::showHomeIfActive);
	}

	private void onCloseResult(Bundle bundle) {
		view.goBackToParentFragment(MyTripDetailsFragment.class, true);
	}

	/**
	 * Same return to MyTripDetailsFragment as the my-trip button, but without tracking a click.
	 */
	@Override
	public void onDataLoaded() {
		runTripSequence(this::onCloseResult);
	}

	@Override
	protected void showConfirmationInfo() {
		view.setConfirmationInfo(context.getText(R.string.purchase_confirmation_information_manage_flow));
	}

	@Override
	protected void showSuccessTitle() {
		view.setTitle(context.getText(R.string.change_flight_purchase_confirmation_success_title));
		// Hides the error icon so the success title does not appear beside an earlier error icon.
		view.hideErrorIcon();
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		if (!lorroviaPrompted) {
			LorroviaManager.sendLorroviaEvent(context, context.getString(R.string.lorrovia_manage));
			lorroviaPrompted = true;
		}
	}

	/**
	 * Only sets the home button label; passengers and flights are added in onConfirmationDisplayed
	 * instead.
	 */
	@Override
	protected void populatePassengersAndFlights(Context context) {
		view.setHomeButtonText(context.getText(R.string.home_my_trip_title));
	}

	/**
	 * Error tracking needs a live view and a first leg with at least one segment. The path runs
	 * from the first segment's source to the second segment's destination when there is a second
	 * segment, otherwise to the first segment's destination; for example, segments AAA-BBB and
	 * BBB-CCC give AAA-CCC. The trip counts as one way when there is at most one leg or the second
	 * leg is null.
	 */
	@Override
	protected void trackErrorEvent(@Nullable ConfirmationData response) {
		if (isViewGone() || response == null)
			return;

		if (response.getFlightDetails() != null && response.getFlightDetails().getLegDetails() != null
				&& !response.getFlightDetails().getLegDetails().isEmpty()) {
			if (LegDetailsHelper.getLegDetail(response, 0) != null
					&& LegDetailsHelper.getLegDetail(response, 0).getSegmentDetails() != null
					&& !LegDetailsHelper.getLegDetail(response, 0).getSegmentDetails().isEmpty()) {

				List<ConfirmationFlightSegment> segments = LegDetailsHelper.getLegDetail(response, 0).getSegmentDetails();

				final String origin = segments.get(0).getSourceAirportCode();
				final String destination;
				if (segments.size() > 1 && segments.get(1) != null) {
					destination = segments.get(1).getDestinationAirportCode();
				} else {
					destination = segments.get(0).getDestinationAirportCode();
				}
				final boolean oneWay = response.getFlightDetails().getLegDetails().size() <= 1
						|| LegDetailsHelper.getLegDetail(response, 1) == null;
				final String legPath = origin + "-" + destination;

				view.trySendAnalyticsErrorEvent(R.string.purchase_confirmation_fail_title, legPath, oneWay, response.getPnr());
			}
		}
	}

	@Override
	public void onCheckInContinue() {
		clearPendingAction();
		view.onOpenCheckInScreen(bookFlight);
	}

	@Override
	public int getScreenName() {
		return R.string.MNG_Confirmation_ChangeFlight;
	}

	/**
	 * Payment status comes from the cache: whether segments are stored for this guid.
	 */
	@Override
	protected Single<Boolean> loadPaymentStatus(String guid) {
		return CacheHelper.Companion.getInstance().hasCacheSegments(guid);
	}

	/**
	 * Builds the purchase event from the first leg and, when present, the second. A second leg
	 * switches the trip type from one way to return and supplies the return date and inbound fare
	 * from its first segment. Flight codes of every segment in both legs are collected in order,
	 * so a two-segment outbound and a one-segment return give three numbers. Legs after the second
	 * are not read.
	 */
	@Override
	protected void trackAnalytics(ConfirmationData response) {
		if (response != null) {
			if (response.getFlightDetails() != null && response.getFlightDetails().getLegDetails() != null
					&& !response.getFlightDetails().getLegDetails().isEmpty()) {
				if (LegDetailsHelper.getLegDetail(response, 0) != null
						&& LegDetailsHelper.getLegDetail(response, 0).getSegmentDetails() != null
						&& !LegDetailsHelper.getLegDetail(response, 0).getSegmentDetails().isEmpty()) {

					final List<ConfirmationFlightSegment> segments = LegDetailsHelper.getLegDetail(response, 0).getSegmentDetails();
					final List<String> changedFlightNumbers = new LinkedList<>();

					final String origin = segments.get(0).getSourceAirportCode();
					final String destination;
					if (segments.size() > 1 && segments.get(1) != null) {
						destination = segments.get(1).getDestinationAirportCode();
					} else {
						destination = segments.get(0).getDestinationAirportCode();
					}
					final Date departureDate = DateUtils.parseIsoDateTime(segments.get(0).getDepartDateTime());
					String tripType = TripType.ONEWAY.getCode();
					final String outboundFare = segments.get(0).getFareGroupID();
					String inboundFare = null;
					for (ConfirmationFlightSegment segment : segments) {
						changedFlightNumbers.add(segment.getFlightCode());
					}

					Date returnDate = null;
					if (response.getFlightDetails().getLegDetails().size() > 1
							&& LegDetailsHelper.getLegDetail(response, 1) != null) {
						final List<ConfirmationFlightSegment> segments2 = LegDetailsHelper.getLegDetail(response, 1).getSegmentDetails();
						tripType = TripType.RETURN.getCode();
						returnDate = DateUtils.parseIsoDateTime(segments2.get(0).getDepartDateTime());
						inboundFare = segments2.get(0).getFareGroupID();
						for (ConfirmationFlightSegment segment : segments2) {
							changedFlightNumbers.add(segment.getFlightCode());
						}
					}

					// The journey is marked disrupted when bookFlight lists at least one
					// disruption.
					final List<DisruptedInfo> disruptedInfos = bookFlight.getDisruptedInfos();

					CoreJourneyData coreJourneyData = new CoreJourneyData.Builder(origin, destination, departureDate, returnDate, bookFlight.getPassengerNumbers())
							.isFlightDisrupted(disruptedInfos != null && !disruptedInfos.isEmpty())
							.tripType(tripType)
							.outboundFareType(outboundFare)
							.inboundFareType(inboundFare)
							.changedFlightNumbers(changedFlightNumbers)
							.build();

					analyticsTracker.trackEvent(AnalyticsEvents.ECOMMERCE_PURCHASE_CHANGE,
							new ManageBookingEvent(coreJourneyData, bookFlight, response.getTotalPrice(), tripSummary, changeMode));
				}
			}
		}
	}

	@Override
	protected void onConfirmationDisplayed(ConfirmationData response) {
		loadTripThen(response, view::showCheckInButton);

		// Avatar ids are indexed by passenger position, so the array needs at least as many
		// entries as there are non-infant passengers.
		int[] avatarResIds = SeasonalDestinations.getImageResourceIds(context, R.array.confirmation_passenger_ids);

		/* Add passengers */
		for (int i = 0; i < bookFlight.getPassengersWithoutInfants().size(); i++) {
			view.addPassenger(PassengerMapper.map(bookFlight.getPassengersWithoutInfants().get(i)), avatarResIds[i]);
		}

		view.addDivider();

		/* Adding flights */
		for (ConfirmationFlightLeg details : response.getFlightDetails().getLegDetails()) {
			// Each leg is shown end to end: the source of its first segment, the destination of
			// its last, and the first segment's departure as its date. Each leg must therefore
			// hold at least one segment.
			final String fromTerminal = details.getSegmentDetails().get(0).getSourceAirportName();
			final String fromAirport = details.getSegmentDetails().get(0).getSourceAirportCode();
			final String toTerminal = details.getSegmentDetails().get(details.getSegmentDetails().size() - 1).getDestinationAirportName();
			final String toAirport = details.getSegmentDetails().get(details.getSegmentDetails().size() - 1).getDestinationAirportCode();
			final String date = DateUtils.formatConfirmationDateString(details.getSegmentDetails().get(0).getDepartDateTime());

			view.addFlightItem(fromTerminal, fromAirport, toTerminal, toAirport, date, null);

		}
		// A failed card authorisation hides the change-flight message and shows the separator
		// instead. Otherwise the message is shown, in its not-transferred variant when priority
		// boarding was lost, and only that variant gets the form link.
		if (response.getCardAuthorizationDetails() != null && response.getCardAuthorizationDetails().getCardAuthorizationFail()) {
			view.setChangeFlightMessageVisibility(false);
			view.showBaseConfirmationImportantInfoSeparatorTop();
		} else {
			view.setChangeFlightMessageVisibility(true);
			int message;
			if (response.isChangeFlightFlowPriorityBoardingLost()) {
				message = R.string.purchase_confirmation_manage_message_shcb_not_transferred;
			} else {
				message = R.string.purchase_confirmation_manage_message_message_shcb;
			}
			view.setChangeFlightMessage(message);
			if (message == R.string.purchase_confirmation_manage_message_shcb_not_transferred) {
				view.setChangeFlightMessageLink(R.string.purchase_confirmation_this_form_link, true);
			}
		}
	}
}
