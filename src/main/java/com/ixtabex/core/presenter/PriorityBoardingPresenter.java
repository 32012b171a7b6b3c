/*
 * Keeps a working copy of the view's priority boarding options, tracks the running price, and
 * records only the add or remove changes that differ from the initial selection.
 * getPriorityBoardingOptions must run first: it snapshots the options and the codes already
 * selected. onEvent updates the price and the pending changes, and onBoardingOptionsLoaded sends
 * those changes. Each request finishes through PriorityBoardingCallback, success or error. When
 * the last one finishes, the edited options are written back to the view and the screen closes.
 */
package com.ixtabex.core.presenter;

import android.content.Context;

import com.ixtabex.core.contract.PriorityBoardingContract;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.network.base.ServicesRestClient;
import com.ixtabex.core.network.base.rest.BaseLoaderRequest;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.Action;
import com.ixtabex.network.model.AncillaryType;
import com.ixtabex.network.model.PriorityBoardingRequest;
import com.ixtabex.network.model.RemoveAncillariesRequest;
import com.ixtabex.search.model.details.PriorityBoarding;
import com.ixtabex.search.model.details.PriorityBoardingExtra;
import com.ixtabex.search.model.details.PriorityBoardingPassenger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply only the request used to add a boarding product; removals are always sent by
 * this class.
 */
public abstract class PriorityBoardingPresenter implements PriorityBoardingContract.PriorityBoardingPresenter {

    final protected PriorityBoardingContract.PriorityBoardingView view;
    private final List<PriorityBoarding> priorityBoardings = new ArrayList<>();
    /**
     * Pending changes keyed by product code; at most one request per code is kept, and a later
     * event for the same code replaces it.
     */
    private final Map<String, PriorityBoardingRequest> requestsByCode = new HashMap<>();
    /**
     * Codes selected when the options were loaded; this is the baseline that decides whether an
     * event is a real change.
     */
    private final List<String> selectedCodes = new ArrayList<>();
    private PriorityBoardingExtra boardingExtra;
    protected Context context;
    /**
     * Reset to the selected-price sum by getBoardingPrice, then moved up and down by each event's
     * cost; it can drop below zero.
     */
    private float totalPrice;
    /**
     * Set to the number of pending requests before any is queued, so a callback that runs while
     * others are still being queued cannot reach zero too early.
     */
    private int pendingRequestCount;

    public PriorityBoardingPresenter(PriorityBoardingContract.PriorityBoardingView view) {
        this.view = view;
    }

    static void onRequestFinished(PriorityBoardingPresenter presenter, PriorityBoardingRequest request) {

        presenter.handleRequestResult(request);
    }

    /**
     * Runs for both success and error. Each finished request lowers the counter by one, and when
     * it reaches zero the working copies are written back and the screen closes.
     */
    private void handleRequestResult(PriorityBoardingRequest request) {
        pendingRequestCount--;
        if (requestsByCode != null && request != null && requestsByCode.containsKey(request.getCode())) {
            requestsByCode.remove(request.getCode());
        }
        if (pendingRequestCount == 0) {
            boardingExtra.setPriorityBoardings(priorityBoardings);
            view.setBoardingExtra(boardingExtra);
            view.backPressed();
        }
    }

    /**
     * Sends one request per pending code and does nothing when there are none. Adds go through the
     * subclass request, removals through a single-code remove-ancillaries call.
     */
    private void submitRequests() {
        if (requestsByCode != null && !requestsByCode.isEmpty()) {
            pendingRequestCount = requestsByCode.size();
            for (PriorityBoardingRequest request : requestsByCode.values()) {
                PriorityBoardingCallback callback = new PriorityBoardingCallback(request, this);
                if (request.getAction().equals(Action.ADD)) {
                    InternetActionManager.getExisting().enqueue(buildRequest(context, request), callback);
                } else {
                    ArrayList<String> codes = new ArrayList<>();
                    codes.add(request.getCode());
                    RemoveAncillariesRequest removeAncillaries = new RemoveAncillariesRequest(AncillaryType.PRIORITY_BOARDING, false, codes);
                    new ServicesRestClient().removeAncillariesWithView(removeAncillaries, callback);
                }
            }
            // Queued requests are sent in one drain after the loop, once every callback is
            // registered.
            InternetActionManager internetActionManager = InternetActionManager.getExisting();
            internetActionManager.drainPending(false, true);
        }
    }

