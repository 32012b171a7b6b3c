/*
 * Lets a user add boarding passes by booking reference and surname. A search, or a forced reload
 * from arguments, retrieves the reservation, and CheckInCallback then chains a check-in status
 * request and, when getBoardingPassAvailability permits, a check-in request. The final response is
 * stored in the static BUNDLE. After that, the read loader loads saved passes for the booking, its
 * completion starts the insert loader over BUNDLE, and the insert completion reports whether the
 * pass already existed and opens the pass view. The steps must run in this order because isExisted
 * compares the cursor read before insertion with boardingResponse.
 */
package com.ixtabex.boardpass.view;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.ixtabex.ConfigsProvider;
import com.ixtabex.boardpass.utils.BoardingPassMapper;
import com.ixtabex.checkin.model.CheckInStep;
import com.ixtabex.checkin.utils.CheckInUtils;
import com.ixtabex.core.model.Error;
import com.ixtabex.core.network.base.BaseServiceCall;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.NetworkRequests;
import com.ixtabex.core.network.base.ServiceCall;
import com.ixtabex.core.network.base.rest.BaseLoaderRequest;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.utils.ConverterUtilsKt;
import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.core.view.base.BaseSearchFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.module.boardpass.presentation.BoardingPassFragment;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.AdditionalCheckInInfo;
import com.ixtabex.network.model.AirCheckInRequest;
import com.ixtabex.network.model.AirCheckInResponse;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.BoardingPass;
import com.ixtabex.network.model.FlightInfo;
import com.ixtabex.network.model.PassengerFlightInfo;
import com.ixtabex.network.model.Reservation;
import com.ixtabex.network.model.ReservationFull;
import com.ixtabex.network.model.ReservationJSON;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.CheckInService;
import com.ixtabex.search.database.SearchRepository;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import loaders.BoardingPassInsertLoader;

/**
 * Serves as the callbacks for both of its loaders, and onCreateLoader and onLoadFinished tell them
 * apart by loader id.
 */
public class BoardingPassAddNewFragment extends BaseSearchFragment implements LoaderManager.LoaderCallbacks {
    /**
     * Request for the current network step: set in createRetrieveTask and again in
     * createCheckInTask, and read by the anonymous service calls when they run.
     */
    private AirCheckInRequest airCheckInRequest;
    /**
     * Final check-in response holding the boarding passes; set on the last success step and read
     * by isExisted.
     */
    private AirCheckInResponse boardingResponse;
    private Cursor readCursor; //cursor for loading data from db. Required for checking if particular boarding pass already in db
    /**
     * Handler bound to the thread that creates the fragment, used to post the switch to the pass
     * screen.
     */
    private final Handler handler = new Handler();

    /**
     * Barcode of the first boarding pass in the final response, or null; handed to the pass screen
     * under boardingSelectedCode.
     */
    private String selectedBarCode;  // Selected barcode used for Aer lingus flight fragment
    /**
     * Read from the screenName argument, 0 when absent, and returned by getScreenName.
     */
    private int screenName;

    /**
     * Distinct ids let onCreateLoader and onLoadFinished tell the insert loader and the read
     * loader apart.
     */
    private static final int INSERT_LOADER_ID = 5234485;
    private static final int READ_LOADER_ID = 5234486;

    /**
     * Static, so it is shared by every instance: it holds the cached bookFlight and the
     * airCheckInInfoResponse, and it is the bundle the insert loader reads from.
     */
    private static final Bundle BUNDLE = new Bundle();



    /**
     * Called once insertion finishes so both loaders are dropped; if getActivity() is null, the
     * resulting exception is logged rather than thrown.
     */
    private void destroyLoaders() {
        try {
            getActivity().getSupportLoaderManager().destroyLoader(BoardingPassAddNewFragment.INSERT_LOADER_ID);
            getActivity().getSupportLoaderManager().destroyLoader(BoardingPassAddNewFragment.READ_LOADER_ID);
        } catch (Exception e) {
            LogUtils2.logException(e);
        }
    }

