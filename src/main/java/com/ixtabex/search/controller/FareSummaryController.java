/*
 * Builds a fare breakdown into a LinearLayout from a SummaryResponse. calculatePrice walks the
 * passenger types in a fixed order (adult, young adult, child, infant), and addPassengerSummary
 * sums each type's amounts across all journeys and passes them to the inherited
 * addPassengerFareRows. A total row taken from the response's fare summary is added last. The rows
 * are added as a side effect, and the method's return value is not a computed price.
 */
package com.ixtabex.search.controller;

import android.content.res.Resources;
import android.widget.LinearLayout;

import com.ixtabex.core.controller.BasketFareController;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.custom.layout.BasketItemView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.network.model.make.SubTotal;
import com.ixtabex.network.model.summary.SummaryResponse;

import java.util.List;

public class FareSummaryController extends BasketFareController {

    public FareSummaryController(BaseIxtaBexFragment fragment) {
        super(fragment);
    }

    @Override
    protected void addChangeFeeRow(LinearLayout content, String changeFee, String currency, android.content.Context context, Resources resources) {
        BasketItemView c_ = new BasketItemView(context);
        c_.setItemPrice(BasketItemView.ItemType.NORMAL, resources.getString(R.string.basket_flight_taxes_change_fee),
                changeFee, currency, true);
        content.addView(c_);
    }

    @Override
    public float calculatePrice(LinearLayout content, Object object, String currency) {
        SummaryResponse summaryResponse = (SummaryResponse) object;
        List<com.ixtabex.network.model.make.JourneySummary> journeySummaries =
                summaryResponse.getFlightsSummary().getJourneySummary();

        addPassengerSummary(journeySummaries, TypePassenger.ADULT, currency, content);
        addPassengerSummary(journeySummaries, TypePassenger.YOUNG_ADULT, currency, content);
        addPassengerSummary(journeySummaries, TypePassenger.CHILD, currency, content);
        addPassengerSummary(journeySummaries, TypePassenger.INFANT, currency, content);
        addTotalRow(summaryResponse.getFareSummary().getTotalFare(), currency, content);

        // Always returns -1f; this override only adds rows and never computes an amount.
        return -1f;
    }

    /**
     * Fare, change fee and per-person total are added up across journeys, but pax is overwritten,
     * so it ends as the person count of the last journey that has a summary for this type.
     * Example: two journeys with adult fares 100 and 120 and 2 adults each give fare 220 and pax
     * 2.
     */
    private void addPassengerSummary(List<com.ixtabex.network.model.make.JourneySummary> journeySummaries, TypePassenger passType, String currency, LinearLayout content) {
        // A null journey list adds no rows for this type, but calculatePrice still adds the total
        // row afterwards.
        if (journeySummaries == null) return;

        int pax = 0;
        double fare = 0d;
        double changeFee = 0d;
        double totalAmount = 0d;

        for (com.ixtabex.network.model.make.JourneySummary summary : journeySummaries) {
            SubTotal subTotal = summary.getSubTotal();
            // Each case reads only its own type's fare summary and skips journeys where that
            // summary is null.
            switch (passType) {
                case ADULT:
                    if (subTotal.getAdultsFareSummary() != null) {
                        fare = fare + subTotal.getAdultsFareSummary().getFare();
                        changeFee = changeFee + subTotal.getAdultsFareSummary().getChangeFee();
                        totalAmount = totalAmount + subTotal.getAdultsFareSummary().getPerPersonTotal();
                        pax = subTotal.getAdultsFareSummary().getNumberOfPersons();
                    }
                    break;

                case YOUNG_ADULT:
                    if (subTotal.getYoungAdultsFareSummary() != null) {
                        fare = fare + subTotal.getYoungAdultsFareSummary().getFare();
                        changeFee = changeFee + subTotal.getYoungAdultsFareSummary().getChangeFee();
                        totalAmount = totalAmount + subTotal.getYoungAdultsFareSummary().getPerPersonTotal();
                        pax = subTotal.getYoungAdultsFareSummary().getNumberOfPersons();
                    }
                    break;

                case CHILD:
                    if (subTotal.getChildrenFareSummary() != null) {
                        fare = fare + subTotal.getChildrenFareSummary().getFare();
                        changeFee = changeFee + subTotal.getChildrenFareSummary().getChangeFee();
                        totalAmount = totalAmount + subTotal.getChildrenFareSummary().getPerPersonTotal();
                        pax = subTotal.getChildrenFareSummary().getNumberOfPersons();
                    }
                    break;

                case INFANT:
                    if (subTotal.getInfantsFareSummary() != null) {
                        fare = fare + subTotal.getInfantsFareSummary().getFare();
                        changeFee = changeFee + subTotal.getInfantsFareSummary().getChangeFee();
                        totalAmount = totalAmount + subTotal.getInfantsFareSummary().getPerPersonTotal();
                        pax = subTotal.getInfantsFareSummary().getNumberOfPersons();
                    }
                    break;
            }
        }
        // Rows are added only if at least one journey carried a summary for this type with a
        // positive person count. Amounts are formatted to two decimals, and the two nulls fill
        // arguments that this controller does not use.
        if (pax > 0) {
            addPassengerFareRows(content, passType, pax, PriceUtils.formatDoubleTwoDecimals(totalAmount),
                    PriceUtils.formatDoubleTwoDecimals(fare), null, null, PriceUtils.formatDoubleTwoDecimals(changeFee), currency);
        }
    }
}
