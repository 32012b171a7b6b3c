/*
 * Turns a flight summary response into dashboard fare rows, using the basket row builders it
 * inherits. calculatePrice appends passenger blocks in the fixed order adults, young adults,
 * children, infants. It then adds an optional change fee, an optional admin fee and the total, and
 * returns the fare's display total.
 */
package com.ixtabex.core.controller;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.network.model.summary.FarePersonSummary;
import com.ixtabex.network.model.summary.SummaryResponse;

public class DashboardFlightsController extends BasketFareController {

    public DashboardFlightsController(BaseIxtaBexFragment fragment) {
        super(fragment);
    }

    @Override
    public float calculatePrice(LinearLayout ll, Object summary, String currency_code) {
        // Anything that is not a SummaryResponse, including null, adds no rows and yields 0; a
        // response without a fare does the same.
        if (!(summary instanceof SummaryResponse)) {
            return 0;
        }
        SummaryResponse response = (SummaryResponse) summary;

        if (response.getFare() == null) {
            return 0;
        }

        if (response.getFare().getAdultsFareSummary() != null) {
            addPassengerFareSummary(ll, response.getFare().getAdultsFareSummary(), TypePassenger.ADULT,
                    currency_code);
        }

        if (response.getFare().getYoungAdultsFareSummary() != null) {
            addPassengerFareSummary(ll, response.getFare().getYoungAdultsFareSummary(), TypePassenger.YOUNG_ADULT,
                    currency_code);
        }

        if (response.getFare().getChildrenFareSummary() != null) { //children now.
            addPassengerFareSummary(ll, response.getFare().getChildrenFareSummary(), TypePassenger.CHILD,
                    currency_code);
        }

        if (response.getFare().getInfantsFareSummary() != null) { //yup, infants.
            addPassengerFareSummary(ll, response.getFare().getInfantsFareSummary(), TypePassenger.INFANT,
                    currency_code);
        }

        // The itinerary change fee is only shown for change-itinerary responses, and the row is
        // still skipped when the price text is empty.
        if (response.isChangeItinerary()) {
            addChangeFeeRow(ll, response.getChangeItineraryPrice(), currency_code, getContext(ll),
                    getResources(ll));
        }

        // The admin fee row needs non-empty text that also parses above zero, so a fee of zero is
        // hidden.
        if (!TextUtils.isEmpty(response.getFare().getAdminFee()) && PriceUtils.parsePrice(response.getFare().getAdminFee()) > 0) {

            addFeeRow(response.getFare().getAdminFee(), currency_code, R.string.basket_flight_taxes_admin_fee, ll);

        }

        // The row shows getTotalFare formatted to two decimals, while the returned value comes
        // from getDisplayTotalFare.
        addTotalRow(PriceUtils.formatFloatTwoDecimals(response.getFare().getTotalFare()),
                currency_code, ll);
        return response.getFare().getDisplayTotalFare();
    }

    private void addPassengerFareSummary(LinearLayout ll, FarePersonSummary travell_sum_exnt, TypePassenger type,
            String currency_code) {
        // Maps a per-type summary onto the generic row builder: per-person total, fare, tax,
        // discount and change fee, in non-discounted mode.
        addPassengerFareRows(ll, type, travell_sum_exnt.getNumberOfPass(),
                travell_sum_exnt.getDisplayPerPersonTotal(), travell_sum_exnt.getDisplayFare(),
                travell_sum_exnt.getDisplayTax(), travell_sum_exnt.getDisplayDiscount(), travell_sum_exnt.getChangeFee(), currency_code);
    }

    /**
     * Always 0, so every passenger row here gets a count of 0 instead of the quantity; the label
     * text still starts with the quantity.
     */
    @Override
    protected int getDisplayCount(int defaultCount) {
        return 0;
    }
}
