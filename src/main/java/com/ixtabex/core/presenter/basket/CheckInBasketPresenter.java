/*
 * Attaches the check-in draw interfaces to the passenger, flights and travel extras layouts. All
 * pricing comes from the inherited BookFlight flow, so the basket total is the sum each section
 * reports.
 */
package com.ixtabex.core.presenter.basket;

import com.ixtabex.checkin.controller.CheckInTravelExtraBasketController;
import com.ixtabex.checkin.controller.ExtrasSummaryController;
import com.ixtabex.checkin.controller.WebCheckInController;
import com.ixtabex.core.contract.BasketPriceContract;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.custom.layout.AbstractTotalLayout;

public class CheckInBasketPresenter extends AbstractBasketPresenter {

    public CheckInBasketPresenter(BasketPriceContract.BasketPriceView view) {
        super(view);
    }

    @Override
    public void setupDrawInterfaces(AbstractTotalLayout passengerTotalLayout, AbstractTotalLayout flightsTotalLayout, AbstractTotalLayout travelExtraTotalLayout, BaseIxtaBexFragment fragment) {
        passengerTotalLayout.setDrawInterface(new ExtrasSummaryController());
        flightsTotalLayout.setDrawInterface(new WebCheckInController());
        travelExtraTotalLayout.setDrawInterface(new CheckInTravelExtraBasketController());

    }

    @Override
    public String getBasketLabel() {
        // Holds the symbol set by the last inherited updateBasketItem, and is null before any
        // update.
        return basketLabel;
    }


}
