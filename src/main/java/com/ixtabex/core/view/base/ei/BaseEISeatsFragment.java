/*
 * Sends a user's seat choices to the booking backend and gates the Continue action on them.
 * continueAction first checks through validate that every passenger has a seat on every available
 * segment of each journey they have started seating. It can also show a one-time second-leg dialog
 * before calling updateSeats. updateSeats queues one update request per newly chosen seat and
 * hands SeatsRetryPolicy to InternetActionManager. That policy drives the chain: fee removal,
 * clearing booked seats, then one seat request per success, then navigation. On any error the seat
 * map is reloaded and the map passengers are refreshed from the booking.
 */
package com.ixtabex.core.view.base.ei;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.ixtabex.core.network.base.CallWrapper;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceCall;
import com.ixtabex.core.network.base.rest.BaseLoaderRequest;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.core.view.base.BaseBookFragment;
import com.ixtabex.core.view.base.BaseSeatsFragment;
import com.ixtabex.data.remote.ancillary.executor.RequestExecutor;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.AncillaryType;
import com.ixtabex.network.model.RemoveAncillariesRequest;
import com.ixtabex.network.model.UpdateSeatsRequest;
import com.ixtabex.network.model.bags.Datum;
import com.ixtabex.network.model.bags.Seat;
import com.ixtabex.network.model.bags.SeatMapDisplay;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.AncillaryService;
import com.ixtabex.network.refactor.service.SeatService;
import com.ixtabex.network.requests.make.MakeUpdateSeatsRequest;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.view.SeatsSecondLegDialogFragment;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

/**
 * Subclasses supply only the next screen via openNextFragment; the shared state (bookFlight,
 * passengersMap, airsegments, adapters, continueButton) comes from BaseSeatsFragment.
 */
public abstract class BaseEISeatsFragment extends BaseSeatsFragment {

    /**
     * Counts the indices of airsegments for which isAvailable is true. With three segments where
     * only index 1 is unavailable, the result is 2.
     */
    private int availableSegmentsCount() {
        int segmentsAvailable = 0;

        for (int i = 0; i < airsegments.size(); i++) {
            if (isAvailable(i)) {
                segmentsAvailable++;
            }
        }

        return segmentsAvailable;
    }

    /**
     * Runs after a failed save. It optionally shows the server message, or a generic seat error
     * when that message is empty or null, and then requests the seat map again. In this class the
     * Continue button is re-enabled only by a successful reload, so it stays disabled if that
     * request fails.
     */
    private void clearAndNotify(String message, boolean showMessage) {
        if (showMessage) {
            if (!TextUtils.isEmpty(message)) {
                SnackbarHelper.showMessage(getView(), message);
            } else {
                SnackbarHelper.showMessageResId(getView(), R.string.message_error_seats_selection);
            }
        }

        new SeatService().requestSeatMap(
                new IxtaBexResponseListener<Datum>() {
                    @Override
                    public void onSuccess(Datum resp) {
                        loadSuccess(BaseEISeatsFragment.this, resp);
                    }

                    @Override
                    public void onFailure(Datum resp, ServiceError serviceError) {
                    }
                }
        );
    }

    /**
     * Decides, after each step of the save chain, which call comes next; returning null ends the
     * chain. The head of pendingSeats is peeked, not polled, while its request runs, so the next
     * successful step knows which seat to put on the booking passenger.
     */
    private class SeatsRetryPolicy implements InternetActionManager.RetryPolicy {
        private final Queue<PendingSeat> pendingSeats;

        private SeatsRetryPolicy(final Queue<PendingSeat> seats) {
            pendingSeats = seats;
        }

        @Override
        public ServiceCall onSuccess(final int requestCode, final Object latestResponse) {
            // Request removal of the seat fee ancillaries
            if (requestCode == -1) {
                final RemoveAncillariesRequest seatsRemovingRequest =
                        new RemoveAncillariesRequest(AncillaryType.SEATFEE, true);
                final AncillaryService ancillaryService = new AncillaryService();
                return new CallWrapper<>(ancillaryService.removeAncillariesCall(seatsRemovingRequest));
            }
            // On seats removing
            if (requestCode == 0) {
                for (final Passenger passenger : bookFlight.getPassengers()) {
                    passenger.getSeats().clear();
                }
            }
            // After previous seat was applied
            if (requestCode != 0 && !pendingSeats.isEmpty()) {
                applySeat(pendingSeats.poll());
            }

            // If there is another seat - try to apply it
            if (!pendingSeats.isEmpty()) {
                final PendingSeat pendingSeat = pendingSeats.peek();
                return pendingSeat.request;
            } else {
                // When all done and ok - go next
                final BaseBookFragment nextFragment = openNextFragment();
                if (nextFragment != null) {
                    startBookFlightFragment(nextFragment);
                } else {
                    onBackPressed();
                }
            }

            return null;
        }