    /**
     * Decides what the check-in flow may do for a booking. Every journey starts as available and
     * is marked unavailable when mobile boarding is blocked for a passenger's flight RPH; if none
     * stay available, BOARDING_PASS_DISALLOWED wins before anything else. Otherwise an RCI or DCI
     * passenger sets boarding-pass data, and a CIA or CIAO passenger on a flight passing
     * isFlightAvailableForClearanceCheck sets verified-travel data. Example: one DCI passenger
     * plus one CIA passenger on a DCS-controlled flight, with the route check true, gives
     * HAS_AIRPORT_CHECK_IN.
     */
    public static BoardingPassAvailability getBoardingPassAvailability(final AirCheckInResponse response, final BookFlight bookFlight) {
        List<AirJourney> journeys = bookFlight.getAirJourneys();
        // If the first journey has a single segment, the clearance check is allowed only on a
        // business route between its source and destination; if it has more than one segment, it
        // is allowed.
        boolean isGoToCIAAvailable = journeys.size() > 0 && journeys.get(0).getAirsegments().size() == 1 ?
                CountryUtils.Companion.getInstance().isBusinessRoute(journeys.get(0).getAirsegments().get(0).getSourceAirportCode(), bookFlight.getAirJourneys().get(0).getAirsegments().get(0).getDestinationAirportCode()) :
                journeys.get(0).getAirsegments().size() > 1;
        boolean hasBoardingPassData = false;
        boolean hasVerifiedTravelData = false;

        Map<AirJourney, Boolean> journeysAvailable = new HashMap<>();

        for (AirJourney journey : bookFlight.getAirJourneys()) {
            journeysAvailable.put(journey, true);
        }


        for (int i = 0; i < response.getAirCheckInInfo().getPassengerFlightInfos().size(); i++) {
            PassengerFlightInfo passengerFlightInfo = response.getAirCheckInInfo().getPassengerFlightInfos().get(i);
            if (passengerFlightInfo.getSpecialPurposeCode() == PassengerFlightInfo.SpecialPurposeCodes.RCI || passengerFlightInfo.getSpecialPurposeCode() == PassengerFlightInfo.SpecialPurposeCodes.DCI)
                hasBoardingPassData = true;

            // A null extension block or list is treated as empty, so that passenger cannot set
            // verified-travel data.
            for (AdditionalCheckInInfo additionalInfo : response.getTpaExtensions() != null
                    && response.getTpaExtensions().getAdditionalCheckInInfos() != null
                    ? response.getTpaExtensions().getAdditionalCheckInInfos()
                    : new ArrayList<AdditionalCheckInInfo>()) {

                if (isFlightAvailableForClearanceCheck(additionalInfo, passengerFlightInfo, isGoToCIAAvailable)
                        && (passengerFlightInfo.getSpecialPurposeCode() == PassengerFlightInfo.SpecialPurposeCodes.CIA
                        || passengerFlightInfo.getSpecialPurposeCode() == PassengerFlightInfo.SpecialPurposeCodes.CIAO)) {
                    hasVerifiedTravelData = true;
                }
            }

            // findJourneyForSegment maps the flight RPH back to its journey, so the whole journey
            // is marked unavailable.
            if (CheckInUtils.isMobileBoardingBlockedForRph(response, passengerFlightInfo.getFlightRPH()))
                journeysAvailable.put(BoardingPassMapper.findJourneyForSegment(bookFlight, passengerFlightInfo.getFlightRPH()), false);

        }

        if (!journeysAvailable.containsValue(true))
            return BoardingPassAvailability.BOARDING_PASS_DISALLOWED;


        // Both flags together take precedence over either one alone, and neither flag gives NONE.
        if (hasVerifiedTravelData && hasBoardingPassData) return BoardingPassAvailability.HAS_AIRPORT_CHECK_IN;
        if (hasVerifiedTravelData) return BoardingPassAvailability.ONLY_AIRPORT_CHECK_IN;
        if (hasBoardingPassData) return BoardingPassAvailability.BOARDING_PASS_ALLOWED;

        return BoardingPassAvailability.NONE;
    }

