/*
 * Presenter for the booking-summary view that passes its view, a LoyaltyService and an
 * InternetActionManager to FlightSummaryPresenter, adding no behaviour of its own.
 */
package com.ixtabex.search.presenter;

import com.ixtabex.core.contract.BookingSummaryContract;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.presenter.FlightSummaryPresenter;
import com.ixtabex.network.refactor.service.LoyaltyService;

public class LoyaltyPresenter extends FlightSummaryPresenter {
    public LoyaltyPresenter(BookingSummaryContract.BookingSummaryView view, LoyaltyService loyaltyService,
                            InternetActionManager internetActionManager) {
        // The loyalty service is passed where FlightSummaryPresenter expects its service.
        super(view, loyaltyService, internetActionManager);
    }
}