        @Override
        public ServiceCall onError(final int requestCode, final ServiceError error) {
            // Status 1006 gets its own exit dialog and a silent reload; every other error,
            // including a null one, reloads with a snackbar.
            if (error != null && error.getStatusCode() == 1006) {
                showExitSeatSelectionError();
                notifyAndClear(BaseEISeatsFragment.this, null, false);
            } else {
                notifyAndClear(BaseEISeatsFragment.this, error == null ? null : error.getErrorMsg(), true);
            }

            return null;
        }

        /**
         * Copies the seat that the map passenger holds for the segment onto the matching passenger
         * in bookFlight.
         */
        private void applySeat(final PendingSeat pendingSeat) {
            final Passenger toAppendSeatTo = pendingSeat.bookingPassenger;
            final Airsegment seatSegment = pendingSeat.airsegment;
            toAppendSeatTo.addSeat(seatSegment, pendingSeat.passenger.getSeat(seatSegment));
        }

    }

    /**
     * One queued seat save. request is sent by the chain, and passenger is where the chosen seat
     * is read from. bookingPassenger is the bookFlight passenger with the same rph, which receives
     * the seat once the request succeeds.
     */
    private static class PendingSeat {
        final BaseLoaderRequest request;
        final Passenger bookingPassenger;
        final Passenger passenger;
        final Airsegment airsegment;

        private PendingSeat(final BaseLoaderRequest request, final Passenger bookingPassenger,
                            final Passenger passenger, final Airsegment airsegment) {
            this.request = request;
            this.bookingPassenger = bookingPassenger;
            this.passenger = passenger;
            this.airsegment = airsegment;
        }

    }

    /**
     * Returns the seat map entry for seatNumber on seat map display i. It returns null when travel
     * essentials or seat data are missing, or when i is past the end of the display list.
     */
    public static Seat getSeat(BookFlight bookFlight, String seatNumber, int i) {
        if (null == bookFlight.getTravelEssentials()
                || null == bookFlight.getTravelEssentials().getSeatsData()
                || bookFlight.getTravelEssentials().getSeatsData().getSeatMapDisplay().size() <= i) {
            return null;
        }

        SeatMapDisplay sd = bookFlight.getTravelEssentials().getSeatsData().getSeatMapDisplay().get(i);
        return sd.getSeatMap().getSeatsAsMap().get(seatNumber);
    }

    private void handleContinue() {
        updateSeats();
    }

    /**
     * Copies each booking passenger's seats into a new HashMap on every map passenger with the
     * same rph, ignoring case. The map passengers then show the server's state without sharing the
     * booking passenger's map instance. The new essentials are stored before the plane views are
     * cleared and rebuilt.
     */
    private void onLoadTravelEssentialsSuccess(Datum travelEssentials) {
        for (Set<Passenger> passengers : passengersMap.values()) {
            for (Passenger pax : passengers) {
                for (Passenger newPax : bookFlight.getPassengers()) {
                    if (pax.getRph().equalsIgnoreCase(newPax.getRph())) {
                        pax.setSeats(new HashMap<>(newPax.getSeats()));
                    }
                }
            }
        }
        passengerHorizontalListAdapter.notifyDataSetChanged();
        checkSelected();

        bookFlight.setTravelEssentials(travelEssentials);

        content.removeAllViews();
        airplanes.clear();
        fillPlanes();

        flightHorizontalListAdapter.notifyDataSetChanged();
        updateContent();

        continueButton.setEnabled(true);
    }

