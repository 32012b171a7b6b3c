/*
 * A check-in seat selection screen built on a shared seat fragment base. It starts from prebooked
 * seats only. It builds one seat map or an empty placeholder for each segment of the journeys
 * chosen for check-in. For DCS segments where not every passenger has a seat, it adds a "sit me
 * anywhere" checkbox. The seat map data is read from the arguments, and it is first reloaded from
 * the network when the arguments ask for it. On continue it validates each segment, fetches
 * ancillaries once, and then opens either the travel extras screen or a clearance check that leads
 * to the review screen.
 */
package com.ixtabex.checkin.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.ixtabex.checkin.callback.SelectionChecker;
import com.ixtabex.checkin.controller.BundleFlagsBuilder;
import com.ixtabex.checkin.controller.SeatAvailabilityChecker;
import com.ixtabex.checkin.model.PassengerCheckInSelectMap;
import com.ixtabex.checkin.utils.CheckInStatusChecker;
import com.ixtabex.checkin.utils.CheckInUtils;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.utils.converters.AncillariesConverter;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.core.view.base.BaseSeatsFragment;
import com.ixtabex.core.view.custom.layout.BasketLayout;
import com.ixtabex.core.view.custom.layout.SeatMapLayout;
import com.ixtabex.core.view.custom.view.SeatView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.base.usecases.SeatMapUseCase;
import com.ixtabex.network.model.AdditionalCheckInInfo;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.AncillariesRS;
import com.ixtabex.network.model.BookingInfo;
import com.ixtabex.network.model.BookingReferenceID;
import com.ixtabex.network.model.FareTypeEnum;
import com.ixtabex.network.model.PlaceType;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.network.model.airplane.SeatMapDetail;
import com.ixtabex.network.model.airplane.SeatMapResponseJSON;
import com.ixtabex.network.refactor.service.AncillaryService;
import com.ixtabex.search.adapter.PassengerIconAdapter;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.model.details.Seat;
import com.ixtabex.search.model.flex.SeatState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import analytics.AnalyticsTracker;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckInSeatsFragment extends BaseSeatsFragment {

	/**
	 * Holds the most recent seat map built by fillPlanes; each segment with a usable map
	 * overwrites it.
	 */
	private SeatMapLayout airplane;

	/**
	 * Stays null until the ancillary request succeeds; continueAction only fetches ancillaries
	 * while it is null.
	 */
	private AncillariesRS ancillariesRS;

	private Handler handler;

	/**
	 * Only DCS segments with at least one unseated passenger get an entry, keyed by segment; it
	 * also tells validate, checkSeatAvailability and getNullDescription whether seating is
	 * automatic.
	 */
	private Map<Airsegment, CheckBox> seatsAnywhereList = new HashMap<Airsegment, CheckBox>();
	private SeatMapResponseJSON seatMapResponseJSON;

	/**
	 * Set once the seat map reload returns, so that a recreated view builds from the cached data
	 * and does not reload again.
	 */
	private boolean recalled = false;

	/**
	 * Cleared when a RES segment has no usable map and has unseated passengers; nothing in this
	 * class sets it back to true.
	 */
	private boolean isContinueBtnEnable = true;

	private View selectedSeatsMessageLayout;

	/**
	 * Created in invalidateView; onResume and isExpandable allow for it still being null.
	 */
	private SelectionChecker expandableListener;

	/**
	 * Filled lazily by getPassengers and then reused, so later changes to passengersMap are not
	 * reflected in it.
	 */
	private List<Passenger> copyPassengerList;

	/**
	 * Checking a segment's box gives each of its passengers an AUTO_ASSIGN seat and marks their
	 * seat view FREE, saving the old seats. Unchecking puts the saved seats back and marks the
	 * views BUSY_BY_ME.
	 */
	private CheckBox.OnCheckedChangeListener mOnCheckedChangeListener = new CheckBox.OnCheckedChangeListener() {

		// Saved seats per segment; the entry is set to null on uncheck, so a second uncheck has
		// nothing to restore.
		Map<Airsegment, List<Pair<Passenger, Seat>>> previousSeats = new HashMap<Airsegment, List<Pair<Passenger, Seat>>>();

		@Override
		public void onCheckedChanged(final CompoundButton buttonView,
									 final boolean isChecked) {
			Airsegment segment = (Airsegment) buttonView.getTag();
			List<Pair<Passenger, Seat>> passengerList;
			Set<Passenger> readonlyPassengerList;
			Seat newSeat;
			if (isChecked) {
				passengerList = new ArrayList<Pair<Passenger, Seat>>();
				readonlyPassengerList = passengersMap.get(segment);
				if (readonlyPassengerList != null) {
					for (Passenger passenger : readonlyPassengerList) {
						// The saved seat may be null when the passenger had no seat on this
						// segment.
						passengerList.add(new Pair<Passenger, Seat>(passenger, passenger.getSeat(segment)));
						newSeat = new Seat();
						newSeat.setPlaceType(PlaceType.AUTO_ASSIGN);
						passenger.getSeats().put(segment, newSeat);
						if (seatMap.get(passenger) != null && seatMap.get(passenger).get(segment) != null) {
							seatMap.get(passenger).get(segment).setSeatState(SeatState.FREE);
						}
					}
					previousSeats.put(segment, passengerList);
				}
			} else {
				passengerList = previousSeats.get(segment);
				if (passengerList != null) {
					for (Pair<Passenger, Seat> pair : passengerList) {
						pair.first.getSeats().put(segment, pair.second);
						if (seatMap.get(pair.first) != null && seatMap.get(pair.first).get(segment) != null) {
							seatMap.get(pair.first).get(segment).setSeatState(SeatState.BUSY_BY_ME);
						}
					}
				}
				// Forgets the saved seats once they are restored.
				previousSeats.put(segment, null);
			}

			// The content is refreshed before checkSelected so that the check sees the new seat
			// states.
			updateContent();
			checkSelected();
		}
	};


	@Override
	public int getScreenName() {
		return R.string.CHIN_SelectSeats;
	}

	@Override
	protected int getSeatPricesScreenName() {
		return R.string.CHIN_Seat_Info;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		// Removes every seat that is not prebooked, for every passenger on every segment, so that
		// selection starts from prebooked seats only.
		for (AirJourney journey : bookFlight.getAirJourneys()) {
			for (Airsegment segment : journey.getAirsegments()) {
				for (Passenger passenger : bookFlight.getPassengers()) {
					if (passenger.getSeat(segment) != null && !passenger.getSeat(segment).isPrebooked()) {
						passenger.getSeats().remove(segment);
					}
				}
			}
		}
	}

	@Override
	public void onHeightChanged(final int keypadHeight) {
		// The keypad callback can arrive after the fragment is detached, when resources are not
		// available.
		if (getContext() == null || !isAdded()) {
			return;
		}

		int padding = getResources().getDimensionPixelSize(R.dimen.sit_me_anywhere_padding);

		// Index i refers to the same segment in airsegments and airplanes, because fillPlanes adds
		// to both in step. For example, a keypad height of 300 px with 16 px padding gives a 316
		// px bottom margin for the checkbox, or 316 px bottom padding for the map when there is no
		// checkbox.
		for (int i = 0; i < airsegments.size(); i++) {
			Airsegment airsegment = airsegments.get(i);

			if (seatsAnywhereList != null && seatsAnywhereList.get(airsegment) != null) {
				CheckBox checkBox = seatsAnywhereList.get(airsegment);
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) checkBox.getLayoutParams();
				params.bottomMargin = keypadHeight + padding;
				checkBox.requestLayout();
			} else if (airplanes.get(i) instanceof SeatMapLayout) {
				airplanes.get(i).setPadding(0, 0, 0, keypadHeight + padding);
			}
		}

	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		selectedSeatsMessageLayout = view.findViewById(R.id.selected_seats_message_layout);
		selectedSeatsMessageLayout.setVisibility(View.GONE);

		// Reloads seat maps only when the arguments set "toBeRecalled" and no reload has finished
		// yet; otherwise the view is built straight away.
		if (!recalled && isRecallNeeded()) {
			recallAncillaries(view.getContext(), view);
		} else {
			invalidateView();
		}

		AnalyticsTracker.trackScreen(109, "Checkin - Select Seat");
	}

	@Override
	protected View getEmptyMapView() {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View errorView = inflater.inflate(R.layout.seats_not_available, content, false);
		// The description is hidden but still takes up its space.
		errorView.findViewById(R.id.seats_not_available_description_text_view).setVisibility(View.INVISIBLE);
		return errorView;
	}

	@Override
	protected void updateContent() {
		super.updateContent();

		Airsegment currentFlightSegment = airsegments.get(flightHorizontalListAdapter.getSelectedPosition());

		for (Map.Entry<Airsegment, CheckBox> entry : seatsAnywhereList.entrySet()) {
			// Compares by identity and shows only the checkbox of the selected flight.
			if (entry.getKey() == currentFlightSegment) {
				entry.getValue().setVisibility(View.VISIBLE);
			} else {
				entry.getValue().setVisibility(View.GONE);
			}
		}
		// For long-haul bookings the message shows only if some passenger has a prebooked seat on
		// the current segment; otherwise it stays hidden as set in onViewCreated.
		if (bookFlight.isLonghaul()) {
			selectedSeatsMessageLayout.setVisibility(View.GONE);
			for (Passenger passenger : bookFlight.getPassengers()) {
				if (passenger.getSeat(currentFlightSegment) != null && passenger.getSeat(currentFlightSegment).isPrebooked()){
					selectedSeatsMessageLayout.setVisibility(View.VISIBLE);
				}
			}
		}

		int selectedPosition = ((PassengerIconAdapter) passengerListView.getAdapter()).getSelectedPosition();
		// When no passenger is selected, a negative position falls back to the first passenger.
		if (selectedPosition < 0) {
			selectedPosition = 0;
		}
		Passenger selectedPassenger = (Passenger) passengerListView.getAdapter().getItem(selectedPosition);
		// Every seat map gets the guardian state of the selected passenger.
		for (int i = 0; i < airplanes.size(); i++) {
			View view = airplanes.get(airplanes.keyAt(i));
			if (view instanceof SeatMapLayout) {
				((SeatMapLayout) view).setGuardianMap(selectedPassenger.isGuardian());
			}
		}

		presenter.onBasketRefreshed();
		updateExpandable(expandableListener.hasSelection());
	}

	@Override
	protected void fillPlanes() {
		// Without seat map data no planes, segments or checkboxes are built.
		if (seatMapResponseJSON == null) {
			return;
		}

		// sort journeys according to rph
		Set<AirJourney> sortedJourneys = new TreeSet<AirJourney>(new Comparator<AirJourney>() {
			@Override
			public int compare(AirJourney left, AirJourney right) {
				if (left == null && right == null) {
					return 0;
				}
				if (left == null || left.getRph() == null) {
					return -1;
				}
				if (right == null || right.getRph() == null) {
					return 1;
				}

				return left.getRph().compareTo(right.getRph());
			}
		});
		for (PassengerCheckInSelectMap item : bookFlight.getSelectedPassengersForCheckIn()) {
			sortedJourneys.add(item.getJourney());
		}

		View map;
		int index = 0;
		for (AirJourney journey : sortedJourneys) {
			List<Airsegment> seg = journey.getAirsegments();
			for (Airsegment segment : seg) {

				// airsegments grows in the same order as the airplanes indexes, which
				// onHeightChanged and validate rely on.
				airsegments.add(segment);
				// Collects the passengers whose selected journey contains this segment.
				List<Passenger> segmentPassengers = new ArrayList<Passenger>();
				for (PassengerCheckInSelectMap item : bookFlight.getSelectedPassengersForCheckIn()) {
					if (item.getJourney().getAirsegments().contains(segment)) {
						segmentPassengers.add(item.getPassenger());
					}
				}
				boolean emptyPlane = false;
				List<SeatMapDetail> seatMapDetails = CheckInUtils.getSeatMapDetails(segment,
						seatMapResponseJSON.getSeatMapResponses().getSeatMapResponses());
				// A map is shown when there are seat rows and either some seats are paid or every
				// passenger already has a seat. For example, a map with only free seats and one of
				// two passengers unseated gets the empty view.
				if (CheckInUtils.hasNoSeatRows(seatMapDetails)) {
					emptyPlane = true;
				} else {
					if (CheckInUtils.hasPaidSeats(seatMapDetails)) {
						emptyPlane = false;
					} else if (allPassengersHaveSeats(segmentPassengers, segment)) {
						emptyPlane = false;
					} else {
						emptyPlane = true;
					}
				}

				if (!emptyPlane) {
					// The map takes the guardian state of the currently selected passenger;
					// updateContent reapplies it on each refresh.
					int selPosition = ((PassengerIconAdapter) passengerListView.getAdapter()).getSelectedPosition();
					if (selPosition < 0) {
						selPosition = 0;
					}
					Passenger passenger = (Passenger) passengerListView.getAdapter().getItem(selPosition);
					// Seat numbers already held on this segment are passed in as preselected.
					ArrayList<String> selectedSeats = new ArrayList<String>();
					for (Passenger iterPassenger : segmentPassengers) {
						if (iterPassenger.getSeat(segment) != null) {
							selectedSeats.add(iterPassenger.getSeat(segment).getSeatNumber());
						}
					}

					// The last argument is true only for segments that are not long-haul.
					airplane = new SeatMapLayout(getActivity(), seatMapDetails, getSelectCallback(),
							selectedSeats, segment, this, passenger.isGuardian(), !segment.isLonghaul());

					FareTypeEnum fareTypeEnum = journey.getFareType();

					// Both BUSINESS and BUSINESS_FLEX fares count as business.
					airplane.setBusiness(fareTypeEnum == FareTypeEnum.BUSINESS
							|| fareTypeEnum == FareTypeEnum.BUSINESS_FLEX);

					map = airplane;
					emptyPlane = false;
				} else {
					map = getEmptyMapView();
					emptyPlane = true;
				}

				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				map.setLayoutParams(layoutParams);
				// Every map starts hidden.
				map.setVisibility(View.GONE);
				airplanes.put(index++, map);
				content.addView(map);

				// The checkbox is added right after its map. When the map is empty, performClick
				// checks it, which makes the listener auto-assign seats, and disabling it stops
				// the user from undoing that.
				if (segment.getFlightControlSystem() == AdditionalCheckInInfo.FlightControlSystem.DCS
						&& !CheckInUtils.allSeatsAssignedForSegment(segment, segmentPassengers)) {
					CheckBox checkBox = new CheckBox(getActivity());
					checkBox.setId(R.id.check_in_seat_anywhere);
					checkBox.setText(R.string.select_seats_sit_me_anywhere);
					checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
					checkBox.setTextColor(getResources().getColor(R.color.palette_dark_storm));
					seatsAnywhereList.put(segment, checkBox);
					content.addView(checkBox);
					// The cast assumes content is a LinearLayout, so that addView gave the
					// checkbox LinearLayout params; the margin is set on them after adding.
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) checkBox.getLayoutParams();
					int padding = getResources().getDimensionPixelSize(R.dimen.sit_me_anywhere_margin);
					params.setMargins(padding, 0, 0, 0);
					checkBox.setTag(segment);
					checkBox.setOnCheckedChangeListener(mOnCheckedChangeListener);
					if (emptyPlane) {
						checkBox.performClick();
						checkBox.setEnabled(false);
					}
				} else if (segment.getFlightControlSystem() == AdditionalCheckInInfo.FlightControlSystem.RES
						&& !CheckInUtils.allSeatsAssignedForSegment(segment, segmentPassengers) && emptyPlane) {
					isContinueBtnEnable = false;
					continueButton.setEnabled(false);
				}
			}
		}
	}

	@Override
	protected boolean isExpandable() {
		return expandableListener != null && expandableListener.hasSelection();
	}

	@Override
	public List<Passenger> getPassengers() {
		if (copyPassengerList == null) {
			// Passengers are merged across segments and sorted by rph; those with equal rph count
			// as one.
			TreeSet<Passenger> treeSet = new TreeSet<>((p1, p2) -> p1.getRph().compareTo(p2.getRph()));
			for (Set<Passenger> passengers : passengersMap.values()) {
				for (Passenger passenger : passengers) {
					treeSet.add(passenger);
				}
			}
			copyPassengerList = new ArrayList<>(treeSet);
		}
		return copyPassengerList;
	}

	@Override
	public BasketLayout.BasketStrategyType getStrategy() {
		return BasketLayout.BasketStrategyType.CHECK_IN;
	}

	@Override
	public void onResume() {
		// Bags and sport equipment are synced from the booking before the base resume runs.
		updatePassengerMap();
		super.onResume();
		updateExpandable(expandableListener != null && expandableListener.hasSelection());
	}

	@Override
	protected int checkSeatAvailability(Passenger clickedPassenger, SeatView clickedView,
			Airsegment segment) {
		// A checked sit-anywhere box on this segment skips the base availability check and returns
		// 1.
		if (seatsAnywhereList.get(segment) != null && seatsAnywhereList.get(segment).isChecked()) {
			return 1;
		}
		return super.checkSeatAvailability(clickedPassenger, clickedView, segment);
	}

	@Override
	public int getNullDescription() {
		// The bounds check guards the selected position before it is used to index airsegments.
		if (airsegments.size() > flightHorizontalListAdapter.getSelectedPosition()) {
			if (seatsAnywhereList.get(airsegments.get(flightHorizontalListAdapter.getSelectedPosition())) != null
					&& seatsAnywhereList.get(airsegments.get(flightHorizontalListAdapter.getSelectedPosition())).isChecked()) {

				return R.string.select_seats_assign_in_checkin;
			}
		}

		return super.getNullDescription();
	}

	@Override
	protected int[] validate() {
		// Keyed by flight index; when both kinds of error apply to a flight, the DCS message
		// replaces the RES one.
		Map<Integer, Integer> errors = new HashMap<Integer, Integer>();

		int currentPassengerNum;
		int currentFlightNum = 0;
		int startJourneyNum = -1;
		int startPassengerNum = -1;
		boolean missingSeatFound = false;
		boolean missingDcsSeatFound = false;
		AdditionalCheckInInfo.FlightControlSystem flightControlSystem;

		for (Airsegment arrSegment : airsegments) {
			flightControlSystem = arrSegment.getFlightControlSystem();
			// Seats are auto-assigned on this segment, so nothing is checked.
			if (flightControlSystem == AdditionalCheckInInfo.FlightControlSystem.DCS
					&& seatsAnywhereList.get(arrSegment) != null && seatsAnywhereList.get(arrSegment).isChecked()) {
				// seat is auto-assigned for this segment
				continue;
			}
			currentPassengerNum = -1;
			for (PassengerCheckInSelectMap item : bookFlight.getSelectedPassengersForCheckIn()) {
				if (item.getJourney().getAirsegments().contains(arrSegment)) {
					// Uses the segment's own copy of the passenger, as held by the base.
					Passenger passenger = getAppropriatePassengerFromMap(item.getPassenger(), arrSegment);
					// Infants are not counted, so for adult, infant, unseated adult the start
					// passenger number is 1.
					if (passenger.getType() == TypePassenger.INFANT) {
						// infants are skipped
						continue;
					}
					currentPassengerNum++;
					if (flightControlSystem == AdditionalCheckInInfo.FlightControlSystem.RES) {
						missingSeatFound = missingSeatFound | !checkRES(passenger, arrSegment);
					} else {
						missingDcsSeatFound = missingDcsSeatFound | (passenger.getSeats().get(arrSegment) == null);
					}

					// Only the first missing seat found sets the indices returned to the caller.
					if (startJourneyNum < 0 && (missingDcsSeatFound || missingSeatFound)) {
						startJourneyNum = airsegments.indexOf(arrSegment);
						startPassengerNum = currentPassengerNum;
					}
					if (missingSeatFound) {
						errors.put(currentFlightNum, R.string.select_seats_res_error);
					}
					if (missingDcsSeatFound) {
						errors.put(currentFlightNum, R.string.select_seats_dcs_error);
					}
				}
			}
			currentFlightNum++;
		}
		if (!errors.isEmpty()) {
			// Only one message is shown, taken from the first value the HashMap iterates.
			SnackbarHelper.showMessage(getView(), errors.values().iterator().next());
		}
		// Returns the flight index and passenger index to jump to, or null when every seat is in
		// place.
		return missingSeatFound || missingDcsSeatFound ? new int[]{startJourneyNum, startPassengerNum} : null;
	}

	private boolean checkRES(Passenger passenger, Airsegment airsegment) {
		return passenger.getSeat(airsegment) != null;
	}

	@Override
	public void continueAction() {
		int[] startedIndexes = validate();
		if (startedIndexes == null) {
			// Ancillaries are fetched once. Failures and unsuccessful responses are ignored, so
			// the user stays on this screen.
			if (ancillariesRS == null) {
				BookingReferenceID bookingReference = new BookingReferenceID();
				// The booking reference comes from the first journey only.
				bookingReference.setId(bookFlight.getAirJourneys().get(0).getPnrRef());
				bookingReference
						.setType(bookFlight.getAirJourneys().get(0).getBookingReferenceType());
				AncillaryService ancillaryService = new AncillaryService();
				Call<AncillariesRS> call = ancillaryService.retrieveAncillaries(bookingReference);
				call.enqueue(new Callback<AncillariesRS>() {

					@Override
					public void onResponse(Call<AncillariesRS> call, Response<AncillariesRS> response) {
						if (response.isSuccessful() && response.body() != null) {
							onRetrieveAncillariesSuccess(response.body());
						}
					}

					@Override
					public void onFailure(Call<AncillariesRS> call, Throwable t) {

					}
				});
			} else {
				continueClick(new Bundle());
			}
		} else {
			selectFlightAndPassenger(startedIndexes[0], startedIndexes[1]);
		}
	}

	private void onRetrieveAncillariesSuccess(AncillariesRS ancillariesRS) {
		Bundle bundle = new Bundle();
		this.ancillariesRS = ancillariesRS;
		// On the path without a reload, the lounge extras are reset from their saved copy.
		if (!isRecallNeeded()) {
			this.bookFlight.setLoungeAccessExtras(this.bookFlight.getCopyLoungeExtra());

		}
		// The ancillaries are applied to the booking before continueClick fills the bundle.
		new AncillariesConverter(this.ancillariesRS).process(this.bookFlight);


		continueClick(bundle);
	}

	private void continueClick(final Bundle bundle) {
		// With priced offers, populateBundle decides between the clearance check (true) and the
		// extras screen (false); without offers the code goes straight to the clearance check.
		if (ancillariesRS != null && ancillariesRS.getPricedOffers() != null && !ancillariesRS.getPricedOffers().isEmpty()) {
			boolean toBeProcessed = new BundleFlagsBuilder(bookFlight).populateBundle(bundle, ancillariesRS);

			if (toBeProcessed) {
				checkClearance();
			} else {
				// Temporary seat choices are written to the model before leaving.
				setTempSeatsToModel();
				CheckInTravelExtrasFragment extrasFragment = new CheckInTravelExtrasFragment();
				BundleValueCache.putBundleValue(bundle, "ancillariesRS", ancillariesRS);
				extrasFragment.setArguments(bundle);
				startBookFlightFragment(extrasFragment);
			}
		} else {
			checkClearance();
		}
	}

	private void checkClearance() {
		// A required clearance opens a dialog; otherwise seats are saved and the review screen
		// opens.
		CheckInStatusChecker.verifyCheckIn(bookFlight, getActivity(), new CheckInStatusChecker.CheckInStatusListener() {
			@Override
			public void onClearanceRequired() {
				ClearanceDialogFragment dialog = new ClearanceDialogFragment();
				dialog.show(getFragmentManager(), ClearanceDialogFragment.class.getSimpleName());
			}

			@Override
			public void onClearanceNotRequired() {
				setTempSeatsToModel();
				startBookFlightFragment(new CheckInReviewFragment());
			}
		});
	}

	/**
	 * Returns true for an empty list.
	 */
	private static boolean allPassengersHaveSeats(@androidx.annotation.NonNull List<Passenger> passengers,
			@androidx.annotation.NonNull Airsegment segment) {
		for (Passenger passenger : passengers) {
			if (passenger.getSeat(segment) == null) {
				return false;
			}
		}
		return true;
	}

	@Override
	protected boolean isContinueBtnEnabled() {
		// Both the base rule and this screen's RES flag must allow continuing.
		return super.isContinueBtnEnabled() && isContinueBtnEnable;
	}

	private void invalidateView() {
		// The order matters: data is read and seat place types are updated before the planes are
		// built. updateContent is posted to run after the current message is done, when the maps
		// already exist.
		expandableListener = new SeatAvailabilityChecker(getPassengers(), this);
		seatMapResponseJSON = BundleValueCache.getFromBundle(getArguments(), "ancillariesRS",
				SeatMapResponseJSON.class);
		CheckInUtils.updateSeatPlaceTypes(seatMapResponseJSON, passengersMap);
		fillPlanes();
		initPrices();
		handler.post(this::updateContent);
	}

	private boolean isRecallNeeded() {
		// False when there are no arguments.
		return getArguments() != null && getArguments().getBoolean("toBeRecalled", false);
	}

	private void recallAncillaries(final Context context, final View anchor) {
		// Seat maps are requested with the first journey's PNR only.
		String pnrRef = bookFlight.getAirJourneys().get(0).getPnrRef();
		BookingInfo bookingInfo = new BookingInfo();
		bookingInfo.setBookingReferenceIDs(Arrays.asList(new BookingReferenceID(pnrRef)));
		SeatMapUseCase useCase = new SeatMapUseCase();
		useCase.invoke(bookingInfo, new ServiceLoadListener<SeatMapResponseJSON>() {
			@Override
			public void onLoadDataFinish(@androidx.annotation.Nullable SeatMapResponseJSON data) {
				// Stores the result under the key that invalidateView reads, then marks the reload
				// as done.
				BundleValueCache.putBundleValue(getArguments(), "ancillariesRS", data);
				recalled = true;
				// Posting to the anchor runs the rebuild on the UI thread.
				anchor.post(() -> refreshAndShowAlert(anchor));
			}

			@Override
			public void onErrorLoad(@androidx.annotation.Nullable ServiceError errorMsg) {
				// The view is built from the data already in the arguments and the message is shown.
				anchor.post(() -> refreshAndShowAlert(anchor));
			}

			// Both outcomes rebuild the view and then show the "seatsErrorMessage" alert from the
			// arguments.
			private void refreshAndShowAlert(View anchor) {
				invalidateView();
				showAlert(anchor);
			}
		});
	}

	private void showAlert(final View view) {
		if (view.getContext() != null) {
			MessageDialogFragment
					.newInstanceWithMessage(getArguments().getString("seatsErrorMessage"))
					.show(getFragmentManager(), "checkinSeatsDialog");
		}
	}

	private void updatePassengerMap() {
		// Passengers are matched by rph, and each matching copy in passengersMap has its sport
		// equipment and bags replaced with the booking's.
		for (Passenger passenger : bookFlight.getPassengers()) {
			for (Set<Passenger> passengersSet : passengersMap.values()) {
				for (Passenger iter : passengersSet) {
					if (iter.getRph().equals(passenger.getRph())) {
						iter.getSportEquipment().clear();
						iter.getSportEquipment().putAll(passenger.getSportEquipment());

						iter.getBags().clear();
						iter.getBags().putAll(passenger.getBags());
					}
				}
			}
		}
	}
}
