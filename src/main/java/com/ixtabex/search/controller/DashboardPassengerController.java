/*
 * Specialises the passenger summary for the dashboard: a sports bag's price is its bags price,
 * seat prices are shown, and every bag counts as priced.
 */
package com.ixtabex.search.controller;

import com.ixtabex.network.model.summary.SportsBagSummary;

public class DashboardPassengerController extends PassengerSummaryController {

    @Override
    protected String getBagPrice(SportsBagSummary sportsBagSummary) {
        return sportsBagSummary.getBagsPrice();
    }

    @Override
    protected boolean showSeatPrice() {
        return true;
    }

    @Override
    protected boolean isPricedBag(SportsBagSummary bagSummary) {
        return true;
    }
}