    /**
     * True when there are no temp passengers, or when every temp passenger has at least one seat
     * but fewer seats than available segments. With two available segments, one seat each gives
     * true, while zero or two seats for any passenger gives false.
     */
    private boolean seatsSelectedOnlyOneLeg() {

        if (!tempPassengerList.isEmpty()) {
            int segmentsAvailable = availableSegmentsCount();

            for (Passenger passenger : tempPassengerList) {
                if (!(passenger.getSeats().size() > 0 && passenger.getSeats().size() < segmentsAvailable)) {
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    protected abstract BaseBookFragment openNextFragment();

    /**
     * Continue stays disabled from here until a successful seat-map reload. Prebooked seats and
     * segments without a chosen seat are not queued.
     */
    private void updateSeats() {
        continueButton.setEnabled(false);
        final Queue<PendingSeat> seatsToSave = new LinkedList<PendingSeat>();

        for (Map.Entry<Airsegment, Set<Passenger>> entry : passengersMap.entrySet()) {
            for (Passenger passengerMap : entry.getValue()) {
                // Stays null when no bookFlight passenger has the same rph; the exact-case match
                // differs from the case-insensitive match in onLoadTravelEssentialsSuccess.
                Passenger bookingPassenger = null;
                for (Passenger bookPassenger : bookFlight.getPassengers()) {
                    if (passengerMap.getRph().equals(bookPassenger.getRph())) {
                        bookingPassenger = bookPassenger;
                        break;
                    }
                }

                Seat selectedSeatFromSeatMap;
                com.ixtabex.search.model.details.Seat selectedSeat = passengerMap.getSeat(entry.getKey());
                int segment;
                if (selectedSeat != null && !selectedSeat.isPrebooked()) {
                    UpdateSeatsRequest updateSeatsRequestData = new UpdateSeatsRequest();
                    // The segment's rph must be a decimal integer; it is used both as the
                    // request's segment and as the index into the seat map display list.
                    segment = Integer.valueOf(entry.getKey().getRph());
                    selectedSeatFromSeatMap = getSeat(bookFlight, selectedSeat.getSeatNumber(), segment);

                    // When the seat is not in the seat map, the request is still queued without a
                    // row or column.
                    if (null != selectedSeatFromSeatMap) {
                        updateSeatsRequestData.setColumn(selectedSeatFromSeatMap.getSeatCol());
                        updateSeatsRequestData.setRow(selectedSeatFromSeatMap.getSeatRow());
                    }
                    updateSeatsRequestData.setPaxIndex(passengerMap.getPassengerId());
                    updateSeatsRequestData.setSegment(segment);
                    updateSeatsRequestData.setSelect(true);

                    // Queued, not sent here: the chain sends it after the fee removal and only
                    // then puts the seat on the booking passenger.
                    seatsToSave.add(new PendingSeat(
                            new RequestExecutor<>(getContext(), new MakeUpdateSeatsRequest(updateSeatsRequestData)),
                            bookingPassenger, passengerMap, entry.getKey()));
                }
            }
        }

        final InternetActionManager manager = InternetActionManager.getExisting();
        manager.execute(null, new SeatsRetryPolicy(seatsToSave));
    }

    /**
     * Static forwarders let the inner retry policy and the anonymous listener reach the private
     * methods of a given fragment instance.
     */
    static void notifyAndClear(final BaseEISeatsFragment fragment, final String message, final boolean showMessage) {
        fragment.clearAndNotify(message, showMessage);
    }

    static void loadSuccess(final BaseEISeatsFragment fragment, final Datum travelEssentials) {
        fragment.onLoadTravelEssentialsSuccess(travelEssentials);
    }

    /**
     * Returns null when seating is complete, or a pair of global segment index (counted across all
     * journeys in order) and passenger index. The pair names the first available segment of a
     * journey where that passenger lacks a seat.
     */
    @Override
    protected int[] validate() {
        // Per journey, counts map passengers holding a seat on one of its segments. Journeys with
        // no seated passenger get no key and are skipped below, so they pass.
        HashMap<AirJourney, Integer> numPaxSegmentMap = new HashMap<>();

        for (int i = 0; i < bookFlight.getAirJourneys().size(); i++) {
            for (Map.Entry<Airsegment, Set<Passenger>> entry : passengersMap.entrySet()) {
                if (bookFlight.getAirJourneys().get(i).getAirsegments().contains(entry.getKey())) {
                    for (Passenger c : entry.getValue()) {
                        if (c.getSeat(entry.getKey()) != null) {
                            numPaxSegmentMap.put(bookFlight.getAirJourneys().get(i), (numPaxSegmentMap.containsKey(bookFlight.getAirJourneys().get(i)) ? numPaxSegmentMap.get(bookFlight.getAirJourneys().get(i)) : 0) + 1);
                        }
                    }
                }
            }
        }

        // index of the current segment across all journeys
        int summa = 0;

        for (int i = 0; i < bookFlight.getAirJourneys().size(); i++) {
            AirJourney fl = bookFlight.getAirJourneys().get(i);

            if (!numPaxSegmentMap.containsKey(fl)) {
                summa += fl.getAirsegments().size();
                continue;
            }

            int total = numPaxSegmentMap.get(fl);

            if (total == 0) {
                summa += fl.getAirsegments().size();
                continue;
            }

            // an unavailable segment counts as seated for every passenger
            total += !isAvailable(summa) ? bookFlight.getPassengers().size() : 0;
            summa++;

            // same for every further segment
            for (int j = 1; j < fl.getAirsegments().size(); j++) {
                total += !isAvailable(summa) ? bookFlight.getPassengers().size() : 0;
                summa++;
            }

            int afl = fl.getAirsegments().size();

            // if not every passenger has a seat on every segment
            if (total != afl * bookFlight.getPassengers().size()) {
                // find airsegment and person
                for (int j = 0; j < fl.getAirsegments().size(); j++) {
                    // summa already points past this journey, so j + summa - segment count is
                    // segment j's global index, the same index isAvailable and res[0] use.
                    if(!isAvailable(j + summa - fl.getAirsegments().size())) {
                        continue;
                    }

                    for (int k = 0; k < bookFlight.getPassengers().size(); k++) {

                        Passenger c = getAppropriatePassengerFromMap(bookFlight.getPassengers().get(k),
                                fl.getAirsegments().get(j));

                        com.ixtabex.search.model.details.Seat s = c.getSeats().get(fl.getAirsegments().get(j));
                        if (s == null) {
                            int[] res = new int[2];
                            res[0] = summa - fl.getAirsegments().size() + j;
                            res[1] = k;
                            return res;
                        }
                    }
                }
            }
        }

        return null;
    }

    @Override
    public void continueAction() {
        int[] flightAndPassenger = validate();
        if (flightAndPassenger == null) {
            if (!bookFlight.isAttentionSeatShowed() && seatsSelectedOnlyOneLeg()) {
                SeatsSecondLegDialogFragment seatsSecondLegDialogFragment = new SeatsSecondLegDialogFragment();
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        handleContinue();
                    }
                };

                seatsSecondLegDialogFragment.setOnClickListener(onClickListener);
                seatsSecondLegDialogFragment.show(getFragmentManager(), getClass().getSimpleName());
                bookFlight.setAttentionSeatShowed(true);
            } else {
                handleContinue();
            }

        } else {

            boolean messageShowed = false;
            int flight = flightAndPassenger[0];
            // The failing segment's index is looked up in airsegments to name it. For example,
            // carrier XY, flight 100 from Foo to Bar gives "XY100 FOO - BAR " in the message.
            if (airsegments.size() > flight) {
                Airsegment airsegment = airsegments.get(flight);
                if (airsegment != null) {
                    String errorMessage = getString(R.string.select_seats_leg_selection_error,
                            (airsegment.getCarrierAirlineCode() + airsegment.getFlightNumber()
                                    + " " + airsegment.getSourceAirportName()
                                    + " - " + airsegment.getDestinationAirportName() + " ").toUpperCase(Locale.US));
                    SnackbarHelper.showMessage(getView(), errorMessage);
                    messageShowed = true;
                }
            }
            // The passenger-level hint is shown only when no leg message was shown, there is more
            // than one passenger, and the failing flight is already selected.
            if (!messageShowed) {

                if (passengerHorizontalListAdapter.getCount() > 1
                        && flightHorizontalListAdapter.getSelectedPosition() == flight) {
                    SnackbarHelper.showMessageResId(getView(), R.string.select_seats_pax_seats_selection_error);
                }
            }
            // Whatever message was shown, the failing flight and passenger are selected so the
            // user can pick the missing seat.
            selectFlightAndPassenger(flight, flightAndPassenger[1]);
        }
    }

    /**
     * Supplies the string resource used as this screen's name.
     */
    @Override
    public int getScreenName() {
        return R.string.BKNG_SelectSeats;
    }
}
