/*
 * Runs a seat-selection screen with one seat map per flight segment, where the passenger picked in
 * one tab list chooses seats on the segment picked in the other. onViewCreated groups copies of
 * the passengers by segment, creates an empty seat-view map per copy and, except for check-in
 * screens, builds the plane views. Each SeatMapLayout calls onFinish once laid out, registering
 * seats already held; clicks on seats go through selectCallback, which checks the seat, records it
 * on the passenger copy and in seatMap, then calls updateContent and checkSelected. initPrices
 * caches "currency amount" strings for the visible map that getSeatCost hands back for each new
 * seat. Choices stay on the copies until setTempSeatsToModel writes them to the booking
 * passengers.
 */
package com.ixtabex.core.view.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.ixtabex.checkin.model.PassengerCheckInSelectMap;
import com.ixtabex.checkin.view.CheckInSeatsFragment;
import com.ixtabex.core.utils.ConverterUtilsKt;
import com.ixtabex.core.utils.ErrorDialogFragment;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.SeatsLegendFragment;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.core.view.custom.layout.SeatMapLayout;
import com.ixtabex.core.view.custom.view.SeatView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.FareTypeEnum;
import com.ixtabex.network.model.PlaceType;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.network.model.airplane.SeatMapResponse;
import com.ixtabex.network.model.make.Cost;
import com.ixtabex.search.adapter.FlightAdapter;
import com.ixtabex.search.adapter.FlightListAdapter;
import com.ixtabex.search.adapter.SeatSelectionAdapter;
import com.ixtabex.search.callback.TypedClickListener;
import com.ixtabex.search.model.PhysChallNameEnum;
import com.ixtabex.search.model.PlaceTypeItem;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.model.details.Seat;
import com.ixtabex.search.model.flex.SeatState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public abstract class BaseSeatsFragment extends BaseBookingEssentialsFragment implements
		SeatMapLayout.OnFinishListener {

	/**
	 * Status codes returned by checkSeatAvailability and handled in selectCallback.
	 */
	private static final int SELECTION_AVAILABLE = 0;
	public static final int SELECTION_SELECTED = 1;
	private static final int SELECTION_DISABLED_INFANT_ERROR = 2;
	private static final int SELECTION_DISABLED_EXIT_ERROR = 3;

	/**
	 * Segments of all journeys in journey order, filled by fillPlanes; a flight tab position
	 * indexes this list and the keys of airplanes.
	 */
	protected List<Airsegment> airsegments = new ArrayList<>();
	/**
	 * Keyed by the flattened segment index; each value is a SeatMapLayout or the "seats not
	 * available" view.
	 */
	protected SparseArray<View> airplanes = new SparseArray<>();
	protected SparseArray<Boolean> availableAirplanesForSeatSelection = new SparseArray<>();
	/**
	 * For each passenger copy, the SeatView it holds on each segment; the inner maps exist only
	 * for copies in tempPassengerList, so lookups need an equal passenger.
	 */
	protected Map<Passenger, Map<Airsegment, SeatView>> seatMap = new HashMap<>();
	/**
	 * Passengers shown per segment; when no check-in selection exists, every segment points to the
	 * same tempPassengerList set.
	 */
	protected Map<Airsegment, Set<Passenger>> passengersMap = new HashMap<>();
	/**
	 * Ordered and de-duplicated by rph through the comparator, so contains and add treat
	 * passengers with equal rph as one.
	 */
	protected Set<Passenger> tempPassengerList = new TreeSet<>((item1, item2) -> item1.getRph().compareTo(item2.getRph()));
	private Button seatsLegendButton;
	private boolean isReselectNotAvailable = false;

	/**
	 * Handles a tap on a seat for the currently selected passenger and segment.
	 */
	private TypedClickListener selectCallback = new com.ixtabex.search.callback.TypedClickListener() {
		@Override
		public void onViewClicked(SeatView imageView) {
			Airsegment selectedAirsegment = airsegments
					.get(flightHorizontalListAdapter.getSelectedPosition());
			// The adapter item is swapped for the equal copy from tempPassengerList so seats are
			// written where seatMap, checkSelected and the totals read them.
			Passenger selectedPassenger = passengerHorizontalListAdapter
					.getItem(passengerHorizontalListAdapter
							.getSelectedPosition());
			for (Passenger itemPassenger : tempPassengerList) {
				if (itemPassenger.equals(selectedPassenger)) {
					selectedPassenger = itemPassenger;
					break;
				}
			}

			int selectionStatus = checkSeatAvailability(selectedPassenger,
					imageView, selectedAirsegment);

			// A prebooked seat on this segment blocks any change for this passenger.
			if (selectionStatus == SELECTION_SELECTED) {
				// prebooked seat can not be changed
				return;
			} else if (selectionStatus == SELECTION_DISABLED_INFANT_ERROR) {
				SnackbarHelper.showMessage(getView(), getString(R.string.select_seats_guardian_selection_error_msg));
				return;
			} else if (selectionStatus == SELECTION_DISABLED_EXIT_ERROR) {
				showExitSeatSelectionError();
				return;
			} else if (lastSeatImageView != null
					&& lastSeatImageView == imageView
					&& (lastSeatImageView.getSeatState() == SeatState.JUST_BUSY || lastSeatImageView
							.getSeatState() == SeatState.BUSY_BY_ME)) {
				// Same Seat was selected
				lastSeatImageView.setSeatState(SeatState.FREE);
				// Tapping the held seat again releases it and removes it from both seatMap and the
				// passenger's seats so they stay in step.
				lastSeatImageView = null;
				seatMap.get(selectedPassenger).remove(selectedAirsegment);
				selectedPassenger.getSeats().remove(selectedAirsegment);
				updateContent();
				checkSelected();
				return;
			} else if (lastSeatImageView != null
					&& lastSeatImageView.getSeatState() == SeatState.JUST_BUSY) {
				// restore seat status
				lastSeatImageView.setSeatState(SeatState.FREE);
			}

			// set Seat
			Cost cost = new Cost();
			// initPrices builds these strings as currency, space, price, so "EUR 12.5" gives
			// currency "EUR" and cost 12.5; with no cached price the Cost stays empty.
			String seatCost = getSeatCost(imageView);
			if (!TextUtils.isEmpty(seatCost)) {
				cost.setCurrency(seatCost.split(" ")[0]);
				cost.setCost(Float.parseFloat(seatCost.split(" ")[1]));
			}
			// Seat number and letter are joined, e.g. 14 and "C" give "14C", the same form
			// onFinish and fillPlanes compare against.
			Seat seat = new Seat(imageView.getSeat().getSeatNumber()
					+ imageView.getSeat().getSeatLetter(), cost,
					imageView.getPlaceType(), imageView.getAmenities());

			// Only the passenger copy changes here; the booking model is updated later by
			// setTempSeatsToModel.
			selectedPassenger.getSeats().put(selectedAirsegment, seat);
			imageView.setSeatState(SeatState.JUST_BUSY);
			if (imageView.getSeatState() != SeatState.FREE) {
				seatMap.get(selectedPassenger).put(selectedAirsegment, imageView);
			} else {
				seatMap.get(selectedPassenger).remove(selectedAirsegment);
			}
			updateContent();
			// Kept so the next tap can either release this seat or reset it to FREE before taking
			// another.
			lastSeatImageView = imageView;
			checkSelected();
		}
	};
	private String standartCost;
	private String premiumCost;
	private String exitCost;
	private String choiceCost;
	private String aerspaceSeatCost;
	private String frontCost;
	private String standardPlusCost;
	private SeatView lastSeatImageView;

	private boolean reloadBasket = true;

	public TypedClickListener getSelectCallback() {
		return selectCallback;
	}

	/**
	 * Called by a SeatMapLayout with its occupied seats; each BUSY_BY_ME seat is matched
	 * case-insensitively against the "number+letter" seat each booking passenger holds on that
	 * segment and stored in seatMap.
	 */
	@Override
	public void onFinish(List<SeatView> busySeats, Airsegment selectedAirSegment) {
		Passenger selectedPassenger = passengerHorizontalListAdapter
				.getItem(passengerHorizontalListAdapter.getSelectedPosition());
		Airsegment currentAirsegment = airsegments
				.get(flightHorizontalListAdapter.getSelectedPosition());

		// make Busy seats busy
		for (SeatView seatImageView : busySeats) {
			if (seatImageView.getSeatState() == SeatState.BUSY_BY_ME) {
				for (Passenger passenger : bookFlight.getPassengers()) {
					Seat seat = passenger.getSeat(selectedAirSegment);
					if (seat != null
							&& seat.getSeatNumber().equalsIgnoreCase(
									seatImageView.getSeat().getSeatNumber()
											+ seatImageView.getSeat()
													.getSeatLetter())) {
						// put busy seat to map
						seatMap.get(passenger).put(selectedAirSegment,
								seatImageView);
						// When the match is the passenger and segment now on screen, the seat
						// becomes the last selection and is highlighted as JUST_BUSY.
						if (passenger.equals(selectedPassenger)
								&& currentAirsegment == selectedAirSegment) {
							lastSeatImageView = seatImageView;
							seatImageView.setSeatState(SeatState.JUST_BUSY);
						}
						// A seat belongs to at most one passenger, so the search stops at the
						// first match.
						break;
					}
				}
			}
		}
		// Prices are read only now, because they come from the finished seat map.
		initPrices();
	}

	@Override
	public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View root = super.createView(inflater, container, savedInstanceState);

		List<AirJourney> journeys = bookFlight.getAirJourneys();
		// For a long-haul first journey the continue button shows a seats subtotal with the
		// booking currency symbol.
		if (journeys.size() > 0 && journeys.get(0).isLonghaul()) {
			continueButton.setSubTotalText(R.string.seats_total_title);
			continueButton.setCurrency(PriceUtils.resolveCurrencySymbol(bookFlight.getCurrencyCode()));
		}

		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		RelativeLayout mainContainer = view.findViewById(R.id.flight_bags_sport_layout_relative_container);

		continueButton.setContinueButtonText(getString(R.string.continue_btn));

		// The legend button starts hidden; initPrices shows it whenever the selected segment has a
		// real seat map.
		seatsLegendButton = initLegendButton();
		seatsLegendButton.setVisibility(View.GONE);
		// Opens the legend for the visible map and clears reloadBasket so isReloadBasket reports
		// false until onResume sets it again.
		seatsLegendButton.setOnClickListener(v -> {
			// get current airplane
			View view1 = airplanes.get(flightHorizontalListAdapter.getSelectedPosition());
			if (view1 instanceof SeatMapLayout) {
				SeatMapLayout map = (SeatMapLayout) view1;
				startFragment(SeatsLegendFragment.Companion.newInstance(map.buildPlaceTypeItems(map.isGuardianMap()), map.getCurrencyCode()));
				reloadBasket = false;
			}
		});

		if (getArguments() != null) {
			isReselectNotAvailable = getArguments().getBoolean("fromTrips", false);
		}

		// get only selectedPassengers and show only them
		initPassengerMap();

		// need to get AirJourneys and get first Airsegment to init
		Airsegment defaultSegment = bookFlight.getAirJourneys().get(0)
				.getAirsegments().get(0);

		// The passenger adapter, seat-view maps and planes are set up only when the first segment
		// of the first journey has passengers.
		if (passengersMap.containsKey(defaultSegment)) {
			passengerHorizontalListAdapter = new SeatSelectionAdapter(
					LayoutInflater.from(getActivity()), getActivity(),
					passengersMap, defaultSegment, this);
			passengerListView
					.setAdapter(passengerHorizontalListAdapter);
			// init seatMap
			for (Passenger passenger : tempPassengerList) {
				seatMap.put(passenger, new HashMap<>());
			}
			// fill tabs
			if (!(this instanceof CheckInSeatsFragment)) {
				// Check-in screens skip building planes here.
				fillPlanes();
				// post queues the first refresh to run on the UI thread after the current work,
				// once the planes are added.
				mainContainer.post(this::updateContent);
			}
			
		}
		mainContainer.addView(seatsLegendButton);

		checkSelected();
	}

	/**
	 * Copies the temporary seat selections back to the booking passengers.
	 */
	protected void setTempSeatsToModel() {
		// Each booking passenger with an equal copy has its seats replaced by new Seat copies of
		// the copy's non-null seats; passengers without a copy keep theirs.
		for (Passenger tempPassenger : tempPassengerList) {
			for (Passenger modelPassenger : bookFlight.getPassengers()) {
				if (tempPassenger.equals(modelPassenger)) {
					Map<Airsegment, Seat> seatMap = tempPassenger.getSeats();
					modelPassenger.getSeats().clear();
					for (Map.Entry<Airsegment, Seat> entry : seatMap.entrySet()) {
						Airsegment segment = entry.getKey();
						Seat seat = entry.getValue();
						if (seat != null) {
							modelPassenger.addSeat(segment, new Seat(seat));
						}
					}
				}
			}
		}
	}

	protected void fillPlanes() {
		// i is the flattened segment index across journeys, e.g. journeys of 2 and 1 segments give
		// 0, 1, 2; it indexes seat map displays, North American flags and converted seat maps, so
		// those lists follow the same order.
		int i = 0;
		for (AirJourney journey : bookFlight.getAirJourneys()) {
			for (Airsegment airsegment : journey.getAirsegments()) {
				airsegments.add(airsegment);
				// insert airplane scheme into list
				View airplane;
				// A seat map is built only when display entry i exists, has no error, has a
				// non-empty seat map and has air details; every other case gets the empty view.
				if (bookFlight.getTravelEssentials() != null
						&& bookFlight.getTravelEssentials().getSeatsData() != null
						&& bookFlight.getTravelEssentials().getSeatsData()
								.getSeatMapDisplay() != null
						&& bookFlight.getTravelEssentials().getSeatsData()
								.getSeatMapDisplay().size() != 0
						&& bookFlight.getTravelEssentials().getSeatsData()
								.getSeatMapDisplay().size() > i
						&& bookFlight.getTravelEssentials().getSeatsData()
								.getSeatMapDisplay().get(i).getSeatMap() != null
						&& !bookFlight.getTravelEssentials().getSeatsData()
								.getSeatMapDisplay().get(i).getSeatMap()
								.isError()
						&& bookFlight.getTravelEssentials().getSeatsData()
								.getSeatMapDisplay().get(i).getSeatMap()
								.getSeatsAsMap() != null
						&& !bookFlight.getTravelEssentials().getSeatsData()
								.getSeatMapDisplay().get(i).getSeatMap()
								.getSeatsAsMap().isEmpty()
						&& bookFlight.getTravelEssentials().getSeatsData()
								.getSeatMapDisplay().get(i).getAirDetails() != null) {
					// The segment's rph is replaced by the segment id from the seat map display.
					airsegment.setRph(bookFlight.getTravelEssentials()
							.getSeatsData().getSeatMapDisplay().get(i)
							.getAirDetails().getSegmentId() + "");

					boolean isNorthAmerican = bookFlight
							.getTravelEssentials().getSeatsData()
							.getSegmentNorthAmerican().get(i);

					// Seat numbers already held by any booking passenger on this segment are
					// handed to the layout.
					ArrayList<String> seatNumbers = new ArrayList<>();
					for (Passenger passenger : bookFlight.getPassengers()) {
						if (passenger.getSeat(airsegment) != null)
							seatNumbers.add(passenger.getSeat(airsegment)
									.getSeatNumber());
					}

					List<SeatMapResponse> seatMaps = ConverterUtilsKt.toSeatMaps(bookFlight.getTravelEssentials().getSeatsData());
					SeatMapLayout seatMapLayout = new SeatMapLayout(getActivity(), seatMaps.get(i).getSeatMapDetails(), selectCallback,
							seatNumbers, airsegment,
							this, false, !isNorthAmerican);
					FareTypeEnum fareType = journey.getFareType();
					// Business marking applies only to North American segments whose journey fare
					// is BUSINESS or BUSINESS_FLEX.
					boolean isBusiness = isNorthAmerican
							&& (fareType.equals(FareTypeEnum.BUSINESS) || fareType.equals(FareTypeEnum.BUSINESS_FLEX));
					seatMapLayout.setBusiness(isBusiness);
					airplane = seatMapLayout;
					availableAirplanesForSeatSelection.put(i, true);
				} else {
					airplane = getEmptyMapView();
					availableAirplanesForSeatSelection.put(i, false);
				}
				// Every plane starts hidden; updateContent shows the one for the selected tab.
				airplane.setVisibility(View.GONE);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				airplane.setLayoutParams(lp);

				airplanes.put(i, airplane);
				content.addView(airplane);
				i++;
			}
		}
	}

	/**
	 * Checks run in order: a prebooked seat returns SELECTION_SELECTED before anything else, then
	 * an adult or young adult travelling with an infant is refused seats that do not allow
	 * guardians, then exit seats are refused to children and to passengers with assistance. An
	 * adult with an infant tapping an exit seat without guardian permission therefore gets the
	 * infant error, not the exit error.
	 */
	protected int checkSeatAvailability(Passenger passenger, SeatView clickedSeatImageView,
			Airsegment segment) {
		int result = SELECTION_AVAILABLE;

		TypePassenger passengerType = passenger.getType();
		Seat passengerSeat;

		if ((passengerSeat = passenger.getSeat(segment)) != null
				&& passengerSeat.isPrebooked()) {
			result = SELECTION_SELECTED; // do not need to check prebooked seat
			// for its type and correctness in some other
			// possible violation flights
		} else if ((passengerType == TypePassenger.ADULT || passengerType ==
				TypePassenger.YOUNG_ADULT) && passenger.getInfant() != null
				&& !clickedSeatImageView.getSeat().isAllowForGuardians()) {
			result = SELECTION_DISABLED_INFANT_ERROR;
		} else {
			// Assistance counts when the added flag is set or the text equals the type of WCHR,
			// WCHC or WCHS.
			String assistanceNeeded = passenger.getAssistanceNeeded();
			if (clickedSeatImageView != null
					&& clickedSeatImageView.getSeat() != null
					&& clickedSeatImageView.getSeat().isExit()
					&& (passengerType == TypePassenger.CHILD
					|| passenger.isAssistanceNeededAdded() ||
					!TextUtils.isEmpty(assistanceNeeded) && (assistanceNeeded
					.equals(PhysChallNameEnum.WCHR.getType())
					|| assistanceNeeded
					.equals(PhysChallNameEnum.WCHC
							.getType()) || assistanceNeeded
					.equals(PhysChallNameEnum.WCHS
							.getType())))) {
				result = SELECTION_DISABLED_EXIT_ERROR;
			}
		}
		return result;
	}

	protected View getEmptyMapView() {
		View cantSelectSeatsView = LayoutInflater.from(getActivity()).inflate(
				R.layout.seats_not_available, null);
		return cantSelectSeatsView;
	}

	@Override
	protected void updateContent() {
		// make JUST_BUSY -> BUSY
		// use new seatMap
		for (Map<Airsegment, SeatView> item : seatMap.values()) {
			for (SeatView seat : item.values()) {
				if (seat.getSeatState() == SeatState.JUST_BUSY) {
					seat.setSeatState(SeatState.BUSY_BY_ME);
					break;
				}
			}
		}
		int selectedFlight = flightHorizontalListAdapter.getSelectedPosition();
		Airsegment selectedAirsegment = airsegments
				.get(selectedFlight);
		Passenger selectedPassenger = passengerHorizontalListAdapter
				.getItem(passengerHorizontalListAdapter.getSelectedPosition());
		// Then the selected passenger's seat on the selected segment becomes the last selection
		// and, if BUSY_BY_ME, is shown again as JUST_BUSY.
		lastSeatImageView = seatMap.get(selectedPassenger).get(
				selectedAirsegment);
		((SeatSelectionAdapter) passengerHorizontalListAdapter)
				.setSelectedSegment(selectedAirsegment);
		SeatView selectedSeatImageView = seatMap.get(selectedPassenger).get(
				selectedAirsegment);
		if (selectedSeatImageView != null) {
			if (selectedSeatImageView.getSeatState() == SeatState.BUSY_BY_ME) {
				selectedSeatImageView.setSeatState(SeatState.JUST_BUSY);
			}
			((SeatSelectionAdapter) passengerHorizontalListAdapter)
					.setLongHaul(selectedSeatImageView.getSeat().isLonghaul());
		}
		// Only the plane at the selected index stays visible.
		airplanes.get(selectedFlight).setVisibility(View.VISIBLE);
		for (int i = 0; i < airplanes.size(); i++) {
			if (i != selectedFlight) {
				airplanes.get(i).setVisibility(View.GONE);
			}
		}

		// Prices are refreshed before the base update; the seats subtotal shows only for long-haul
		// bookings with a seat sum above zero.
		initPrices();
		super.updateContent();
		seatsLegendButton.requestLayout();
		seatsLegendButton.invalidate();
		continueButton
				.setPricesAndVisibility(true, bookFlight.isLonghaul() && calculateTotalPriceOfSeats() > 0f,
						getTotalPrice(), calculateTotalPriceOfSeats());

	}

	@Override
	public void onHeightChanged(int newPaddingBottom) {
		if (airplanes != null && airplanes.size() != 0) {
			for (int i = 0; i < airplanes.size(); i++) {
				View view = airplanes.get(i);
				if (view instanceof SeatMapLayout) {
					SeatMapLayout map = (SeatMapLayout) view;
					map.setPadding(map.getPaddingLeft(), map.getPaddingTop(),
							map.getPaddingRight(),
							continueButton.getVisibleHeight());
				}
			}
		}
	}

	@Override
	protected void checkSelected() {
		ArrayList<Integer> selected = new ArrayList<>();
		int count = 0;
		// check if all Passengers had selected Seats
		for (AirJourney journey : bookFlight.getAirJourneys()) {
			for (Airsegment airsegment : journey.getAirsegments()) {
				boolean isAllSelected = true;

				if (!tempPassengerList.isEmpty()) {
					for (Passenger passenger : tempPassengerList) {
						if (passenger.getType() != TypePassenger.INFANT &&
								passenger.getSeats().get(airsegment) == null) {
							isAllSelected = false;
							break;
						}
					}
				} else {
					break;
				}

				if (isAllSelected)
					selected.add(count);
				count ++;
			}
		}
		flightHorizontalListAdapter.setCheckedTabs(selected);
		flightHorizontalListAdapter.notifyDataSetChanged();
	}

	/**
	 * Builds passengersMap from the check-in selection, using one copy per passenger (matched by
	 * rph) across all its segments so a seat chosen on any segment lands on the same object.
	 */
	private void initPassengerMap() {
		for (PassengerCheckInSelectMap passengerSelectMap : bookFlight
				.getSelectedPassengersForCheckIn()) {
			for (Airsegment airsegment : passengerSelectMap.getJourney()
					.getAirsegments()) {
				if (passengersMap.get(airsegment) == null) {
					passengersMap.put(airsegment, new TreeSet<>((o1, o2) -> o1.getRph().compareTo(o2.getRph())));
				}
				Passenger passenger = new Passenger(
						passengerSelectMap.getPassenger());
				if (!tempPassengerList.contains(passenger)) {
					tempPassengerList.add(passenger);
				} else {
					for (Passenger item : tempPassengerList) {
						if (item.equals(passenger)) {
							passenger = item;
							break;
						}
					}
				}
				// put Passenger into map
				passengersMap.get(airsegment).add(passenger);

			}
		}

		// if map is empty use all booking passengers
		if (passengersMap.size() == 0) {
			for (Passenger passenger : bookFlight.getPassengers()) {
				tempPassengerList.add(new Passenger(passenger));
			}
			for (AirJourney item : bookFlight.getAirJourneys()) {
				for (Airsegment segment : item.getAirsegments()) {
					passengersMap.put(segment, tempPassengerList);
				}
			}

		}

	}

	protected void showExitSeatSelectionError() {
		ErrorDialogFragment.newMessageDialog(R.string.select_seats_exit_selection_error_msg)
				.show(getChildFragmentManager(), "DISABLED_EXIT_ERROR");

	}

	/**
	 * EXIT and STRETCH share one price and unlisted types fall back to the standard price; a value
	 * is null until initPrices has cached it.
	 */
	private String getSeatCost(SeatView seatImageView) {
		switch (seatImageView.getPlaceType()) {
		case AER_SPACE:
			return aerspaceSeatCost;
		case STANDARD_PAID:
			return standartCost;
		case STANDARD_PLUS:
			return standardPlusCost;
		case PREMIUM:
			return premiumCost;
		case CHOICE:
			return choiceCost;
		case FRONT:
			return frontCost;
		case EXIT:
		case STRETCH:
			return exitCost;
		default:
			return standartCost;
		}
	}

	/**
	 * Placed below the passenger list, centred horizontally, with the default margin on top.
	 */
	private Button initLegendButton() {
		Button seatsLegendButton = (Button) LayoutInflater.from(getActivity()).inflate(R.layout.legend_button, null);
		RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		l.addRule(RelativeLayout.BELOW, R.id.flight_bags_passenger_list);
		l.addRule(RelativeLayout.CENTER_HORIZONTAL);
		l.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.default_margin), 0, 0);
		seatsLegendButton.setLayoutParams(l);
		return seatsLegendButton;
	}

	/**
	 *  Calculates total price, combined by all seat changing
	 */
	private float calculateTotalPriceOfSeats() {
		float summarySeatsCost = 0f;
		// cycle for airsegment list
		for (Airsegment journey : passengersMap.keySet()) {
			// cycle for passengers on each airsegment
			for (Passenger passenger : passengersMap.get(journey)) {
				Map<Airsegment, Seat> seats = passenger.getSeats();
				if (seats == null || seats.isEmpty()) {
					continue;
				}
				Seat seatToAdd = seats.get(journey);
				float seatCost = getCost(seatToAdd);
				if (seatCost != 0) {
					summarySeatsCost += seatCost;
				}
			}
		}
		return summarySeatsCost;
	}

	private float getCost(@Nullable Seat seatToAdd) {
		// Prebooked seats and seats without a Cost add nothing to the total.
		if (seatToAdd == null || seatToAdd.isPrebooked()) {
			return 0;
		}
		Cost cost = seatToAdd.getCost();
		return cost == null ? 0 : cost.getCost();
	}

	@Override
	protected AirJourney getAirJorney(int index) {
		for (AirJourney journey : bookFlight.getAirJourneys()) {
			if (index < journey.getAirsegments().size()) {
				return journey;
			}
			index -= journey.getAirsegments().size();
		}
		return null;
	}

	/**
	 * Caches prices for the visible map only; a type absent from this map keeps the value cached
	 * from an earlier map.
	 */
	protected void initPrices() {
		View view = airplanes.get(flightHorizontalListAdapter.getSelectedPosition());
		if (!(view instanceof SeatMapLayout)) {
			seatsLegendButton.setVisibility(View.GONE);
			return;
		}

		seatsLegendButton.setVisibility(View.VISIBLE);

		int segmentIndex = flightHorizontalListAdapter.getSelectedPosition();
		SeatMapLayout seatMapLayout = (SeatMapLayout) airplanes
				.get(segmentIndex);

		((SeatSelectionAdapter) passengerHorizontalListAdapter)
				.setBusiness(seatMapLayout.isBusiness() && seatMapLayout.isLongHaul());

		String currency = seatMapLayout.getCurrencyCode();

		Map<PlaceType, PlaceTypeItem> items = seatMapLayout.buildPlaceTypeItems(false);
		for (Map.Entry<PlaceType, PlaceTypeItem> placeTypeItemEntry : items.entrySet()) {
			PlaceTypeItem placeTypeItem = placeTypeItemEntry.getValue();
			String SeatCost = currency + " " + placeTypeItem.getPrice();
			switch (placeTypeItemEntry.getKey()) {
			// STANDARD and STANDARD_PAID share one cached price.
			case STANDARD:
			case STANDARD_PAID:
				standartCost = SeatCost;
				break;

			case CHOICE:
				choiceCost = SeatCost;
				break;

			case STRETCH:
			case EXIT:
				exitCost = SeatCost;
				break;

			case PREMIUM:
				premiumCost = SeatCost;
				break;

			case STANDARD_PLUS:
				standardPlusCost = SeatCost;
				break;

			case FRONT:
				frontCost = SeatCost;
				break;

			case AER_SPACE:
				aerspaceSeatCost = SeatCost;
				break;
			}
		}

	}

	protected abstract int getSeatPricesScreenName();

	@Override
	protected boolean isTabHiddable() {
		return false;
	}

	public int getNullDescription() {
		return R.string.seats_title_empty_seat_description;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Set again after returning from the legend so the basket reloads on later screens.
		reloadBasket = true;

		// Screens opened with "fromTrips" get the plain seats title and keep the toolbar line.
		if (!isReselectNotAvailable) {
			getActionBarController().setTitle(getString(R.string.select_seats));
			getActionBarController().hideToolbarLine();
		} else {
			getActionBarController().setTitle(getString(R.string.seats));
		}
	}

	@Override
	protected FlightListAdapter getFlightHorizontalListAdapter() {
		return new FlightAdapter(layoutInflater, getResources(), bookFlight.getAirJourneys());
	}

	public boolean isAvailable(int segmentId) {
		// The argument is used as the flattened segment index key of airplanes.
		View view = airplanes.get(segmentId);
		return view instanceof SeatMapLayout;
	}

	public List<Airsegment> getAirsegments() {
		return airsegments;
	}

	protected void selectFlightAndPassenger(int flightPosition,
			int passengerPosition) {
		// Selects both tabs and then refreshes so the plane, highlighted seat and prices match.
		flightHorizontalListAdapter.setSelectedPosition(flightPosition);
		flightHorizontalListAdapter.notifyDataSetChanged();
		passengerHorizontalListAdapter.setSelectedPosition(passengerPosition);
		updateContent();
	}

	@Override
	protected boolean clearPadding() {
		return true;
	}

	@Override
	protected boolean isReloadBasket() {
		return reloadBasket;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		super.onCreate(savedInstanceState);
	}

	/**
	 * Returns the instance in the segment's set with the same rph, or the given passenger when
	 * none matches or the segment is unknown.
	 */
	protected Passenger getAppropriatePassengerFromMap(Passenger tmpPassenger,
			Airsegment departAirport) {
		Passenger passenger = tmpPassenger;
		if (passengersMap.containsKey(departAirport)) {
			for (Passenger currentPassenger : passengersMap.get(departAirport)) {
				if (currentPassenger.getRph().equals(passenger.getRph())) {
					passenger = currentPassenger;
					break;
				} 
			}
		}
		return passenger;
	}

}
