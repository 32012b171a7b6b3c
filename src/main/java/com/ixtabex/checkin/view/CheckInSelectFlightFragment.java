/*
 * Shows the journeys of a booking that can be checked in, lets the user pick some, and hands the
 * picked journeys to the passenger-selection screen. When the view is created it sends a
 * retrieve-check-in-status request. A reply with a non-null success marker is turned into
 * passenger and journey statuses, stored on bookFlight, and shown in a RecyclerView whose adapter
 * reports selection changes through updateButton. Continue sends the same retrieve request again,
 * then verifies the picked journeys' routes one by one. It fills a copy of bookFlight and starts
 * CheckInSelectPassengersFragment only after the last route reports.
 */
package com.ixtabex.checkin.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.MainActivity;
import com.ixtabex.checkin.adapter.JourneyCheckInAdapter;
import com.ixtabex.checkin.callback.CheckInUpdateListener;
import com.ixtabex.checkin.model.CheckInStatus;
import com.ixtabex.checkin.model.CheckInStep;
import com.ixtabex.checkin.model.PassengerCheckInStatusMap;
import com.ixtabex.checkin.model.PassengerFlightMap;
import com.ixtabex.checkin.utils.CheckInUtils;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.NetworkRequests;
import com.ixtabex.core.network.base.ServiceCall;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.utils.CacheHelper;
import com.ixtabex.core.utils.ConverterUtilsKt;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.core.view.base.BaseTitledFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.AdditionalCheckInInfo;
import com.ixtabex.network.model.AirCheckInRequest;
import com.ixtabex.network.model.AirCheckInResponse;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.Apiinfo;
import com.ixtabex.network.model.DocType;
import com.ixtabex.network.model.PassengerFlightInfo;
import com.ixtabex.network.model.PassengerInfo;
import com.ixtabex.network.model.checkin.OtherInfo;
import com.ixtabex.network.model.uct.UctRouteVerificationResult;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.CheckInService;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.trips.utils.ManageBookingFlow;
import com.ixtabex.trips.view.MyTripDetailsFragment;

import analytics.AnalyticsTracker;
import callback.FlightsBundleCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Serves as CheckInUpdateListener for JourneyCheckInAdapter and as ServiceLoadListener; the status
 * request's listener also forwards into onLoadDataFinish and onErrorLoad.
 */
