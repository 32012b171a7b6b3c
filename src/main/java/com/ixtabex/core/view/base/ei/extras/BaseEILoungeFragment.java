/*
 * Lets the user change lounge access per passenger on a working copy of the booking's lounges, and
 * applies the changes only when Done is pressed. Each LoungeRequest posted on the event bus
 * updates the shown total and a map of pending changes keyed by passenger code. Done sends every
 * pending change at once and counts the replies in countRequest. When the last reply arrives, the
 * copy is written back to the booking and the screen closes. Subclasses supply the service calls
 * used for removals and for adds when the gateway toggle is off.
 */
package com.ixtabex.core.view.base.ei.extras;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceCall;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.data.remote.ancillary.RemoveAncillariesService;
import com.ixtabex.core.model.FeatureTogglesHolder;
import com.ixtabex.core.utils.ActionBarTitled;
import com.ixtabex.core.utils.CurrencyUtils;
import com.ixtabex.core.view.base.BaseLoungePriorityBoardingFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.Action;
import com.ixtabex.network.model.LoungeRequest;
import com.ixtabex.network.model.AncillaryType;
import com.ixtabex.network.model.RemoveAncillariesRequest;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.network.model.travelextra.Lounge;
import com.ixtabex.network.model.travelextra.Lounges;
import com.ixtabex.network.model.travelextra.Passenger;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.AncillaryService;
import com.ixtabex.search.adapter.LoungePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseEILoungeFragment
        extends BaseLoungePriorityBoardingFragment
        implements ActionBarTitled {

    /**
     * Working copy built by copyLounges and given to the pager adapter; close stores it into the
     * booking once every request has finished.
     */
    private List<Lounge> lounges = new ArrayList<>();
    /**
     * Running price shown in priceLayout, seeded by getDefaultCost and changed by onEvent; it may
     * drop below zero here, but only zero is displayed then.
     */
    private float totalValue;
    /**
     * One pending change per passenger code, so a later event for the same code replaces the
     * earlier one.
     */
    private Map<String, LoungeRequest> mapRequests = new HashMap<>();

    /**
     * Codes of passengers whose lounge was selected when the copy was made; onEvent and undo
     * compare against this baseline.
     */
    private List<String> selectedLounges = new ArrayList<>();

    /**
     * Number of requests still in flight; doneClick starts no new batch while it is above zero.
     */
    private int countRequest;

    /**
     * Called once per finished request, on success or on error alike, so a failure still counts
     * toward closing; a failed request's lounge is first put back by undo.
     */
    private void close(LoungeRequest loungeRequest) {
        // The counter is lowered before the zero check, so the batch ends only on the call for its
        // last reply.
        countRequest--;
        if (mapRequests != null && loungeRequest != null && mapRequests.containsKey(loungeRequest)) {
            mapRequests.remove(loungeRequest);
        }

        // For example, three pending changes set the counter to 3, and only the third finished
        // reply stores the lounges (with failed ones reverted) and leaves the screen.
        if (countRequest == 0) {
            bookFlight.setLounges(lounges);
            onBackPressed();
        }
    }

    /**
     * Puts the passengers of a rejected request back to the state they had on entry, so close
     * does not write the rejected change into the booking.
     */
    private void undo(LoungeRequest loungeRequest) {
        // Every matching passenger in every lounge entry is reset, not only the first one found.
        for (Lounge lounge : lounges) {
            for (Lounges l : lounge.getLounges()) {
                for (Passenger passenger : l.getPassengers()) {
                    if (passenger.getCode().equals(loungeRequest.getCode())) {
                        passenger.setLoungeSelected(selectedLounges.contains(passenger.getCode()));
                    }
                }
            }
        }
    }

    @Override
    public int getLoungeTermsScreenName() {
        return R.string.BKNG_Lounge_TermsAndConditions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Registration makes onEvent receive the LoungeRequest events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset runs before the title is set, so action bar state from an earlier screen does not
        // remain.
        getActionBarController().reset();
        getActionBarController().setTitle(R.string.travel_extras_lounge_access);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lounges are copied again from the booking below, so earlier pending changes are
        // dropped and Done starts disabled.
        mapRequests.clear();
        doneAction.applyPositions(isMenuAvailable(), false, false);
        doneAction.setOnClickListener(doneActionClickListener);

        // The infant note appears only when the booking holds at least one infant passenger.
        infantsTextView
                .setVisibility(
                        bookFlight.getCountPassengerByType(TypePassenger.INFANT) > 0 ? View.VISIBLE
                                : View.GONE);

        readArgs();
    }

    /**
     * Copies the booking's lounges passenger by passenger, so selections made here leave the
     * booking untouched until close. Both lists are cleared first, so a repeated call does not
     * duplicate entries, and a null lounge or passenger list becomes an empty one.
     */
    private void copyLounges() {
        lounges.clear();
        selectedLounges.clear();
        for (Lounge lounge : bookFlight.getLounges()) {
            ArrayList<Lounges> loungesList = new ArrayList<>();
            if (lounge.getLounges() != null) {
                for (Lounges lounges : lounge.getLounges()) {
                    ArrayList<Passenger> passengers = new ArrayList<>();
                    if (lounges.getPassengers() != null) {
                        for (Passenger passenger : lounges.getPassengers()) {
                            if( passenger.getLoungeSelected() ){
                                selectedLounges.add( passenger.getCode() );
                            }
                            passengers.add(new Passenger(passenger.getLoungeIncluded(), passenger.getLoungeSelected(), passenger.getPassengerName(),
                                    passenger.getCode(), passenger.getSelected(), passenger.getPassengerId(), passenger.getMealCode()));
                        }
                    }
                    loungesList.add(new Lounges(lounges, passengers));
                }
            }
            this.lounges.add(new Lounge( lounge, loungesList ));
        }
    }

    /**
     * With no booking or no lounges, no pager is set; the price is shown only when the booking has
     * a non-empty currency code.
     */
    private void readArgs() {
        if (bookFlight != null && bookFlight.getLounges() != null) {
            copyLounges();
            setPagerAdapter(
                    new LoungePagerAdapter( getResources(), getChildFragmentManager(), lounges ));
        }

        if (bookFlight != null && !TextUtils.isEmpty(bookFlight.getCurrencyCode())) {
            priceLayout.setCurrency(CurrencyUtils.getCurrencySymbol(bookFlight.getCurrencyCode()));

            totalValue = getDefaultCost();
            priceLayout.setPrice(totalValue);
        }
    }

    /**
     * Adds the entry's product price once for each passenger with a lounge selected. For example,
     * an entry priced 25 with two selected passengers and one unselected one gives 50, and an
     * entry priced 0 adds nothing.
     */
    public float getDefaultCost() {
        float result = 0f;
        for (Lounge lounge : lounges) {
            for (Lounges l : lounge.getLounges()) {
                float price = l.getProductPrice();
                if (price > 0) {
                    for (Passenger passenger : l.getPassengers()) {
                        if (passenger.getLoungeSelected()) {
                            result += price;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Done is offered only while at least one change is pending.
     */
    private boolean isMenuAvailable() {
        return mapRequests.size() > 0;
    }

    private View.OnClickListener doneActionClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            if (InternetActionManager.getInstance().isInternetAvailable()) {
                doneClick();
            } else {
                // Offline, Done leaves without sending anything, so close never runs and the
                // booking keeps its lounges.
                onBackPressed();
            }
        }
    };

    /**
     * Builds the call that removes lounge ancillaries for the given request.
     */
    protected abstract ServiceCall<String> removeAncillariesExecutor(Context context,
            RemoveAncillariesRequest removeAncillariesRequest);

    /**
     * Builds the call that adds a lounge when the gateway toggle is off.
     */
    protected abstract ServiceCall getAddRemoveLoungeExecutor(Context context,
            LoungeRequest loungeRequest);

    private void doneClick() {
        if (countRequest == 0 && mapRequests != null && !mapRequests.isEmpty()) {
            // The counter is set to the full batch size before any request is sent, so close
            // counts down from that number.
            countRequest = mapRequests.size();
            for (final LoungeRequest loungeRequest : mapRequests.values()) {
                // Each listener keeps its own request, so undo and close act on that passenger
                // only.
                final ServiceLoadListener loadCallback = new ServiceLoadListener() {
                    @Override
                    public void onErrorLoad(ServiceError error) {
                        // The passenger is reverted before close, so a failed change is not
                        // written into the booking.
                        undo( loungeRequest );
                        close( loungeRequest );
                    }

                    @Override public void onLoadDataFinish(Object object) {
                        close( loungeRequest );
                    }
                };
                // Adds go through AncillaryService when the gateway toggle is on, and otherwise
                // through the subclass executor; removals always go through
                // RemoveAncillariesService.
                if (loungeRequest.getAction().equals(Action.ADD)) {
                    if ( FeatureTogglesHolder.INSTANCE.getApiGatewayFeatureToggles().isMakeAvailable()) {
                        AncillaryService ancillaryService = new AncillaryService();
                        IxtaBexResponseListener addRemoveLoungeListener =
                                new IxtaBexResponseListener<String>() {

                                    @Override
                                    public void onFailure(String serviceName, ServiceError error) {
                                        undo( loungeRequest );
                                        close( loungeRequest );
                                    }

                                    @Override
                                    public void onSuccess(String response) {
                                        close( loungeRequest );
                                    }
                                };

                        ancillaryService.addRemoveLounge(
                                loungeRequest,
                                addRemoveLoungeListener);
                    } else {
                        ServiceCall ae = getAddRemoveLoungeExecutor( getActivity(), loungeRequest );
                        InternetActionManager.getInstance().enqueue(ae, loadCallback);
                    }
                } else {
                    ArrayList<String> list = new ArrayList<String>();
                    // The removal names only this passenger's code.
                    list.add(loungeRequest.getCode());
                    RemoveAncillariesRequest removeAncillariesRequest =
                            new RemoveAncillariesRequest(
                                    AncillaryType.LOUNGE, false, list);
                    RemoveAncillariesService service = new RemoveAncillariesService();
                    service.removeAncillaries(removeAncillariesRequest,
                            removeAncillariesExecutor(getActivity(), removeAncillariesRequest),
                            loadCallback);
                }
            }

            InternetActionManager.getInstance().drainPending(false, true);
        }
    }

    @Subscribe public void onEvent(LoungeRequest loungeRequest) {
        // ordinal 0 adds the cost to the total, ordinal 1 takes it away
        switch (loungeRequest.getAction().ordinal()) {
            // For example, a total of 30 and an add costing 20 give 50; a remove costing 60 then
            // gives -10, and 0 is displayed.
            case 0:
                totalValue += loungeRequest.getCost();
                break;
            case 1:
                totalValue -= loungeRequest.getCost();
                break;
        }
        if (totalValue > 0) {
            priceLayout.setPrice(totalValue);
        } else {
            priceLayout.setPrice(0f);
        }

        String code = loungeRequest.getCode();

        // A change is pending only while it differs from the entry state. A passenger selected on
        // entry and then removed gets a pending remove; if they are added back, the add matches
        // the baseline, so the entry is dropped and nothing is sent.
        if ((
                loungeRequest.getAction() == Action.ADD && !selectedLounges.contains( code ) )
                || (
                loungeRequest.getAction() == Action.REMOVE && selectedLounges.contains( code ))) {
            mapRequests.put(code, loungeRequest);
        } else {
            mapRequests.remove(code);
        }

        // Done slides in or out to match whether any change is still pending.
        doneAction.animatePositions(isMenuAvailable(), false, false);
    }
}
