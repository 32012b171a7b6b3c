/*
 * Variant of the trip-summary basket presenter that acts as its own listener for trip summary
 * requests. On refresh while online it shows progress and requests a summary. The request carries
 * no fare ids when the view reports back navigation; otherwise it carries the ids of the selected
 * fares read from the arguments. A successful response is converted and shown when it has totals,
 * and a failure only stops progress.
 */
package com.ixtabex.core.presenter;

import com.ixtabex.core.contract.BasketContract;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.ConverterUtilsKt;
import com.ixtabex.core.view.base.ei.BaseEIFlightFragment;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.TripsService;
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * <p>
 * Basket presenter that loads the trip summary for the selected fares.
 *
 */
public class TripSummaryBasketPresenter extends BaseTripSummaryPresenter implements IxtaBexResponseListener<TripSummaryResponse> {

    public TripSummaryBasketPresenter(BasketContract.BasketView view) {
        super(view);
    }

    @Override
    public void onFailure(@Nullable TripSummaryResponse data, @NonNull ServiceError error) {
        view.onBasketStopProgress();
    }

    @Override
    public void onSuccess(@Nullable TripSummaryResponse data) {
        // The converted summary is stored even when it is null or has no totals; it goes straight
        // to the view, so the base class's DCC values are not applied.
        tripSummary = ConverterUtilsKt.toTripSummary(data);
        if (tripSummary != null && tripSummary.getTotals() != null) {
            view.refreshBasket(tripSummary);
        }
    }

    @Override
    public void onBasketRefreshed() {
        // Offline, no request is made and the progress state is left unchanged.
        if (!InternetActionManager.getExisting().isInternetAvailable()) {
            return;
        }

        view.onBasketCheckInProgress();
        if (view.updateByBack()) {
            new TripsService().getTripSummary(null, null, this);
        } else {
            // One fare id is collected per selected journey.
            List<JourneyInfo> journeys = BaseEIFlightFragment.readSelectedFlightsFromBundle(view.getArguments());
            List<String> selectedFareIds = new ArrayList<>();
            for (JourneyInfo journeyInfo : journeys) {
                selectedFareIds.add(journeyInfo.getSelectedFare().getId());
            }
            // Example: one journey sends (id, null) and two journeys send both ids; zero or three
            // or more send (null, null), the same as back navigation.
            switch (selectedFareIds.size()) {
                case 1:
                    new TripsService().getTripSummary(selectedFareIds.get(0), null, this);
                    break;
                case 2:
                    new TripsService().getTripSummary(selectedFareIds.get(0), selectedFareIds.get(1), this);
                    break;
                default:
                    new TripsService().getTripSummary(null, null, this);
            }
        }
    }
}
