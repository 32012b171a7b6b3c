/*
 * Collects and submits the passenger details step of check-in. On view creation it copies the
 * selected passengers from bookFlight, loads the user's profiles if the user is signed in, and
 * builds a tabbed pager with one item fragment per passenger. Continue validates every tab, may
 * validate frequent flyer numbers through the base class, and then either shows
 * ApisWarningDialogFragment or submits. Submission runs check-in service calls through
 * InternetActionManager, switching on the callback's callId, then sends CDC info, reloads priority
 * boarding and opens the seats screen. copyPassengerList and bookFlight are synced both ways: tab
 * edits go to bookFlight before the request, and server results come back before leaving.
 */
package com.ixtabex.checkin.view;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixtabex.checkin.adapter.CheckInFeatureFlags;
import com.ixtabex.checkin.adapter.CheckInPassengerDetailsAdapter;
import com.ixtabex.checkin.model.CheckInStep;
import com.ixtabex.checkin.model.PassengerCheckInSelectMap;
import com.ixtabex.checkin.utils.ApiInfoUtils2;
import com.ixtabex.core.model.Country;
import com.ixtabex.core.model.FrequentFlyerProgram;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.NetworkRequests;
import com.ixtabex.core.network.base.ServiceCall;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.network.base.rest.BaseLoaderRequest;
import com.ixtabex.core.network.base.rest.NoOpServiceCall;
import com.ixtabex.core.network.base.rest.ReservationRetrieveRequest;
import com.ixtabex.core.utils.ClickDebouncer;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.utils.ConverterUtilsKt;
import com.ixtabex.core.utils.analytics.ClickEvent;
import com.ixtabex.core.utils.converters.ReservationPassengerConverter;
import com.ixtabex.core.view.base.BasePassengerDetailsFragment;
import com.ixtabex.core.view.base.BasePassengerDetailsItemFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.AirCheckInRequest;
import com.ixtabex.network.model.AirCheckInResponse;
import com.ixtabex.network.model.Apiinfo;
import com.ixtabex.network.model.CdcPaxInfo;
import com.ixtabex.network.model.CdcPaxInfos;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.DocType;
import com.ixtabex.network.model.PassengerFlightInfo;
import com.ixtabex.network.model.PassengerInfo;
import com.ixtabex.network.model.ProfileInfo;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.model.RelatedTraveler;
import com.ixtabex.network.model.ReservationFull;
import com.ixtabex.network.model.airplane.Amenity;
import com.ixtabex.network.model.airplane.CabinClass;
import com.ixtabex.network.model.airplane.Fee;
import com.ixtabex.network.model.airplane.RowInfo;
import com.ixtabex.network.model.airplane.SeatInfo;
import com.ixtabex.network.model.airplane.SeatMapDetail;
import com.ixtabex.network.model.airplane.SeatMapResponse;
import com.ixtabex.network.model.airplane.SeatMapResponseJSON;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.CheckInService;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.network.requests.AddCdcPaxInfosRequest;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.network.utils.modeutils.Mode;
import com.ixtabex.search.model.details.Passenger;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import analytics.AnalyticsTracker;

