/*
 * Runs a flexible-date flight search from the home screen and opens the result page with the
 * outcome. onSearchClicked copies the trip, passenger and promo-code fields from the view into a
 * FlexBody and sends it through a new FlightService. On success the FlexData is mapped to a
 * FlexResponse. On either outcome putResultExtras packs that response with the same view fields
 * into a Bundle for openFlightResultPage. The view is the only state held, and it is read again
 * when the reply arrives, so the Bundle carries the view's values at reply time.
 */
package com.ixtabex.search.presenter;

import android.content.Context;
import android.os.Bundle;

import com.ixtabex.core.model.FlexResponse;
import com.ixtabex.core.utils.CabinClass2;
import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.utils.TripType2;
import com.ixtabex.network.RequestFactory;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.FlightService;
import com.ixtabex.network.requests.shopping.ShoppingMakeFlexRequest;
import com.ixtabex.shopping.model.flex.FlexBody;
import com.ixtabex.shopping.model.flex.FlexData;

import app.screen.contract.HomeContract;
import app.flight.mapping.FlexDataMapper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FlexSearchPresenter2 implements HomeContract.Presenter {
    private final HomeContract.View2 view;

    public FlexSearchPresenter2(HomeContract.View2 view) {
        this.view = view;
    }

    @Override
    public void onSearchClicked() {
        String faireCategory;
        // The request gets a literal "Business" or "Economy" from the business toggle, while the
        // Bundle's fareCategory is built separately from CabinClass2 names in putResultExtras.
        faireCategory = view.isBusiness() ? "Business" : "Economy";
        FlightService flightService = new FlightService();
        // FlexBody takes its arguments by position, so the order matters: dates, then codes, then
        // the four passenger counts as adults, young adults, infants and children, then the fare
        // category, a null and the promo code.
        flightService.getFlightsFlexSearch(new FlexBody(view.getDepartureDate(),
                        view.getReturnDate(),
                        view.getOrigin(),
                        view.getDestination(),
                        view.getPassengerNumbers().getNumAdults(),
                        view.getPassengerNumbers().getNumYoungAdults(),
                        view.getPassengerNumbers().getNumInfants(),
                        view.getPassengerNumbers().getNumChildren(),
                        faireCategory,
                        null,
                        view.getPromoCode()),
                new IxtaBexResponseListener<FlexData>() {
                    @Override
                    public void onFailure(@Nullable FlexData data, @NonNull ServiceError e) {
                        // A failed search still opens the result page, with a null flexResponse
                        // extra beside the search fields read from the view.
                        Bundle bundle = FlexSearchPresenter2.this.putResultExtras(null);
                        FlexSearchPresenter2.this.view.openFlightResultPage(bundle);
                    }

                    @Override
                    public void onSuccess(@Nullable FlexData data) {
                        // The data is marked nullable and goes to the mapper unchanged.
                        FlexDataMapper mapper = new FlexDataMapper();
                        FlexResponse flexResponse = mapper.map(data);
                        Bundle bundle = FlexSearchPresenter2.this.putResultExtras(flexResponse);
                        FlexSearchPresenter2.this.view.openFlightResultPage(bundle);
                    }
                });
    }
    private ShoppingMakeFlexRequest buildFlexSearchRequest() {

        return RequestFactory.getShoppingFlexSearchRequest(view.getOrigin(), view.getDestination(), view
                .isBusiness(), view.getPassengerNumbers().getNumAdults(),
                view.getPassengerNumbers().getNumYoungAdults(), view.getPassengerNumbers()
                        .getNumInfants(), view.getPassengerNumbers().getNumChildren(),
                view.getDepartureDate(), view.getReturnDate(), null);
    }

    @Override
    public void onContinueClicked() {
        view.openBookAFlightPage();
    }

    /**
     * Builds the result-page extras under fixed keys, so the receiving screen must read these same
     * key names.
     */
    private Bundle putResultExtras(FlexResponse flexData) {
        Bundle result = new Bundle();
        result.putParcelable("flexResponse", flexData);
        // Display names come from the airport-meanings map keyed by the origin and destination
        // codes, and the raw codes are stored beside them.
        result.putString("departureName", CountryUtils.Companion.loadInstance().getAirportMeanings().get(view.getOrigin()));
        result.putString("departureCode", view.getOrigin());
        result.putString("destinationName", CountryUtils.Companion.loadInstance().getAirportMeanings().get(view.getDestination()));
        result.putString("destinationCode", view.getDestination());
        result.putString("dateFrom", view.getDepartureDate());
        result.putString("returnSelect", view.getReturnDate());
        final String fareCategory = view.isBusiness() ? CabinClass2.Business.name() : CabinClass2.Economy.name();
        result.putString("fareCategory", fareCategory);
        result.putParcelable("passengerNumber", view.getPassengerNumbers());

        // Trip type depends only on the return date. A null return date gives ONEWAY, and any
        // non-null value gives RETURN.
        final String selectedFareType = view.getReturnDate() == null ? TripType2.ONEWAY.name() : TripType2.RETURN.name();
        result.putString("selectedFareType", selectedFareType);

        return result;
    }

    /**
     * onStop and onAttach do no work, since this presenter keeps no context and no pending state.
     */
    @Override
    public void onStop() {

    }

    @Override
    public void onAttach(@NonNull Context context) {

    }
}
