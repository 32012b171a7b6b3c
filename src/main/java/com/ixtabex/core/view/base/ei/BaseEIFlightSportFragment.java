/*
 * Turns the sports-equipment choices made on screen into server calls and shows the price and
 * availability for the selected journey tab. On continue, clickDone builds one map of sports codes
 * per passenger (keyed by index among non-infant passengers) and compares it with the booking's
 * previously selected map. From this it derives a map of selections to remove and a map of
 * selections to add. SportsBagUpdateSequence then sends the removals and then the adds, one per
 * callback, and keeps the previously selected map in step with each call that succeeds. When both
 * lists run out, or when there is no connection, control passes to the continueEvent hook.
 */
package com.ixtabex.core.view.base.ei;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.model.FeatureTogglesHolder;
import com.ixtabex.core.network.base.CallWrapper;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceCall;
import com.ixtabex.core.view.base.BaseFlightSportFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ApiGwSequenceExecutorWrapper;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.SportEquipment;
import com.ixtabex.network.model.UpdateBagRequest;
import com.ixtabex.network.model.bags.Datum;
import com.ixtabex.network.model.bags.SportsBagsOnSegmentsList;
import com.ixtabex.network.model.travelextra.Message;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.AncillaryService;
import com.ixtabex.network.refactor.service.BagService;
import com.ixtabex.search.adapter.FlightJourneyAdapter;
import com.ixtabex.search.model.details.Passenger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseEIFlightSportFragment extends BaseFlightSportFragment {

        private static final String MAX_SPORT_ERROR_KEY = "module.bags.error.max_sports_booked";


    /**
     * Drops from src each entry whose key maps to an equal list in dec, so only new or changed
     * selections stay. For example, src {0:[A],1:[C]} with dec {0:[A],1:[B]} leaves {1:[C]}.
     */
    private static void filterCodeList(final Map<Integer, List<String>> src, final Map<Integer, List<String>> dec) {
        if (src == null || dec == null) {
            return;
        }
        Set<Map.Entry<Integer, List<String>>> irs = dec.entrySet();
        for (Map.Entry<Integer, List<String>> entry : irs) {
            if (src.get(entry.getKey()) != null &&
                    src.get(entry.getKey()).equals(entry.getValue())) {
                src.remove(entry.getKey());
            }
        }
    }

    /**
     * Keys are positions in the list of non-infant passengers, so they line up with the keys of
     * the previously selected map only while that list keeps its order. A passenger with no codes
     * gets no entry, which lets a cleared selection show up only in the removal map.
     */
    private Map<Integer, List<String>> generateCodeList() {
        List<String> tmp;
        Map<Integer, List<String>> result = new HashMap<>();
        List<Passenger> pass = getPassengersWithoutInfants();
        for (int i = 0; i < pass.size(); i++) {
            Passenger p = pass.get(i);
            tmp = getPassengerCodeList(p);
            if (tmp != null && !tmp.isEmpty()) {
                result.put(i, tmp);
            }
        }
        return result;
    }

    /**
     * this method create map that should be passed to delete request
     * [1,2]- [1,3] = [2]
     */
    private static Map<Integer, List<String>> generateRemovingCodeList(@Nullable Map<Integer, List<String>> prev,
                                                                @NonNull Map<Integer, List<String>> now) {
        Map<Integer, List<String>> result = new HashMap<>();
        if (prev == null || prev.isEmpty()) {
            return result;
        }
        result.putAll(prev);
        Set<Map.Entry<Integer, List<String>>> irs = now.entrySet();
        for (Map.Entry<Integer, List<String>> entry : irs) {
            if (result.containsKey(entry.getKey()) &&
                    result.get(entry.getKey()).equals(entry.getValue())) {
                result.remove(entry.getKey());
            }
        }
        return result;
    }


    /**
     * Joins the code lists of every journey into one list, skipping entries whose journey key is
     * null; a passenger with no equipment map gives an empty list.
     */
    private static List<String> getPassengerCodeList(Passenger p) {
        List<String> list = new ArrayList<>();
        if (p.getSportEquipment() == null) {
            return list;
        }
        Set<Map.Entry<AirJourney, SportEquipment>> irs = p.getSportEquipment().entrySet();
        for (Map.Entry<AirJourney, SportEquipment> entry : irs) {
            if (entry.getKey() == null) {
                continue;
            }
            list.addAll(entry.getValue().getCodeList());
        }
        return list;
    }

    /**
     * Calls super.continueAction directly, because continueAction in this class calls clickDone
     * again.
     */
    protected void clickDone() {
        if (InternetActionManager.getExisting().isInternetAvailable()) {
            super.continueAction();
            Map<Integer, List<String>> sportsCodeList = generateCodeList();
            // This must run before filterCodeList edits sportsCodeList. If the unchanged entries
            // were already stripped, prev entries matching them would find no partner and would be
            // queued for removal.
            Map<Integer, List<String>> deleteCodeList = generateRemovingCodeList(bookFlight.getPreviouslySelectedSports(),
                    sportsCodeList);// generate request to delete
            filterCodeList(sportsCodeList, bookFlight.getPreviouslySelectedSports());
            // Requests run one after another, removals first; onSuccess() then writes back into
            // the previous-selection map as each succeeds.
            SportsBagUpdateSequence requestSequence = new SportsBagUpdateSequence(sportsCodeList,
                    deleteCodeList,
                    getActivity());
                InternetActionManager.getExisting().execute(null, requestSequence);
        } else {
            continueEvent();
        }
    }

    /**
     * Hook with no body here; it runs when there is no connection and when the update sequence has
     * no requests left.
     */
    protected void continueEvent() {

    }

    @Override
    protected void continueAction() {
        clickDone();
    }

    @Override
    public float getPrice() {
        // Adds up the cost of each passenger's equipment over every journey, counting missing
        // equipment or cost as 0. For example, two passengers at 30 and 0 on each of two journeys
        // give 60.
        float amount = 0;
        for (AirJourney bagsOnSegment : bookFlight.getAirJourneys()) {
            for (Passenger passenger : passengerList) {
                SportEquipment equipment = passenger.getSportEquipment().get(bagsOnSegment);
                amount += equipment != null && equipment.getCost() != null ? equipment.getCost().getCost() : 0;
            }
        }
        return amount;
    }

    @Override
    protected boolean isMenuAvailable() {
        // Reports a change, which enables the menu, as soon as any on-screen passenger equal to a
        // booked passenger has sports on some journey that differ from the booked ones.
        for (Passenger passengerLocal : passengerList) {
            for (Passenger passengerServer : passengerListBooking) {
                if (passengerLocal.equals(passengerServer)) {
                    for (AirJourney bagsOnSegment : bookFlight.getAirJourneys()) {
                        if (areSportsDifferent(passengerLocal.getSportEquipment()
                                .get(bagsOnSegment), passengerServer.getSportEquipment()
                                .get(bagsOnSegment))) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        Datum tabs = bookFlight.getTravelEssentials();
        if (tabs != null) {
            List<SportsBagsOnSegmentsList> sports = tabs.getSportsBagsOnSegmentsList();
            if (flightHorizontalListAdapter != null && bookFlight.getAirJourneys() != null) {
                // Shared sports apply only when there is exactly one sports list, more than one
                // journey, and that list is flagged aggregated. A null flag counts as false.
                boolean sameSports = sports.size() == 1 && bookFlight.getAirJourneys()
                        .size() > 1 && sports.get(0)
                        .getAggregated() != null && sports.get(0).getAggregated();
                ((FlightJourneyAdapter) flightHorizontalListAdapter).setSameFares(sameSports);
                bookFlight.setSameSports(sameSports);
            }
        }

        if (bookFlight.getSportItemHolders() == null || bookFlight.getSportItemHolders().isEmpty()) {
            return;
        }
        // The price is set up only when sport item holders exist; otherwise the method returns
        // first.
        initPrice();
    }


    @Override
    protected void updateContent() {
        super.updateContent();
        // An existing sport item holder always clears the error. Otherwise the message depends on
        // the sports list at the selected tab index.
        if (sportController.getSportItemHolder() != null) {
            sportController.showErrorMessage(null);
        } else {

            final int bagSequence = flightHorizontalListAdapter.getSelectedPosition();
            final Datum tabs = bookFlight.getTravelEssentials();
            if (tabs == null) {
                sportController.showErrorResource(R.string.flight_sport_error_no_sports_available);
                return;
            }
                List<SportsBagsOnSegmentsList> sports = tabs
                        .getSportsBagsOnSegmentsList();
            // An index past the end of the list, or a segment whose hasPassengerBags flag is set,
            // both show the no-sports-available message.
            if (sports.size() <= bagSequence || sports.get(bagSequence).getHasPassengerBags()) {
                sportController.showErrorResource(R.string.flight_sport_error_no_sports_available);
            } else if (sports.get(bagSequence).getMessages() != null && !sports.get(bagSequence)
                    .getMessages()
                    .isEmpty()) {
                // Only the first message is checked. The max-sports key maps to a local string,
                // other non-empty text is shown as sent, and empty text falls back to the
                // no-sports string.
                Message msg = sports.get(bagSequence).getMessages().get(0);
                if (MAX_SPORT_ERROR_KEY.equals(msg.getKey())) {
                    sportController.showErrorResource(R.string.flight_sport_error_max_sports_added);
                } else if (!TextUtils.isEmpty(msg.getMsg())) {
                    sportController.showErrorMessage(msg.getMsg());
                } else {
                    sportController.showErrorResource(R.string.flight_sport_error_no_sports_available);
                }
            } else {
                sportController.showErrorMessage(null);
            }
        }
    }

    // Sends the pending remove requests first, then the add requests, one after another.
    private class SportsBagUpdateSequence implements InternetActionManager.RetryPolicy{

        /**
         * Held weakly so the running sequence does not keep the activity alive; once it is gone,
         * onSuccess stops the chain.
         */
        private final WeakReference<Context> contextRef;
        private final Iterator<Map.Entry<Integer, List<String>>> addIterator;
        private final Iterator<Map.Entry<Integer, List<String>>> removeIterator;
        /**
         * At most one of pendingRemove and pendingAdd is set at a time, because nextRequest clears
         * both before choosing the next call.
         */
        private Map.Entry<Integer, List<String>> pendingRemove;
        private Map.Entry<Integer, List<String>> pendingAdd;


        public SportsBagUpdateSequence(Map<Integer, List<String>> sportsCodeList,
                                       Map<Integer, List<String>> removeCodeList,
                                       Context context) {
            addIterator = sportsCodeList.entrySet().iterator();
            removeIterator = removeCodeList.entrySet().iterator();
            this.contextRef = new WeakReference<>(context);
        }

        /**
         * Marks the request as a sports-bag update. A null or empty code list leaves the selected
         * codes as the new request holds them.
         */
        private com.ixtabex.network.model.UpdateBagRequest createUpdateRequest(List<String> sportsCodeList) {
            UpdateBagRequest updateBagRequest = new UpdateBagRequest();
            updateBagRequest.setIsSelectedBag("SPORTSBAGS");
            if (sportsCodeList != null && !sportsCodeList.isEmpty()) {
                updateBagRequest.getSelectedBagCode().addAll(sportsCodeList);
            }

            return updateBagRequest;
        }

        /**
         * Each call hands out exactly one request: a removal while any remain, then an add.
         * Returning null ends the chain after continueEvent has run.
         */
        private ServiceCall nextRequest() {
            FeatureTogglesHolder.INSTANCE.getApiGatewayFeatureToggles();
            pendingRemove = null;
            pendingAdd = null;

            //remove all from result list sequential
            if (removeIterator.hasNext()) {
                Map.Entry<Integer, List<String>> delete = removeIterator.next();
                // The entry is removed from the previous-selection map only once the call succeeds.
                pendingRemove = delete;
                com.ixtabex.network.model.RemoveAncillariesRequest requestRemoveModel = new com.ixtabex.network.model.RemoveAncillariesRequest(com.ixtabex.network.model.AncillaryType.SPORTS, false, delete.getValue());
                AncillaryService ancillaryService = new AncillaryService();
                return new CallWrapper<>(ancillaryService.removeAncillariesCall(requestRemoveModel));
            }
            if (addIterator.hasNext()) {
                Map.Entry<Integer, List<String>> add = addIterator.next();
                // Recorded as selected only once the add call succeeds.
                pendingAdd = add;
                return new ApiGwSequenceExecutorWrapper<Datum>() {
                    @Override
                    public void callApiGW(IxtaBexResponseListener<Datum> listener) {
                        BagService service = new BagService();
                        service.updateSportsBags(createUpdateRequest(add.getValue()), listener);
                    }
                };
            }

            continueEvent();
            return null;
        }

        /**
         * The write-back works because pendingRemove and pendingAdd point at the call that just
         * succeeded. After that, a cleared context ends the chain without sending further
         * requests.
         */
        @Override
        public ServiceCall onSuccess(int requestId, Object response) {
            if (pendingRemove != null) {
                bookFlight.getPreviouslySelectedSports().remove(pendingRemove.getKey());
            }
            if (pendingAdd != null) {
                bookFlight.getPreviouslySelectedSports().put(pendingAdd.getKey(), pendingAdd.getValue());
            }
            if (contextRef.get() == null) {
                return null;
            }
            return nextRequest();
        }

        /**
         * A failed call is not recorded in the previously selected map, and the sequence moves on
         * to the next request instead of stopping.
         */
        @Override
        public ServiceCall onError(int requestId, ServiceError error) {
            return nextRequest();
        }
    }
}