public class CheckInPassengerDetailsFragment extends BasePassengerDetailsFragment
											implements CheckInPassengerDetailsItemFragment.UctErrorListener {

	/**
	 * Argument key for an ArrayList of PaxRphToCountryCodes. initPager reads it and hands it to
	 * the adapter; if it is absent, the adapter gets null.
	 */
	static final String ARG_UCT_PAX_RPH = "ARG_UCT_PAX_RPH";

	/**
	 * Copies of the selected passengers, passed to the adapter as the tabs' passenger list.
	 * savePassengersData copies them onto bookFlight by RPH, and startNextFragment copies
	 * bookFlight's passengers back into them.
	 */
	private List<Passenger> copyPassengerList;
	/**
	 * A new list holding the same PassengerFlightInfo objects bookFlight had on view creation.
	 * isBackIntercepted puts this list back, which undoes the list replacement made after the APIS
	 * response.
	 */
	private List<PassengerFlightInfo> copiedPassengerFlightInfos;

	private CheckInPassengerDetailsAdapter passengerDetailsAdapter;

	/**
	 * Set only by onUctError and never cleared in this class. Once true, continueAction returns at
	 * once and the continue button stays disabled.
	 */
	private boolean isUctErrorDisplayed = false;

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		init();
		continueButton.setTotalVisibility(false);
		copyPassengerList = new ArrayList<>();
		// Only passengers marked selected get a copy, made with the copy constructor, so the pager
		// has one tab per selected passenger.
		for (final Passenger passenger : bookFlight.getPassengers()) {
			if (passenger.isSelected()) {
				copyPassengerList.add(new Passenger(passenger));
			}
		}
		copiedPassengerFlightInfos = new ArrayList<>();
		copiedPassengerFlightInfos.addAll(bookFlight.getPassengerFlightInfos());

		final boolean isAuthorized = AccountStorageUtils.isAuthorized();

		// For a signed-in user the pager is built inside the profile-load callback, so
		// passengerDetailsAdapter stays null until that call finishes. That is why most methods
		// below check the adapter for null.
		if (isAuthorized) {
			// get profile
			loadProfileData(copyPassengerList);
		} else {
			// create adapter for screen without profiles
			initPager(copyPassengerList, null);
		}
        AnalyticsTracker.trackScreen(108, "Checkin - Add Passenger Information");
    }

	private void init() {
		// The first tab is tracked here because the tab listener added in initPager fires only
		// when the selection changes. Locale.US keeps the digit formatting the same on every
		// device.
		analytics.trackClickEvent(new ClickEvent(String.format(Locale.US, "selPaxForm_PassengerTab%d", 1), getScreenNameAsString()));
		// continueAction runs before the click event is tracked, so the event is logged even when
		// validation stops the submission.
		continueButton.setOnClickListener(view -> {
			continueAction();
			analytics.trackClickEvent(new ClickEvent("selPaxForm_ContinueButton", getString(getScreenName())));
		});
	}

	private void initPager(@NonNull final List<Passenger> passengerList, @Nullable final List<RelatedTraveler> travelerList) {
		final String screenNameAsString = getScreenNameAsString();
		ArrayList<PaxRphToCountryCodes> uctPassengerRphs = null;

		// getArguments() can return null. The caught NullPointerException then leaves
		// uctPassengerRphs null, and the adapter receives null.
		try {
			uctPassengerRphs = getArguments().getParcelableArrayList(ARG_UCT_PAX_RPH);
		} catch (NullPointerException e) {
			// ignore
		}

		FrequentFlyerProgram[] loyaltyProgramsFromBundle = null;
		// Any exception, such as null arguments or an array that cannot be cast to
		// FrequentFlyerProgram[], leaves the programs null instead of failing the screen.
		try {
			loyaltyProgramsFromBundle = (FrequentFlyerProgram[]) getArguments().getParcelableArray("ARG_LOYALTY_PROGRAMS");
		} catch (Exception e) {
			// ignore
		}

		final FrequentFlyerProgram[] loyaltyPrograms = loyaltyProgramsFromBundle;
		// travelerList is null when the user is not signed in, when the profile load fails, or
		// when it returns no profiles.
		passengerDetailsAdapter = new CheckInPassengerDetailsAdapter(this,
																	 passengerList,
																	 generateTabNames(passengerList),
																	 bookFlight,
																	 travelerList,
																	 screenNameAsString,
																	 uctPassengerRphs,
																	 loyaltyPrograms);
		pager.setAdapter(passengerDetailsAdapter);

		// Tab titles come from the adapter's getPageTitle. Passing true as autoRefresh lets the
		// mediator rebuild the tabs when the adapter's data changes.
		new TabLayoutMediator(tabs,
							  pager,
							  true,
							  (tab, position) -> tab.setText(passengerDetailsAdapter.getPageTitle(position)))
				.attach();

		// Tab positions are zero-based, so the tracked event name uses position + 1 to match the
		// "PassengerTab1" event sent from init.
		tabs.addOnTabSelectedListener(getPageChangeListener());
		passengerDetailsAdapter.attachReuseAddressCallback();
	}

	@NonNull
	private TabLayout.OnTabSelectedListener getPageChangeListener() {
		return new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(final TabLayout.Tab tab) {
				analytics.trackClickEvent(new ClickEvent(String.format("selPaxForm_PassengerTab%d", tab.getPosition() + 1), getScreenNameAsString()));
			}

			@Override
			public void onTabUnselected(final TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(final TabLayout.Tab tab) {

			}
		};
	}

	@NonNull
	private String getScreenNameAsString() {
		// Falls back to an empty string when getScreenName returns a non-positive id, so getString
		// is never called with an invalid resource.
		return getScreenName() > 0 ? getString(getScreenName()) : "";
	}

	/**
	 * Returns true as soon as one tab's passenger needs the APIS warning. Each tab is matched by
	 * RPH against the selected check-in entries, which pair a passenger with a journey. A match
	 * counts if its API info for that journey's RPH is actionable or the tab has new contact info.
	 * With no adapter or no tabs the result is false. The feature flag decides which item fragment
	 * class each tab is cast to.
	 */
	private boolean isAPIRequestNeeded() {
        List<Fragment> fragments = new ArrayList<>();
        if (this.passengerDetailsAdapter != null){
            fragments = this.passengerDetailsAdapter.getFragments();
        }
		for (final Fragment fragment : fragments) {
			if(CheckInFeatureFlags.isPassengerDetailsRefactoringEnabled()) {
				final com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment checkInPassengerDetailsItemFragment = (com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) fragment;
				final String passengerRPH = checkInPassengerDetailsItemFragment.getPassengerRPH();
				for (final PassengerCheckInSelectMap airSelectedPassengerSegment : this.bookFlight.getSelectedPassengersForCheckIn()) {
					// A passenger can appear in several entries, one per journey, so each
					// journey's API info is checked. Entries whose passenger has a null RPH are
					// skipped.
					if (airSelectedPassengerSegment.getPassenger().getRph() != null &&
							airSelectedPassengerSegment.getPassenger().getRph().equals(passengerRPH)) {
						if (ApiInfoUtils2.hasActionableApiInfo(
								checkInPassengerDetailsItemFragment.getPassengerApis(
										airSelectedPassengerSegment.getJourney().getRph()))
								|| checkInPassengerDetailsItemFragment.hasNewContactInfo()) {
							return true;
						}
					}
				}
			} else {
				if (CheckInFeatureFlags.isPassengerDetailsRefactoringEnabled()) {
					final com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment checkInPassengerDetailsItemFragment = (com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) fragment;
					final String passengerRPH = checkInPassengerDetailsItemFragment.getPassengerRPH();
					for (final PassengerCheckInSelectMap airSelectedPassengerSegment : this.bookFlight.getSelectedPassengersForCheckIn()) {
						if (airSelectedPassengerSegment.getPassenger().getRph() != null &&
								airSelectedPassengerSegment.getPassenger().getRph().equals(passengerRPH)) {
							if (ApiInfoUtils2.hasActionableApiInfo(
									checkInPassengerDetailsItemFragment.getPassengerApis(
											airSelectedPassengerSegment.getJourney().getRph()))
									|| checkInPassengerDetailsItemFragment.hasNewContactInfo()) {
								return true;
							}
						}
					}
				} else {
					final CheckInPassengerDetailsItemFragment checkInPassengerDetailsItemFragment = (CheckInPassengerDetailsItemFragment) fragment;
					final String passengerRPH = checkInPassengerDetailsItemFragment.getPassengerRPH();
					for (final PassengerCheckInSelectMap airSelectedPassengerSegment : this.bookFlight.getSelectedPassengersForCheckIn()) {
						if (airSelectedPassengerSegment.getPassenger().getRph() != null &&
								airSelectedPassengerSegment.getPassenger().getRph().equals(passengerRPH)) {
							if (ApiInfoUtils2.hasActionableApiInfo(
									checkInPassengerDetailsItemFragment.getPassengerApis(
											airSelectedPassengerSegment.getJourney().getRph()))
									|| checkInPassengerDetailsItemFragment.hasNewContactInfo()) {
								return true;
							}
						}
					}
				}

			}
		}

		return false;
	}

	/**
	 * isValid runs first and saves every tab's fields. ClickDebouncer.tryAcquire is reached only
	 * for a valid form, because && short-circuits, so repeated taps still show errors but a valid
	 * form is submitted once per debounce window.
	 */
	private void continueAction() {
		if (isUctErrorDisplayed) {
			return;
		}
		if (isValid() && ClickDebouncer.tryAcquire()) {
			// When no frequent flyer number needs checking, the flow goes straight to
			// onValidationCompleted.
			if (isFFNValidationNeeded()) {
				validateFrequentFlierNumbers(Mode.CheckIn.INSTANCE);
			} else {
				onValidationCompleted();
			}
		}
	}

	@Override
	protected void onValidationCompleted() {
		if (isAPIRequestNeeded()) {
			final ApisWarningDialogFragment checkInPassengerInfoDialogFragment = new ApisWarningDialogFragment();
			checkInPassengerInfoDialogFragment.setTargetFragment(this, 0);
			checkInPassengerInfoDialogFragment.show(getFragmentManager(), "ApisWarningDialogFragment");
		}
			else {
			invokeAddSpecialServiceRequest(false);
		}
	}

	/**
	 * Builds the OPTIONAL-step check-in request from bookFlight and runs it through
	 * InternetActionManager. The RetryPolicy callback switches on the callId it receives.
	 * Returning a ServiceCall from onSuccess hands that call to the manager, and returning null
	 * hands it none. Case 0 can lead to the APIS request, case 1 returns a status retrieval call,
	 * and case 2 copies results and finishes.
	 */
	protected void invokeAddSpecialServiceRequest(final boolean withApis) {
		// This must run before toCheckInRequest, because the request is built from bookFlight and
		// only this step copies the tab edits onto it.
		savePassengersData();

		final AirCheckInRequest request = ConverterUtilsKt.toCheckInRequest(bookFlight, CheckInStep.OPTIONAL);

		ServiceCall<AirCheckInResponse> serviceCall = new CheckInService().invoke(request, true);

		final InternetActionManager internetActionManager = InternetActionManager.getExisting();
		internetActionManager.execute(serviceCall, new InternetActionManager.RetryPolicy() {
			@Override
			public ServiceCall onSuccess(final int callId, final Object response) {
				ServiceCall call = null;
				switch (callId) {
					case 0:
						// without APIS this reloads priority boarding right away
						call = invokeSetApisOrStartNextFragment(withApis);
						break;
					case 1:
						call = retrieveCheckInStatus();
						break;
					case 2:
						// Applies only with APIS and only to an AirCheckInResponse. The response's
						// flight infos replace the booking's.
						if (withApis) {
							// setPassengerFlightInfos runs inside the passenger loop, so
							// bookFlight gets the same response list once per passenger.
							// Passengers are then matched by RPH, ignoring case. Returned API
							// infos replace a passenger's only when the list is non-empty, while a
							// matching PassengerInfo always replaces the passenger's.
							if (response instanceof AirCheckInResponse) {
								// copy the returned APIS and passenger info onto the passengers
								for (final Passenger passenger : bookFlight.getPassengers()) {
									final AirCheckInRequest
											airCheckInRequest =
											((AirCheckInResponse) response).getAirCheckInInfo();

									if (airCheckInRequest != null) {
										bookFlight.setPassengerFlightInfos(
												airCheckInRequest.getPassengerFlightInfos());

										for (final PassengerFlightInfo flightInfo : bookFlight
												.getPassengerFlightInfos()) {
											if (passenger.getRph()
													.equalsIgnoreCase(
															flightInfo.getPassengerRPH()) &&
													flightInfo.getApiinfos() != null &&
													!flightInfo.getApiinfos().isEmpty()) {
												passenger.setApiinfos(flightInfo.getApiinfos());
											}
										}

										for (final PassengerInfo passengerInfo : airCheckInRequest
												.getPassengerInfos()) {
											if (passenger.getRph()
													.equalsIgnoreCase(
															passengerInfo.getPassengerRPH())) {
												passenger.setPassengerInfo(passengerInfo);
											}
										}
									}
								}
							}
						}
						// After case 2, the CDC info is sent and the priority boarding reload
						// leads to the seats screen. call stays null, so the manager is handed no
						// further request.
						invokeAddCDCPaxInfo();
						reloadPriorityBoarding();
						break;
				}
				return call;
			}

			@Override
			public BaseLoaderRequest onError(final int callId, final ServiceError serviceError) {
				// On any error the manager is handed no request, and this fragment neither moves
				// on nor shows anything from here.
				return null;
			}
		});
	}

	/**
	 * Each tab first saves its UI fields. Each edited copy is then written onto the bookFlight
	 * passenger with the same RPH through copyOf. Copies with no matching RPH change nothing.
	 */
	private void savePassengersData() {
		if (passengerDetailsAdapter != null) {
			for (int i = 0; i < passengerDetailsAdapter.getItemCount(); i++) {
				passengerDetailsAdapter.getItemFragment(i).saveFieldsData();
			}
		}
		//Now save data from UI to our object
		for (final Passenger passenger : copyPassengerList) {
			for (final Passenger flightPassenger : bookFlight.getPassengers()) {
				if (passenger.getRph().equals(flightPassenger.getRph())) {
					flightPassenger.copyOf(passenger);
				}
			}
		}
	}

	/**
	 * Re-fetches the reservation by PNR and surname only when a frequent flyer number was entered
	 * in some tab. Otherwise, or when the adapter is missing, it moves straight to the next
	 * screen. The fetch moves on whether it fails or succeeds.
	 */
	private void reloadPriorityBoarding() {
		if (passengerDetailsAdapter != null && passengerDetailsAdapter.hasFrequentFlyerNumberProvided()) {
			final ReservationRetrieveRequest request = new ReservationRetrieveRequest(bookFlight.getPNR(),
			                                                                          bookFlight.getSurname(),
			                                                                          requireContext(),
			                                                                          true,
			                                                                          true);

			final InternetActionManager internetActionManager = InternetActionManager.getExisting();
			internetActionManager.executeWithListener(request.fetchReservation(true),
			                                          new ServiceLoadListener<ReservationFull>() {
				                                          @Override
				                                          public void onErrorLoad(
						                                          @Nullable final ServiceError errorMsg) {
					                                          startNextFragment();
				                                          }

				                                          @Override
				                                          public void onLoadDataFinish(
						                                          @Nullable final ReservationFull reservationFull) {
					                                          // Each level is checked for null and emptiness. Only
					                                          // the first air reservation and its first special
					                                          // request detail supply the service requests passed
					                                          // to applyPriorityBoarding.
					                                          if (reservationFull != null &&
							                                          reservationFull.getAirReservations() !=
							                                          null &&
							                                          !reservationFull
									                                          .getAirReservations()
									                                          .isEmpty() &&
							                                          reservationFull
									                                          .getAirReservations()
									                                          .get(0)
									                                          .getTravelerInfo() !=
							                                          null &&
							                                          reservationFull
									                                          .getAirReservations()
									                                          .get(0)
									                                          .getTravelerInfo()
									                                          .getSpecialReqDetails() !=
							                                          null &&
							                                          !reservationFull
									                                          .getAirReservations()
									                                          .get(0)
									                                          .getTravelerInfo()
									                                          .getSpecialReqDetails()
									                                          .isEmpty()) {
						                                          ReservationPassengerConverter.applyPriorityBoarding(
								                                          bookFlight.getAirJourneys(),
								                                          bookFlight.getPassengers(),
								                                          reservationFull
										                                          .getAirReservations()
										                                          .get(0)
										                                          .getTravelerInfo()
										                                          .getSpecialReqDetails()
										                                          .get(0)
										                                          .getSpecialServiceRequests());
					                                          }

					                                          startNextFragment();
				                                          }
			                                          });
		} else {
			startNextFragment();
		}
	}

	/**
	 * Builds a RETRIEVE_CHECK_IN_STATUS request from bookFlight and sets every flight info's API
	 * infos to null, so the status call sends no documents.
	 */
	private ServiceCall<AirCheckInResponse> retrieveCheckInStatus() {
		final AirCheckInRequest request = ConverterUtilsKt.toCheckInRequest(bookFlight, CheckInStep.RETRIEVE_CHECK_IN_STATUS);
		for (final PassengerFlightInfo passengerFlightInfo : request.getPassengerFlightInfos()) {
			passengerFlightInfo.setApiinfos(null);
		}
		return new CheckInService().invoke(request, true);
	}

	/**
	 * Copies bookFlight's passengers back into the tab copies by RPH, so the tabs show the
	 * server-updated data if the user comes back. The seats fragment is opened only when the
	 * adapter exists. It receives this fragment's own arguments after the currency fix has run on
	 * them.
	 */
	private void startNextFragment() {
		for (final Passenger passenger : copyPassengerList) {
			for (final Passenger flightPassenger : bookFlight.getPassengers()) {
				if (passenger.getRph().equals(flightPassenger.getRph())) {
					passenger.copyOf(flightPassenger);
				}
			}
		}
		if (passengerDetailsAdapter != null) {
			passengerDetailsAdapter.release();
			final Bundle args = getArguments();

			final Fragment fragment = new com.ixtabex.architecture.screen.seats.view.CheckInSeatsFragment();
			fragment.setArguments(args);

		    fixCurrencyIssueForGDSFlights(args);

			// Only the item fragments used when the feature flag is on have their nationality
			// fields disabled before leaving.
			if (passengerDetailsAdapter.getFragments() != null && CheckInFeatureFlags.isPassengerDetailsRefactoringEnabled()) {
				for (Fragment currentFragment : passengerDetailsAdapter.getFragments()) {
					final com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment checkInPassengerDetailsItemFragment = (com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) currentFragment;
					checkInPassengerDetailsItemFragment.disableCountryOfNationalityWithoutApis();
					checkInPassengerDetailsItemFragment.disableCountryOfNationality();
				}
			}
			startBookFlightFragment(fragment);
		}
	}

	/**
	 * Runs only when bookFlight has no currency code. The code is taken from the
	 * SeatMapResponseJSON cached in the arguments under "ancillariesRS". If no fee has one, the
	 * booking's currency is set to an empty string.
	 */
	private void fixCurrencyIssueForGDSFlights(Bundle args) {
		if(TextUtils.isEmpty(bookFlight.getCurrencyCode())) {
			String currencyCode = "";
			final SeatMapResponseJSON seatMapResponseJSON = BundleValueCache.getFromBundle(args, "ancillariesRS",
					SeatMapResponseJSON.class);
			currencyCode = geCurrencyCodeFromSeatMapResponse(seatMapResponseJSON);
			bookFlight.setCurrencyCode(currencyCode);
		}
	}

	/**
	 * Walks the seat maps in order: response, detail, cabin, row, seat, amenity, and returns the
	 * first non-empty fee currency. For example, if the first seat's fee has no currency and the
	 * second seat's fee has one, the second seat's code is returned. Any exception, such as a null
	 * response or a null nested list, stops the walk and returns the empty default.
	 */
	private String geCurrencyCodeFromSeatMapResponse(SeatMapResponseJSON seatMapResponseJSON) {
		String currencyCode = "";

		// first fee with a currency code wins
		try {
			for (SeatMapResponse seatMapResponse : seatMapResponseJSON.getSeatMapResponses().getSeatMapResponses()) {

				List<SeatMapDetail> seatMapDetails = seatMapResponse.getSeatMapDetails();
				for (SeatMapDetail seatMapDetail : seatMapDetails) {

					List<CabinClass> cabinClasses = seatMapDetail.getCabinClasses();
					for (CabinClass cabinClass : cabinClasses) {

						List<RowInfo> rowInfos = cabinClass.getRowInfos();
						for (RowInfo rowInfo : rowInfos) {

							List<SeatInfo> seatInfos = rowInfo.getSeatInfos();
							for (SeatInfo seatInfo : seatInfos) {

								List<Amenity> amenities = seatInfo.getAmenities();
								for (Amenity amenity : amenities) {

									Fee fee = amenity.getFee();
									if (fee != null) {
										final String s = fee.getCurrencyCode();
										if (!TextUtils.isEmpty(s)) return s;
									}
								}

							}
						}
					}
				}
			}
		} catch (Exception ignore) {}

			return currencyCode; // we do not have any luck


	}

	@Override
	public int getScreenName() {
		return R.string.CHIN_PassengerInformation;
	}

	@Override
	protected boolean isBasketVisible() {
		return false;
	}

	/**
	 * Fills the base class map frequentFlierNumbersToValidate, keyed by tab index, with the
	 * passenger of each tab that needs frequent flyer validation. With no adapter, nothing is
	 * added.
	 */
	@Override
	protected void prepareNumbersToValidate() {
		int itemCount = 0;
		if (passengerDetailsAdapter != null) {
			itemCount = passengerDetailsAdapter.getItemCount();
		}
		for (int i = 0; i < itemCount; i++) {
			if(CheckInFeatureFlags.isPassengerDetailsRefactoringEnabled()) {
				final com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment itemFragment =
						(com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) passengerDetailsAdapter.getItemFragment(i);
				if (itemFragment.isFFNValidationNeeded()) {
					final Passenger itemPassenger = itemFragment.getPassenger();
					frequentFlierNumbersToValidate.put(i, itemPassenger);
				}
			} else {
				final CheckInPassengerDetailsItemFragment itemFragment =
						(CheckInPassengerDetailsItemFragment) passengerDetailsAdapter.getItemFragment(i);
				if (itemFragment.isFFNValidationNeeded()) {
					final Passenger itemPassenger = itemFragment.getPassenger();
					frequentFlierNumbersToValidate.put(i, itemPassenger);
				}
			}
		}
	}

	@Override
	protected BasePassengerDetailsItemFragment getItemFragment(int i) {
		return passengerDetailsAdapter.getItemFragment(i);
	}

	/**
	 * Validates every tab with no early exit, so each tab shows its own errors. Before checking,
	 * each tab clears its validated-by-server flag and saves its fields. The view then scrolls to
	 * the first invalid tab. With no adapter the result is true.
	 */
	@Override
	protected boolean isValid() {
		boolean isValid = true;
		if (passengerDetailsAdapter != null) {
			int firstInvalidFragment = -1;
			for (int i = 0; i < passengerDetailsAdapter.getItemCount(); i++) {
				final BasePassengerDetailsItemFragment currentFragment = passengerDetailsAdapter.getItemFragment(i);
				if (currentFragment != null) {
					currentFragment.cleanValidatedByServerFlag();
					currentFragment.saveFieldsData();
					isValid &= currentFragment.isValid();
				}
				// isValid is cumulative, so the first index where it turns false is the first
				// invalid tab. For example, with tabs 0 valid, 1 invalid and 2 invalid,
				// firstInvalidFragment becomes 1. A null fragment leaves isValid unchanged.
				if (firstInvalidFragment < 0 && !isValid) {
					firstInvalidFragment = i;
				}
			}

			if (!isValid && firstInvalidFragment > -1) {
				scrollToItem(firstInvalidFragment,
				             passengerDetailsAdapter.getItemFragment(firstInvalidFragment));
			}
		}
		return isValid;
	}

	@Override
	public void onUctError(final int blockedInputConfirmationId) {
		if (!isUctErrorDisplayed) {
			isUctErrorDisplayed = true;
			showMessage(blockedInputConfirmationId, -2);
			continueButton.setEnabled(false);
		}
	}

	/**
	 * On failure the pager is built without related travelers. On success, user properties are
	 * sent to analytics and the pager is built from the profiles.
	 */
	private void loadProfileData(final List<Passenger> passengerList) {
		final IxtaBexResponseListener<ProfilesJson>
				responseListener = new IxtaBexResponseListener<ProfilesJson>() {
			@Override public void onFailure(final @Nullable ProfilesJson profilesJson, final @NonNull ServiceError serviceError) {
				initPager(passengerList, null);
			}

			@Override public void onSuccess(final @Nullable ProfilesJson profilesJson) {
				authAnalytics.sendAerClubUserProperties(analytics, false);
				initPassengersOnSuccess(profilesJson, passengerList);
			}
		};

		final LoyaltyService loyaltyService = new LoyaltyService();
		loyaltyService.getAllProfiles(requireActivity(), responseListener);
	}

	private void initPassengersOnSuccess(@Nullable final ProfilesJson profileJSON, final List<Passenger> passengerList) {

		if (profileJSON != null) {
			final List<RelatedTraveler> travelerList = initTravelerList(profileJSON);
			initPager(passengerList, travelerList);
		} else {
			initPager(passengerList, null);
		}
	}

	/**
	 * Uses profile 0 and puts the account holder first, built from the customer's first person
	 * name, birth date, resident country, gender and documents. The customer's related travelers
	 * follow.
	 */
	private List<RelatedTraveler> initTravelerList(final ProfilesJson profileJSON) {
		final List<RelatedTraveler> relatedTravelers = new ArrayList<>();
		final ProfileInfo profileInfo = ProfileInfoHelper.getProfileInfo(profileJSON, 0);

		final Customer customer = profileInfo.getProfile().getCustomer();

		final List<RelatedTraveler> relatedTravelerList = customer.getRelatedTravelers();
		// convert profile account holder info as related traveler
		final RelatedTraveler selfTraveler = new RelatedTraveler();
		selfTraveler.setPersonName(customer.getPersonNames().get(0));
		selfTraveler.setBirthDate(customer.getBirthDate());
		selfTraveler.setResidentCountry(customer.getResidentCountry());
		selfTraveler.setGender(customer.getGender());
		selfTraveler.setDocuments(customer.getDocuments());

		relatedTravelers.add(selfTraveler);
		relatedTravelers.addAll(relatedTravelerList);
		return relatedTravelers;
	}

	/**
	 * Returns false at once when there is no flight info, no existing API info, or no new list.
	 * Entries marked PROVIDED are removed; j-- keeps the index on the element that shifted into
	 * place. Each remaining entry is replaced by every actionable new entry with a matching doc
	 * type, so the last match wins. The result is true if any entry was replaced. For example,
	 * [PROVIDED passport, visa] with a matching actionable visa becomes [new visa] and returns
	 * true.
	 */
	private static boolean fillApisDocuments(
			@Nullable final PassengerFlightInfo passengerFlightInfo,
			@Nullable final List<Apiinfo> apis) {
		if (passengerFlightInfo == null ||
			passengerFlightInfo.getApiinfos() == null ||
			passengerFlightInfo.getApiinfos().isEmpty() || apis == null) {
			return false;
		}

		boolean rv = false;

		for (int j = 0; j < passengerFlightInfo.getApiinfos().size(); j++) {
			if (passengerFlightInfo.getApiinfos().get(j).getRemark()
					== Apiinfo.Remark.PROVIDED) {
				passengerFlightInfo.getApiinfos().remove(j);
				j--;
			} else {
				final Apiinfo currentApiInfo = passengerFlightInfo.getApiinfos().get(j);
				for (final Apiinfo newApiInfo : apis) {
					if (ApiInfoUtils2.isRemarkActionable(newApiInfo) &&
						ApiInfoUtils2.docTypesMatch(currentApiInfo, newApiInfo)) {
						setDocIssueCountryIfNeeded(newApiInfo);
						ApiInfoUtils2.updateRemarkIfProvided(newApiInfo,
						                                     currentApiInfo.getRemark());
						passengerFlightInfo.getApiinfos().set(j, newApiInfo);
						rv = true;
					}
				}
			}
		}

		// drop optional entries without a document id
		for (int j = 0; j < passengerFlightInfo.getApiinfos().size(); j++) {
			// Runs after the replacements, so new entries are checked too. Any OPTIONAL entry
			// without a document id is dropped and is left out of the request.
			if (passengerFlightInfo.getApiinfos().get(j).getRemark() == Apiinfo.Remark.OPTIONAL &&
				TextUtils.isEmpty(passengerFlightInfo.getApiinfos().get(j).getDocID())) {
				passengerFlightInfo.getApiinfos().remove(j);
				j--;
			}
		}

		return rv;
	}

	/**
	 * Keeps every entry except those marked SELECT or SELECTED. A null list gives an empty list,
	 * so fillApisDocuments never receives null from this path.
	 */
	private List<Apiinfo> getFilterredApiinfos(final List<Apiinfo> list) {
		final List<Apiinfo> filterred = new LinkedList<>();
		if (list == null) {
			return filterred;
		}

		for (final Apiinfo apiinfo : list) {
			if (apiinfo.getRemark() != Apiinfo.Remark.SELECT &&
				apiinfo.getRemark() != Apiinfo.Remark.SELECTED) {
				filterred.add(apiinfo);
			}
		}

		return filterred;
	}

	/**
	 * Changes the entry only when its issuing country is missing and its type is a permanent
	 * resident card. In that case it sets Canada's code as the issuing country.
	 */
	private static void setDocIssueCountryIfNeeded(final Apiinfo newApiInfo) {
		if (newApiInfo.getDocIssueCountry() == null &&
			newApiInfo.getDocType() == DocType.PERMANENT_RESIDENT_CARD) {
			newApiInfo.setDocIssueCountry(Country.CANADA.getCode());
		}
	}

	/**
	 * Collects the non-null CdcPaxInfo from each tab. It returns null when none exist, so
	 * invokeAddCDCPaxInfo then runs a NoOpServiceCall. Otherwise it wraps all entries in one
	 * CdcPaxInfos for the booking's PNR.
	 */
	private AddCdcPaxInfosRequest prepareCdcInfoRequest() {
		final List<CdcPaxInfo> cdcPaxInfoList = new ArrayList<>();
		List<Fragment> fragments = new ArrayList<>();

		if (this.passengerDetailsAdapter != null){
			fragments = this.passengerDetailsAdapter.getFragments();
		}
		for (final Fragment f : fragments) {
			if (CheckInFeatureFlags.isPassengerDetailsRefactoringEnabled()) {
				final com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment checkInPassengerDetailsItemFragment =
						(com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) f;
				final CdcPaxInfo cdcPaxInfo = checkInPassengerDetailsItemFragment.getCdcPaxInfo();
				if (cdcPaxInfo != null) {
					cdcPaxInfoList.add(cdcPaxInfo);
				}
			} else {
				final CheckInPassengerDetailsItemFragment checkInPassengerDetailsItemFragment =
						(CheckInPassengerDetailsItemFragment) f;
				final CdcPaxInfo cdcPaxInfo = checkInPassengerDetailsItemFragment.getCdcPaxInfo();
				if (cdcPaxInfo != null) {
					cdcPaxInfoList.add(cdcPaxInfo);
				}
			}
		}

		if (cdcPaxInfoList.isEmpty()) {
			return null;
		}

		final CdcPaxInfos cdcPaxInfos = new CdcPaxInfos(bookFlight.getPNR(), cdcPaxInfoList);
		final List<CdcPaxInfos> cdcPaxInfosList = new ArrayList<>();
		cdcPaxInfosList.add(cdcPaxInfos);
		return new AddCdcPaxInfosRequest(cdcPaxInfosList);
	}

	/**
	 * The listener ignores both success and error, and callers go on to reloadPriorityBoarding
	 * without using the result, so a failure here never blocks the flow.
	 */
	private void invokeAddCDCPaxInfo() {
		final AddCdcPaxInfosRequest addCdcPaxInfosRequest = prepareCdcInfoRequest();

		final ServiceCall<Object> serviceCall = (addCdcPaxInfosRequest == null) ?
				new NoOpServiceCall<>() :
			NetworkRequests.addCdcPaxInfos(
					bookFlight.getCheckInCorrelationId(),
					getContext(),
					addCdcPaxInfosRequest);

		serviceCall.execute(new ServiceLoadListener<Object>() {
			@Override public void onErrorLoad(@Nullable final ServiceError serviceError) {
				//not interested
			}

			@Override public void onLoadDataFinish(@Nullable final Object response) {
				//not interested
			}
		}, false);
	}

	/**
	 * Updates flags on bookFlight's passengers from the saved data. The frequent flyer flag
	 * follows whether a gold number is present, and the last number is cleared when it is absent.
	 * The assistance and emergency contact flags are only ever set to true here, never cleared.
	 * With APIS, the APIS call or null is returned. Without APIS, the flow finishes here and
	 * returns null.
	 */
	private ServiceCall<AirCheckInResponse> invokeSetApisOrStartNextFragment(final boolean isApis) {
		for (final Passenger passenger : bookFlight.getPassengers()) {
			if (!TextUtils.isEmpty(passenger.getGoldFrequentNumber())) {
				passenger.setFrequentFlyerHasBeenSet(true);
			} else {
				passenger.setLastFrequentFlyerNumber(null);
				passenger.setFrequentFlyerHasBeenSet(false);
			}
			if (!TextUtils.isEmpty(passenger.getAssistanceNeeded())) {
				passenger.setAssistanceNeededAdded(true);
			}
			if (passenger.getPassengerInfo() != null &&
				passenger.getPassengerInfo().getContactInfos() != null &&
				!passenger.getPassengerInfo().getContactInfos().isEmpty()) {
				passenger.setHasEmergencyContactInfo(true);
			}
		}

		if (isApis) {
			return invokeSetApis();
		} else {
			invokeAddCDCPaxInfo();
			reloadPriorityBoarding();
		}

		return null;
	}

	/**
	 * If no passenger document was filled into the request, no APIS call is made and the flow
	 * finishes directly. Otherwise the call is returned for the manager.
	 */
	private ServiceCall<AirCheckInResponse> invokeSetApis() {
		final AirCheckInRequest request = ConverterUtilsKt.toCheckInRequest(bookFlight, CheckInStep.APIS);

		final boolean hasAPIEntered = prepareAirCheckInRequest(request);
		if (!hasAPIEntered) {
			// There is no APIs entered. We are done here.
			invokeAddCDCPaxInfo();
			reloadPriorityBoarding();
			return null;
		}

		return new CheckInService().invoke(request, true);
	}

	/**
	 * For each tab, every request flight info with the tab's passenger RPH is filled from that
	 * tab's filtered API infos for the flight's RPH. |= is used instead of ||, so every flight
	 * info is still filled after the first success. With no adapter it returns false.
	 */
	private boolean prepareAirCheckInRequest(AirCheckInRequest request) {
		final int itemCount = passengerDetailsAdapter != null ? passengerDetailsAdapter.getItemCount() : 0;
		boolean hasAPIEntered = false;
		for (int i = 0; i < itemCount; i++) {
			if (CheckInFeatureFlags.isPassengerDetailsRefactoringEnabled()) {
				final com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment fragment =
						(com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) passengerDetailsAdapter.getItemFragment(i);
				final String passengerRPH = fragment.getPassengerRPH();
				for (final PassengerFlightInfo passengerFlightInfo :
						request.getPassengerFlightInfos()) {
					if (passengerFlightInfo.getPassengerRPH().equals(passengerRPH))
						hasAPIEntered |= fillApisDocuments(passengerFlightInfo,
								getFilterredApiinfos(fragment.getPassengerApis(passengerFlightInfo.getFlightRPH())));
				}
			} else {
				final CheckInPassengerDetailsItemFragment fragment =
						(CheckInPassengerDetailsItemFragment) passengerDetailsAdapter.getItemFragment(i);
				final String passengerRPH = fragment.getPassengerRPH();
				for (final PassengerFlightInfo passengerFlightInfo :
						request.getPassengerFlightInfos()) {
					if (passengerFlightInfo.getPassengerRPH().equals(passengerRPH))
						hasAPIEntered |= fillApisDocuments(passengerFlightInfo,
								getFilterredApiinfos(fragment.getPassengerApis(passengerFlightInfo.getFlightRPH())));
				}
			}
		}
		return hasAPIEntered;
	}

	/**
	 * Restores the flight-info list captured on view creation before the base class handles back
	 * navigation.
	 */
	@Override public boolean isBackIntercepted() {
		bookFlight.setPassengerFlightInfos(copiedPassengerFlightInfos);
		return super.isBackIntercepted();
	}

	/**
	 * On return to this screen, each item view is made visible again and its frequent flyer fields
	 * are refreshed. The fragment class used depends on the feature flag.
	 */
	@Override public void onResume() {
		getActionBarController().setTitle(R.string.passenger_details_title);
		if (passengerDetailsAdapter != null) {
			if (passengerDetailsAdapter.getFragments() != null) {
				for (final Fragment fragment : passengerDetailsAdapter.getFragments()) {
					if (fragment.getView() != null) {
						fragment.getView().setVisibility(View.VISIBLE);
					}
					if(CheckInFeatureFlags.isPassengerDetailsRefactoringEnabled()) {
						final com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment currentFragment = (com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) fragment;
						currentFragment.refreshFFNFieldsForPax();
					} else {
						final CheckInPassengerDetailsItemFragment currentFragment = (CheckInPassengerDetailsItemFragment) fragment;
						currentFragment.refreshFFNFieldsForPax();
					}
				}
			}
		}
		super.onResume();
	}

	@Override public void onDestroy() {
		// the adapter is created only after the profile load, so it may still be missing
		if (passengerDetailsAdapter != null) {
			dispatchOnDetach(passengerDetailsAdapter.getFragments());
		}
		super.onDestroy();
	}

	/**
	 * Pairs a passenger RPH with a list of country codes and is Parcelable so it can travel in the
	 * arguments under ARG_UCT_PAX_RPH. The constructor is package-private and starts with an empty
	 * list, which addCountryCode fills. getCountryCodes returns that list itself.
	 */
	public static final class PaxRphToCountryCodes implements Parcelable {
		private final String paxRph;
		private final ArrayList<String> countryCodes;

		PaxRphToCountryCodes(String paxRph) {
			this.paxRph = paxRph;
			this.countryCodes = new ArrayList<>();
		}

		/**
		 * Fields are read in the order writeToParcel writes them, the RPH string then the string
		 * list. Changing one order without the other breaks unparcelling.
		 */
		private PaxRphToCountryCodes(Parcel in) {
			paxRph = in.readString();
			countryCodes = in.createStringArrayList();
		}

		public void addCountryCode(String countryCode) {
			countryCodes.add(countryCode);
		}

		public ArrayList<String> getCountryCodes() {
			return countryCodes;
		}

		public String getPaxRph() {
			return paxRph;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel parcel, int i) {
			parcel.writeString(paxRph);
			parcel.writeStringList(countryCodes);

		}

		public static final Creator<PaxRphToCountryCodes> CREATOR = new Creator<PaxRphToCountryCodes>() {
			@Override
			public PaxRphToCountryCodes createFromParcel(Parcel in) {
				return new PaxRphToCountryCodes(in);
			}

			@Override
			public PaxRphToCountryCodes[] newArray(int size) {
				return new PaxRphToCountryCodes[size];
			}
		};
	}
}
