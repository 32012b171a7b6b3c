package com.ixtabex.core.presenter.basket;

import com.ixtabex.core.contract.BasketPriceContract;
import com.ixtabex.core.controller.DashboardFlightsController;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.custom.layout.AbstractTotalLayout;
import com.ixtabex.network.model.summary.SummaryResponse;
import com.ixtabex.search.controller.DashboardPassengerController;
import com.ixtabex.search.controller.DashboardTravelExtrasController;

/**
 * Dashboard variant of the booking basket that differs in its controllers and in car hire
 * handling.
 */
public class DashboardBasketPresenter extends BookingBasketPresenter {

    public DashboardBasketPresenter(BasketPriceContract.BasketPriceView view) {
        super(view);
    }

    @Override
    public void setupDrawInterfaces(AbstractTotalLayout passengerTotalLayout, AbstractTotalLayout flightsTotalLayout, AbstractTotalLayout travelExtraTotalLayout, BaseIxtaBexFragment fragment) {
        passengerTotalLayout.setDrawInterface(new DashboardPassengerController());
        // Only the flights controller needs the fragment.
        flightsTotalLayout.setDrawInterface(new DashboardFlightsController(fragment));
        travelExtraTotalLayout.setDrawInterface(new DashboardTravelExtrasController());
    }

    @Override
    protected boolean applyCarHireVisibility(SummaryResponse summaryResponse) {
        // A summary without travel extras has no car hire; when travel extras are present they
        // are assumed to carry a billed booking summary.
        if (summaryResponse.getTravelExtrasSummary() != null
                && summaryResponse.getTravelExtrasSummary().getBilledBookingSummary().isCarHireIncluded()) {
            // With car hire included the car hire row is added and true tells the caller the
            // hook applied.
            view.setCarHireVisibility(true, false);
            view.addCarHireItem();
            return true;
        }
        return false;
    }
}