    /**
     * Reports whether the passes in boardingResponse are already among the rows in readCursor. It
     * returns false early if any input is missing or no booking is cached. For example, two passes
     * against one saved row cannot all be present, so it returns false without scanning. Otherwise
     * each pass is matched on departure date, booking reference, flight number, seat and passenger
     * name, and the first full match returns true.
     */
    private boolean isExisted() {
        if (readCursor != null && boardingResponse != null && boardingResponse.getTpaExtensions() != null && boardingResponse.getTpaExtensions().getBoardingPasses() != null) {
            if (readCursor.getCount() < boardingResponse.getTpaExtensions().getBoardingPasses().size()) return false; //fewer saved rows than boarding passes

            BookFlight bookFlight = BundleValueCache.getFromBundle(BUNDLE, "bookFlight", BookFlight.class);
            if(bookFlight == null) return false;

            //Checking for existing in the main cycle. read through all passes
            for (BoardingPass boardingPass : boardingResponse.getTpaExtensions().getBoardingPasses()) {
                //check departure date, pnr, flight number, passenger name, passenger seat

                if (!readCursor.moveToFirst()) {
                    // Each pass rescans the cursor from its first row; an empty cursor skips the
                    // pass.
                    continue;
                }
                FlightInfo flightInfo = BoardingPassMapper.findFlightByRph(boardingResponse.getAirCheckInInfo().getFlightInfos(), boardingPass.getFlightRPH());
                // A pass whose flight, passenger flight info or passenger cannot be resolved is
                // skipped rather than counted as a mismatch.
                if (flightInfo == null) continue;
                PassengerFlightInfo passangerFlightInfo = BoardingPassMapper.findPassengerFlightInfo(boardingResponse.getAirCheckInInfo().getPassengerFlightInfos(), boardingPass.getFlightRPH(), boardingPass.getPassengerRPH());
                if (passangerFlightInfo == null) continue;
                Passenger passenger = BoardingPassMapper.findPassengerByRph(bookFlight, boardingPass.getPassengerRPH());
                if (passenger == null) continue;

                String departureDate = BoardingPassMapper.getDepartureDate(flightInfo);
                String pnr = BoardingPassMapper.getBookingReference(passangerFlightInfo);
                String flightNumber = BoardingPassMapper.buildCarrierFlightNumber(flightInfo);
                String seatNumber = BoardingPassMapper.getSeatNumber(passangerFlightInfo);
                String passengerName = BoardingPassMapper.getPassengerFullName(passenger);

                do {

                    String savedDate = readCursor.getString(this.readCursor.getColumnIndex("leavingDate"));
                    String savedPnr = readCursor.getString(this.readCursor.getColumnIndex("pnr"));
                    String savedFlightNumber = readCursor.getString(this.readCursor.getColumnIndex("flightNumber"));
                    String savedSeatNumber = readCursor.getString(this.readCursor.getColumnIndex("seatNumber"));
                    String savedPassengerName = readCursor.getString(this.readCursor.getColumnIndex("passengerName"));

                    // TextUtils.equals is null-safe, so a field missing on both sides counts as
                    // equal.
                    if ((TextUtils.equals(departureDate, savedDate))
                            && (TextUtils.equals(pnr, savedPnr))
                            && (TextUtils.equals(flightNumber, savedFlightNumber))
                            && (TextUtils.equals(seatNumber, savedSeatNumber))
                            && (TextUtils.equals(passengerName, savedPassengerName))) {
                        return true; // We have already the same pass

                    }

                } while (readCursor.moveToNext());

            }

        }

        return false;

    }

    /**
     * True only when both RPHs are present and equal, the additional info names DCS as its flight
     * control system, and the caller's route check allowed clearance; a null input gives false.
     */
    private static boolean isFlightAvailableForClearanceCheck(AdditionalCheckInInfo additionalInfo, PassengerFlightInfo passengerFlightInfo, boolean cia_allowed) {
        return additionalInfo != null
                && additionalInfo.getFlightRPH() != null
                && passengerFlightInfo != null
                && passengerFlightInfo.getFlightRPH() != null
                && additionalInfo.getFlightControlSystem() != null
                && additionalInfo.getFlightRPH().equals(passengerFlightInfo.getFlightRPH())
                && AdditionalCheckInInfo.FlightControlSystem.DCS == additionalInfo.getFlightControlSystem()
                && cia_allowed;
    }