    /**
     * A product counts as selected when its own flag is set. Otherwise, when it has passengers, it
     * counts if any passenger is selected.
     */
    private boolean hasSelection(PriorityBoarding priorityBoarding) {
        boolean productSelected = priorityBoarding.isSelected();
        if (productSelected || priorityBoarding.getPax() == null || priorityBoarding.getPax().isEmpty()) {
            return productSelected;
        }
        for (PriorityBoardingPassenger passenger : priorityBoarding.getPax()) {
            if (passenger.isSelected()) {
                productSelected = true;
                break;
            }
        }
        return productSelected;
    }

    protected abstract BaseLoaderRequest buildRequest(Context context, PriorityBoardingRequest request);

    /**
     * Clears the previous state and rebuilds it from the view, so calling it again discards unsent
     * changes. Copies are stored, so edits do not touch the view's objects until the requests
     * finish.
     */
    @Override
    public List<PriorityBoarding> getPriorityBoardingOptions() {
        priorityBoardings.clear();
        selectedCodes.clear();
        boardingExtra = view.getBoardingExtra();
        for (PriorityBoarding priorityBoarding : boardingExtra.getPriorityBoardings()) {
            // Null entries are skipped for the baseline but still passed to the copy constructor.
            if (priorityBoarding != null && priorityBoarding.isSelected()) {
                selectedCodes.add(priorityBoarding.getProductCode());
            }
            priorityBoardings.add(new PriorityBoarding(priorityBoarding));
        }
        return priorityBoardings;
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
    }

    /**
     * Example: options priced "10" with the product selected and "5" with one passenger selected
     * give 15. A price that parses to 0 or less is never added.
     */
    @Override
    public float getBoardingPrice() {
        float total = 0;
        for (PriorityBoarding priorityBoarding : priorityBoardings) {
            float price = PriceUtils.parseFloatOrZero(priorityBoarding.getTotalPrice());
            if (price > 0 && hasSelection(priorityBoarding)) {
                total += price;
            }
        }
        this.totalPrice = total;
        return total;
    }

    @Override
    public void onBoardingOptionsLoaded() {
        if (InternetActionManager.getExisting().isInternetAvailable()) {
            submitRequests();
        } else {
            view.backPressed();
        }
    }

    @Override
    public void onEvent(PriorityBoardingRequest request) {
        switch (request.getAction()) {
            case ADD:
                totalPrice += request.getCost();
                break;
            case REMOVE:
                totalPrice -= request.getCost();
                break;
        }
        // The view never shows a negative total. Starting from 10, a removal costing 15 stores -5
        // and displays 0.
        if (totalPrice > 0) {
            view.setPrice(totalPrice);
        } else {
            view.setPrice(0);
        }
        String code = request.getCode();
        // Stores the request only when it changes the baseline: adding a code not selected at
        // load, or removing one that was. Toggling back to the baseline drops the pending entry.
        if ((request.getAction() == Action.ADD && !selectedCodes.contains(code)) || request.getAction() == Action.REMOVE && selectedCodes.contains(code)) {
            requestsByCode.put(code, request);
        } else {
            requestsByCode.remove(code);
        }
    }

    @Override
    public void onStop() {
        this.context = null;
    }

    /**
     * True while at least one change differs from the initial selection, not whenever some option
     * is selected.
     */
    @Override
    public boolean isBoardingSelected() {
        return !requestsByCode.isEmpty();
    }

    /**
     * Holds the request and the presenter so completion can be matched to its code; both the
     * success and error paths count the request as finished.
     */
    public static class PriorityBoardingCallback implements ServiceLoadListener<String> {

        private final PriorityBoardingRequest request;
        private final PriorityBoardingPresenter presenter;

        public PriorityBoardingCallback(PriorityBoardingRequest request, PriorityBoardingPresenter presenter) {
            this.request = request;
            this.presenter = presenter;
        }

        @Override
        public void onLoadDataFinish(String response) {
            onRequestFinished(presenter, request);
        }

        @Override
        public void onErrorLoad(ServiceError error) {
            onRequestFinished(presenter, request);
        }
    }
}
