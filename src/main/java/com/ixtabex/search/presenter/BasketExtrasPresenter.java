/*
 * Presenter for a basket screen that requests trip summary, insurance, travel extras and meals
 * through service calls and forwards each successful result to the view. The inherited view field
 * is cast to TravelExtrasContract.View2 in the callbacks, which holds because the constructor only
 * accepts that type. Failure callbacks for insurance, extras, meals and the grid do nothing, so
 * the view keeps whatever it showed before; only a failed trip summary stops the basket progress
 * indicator. Each load method builds fresh service objects per call.
 */
package com.ixtabex.search.presenter;

import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.presenter.BaseTripSummaryPresenter;
import com.ixtabex.core.utils.ConverterUtilsKt;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.base.usecases.TravelExtrasGridUseCase;
import com.ixtabex.network.model.make.TravelInsurance;
import com.ixtabex.network.model.travelextra.Meals;
import com.ixtabex.network.model.travelextra.TravelExtraGridState;
import com.ixtabex.network.model.travelextra.TravelExtraResponse;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.AncillaryService;
import com.ixtabex.network.refactor.service.MealsService;
import com.ixtabex.network.refactor.service.TripsService;
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.screen.contract.TravelExtrasContract;

public class BasketExtrasPresenter
        extends BaseTripSummaryPresenter
        implements TravelExtrasContract.TravelExtraPresenterContract, IxtaBexResponseListener<TravelInsurance> {

    /**
     * Shared by loadTravelExtras and reloadTravelExtraData, so both paths deliver extras to
     * onTravelExtraUpdated.
     */
    private final IxtaBexResponseListener<TravelExtraResponse> travelExtraListener =
            new IxtaBexResponseListener<TravelExtraResponse>() {
                @Override
                public void onSuccess(@Nullable TravelExtraResponse data) {
                    ((TravelExtrasContract.View2) view).onTravelExtraUpdated(data);
                }

                @Override
                public void onFailure(@Nullable TravelExtraResponse data, @NotNull ServiceError error) {
                }
            };

    private final IxtaBexResponseListener<Meals> mealsListener =
            new IxtaBexResponseListener<Meals>() {
                @Override
                public void onSuccess(@Nullable Meals data) {
                    ((TravelExtrasContract.View2) view).onMealsUpdated(data);
                }

                @Override
                public void onFailure(@Nullable Meals data, @NotNull ServiceError error) {
                }
            };

    /**
     * Marks the grid SUCCESS once the grid use case finishes; the loaded object itself is not
     * handed to the view.
     */
    private final ServiceLoadListener travelExtraGridListener = new ServiceLoadListener() {
        @Override
        public void onLoadDataFinish(Object list) {
            ((TravelExtrasContract.View2) view).setTravelExtraGridState(TravelExtraGridState.SUCCESS);
        }

        @Override
        public void onErrorLoad(ServiceError errorMsg) {
        }
    };

    /**
     * Taking View2 here is what keeps the casts of view in every listener from failing.
     */
    public BasketExtrasPresenter(TravelExtrasContract.View2 view) {
        super(view);
    }

    @Override
    public void loadTripSummary() {
        // Without connectivity nothing happens: no progress is shown and no request is sent.
        if (InternetActionManager.getExisting().isInternetAvailable()) {
            // Progress starts before the request; the failure path hides it through
            // stopBasketProgress, while the success path only updates the summary and does not
            // call stopBasketProgress itself.
            view.onBasketCheckInProgress();
            new TripsService().getTripSummary(
                    null,
                    null,
                    new IxtaBexResponseListener<TripSummaryResponse>() {
                        @Override
                        public void onSuccess(TripSummaryResponse data) {
                            updateTripSummary(data);
                        }

                        @Override
                        public void onFailure(TripSummaryResponse data, ServiceError error) {
                            stopBasketProgress();
                        }
                    },
                    false);
        }
    }

    @Override
    public void loadInsurance() {
        // The presenter is its own listener, so the result arrives in onSuccess below and goes to
        // onInsuranceUpdated.
        new AncillaryService().getInsuranceData(this);
    }


    @Override
    public void loadTravelExtras() {
        new AncillaryService().getInsuranceData(this);
        // The grid is fetched again only when its state is ERROR or MANY; for any other state the
        // view keeps the grid it already has.
        if (((TravelExtrasContract.View2) view).getTravelExtraGridState() == TravelExtraGridState.ERROR
                || ((TravelExtrasContract.View2) view).getTravelExtraGridState() == TravelExtraGridState.MANY) {
            new TravelExtrasGridUseCase().invoke(travelExtraGridListener);
        }
        // Extras and meals are requested on every call, independent of the grid state check above.
        new AncillaryService().getTravelExtraData(travelExtraListener);
        new MealsService().getMeals(mealsListener);

        InternetActionManager.getExisting().drainPending(false, true);
    }

    @Override
    public void reloadTravelExtraData() {
        new AncillaryService().getTravelExtraData(travelExtraListener);
    }

    /**
     * Receives insurance from both loadInsurance and loadTravelExtras, since both pass this
     * presenter to getInsuranceData.
     */
    @Override
    public void onSuccess(@Nullable TravelInsurance data) {
        ((TravelExtrasContract.View2) view).onInsuranceUpdated(data);
    }

    @Override
    public void onFailure(@Nullable TravelInsurance data, @NotNull ServiceError error) {
    }

    /**
     * Keeps the converted summary in the inherited tripSummary field before handing the same
     * object to the view.
     */
    private void updateTripSummary(TripSummaryResponse tripSummaryResponse) {
        tripSummary = ConverterUtilsKt.toTripSummary(tripSummaryResponse);
        ((TravelExtrasContract.View2) view).onTripSummaryUpdated(tripSummary);
    }

    private void stopBasketProgress() {
        view.onBasketStopProgress();
    }

}