    /**
     * Posted to the handler, so the fragment switch runs as a later message instead of inside the
     * loader callback. A remote-config flag chooses between PassFragment and BoardingPassFragment,
     * and both receive the selected barcode.
     */
    private void openIxtaBexFlightFragment() {
        handler.post(() -> {
            final Bundle bundle = new Bundle();
            bundle.putString("boardingSelectedCode", selectedBarCode);

            if (FirebaseRemoteConfigWrapper.INSTANCE.isBoardingPassesRefactoringDisabled()) {
                PassFragment viewFragment = new PassFragment();
                viewFragment.setArguments(bundle);
                startIxtabexFlightFragment(viewFragment, false);

            } else {
                BoardingPassFragment viewFragment = new BoardingPassFragment();
                viewFragment.setArguments(bundle);
                startIxtabexFlightFragment(viewFragment, false);

            }

        });
    }

    @Override
    public int getScreenName() {
        return screenName;
    }

    /**
     * Drives the three-step request chain: each onSuccess case receives the response of the
     * previous call and returns the next ServiceCall, or null when there is nothing more to
     * request. bookFlight is kept between steps because step 1 and the passenger dialog need the
     * booking converted in step 0.
     */
    private class CheckInCallback implements InternetActionManager.RetryPolicy {

        BookFlight bookFlight;

        @Override
        public ServiceCall onSuccess(int idx, final Object lastResponse) {
            switch (idx) {
                case 0:
                    bookFlight = ConverterUtilsKt.toBookFlight((ReservationFull) lastResponse);
                    return createRetrieveTask(bookFlight);
                case 1:
                    return createCheckInTask((AirCheckInResponse)lastResponse, bookFlight);
                case 2:
                    // Cached in BUNDLE so the insert loader can read it; the read loader is then
                    // restarted to load the already-saved passes for comparison.
                    boardingResponse = (AirCheckInResponse)lastResponse;
                    BUNDLE.putParcelable("airCheckInInfoResponse", boardingResponse);

                    initReadLoader();
                    selectedBarCode = extractBarCode(boardingResponse);

                    return null;
            }
            return null;
        }

        /**
         * Takes the barcode of the first boarding pass; if the extensions or pass list are missing
         * or empty, the exception is logged and null is returned.
         */
        private String extractBarCode(AirCheckInResponse boardingResponse) {
            String selectedBarcode = null;
            try {
                selectedBarcode = boardingResponse.getTpaExtensions().getBoardingPasses().get(0).getBarCode();
            } catch (Exception e) {
                LogUtils2.logException(e);
            }
            return selectedBarcode;
        }

        /**
         * Maps the availability verdict to a user message, a dialog, or the next check-in call.
         */
        private ServiceCall createCheckInTask(AirCheckInResponse data, BookFlight bookFlight) {
            switch (getBoardingPassAvailability(data, bookFlight)) {
                case NONE:
                    SnackbarHelper.showMessage(getView(), R.string.boarding_pass_not_checked_in);
                    break;
                // No break: after listing the airport-check-in passengers, it falls through to
                // BOARDING_PASS_ALLOWED and still requests check-in.
                case HAS_AIRPORT_CHECK_IN:
                    showUnavailablePassengersDialog(BoardingPassMapper.getCiaPassengerNames(data));
                case BOARDING_PASS_ALLOWED:
                    airCheckInRequest = BoardingPassMapper.createCheckInRequest(data);
                    // A null request means the mapper could not build one, and the user is told
                    // boarding is unavailable.
                    if (airCheckInRequest != null) {
                        return new BaseServiceCall<AirCheckInResponse>() {
                            @Override
                            public void performRequest(@NonNull IxtaBexResponseListener<AirCheckInResponse> listener) {
                                new CheckInService().checkInResponseParsed(airCheckInRequest, listener);
                            }
                        };
                    } else {
                        SnackbarHelper.showMessage(getView(), R.string.message_boarding_unavailable);
                    }
                    break;
                case ONLY_AIRPORT_CHECK_IN:
                    showUnavailablePassengersDialog(BoardingPassMapper.getCiaPassengerNames(data));
                    break;
                case BOARDING_PASS_DISALLOWED:
                    showDisallowedDialog(data);
                    break;
                default:
            }
            return null;
        }