public class CheckInSelectFlightFragment extends BaseTitledFragment
		implements ServiceLoadListener<AirCheckInResponse>, CheckInUpdateListener {

	/**
	 * Read from the "confirmationTransition" argument in onCreateView; isBackIntercepted returns
	 * it, so when true the back press is routed to onBackPressed.
	 */
	private boolean isOpenFromConfirmationScreen;

	/**
	 * Holds the list returned by bookFlight.getAirJourneys() after onCreate; adapter positions
	 * from getSelectedJourneys index into it.
	 */
	private List<AirJourney> journeyList = new LinkedList<>();

	/**
	 * Taken from the status reply's extensions, or an empty list when those are absent; later set
	 * on the booking passed forward.
	 */
	private List<AdditionalCheckInInfo> additionalCheckInInfos;

	private JourneyCheckInAdapter checkinSelectTripsAdapter;
	/**
	 * Created fresh in each onCreateView and handed to the request builder; fillFlightList later
	 * resolves passenger and journey RPHs through its maps.
	 */
	private PassengerFlightMap passengerFlightMap;

	/**
	 * Passenger flight infos of the latest reply; the verification callback in onSuccessLoad
	 * overwrites it with the second reply's list.
	 */
	private List<PassengerFlightInfo> passengerFlightInfos;

	/**
	 * Check-in opening time per flight RPH; a null value marks an opening time that failed to
	 * parse.
	 */
	private SparseArray<Date> availableLaterDates = new SparseArray<>();

	/**
	 * Separate list of every journey taken in onCreate, passed on in full even when only some are
	 * selected; stays null if bookFlight was null then.
	 */
	private ArrayList<AirJourney> fullAirJourneyList;

	/**
	 * Holds the cache subscription from goToTripDetails so onDestroy can cancel it.
	 */
	private CompositeDisposable compositeDisposable = new CompositeDisposable();

	@Override
	protected int getContinueTextResourceId() {
		return R.string.continue_btn;
	}

	/**
	 * Does nothing until the adapter exists and at least one journey is selected. The request is
	 * built from bookFlight, while the reply's data is written through setters on
	 * copiedBookFlight, a BookFlight constructed from bookFlight.
	 */
	@Override
	protected void continueAction() {
		BookFlight copiedBookFlight = new BookFlight(bookFlight);

		if (checkinSelectTripsAdapter != null) {
			List<Integer> checkedList = checkinSelectTripsAdapter.getSelectedJourneys();
			if (!checkedList.isEmpty()) {
				final ArrayList<AirJourney> selectedJourneys = new ArrayList<>();
				for (int index : checkedList) {
					// Example: selected positions [0, 2] take the first and third entries of
					// journeyList, in the order getSelectedJourneys returns them.
					selectedJourneys.add(journeyList.get(index));
				}

				AirCheckInRequest originalRequest = ConverterUtilsKt.toCheckInRequestWithCard(
						bookFlight, CheckInStep.RETRIEVE_CHECK_IN_STATUS,
						passengerFlightMap, null);
				IxtaBexResponseListener listener = new IxtaBexResponseListener<AirCheckInResponse>() {

					@Override
					public void onSuccess(@Nullable AirCheckInResponse airCheckinInfoResponse) {
						onSuccessLoad(airCheckinInfoResponse, selectedJourneys, copiedBookFlight);
					}

					@Override
					public void onFailure(@Nullable AirCheckInResponse airCheckinInfoResponse, @NonNull ServiceError error) {
					}
				};
				CheckInService service = new CheckInService();
				service.checkInResponseParsed(originalRequest, listener);
			}
		}
	}

	@Override
	public boolean isBackIntercepted() {
		return isOpenFromConfirmationScreen;
	}

	@Override
	public void onBackPressed() {
		// The callback given to the trip-details flow pops back to MyTripDetailsFragment; its
		// argument is not used.
		goToTripDetails((c) -> {
			goBackToParentFragment(MyTripDetailsFragment.class, true);
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (bookFlight != null) {
			// The ArrayList built next is a separate list of every journey, kept for the next
			// screen.
			journeyList = bookFlight.getAirJourneys();
			fullAirJourneyList = new ArrayList<>(journeyList);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = super.onCreateView(inflater, container, savedInstanceState);
		// getArguments() must be non-null here.
		isOpenFromConfirmationScreen = getArguments().getBoolean("confirmationTransition", false);
		passengerFlightMap = new PassengerFlightMap();
		// A cancelled booking sends no request: a message is shown and back navigation starts.
		if (bookFlight.isCancelled()) {
			SnackbarHelper.show(getView(),
					com.ixtabex.core.model.Error.ErrorType.RESERVATION_CANCELLED.getMessageResId());
			onBackPressed();
		} else {
			AirCheckInRequest request = ConverterUtilsKt.toCheckInRequestWithCard(bookFlight, CheckInStep.RETRIEVE_CHECK_IN_STATUS,
					passengerFlightMap, null);
			// Nulls apiinfos on every passenger flight info of this request, so the status request
			// carries none.
			CheckInSelectFlightFragment.clearApiInfo(request.getPassengerFlightInfos());
			IxtaBexResponseListener listener = new IxtaBexResponseListener<AirCheckInResponse>() {

				@Override
				public void onSuccess(@Nullable AirCheckInResponse airCheckinInfoResponse) {
					onLoadDataFinish(airCheckinInfoResponse);
				}

				@Override
				public void onFailure(@Nullable AirCheckInResponse airCheckinInfoResponse, @NonNull ServiceError error) {
					onErrorLoad(error);
				}
			};
			CheckInService service = new CheckInService();
			service.checkInResponseParsed(request, listener);
		}
		// Continue stays disabled until updateButton sees a selection.
		enableContinueHandler.setEnabled(false);
		AnalyticsTracker.trackScreen(106, "Checkin - Select Flight");
		return root;
	}

	private static void clearApiInfo(@NonNull List<PassengerFlightInfo> passengerFlightInfos) {
		for (PassengerFlightInfo passengerFlightInfo : passengerFlightInfos) {
			passengerFlightInfo.setApiinfos(null);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels a pending cache lookup so showMyTripScreen or showHomeScreen cannot run after
		// destruction.
		compositeDisposable.dispose();
	}

	@Override
	public void onErrorLoad(ServiceError errorMsg) {
		onError();
	}

	@Override
	public int getScreenName() {
		return R.string.CHIN_SelectFlights;
	}

	@Override
	public void onLoadDataFinish(AirCheckInResponse airCheckinInfoResponse) {
		onSuccessLoad(airCheckinInfoResponse);
	}

	@Override
	public void onResume() {
		super.onResume();
		getActionBarController().disableDrawer();
		getActionBarController().setTitle(getString(R.string.check_in_select_flights));
		handleForceUpdate();
	}

	/**
	 * Called by the adapter, which receives this fragment through setCheckInCallback; enables
	 * Continue exactly when at least one journey is selected.
	 */
	@Override
	public void updateButton() {
		if (checkinSelectTripsAdapter != null) {
			enableContinueHandler.setEnabled(!checkinSelectTripsAdapter.getSelectedJourneys().isEmpty());
		}
	}

	/**
	 * Opens a fixed address with ACTION_VIEW, leaving the choice of handling app to the system.
	 */
	@Override
	public void webCheckInClicked() {
		Intent defaultWebIntent;
		defaultWebIntent = new Intent(Intent.ACTION_VIEW);
		defaultWebIntent.setData(Uri.parse("https://webcheckin.airline.example"));
		startActivity(defaultWebIntent);
	}

	/**
	 * Copies the flight control system from each additional info onto every segment whose RPH
	 * equals the info's flight RPH. Segments with no match keep their value; with several matches
	 * the last info wins. additionalCheckInInfos must be set first, as fillFlightList does.
	 */
	private void fillAirSegmentFlyControllSystem() {
		for (AirJourney airJourney : bookFlight.getAirJourneys()) {
			for (Airsegment airsegment : airJourney.getAirsegments()) {
				for (AdditionalCheckInInfo info : additionalCheckInInfos) {
					if (airsegment.getRph().equals(info.getFlightRPH())) {
						airsegment.setFlightControlSystem(info.getFlightControlSystem());
					}
				}
			}
		}
	}

	/**
	 * Builds the list view and, when the reply carries an AirCheckInInfo, rebuilds the passenger
	 * statuses and attaches the adapter. Without that info only the later-date map, additional
	 * infos and segment control systems are updated, nothing is added to the screen and Continue
	 * stays disabled.
	 */
	private void fillFlightList(AirCheckInResponse airCheckinInfoResponse, Activity activity) {
		RecyclerView recyclerView = new RecyclerView(activity, null);
		recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));

		// The bottom padding plus clipToPadding off lets the last rows scroll up into the padded
		// area rather than being cut at it.
		recyclerView.setPadding(0, 0, 0,
				getResources().getDimensionPixelSize(R.dimen.green_btn_layout_height_with_margin));
		recyclerView.setClipToPadding(false);
		recyclerView.setItemAnimator(new DefaultItemAnimator() {

			// New rows start transparent and reuse the move animation with a vertical delta of the
			// row's height, so they slide into place while the overridden animateMove fades them
			// in.
			@Override
			public boolean animateAdd(final RecyclerView.ViewHolder holder) {
				holder.itemView.setAlpha(0f);
				animateMove(holder, 0, 0, 0, holder.itemView.getHeight());
				return true;
			}

			// Passes zero offsets so a change never translates; the old view is hidden at once and
			// the new one shown fully opaque.
			@Override
			public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
				super.animateChange(oldHolder, newHolder, 0, 0, 0, 0);
				if (oldHolder != null) {
					ViewCompat.setAlpha(oldHolder.itemView, 0f);
					oldHolder.itemView.setAlpha(0f);
				}
				newHolder.itemView.setAlpha(1f);
				ViewCompat.setAlpha(newHolder.itemView, 1f);
				return true;
			}

			// Adds an alpha-to-one animation with overshoot on top of the default move, which is
			// what makes added rows visible.
			@Override
			public boolean animateMove(final RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
				super.animateMove(holder, fromX, fromY, toX, toY);
				ViewCompat.animate(holder.itemView).setInterpolator(new OvershootInterpolator()).alpha(1f);
				return true;
			}

			// Fades the row out and, after the animator's remove duration, reports the removal
			// finished so the RecyclerView can release the holder.
			@Override
			public boolean animateRemove(final RecyclerView.ViewHolder holder) {
				ViewCompat.animate(holder.itemView).alpha(0f);
				holder.itemView.postDelayed(() -> {
					endAnimation(recyclerView, holder);
				}, recyclerView.getItemAnimator().getRemoveDuration());
				return true;
			}

			private void endAnimation(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
				((DefaultItemAnimator) recyclerView.getItemAnimator()).dispatchRemoveFinished(holder);
			}
		});
		// Runs before the adapter is built, since the adapter is given availableLaterDates.
		initLaterDateMap(airCheckinInfoResponse);

		HashMap<AirJourney, CheckInStatus> journeyCheckInStatusMap = new HashMap<>();

		AirCheckInRequest request = null;
		if (airCheckinInfoResponse != null) {
			request = airCheckinInfoResponse.getAirCheckInInfo();
			additionalCheckInInfos = airCheckinInfoResponse.getTpaExtensions() != null
					&& airCheckinInfoResponse.getTpaExtensions().getAdditionalCheckInInfos() != null
					? airCheckinInfoResponse.getTpaExtensions().getAdditionalCheckInInfos()
					: new ArrayList<>();
			// Relies on additionalCheckInInfos being non-null, which the assignment above
			// guarantees.
			fillAirSegmentFlyControllSystem();
		}

		// Filled only from flight infos whose passenger and journey RPHs both resolve in
		// passengerFlightMap.
		LinkedList<PassengerCheckInStatusMap> passengerCheckinStatusList = new LinkedList<>();

		if (request != null) {
			//create statuses for check in
			journeyCheckInStatusMap.putAll(CheckInUtils.buildJourneyStatusMap(airCheckinInfoResponse, bookFlight));

			//setting passengerInfo to Passenger
			passengerFlightInfos = request.getPassengerFlightInfos();

			for (PassengerInfo passengerInfo : request.getPassengerInfos()) {
				for (Passenger passenger : this.bookFlight.getPassengers()) {
					// Case-insensitive RPH match; every booking passenger with that RPH gets the
					// same PassengerInfo, and passengers without a match keep their previous one.
					if (passenger.getRph().equalsIgnoreCase(passengerInfo.getPassengerRPH())) {
						passenger.setPassengerInfo(passengerInfo);
					}
				}
			}

			for (PassengerFlightInfo info : request.getPassengerFlightInfos()) {
				// Both RPHs are parsed as integers, so a non-numeric RPH throws
				// NumberFormatException here.
				Passenger passenger = passengerFlightMap.getPassengerRPHMap().get(Integer.parseInt(info.getPassengerRPH()));
				if (passenger != null) {
					if (info.getTpaextensions() != null && info.getTpaextensions().getOtherInfos() != null) {
						for (OtherInfo passportSelected : info.getTpaextensions().getOtherInfos()) {
							// Only the first APIS_SELECTED entry counts; a null type falls back to
							// DESTINATION_ADDRESS.
							if (passportSelected.getRemark() == Apiinfo.Remark.APIS_SELECTED) {
								passenger.setSelectedDocType(passportSelected.getType() == null ? DocType.DESTINATION_ADDRESS : passportSelected.getType());
								break;
							}
						}
					}
					AirJourney journey = passengerFlightMap.getJourneyRPHMap().get(Integer.parseInt(info.getFlightRPH()));
					if (journey != null) {
						// Example: an info with passenger RPH "1" and flight RPH "2" yields a
						// status for passenger 1 on journey 2 carrying that info's special purpose
						// code.
						passengerCheckinStatusList.add(new PassengerCheckInStatusMap(passenger, journey, info.getSpecialPurposeCode()));
					}
				}
			}

			List<PassengerCheckInStatusMap> currentStatuses = bookFlight.getCheckInStatuses();
			// Cleared and refilled in place, and this same list object is then handed to the
			// adapter.
			currentStatuses.clear();
			currentStatuses.addAll(passengerCheckinStatusList);

			// journeyList is passed as given, so adapter positions match the indexes
			// continueAction reads back.
			checkinSelectTripsAdapter = new JourneyCheckInAdapter(
					activity, journeyList, journeyCheckInStatusMap, availableLaterDates, currentStatuses, bookFlight.getErrors(), additionalCheckInInfos);
			checkinSelectTripsAdapter.setCheckInCallback(this);
			recyclerView.setAdapter(checkinSelectTripsAdapter);
			addContent(recyclerView);
		}
	}

	private void goToTripDetails(final FlightsBundleCallback sequenceCallback) {
		String pnrForCall = bookFlight.getPNR();
		String surnameForCall = bookFlight.getSurname();
		// The cached-segments flag arrives on the main thread and becomes initedAsForced; an error
		// is logged and falls back to the home screen.
		bindToLifecycle(CacheHelper.Companion.getInstance().hasCacheSegments(pnrForCall).observeOn(AndroidSchedulers.mainThread())
				.subscribe(initedAsForced -> {
					showMyTripScreen(surnameForCall, pnrForCall, initedAsForced, sequenceCallback);
				}, (throwable) -> {
					LogUtils2.logThrowable(throwable);
					this.showHomeScreen();
				}));
	}

	/**
	 * On every resume, passes true to observeConsent when the host is MainActivity; other hosts
	 * are skipped.
	 */
	private void handleForceUpdate() {
		if (requireActivity() instanceof MainActivity) {
			((MainActivity) requireActivity()).observeConsent(true);
		}
	}

	/**
	 * Keys the map by the flight RPH as an integer. Entries are only added or overwritten, never
	 * cleared, so RPHs from an earlier reply stay in the map.
	 */
	private void initLaterDateMap(AirCheckInResponse airCheckinInfoResponse) {
		if (airCheckinInfoResponse != null && airCheckinInfoResponse.getTpaExtensions() != null
				&& airCheckinInfoResponse.getTpaExtensions().getAdditionalCheckInInfos() != null) {
			for (AdditionalCheckInInfo info : airCheckinInfoResponse.getTpaExtensions().getAdditionalCheckInInfos()) {
				try {
					// A parse failure is logged and stored as null for that RPH instead of ending
					// the loop.
					availableLaterDates.put(Integer.valueOf(info.getFlightRPH()), DateUtils.getFormats().getDateTimeFormat().parse(info.getStartCheckInDateTime()));
				} catch (Exception e) {
					LogUtils2.logException(e);
					availableLaterDates.put(Integer.valueOf(info.getFlightRPH()), null);
				}
			}
		}
	}

	/**
	 * Does nothing once detached; otherwise shows a generic error and leaves through
	 * onBackPressed.
	 */
	private void onError() {
		if (getActivity() == null) return;
		SnackbarHelper.show(getView(), R.string.message_error_has_occurred);
		onBackPressed();
	}

	/**
	 * A null reply ends the flow with no message. Otherwise the selected journeys are
	 * route-checked first, and the copy is filled and passed on only from inside the verification
	 * callback.
	 */
	private void onSuccessLoad(AirCheckInResponse airCheckinInfoResponse, ArrayList<AirJourney> selectedJourneys,
							   BookFlight copiedBookFlight) {
		if (airCheckinInfoResponse != null) {
			verifyRoute(selectedJourneys, (airJourneys) -> {
				this.passengerFlightInfos = airCheckinInfoResponse.getAirCheckInInfo().getPassengerFlightInfos();
				copiedBookFlight.setAirJourneys(selectedJourneys);
				copiedBookFlight.setAdditionalCheckInInfos(additionalCheckInInfos);
				copiedBookFlight.setCheckInCorrelationId(airCheckinInfoResponse.getCorrelationID());
				// Passenger flight infos already on the copy are kept; the reply's list is used
				// only when the copy has none.
				if (copiedBookFlight.getPassengerFlightInfos() == null || copiedBookFlight.getPassengerFlightInfos().isEmpty()) {
					copiedBookFlight.setPassengerFlightInfos(this.passengerFlightInfos);
				}

				// Must run after the passenger flight infos are settled above, because it walks
				// them.
				updateCheckInStatuses(copiedBookFlight);

				startCheckinSelectPassengerFragment(copiedBookFlight, airJourneys);
			});
		}
	}

	private void startCheckinSelectPassengerFragment(BookFlight copiedBookFlight, ArrayList<CheckInSelectPassengersFragment.Argument> arguments) {
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("ARG_UCT_JOURNEY_CONFIG", arguments);
		// Carries every journey of the booking, while the copy holds just the selected ones.
		bundle.putParcelableArrayList("airJourneysList", fullAirJourneyList);

		CheckInSelectPassengersFragment selectPassengersFragment = new CheckInSelectPassengersFragment();
		BundleValueCache.putBundleValue(bundle, "bookFlight", copiedBookFlight);
		selectPassengersFragment.setArguments(bundle);
		startFragment(selectPassengersFragment);
	}

	private void onSuccessLoad(AirCheckInResponse airCheckinInfoResponse) {
		FragmentActivity activity = getActivity();
		if (activity == null) return;
		// A reply counts as usable only if it and its success marker are non-null; otherwise the
		// user sees an error and is sent back.
		if (airCheckinInfoResponse != null && airCheckinInfoResponse.getSuccess() != null) {
			fillFlightList(airCheckinInfoResponse, activity);
		} else {
			SnackbarHelper.show(getView(), R.string.message_error_has_occurred);
			onBackPressed();
		}
	}

	/**
	 * Does nothing unless the host is MainActivity and the fragment's state has not yet been
	 * saved.
	 */
	private void showHomeScreen() {
		if (getActivity() instanceof MainActivity && !isStateSaved()) {
			((MainActivity) getActivity()).openHomeScreen();
		}
	}

	/**
	 * Forwards the cache flag unchanged as the forced flag of the trip-details flow.
	 */
	private void showMyTripScreen(String surnameForCall, String pnrForCall, boolean initedAsForced, FlightsBundleCallback sequenceCallback) {
		ManageBookingFlow.launchWithCallback(surnameForCall, pnrForCall,
				getFragmentManager(),
				getContext(), initedAsForced ? true : false, sequenceCallback);
	}

	private void bindToLifecycle(Disposable disposable) {
		compositeDisposable.add(disposable);
	}

	/**
	 * For each passenger flight info, finds a status with the same passenger RPH whose journey has
	 * a segment with the info's flight RPH, and swaps it for a new status carrying the info's
	 * special purpose code. The break leaves only the segment loop, so among several matching
	 * statuses the last wins. Example: passenger "1", flight "5" matches passenger 1 on a journey
	 * with segments "4" and "5".
	 */
	private void updateCheckInStatuses(BookFlight copiedBookFlight) {
		for (PassengerFlightInfo passengerFlightInfo : copiedBookFlight.getPassengerFlightInfos()) {
			PassengerCheckInStatusMap checkInStatusMap = null;
			for (PassengerCheckInStatusMap tmpMap : copiedBookFlight.getCheckInStatuses()) {
				for (Airsegment airsegment : tmpMap.getJourney().getAirsegments()) {
					if (tmpMap.getPassenger().getRph().equals(passengerFlightInfo.getPassengerRPH())
							&& airsegment.getRph().equals(passengerFlightInfo.getFlightRPH())) {
						checkInStatusMap = tmpMap;
						break;
					}
				}
			}
			if (checkInStatusMap != null) {
				PassengerCheckInStatusMap resultMap = new PassengerCheckInStatusMap(checkInStatusMap.getPassenger(),
						checkInStatusMap.getJourney(), passengerFlightInfo.getSpecialPurposeCode());
				// Removing after the search loop ends keeps the list unchanged while it is
				// iterated; the replacement goes to the end.
				copiedBookFlight.getCheckInStatuses().remove(checkInStatusMap);
				copiedBookFlight.getCheckInStatuses().add(resultMap);
			}
		}
	}

	/**
	 * The callback fires only after the last route succeeds; an error at any step shows a message
	 * and stops, so the callback never runs and the screen stays.
	 */
	private void verifyRoute(@NonNull List<AirJourney> airJourneys, @NonNull RouteVerificationCallback callback) {
		final List<JourneyRoute> routeList = new ArrayList<>();
		for (AirJourney journey : airJourneys) {
			// A journey whose codes throw while being read is dropped, so indexes in the policy
			// below count routeList entries rather than airJourneys.
			try {
				routeList.add(new JourneyRoute(journey.getOriginAirportCode(), journey.getDestinationAirportCode(),
						journey.getOriginCountryCode(), journey.getDestinationCountryCode(), journey.getRph()));
			} catch (Exception ignored) {

			}
		}

		// Verifies each route one after another; the next request is built from the previous result
		InternetActionManager.getExisting().execute(null, new InternetActionManager.RetryPolicy() {
			// A set, so an Argument equal to one already collected is not added twice.
			private Set<CheckInSelectPassengersFragment.Argument> selectedArguments = new HashSet<>();

			@Nullable
			@Override
			public ServiceCall<?> onSuccess(int index, @Nullable Object lastResult) {
				if (lastResult instanceof UctRouteVerificationResult) {
					UctRouteVerificationResult result = (UctRouteVerificationResult) lastResult;
					// Only results that ask for a form add an Argument, pairing the journey RPH
					// with the country code the result names.
					if (result.getFormRequired()) {
						JourneyRoute journey = routeList.get(index);
						selectedArguments.add(new CheckInSelectPassengersFragment.Argument(journey.getJourneyRph(), result.getFormRequiredCountryCode()));
					}
				}

				// onSuccess runs once per finished call, with index naming the route just
				// verified, so the request for route index + 1 is issued here and the sequence
				// ends once the last route has reported. With three routes, calls for routes 1 and
				// 2 are built at indexes 0 and 1, and index 2 hands the results to the callback.
				if (index < routeList.size() - 1) {
					JourneyRoute journey = routeList.get(index + 1);
					return NetworkRequests.verifyRoute(journey.getOrigin(), journey.getDestination(),
							journey.getOriginCountry(), journey.getDestinationCountry(), getContext());
				}

				// With no route needing a form the callback gets an empty list.
				callback.onArgumentsCollected(new ArrayList<>(selectedArguments));
				return null;
			}

			// Returning null ends the sequence without calling the callback.
			@Nullable
			@Override
			public ServiceCall<?> onError(int index, @Nullable ServiceError result) {
				showMessage(R.string.uct_network_error, -1);
				return null;
			}
		});
	}

	/**
	 * Holds the airport and country codes sent for one route check plus the journey RPH used for
	 * the Argument.
	 */
	private static final class JourneyRoute {

		@NonNull
		private final String origin;

		@NonNull
		private final String destination;

		@NonNull
		private final String originCountry;

		@NonNull
		private final String destinationCountry;

		private final String journeyRPH;

		public JourneyRoute(@NonNull String origin, @NonNull String destination,
							@NonNull String originCountry, @NonNull String destinationCountry,
							String rph) {
			this.origin = origin;
			this.destination = destination;
			this.originCountry = originCountry;
			this.destinationCountry = destinationCountry;
			this.journeyRPH = rph;
		}

		@NonNull
		public String getOrigin() {
			return origin;
		}

		@NonNull
		public String getDestination() {
			return destination;
		}

		@NonNull
		public String getOriginCountry() {
			return originCountry;
		}

		@NonNull
		public String getDestinationCountry() {
			return destinationCountry;
		}

		public String getJourneyRph() {
			return journeyRPH;
		}

		/**
		 * Equality and the hash use only the four codes, so two journeys over the same route
		 * compare equal whatever their RPH.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			JourneyRoute that = (JourneyRoute) o;
			return origin.equals(that.origin) && destination.equals(that.destination)
					&& originCountry.equals(that.originCountry) && destinationCountry.equals(that.destinationCountry);
		}

		@Override
		public int hashCode() {
			return Objects.hash(origin, destination, originCountry, destinationCountry);
		}
	}

	/**
	 * Receives the collected form arguments once route checking has finished without error.
	 */
	private interface RouteVerificationCallback {
		void onArgumentsCollected(@NonNull ArrayList<CheckInSelectPassengersFragment.Argument> arguments);
	}
}
