/*
 * Extends the basket contract for a travel extras screen. The presenter loads extras, trip summary
 * and insurance, or reloads all extras data. The view receives each kind of result through its own
 * update callback. The view also has a getter and setter pair for the grid state.
 */
package app.screen.contract;

import com.ixtabex.core.contract.BasketContract;
import com.ixtabex.core.model.TripSummary;
import com.ixtabex.network.model.make.TravelInsurance;
import com.ixtabex.network.model.travelextra.Meals;
import com.ixtabex.network.model.travelextra.TravelExtraGridState;
import com.ixtabex.network.model.travelextra.TravelExtraResponse;

public interface TravelExtrasContract extends BasketContract {

    interface View2 extends BasketContract.BasketView {
        TravelExtraGridState getTravelExtraGridState();

        void setTravelExtraGridState(TravelExtraGridState travelExtraGridState);

        void onTripSummaryUpdated(TripSummary tripSummary);

        void onMealsUpdated(Meals meals);

        void onInsuranceUpdated(TravelInsurance mTravelInsurance);

        void onTravelExtraUpdated(TravelExtraResponse travelExtraResponse);
    }

    interface TravelExtraPresenterContract extends BasketPresenter {

        void loadTravelExtras();

        void loadTripSummary();

        void loadInsurance();

        void reloadTravelExtraData();

    }

}