        /**
         * Stops the chain with a message for group bookings, for multi-city bookings unless the
         * feature config enables them, and for cancelled bookings or bookings that fail
         * checkFullFlightInfo.
         */
        private ServiceCall createRetrieveTask(BookFlight bookFlight) {
            if (bookFlight.isGroup()) {
                SnackbarHelper.showMessage(getView(), R.string.message_boarding_grouping_reservation);
                return null;
            }

            if (bookFlight.isMultiCity() && !ConfigsProvider.getConfigs().getFeatureConfigs().getEnableMultiCityCheckin()) {
                SnackbarHelper.showMessage(getView(), R.string.message_boarding_multi_reservation);
                return null;
            }

            if (checkFullFlightInfo(bookFlight) && !bookFlight.isCancelled()) {
                // Cache the booking in the shared bundle for the later steps
                BundleValueCache.putBundleValue(BUNDLE,"bookFlight", bookFlight);
                // The status request uses RETRIEVE_CHECK_IN_STATUS; the anonymous call reads
                // airCheckInRequest when performRequest runs, not when the call is built.
                airCheckInRequest = ConverterUtilsKt.toCheckInRequest(bookFlight, CheckInStep.RETRIEVE_CHECK_IN_STATUS);

                return new BaseServiceCall<AirCheckInResponse>() {
                    @Override
                    public void performRequest(@NonNull IxtaBexResponseListener<AirCheckInResponse> listener) {
                        new CheckInService().checkInResponseParsed(airCheckInRequest, listener);
                    }
                };

            } else {
                SnackbarHelper.showMessage(getView(), R.string.message_boarding_unavailable);
                return null;
            }
        }

        @Override
        public BaseLoaderRequest onError(int idx, ServiceError errorMsg) {
            // Only status code 24 gets a message, the reservation-cancelled text; other errors,
            // and a null error, show nothing here.
            if(errorMsg!=null && errorMsg.getStatusCode()==24){
                SnackbarHelper.showMessage(getView(), Error.ErrorType.RESERVATION_CANCELLED.getMessageResId());
            }
            return null;
        }

        private void showDisallowedDialog(AirCheckInResponse airCheckInResponse) {
            final BoardingPassDisallowedDialogFragment dialog = new BoardingPassDisallowedDialogFragment();
            final Bundle arguments = new Bundle();
            // Uses airCheckInInfoResponse, the key the disallowed dialog reads to list airports.
            arguments.putParcelable("airCheckInInfoResponse", airCheckInResponse);
            dialog.setArguments(arguments);
            dialog.show(getFragmentManager(), BoardingPassAddNewFragment.class.getName());
        }

        private void showUnavailablePassengersDialog(List<String> passengers) {
            final BoardingPassUnavailablePassengerDialogFragment dialog = new BoardingPassUnavailablePassengerDialogFragment();
            final Bundle arguments = new Bundle();
            arguments.putStringArrayList("passengers", new ArrayList<>(passengers));
            // Uses the booking converted in step 0: passengerNumber is true only when the booking
            // has exactly one passenger and exactly one name is listed.
            arguments.putBoolean("passengerNumber", bookFlight.getPassengers().size() == 1 && passengers.size() == 1);
            dialog.setArguments(arguments);
            dialog.show(getFragmentManager(), BoardingPassUnavailablePassengerDialogFragment.class.getName());
        }


        private void initReadLoader() {
            if (getActivity() != null && getActivity().getSupportLoaderManager() != null) {
                // restartLoader discards any earlier read for this id, and forceLoad starts the
                // query at once.
                getActivity().getSupportLoaderManager().restartLoader(BoardingPassAddNewFragment.READ_LOADER_ID, null, BoardingPassAddNewFragment.this).forceLoad();
            }
        }

    }


    /**
     * Called only after the read loader finishes, so the saved-passes cursor reflects the state
     * before this insert.
     */
    private void startInserting() {
        if (getActivity() != null && getActivity().getSupportLoaderManager() != null) {
            getActivity().getSupportLoaderManager().restartLoader(BoardingPassAddNewFragment.INSERT_LOADER_ID, null /*no args*/, BoardingPassAddNewFragment.this).forceLoad();
        }
    }

    public Boolean isActive() {
        // True when the fragment has a context, is added, and its parent manager has not saved its
        // state.
        return getContext() != null && isAdded() && !getParentFragmentManager().isStateSaved();
    }

    @Override
    public Loader onCreateLoader(final int id, final Bundle args) {
        if (id == BoardingPassAddNewFragment.READ_LOADER_ID) {
            return SearchRepository.getInstance(getActivity())
                    .createBoardingPassesByPnrLoader(bookingReferenceEditText.toString());
        } else if (id == BoardingPassAddNewFragment.INSERT_LOADER_ID) {
            return new BoardingPassInsertLoader(getActivity(), BoardingPassAddNewFragment.BUNDLE);
        } else {
            return null;
        }
    }


    @Override
    public void onLoadFinished(@NonNull final Loader loader, final Object data) {
        // Insert: chooses the message from isExisted, opens the pass screen and drops both
        // loaders. Read: keeps the cursor, with a non-Cursor result leaving the previous one, then
        // starts insertion.
        switch (loader.getId()) {
            case INSERT_LOADER_ID:
                SnackbarHelper.showMessage(getView(),
                        isExisted() ? R.string.message_boarding_already_added
                                : R.string.message_boarding_missed_added);
                openIxtaBexFlightFragment();
                destroyLoaders();
                break;
            case READ_LOADER_ID:
                if (data instanceof Cursor) {
                    readCursor = (Cursor) data;
                }
                startInserting();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoaderReset(@NonNull final Loader loader) {
    }


    @Override
    public void refresh() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title is restored when returning to this screen.
        getActionBarController().setTitle(R.string.booking_pass_add_title);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchButton.setText(getString(R.string.booking_pass_add_button_title));

        if (getArguments() != null) {
            screenName = getArguments().getInt("screenName", 0);

            // When the caller forces a reload, retrieval runs at once from the booking reference
            // and surname arguments, but only if both are non-empty.
            if (getArguments().getBoolean("extraForceDateReload")) {
                String bookingReference = getArguments().getString("myTripsBookingReference");
                String lastName = getArguments().getString("myTripsSurname");
                if (!TextUtils.isEmpty(bookingReference) && !TextUtils.isEmpty(lastName)) {
                    retrieveBoarding(new Reservation(bookingReference, lastName));
                }
            }

        }

    }


    /**
     * Starts the chain: the reservation retrieval call runs first, and CheckInCallback takes over
     * with each response.
     */
    private void retrieveBoarding(Reservation reservation) {
        final ServiceCall serviceCall = NetworkRequests.retrieveReservation(getActivity(), new ReservationJSON(reservation));
        InternetActionManager.getExisting().executeWithPreparation(serviceCall, new BoardingPassAddNewFragment.CheckInCallback(), true, error -> {
        });
    }

    @Override
    protected void searchClick() {
        // Uses the two input fields as the booking reference and the surname.
        retrieveBoarding(new Reservation(bookingReferenceEditText.toString(),surnameEditText.toString()));
    }

    /**
     * Outcome of getBoardingPassAvailability, on which createCheckInTask switches.
     */
    public enum BoardingPassAvailability {
        NONE,
        BOARDING_PASS_ALLOWED,
        BOARDING_PASS_DISALLOWED,
        HAS_AIRPORT_CHECK_IN,
        ONLY_AIRPORT_CHECK_IN
    }

}
