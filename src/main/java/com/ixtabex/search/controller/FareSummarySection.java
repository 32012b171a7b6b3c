/*
 * Fills the basket fare layout from a summary response: rows for each passenger type with a
 * positive count, then an admin fee row when that fee parses above zero, then the total row. The
 * row builders come from the base controller, and the response must be a SummaryResponse or the
 * cast throws. Amounts go only into the layout; the method always returns -1f.
 */
package com.ixtabex.search.controller;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.network.model.summary.FarePersonSummary;
import com.ixtabex.network.model.summary.FareSummary;
import com.ixtabex.network.model.summary.SummaryResponse;
import com.ixtabex.network.model.summary.Totals;

public class FareSummarySection extends com.ixtabex.core.controller.BasketFareController {

    public FareSummarySection(BaseIxtaBexFragment fragment) {
        super(fragment);
    }

    /**
     * The per-type total is tax plus fare minus discount, each parsed with parseFloatOrZero: fare
     * 100, tax 20.5 and discount 10 give 110.50. A null summary or a count of 0 adds no rows.
     */
    private void addFarePersonRows(FarePersonSummary farePerson, TypePassenger passengerType, String currSymbol, LinearLayout fareLayout) {
        if (farePerson == null) {
            return;
        }

        int quantity = farePerson.getNumber();
        float basePrice = PriceUtils.parseFloatOrZero(farePerson.getDisplayFare());
        String totalPrice = PriceUtils.formatTwoDecimals(PriceUtils.parseFloatOrZero(farePerson.getDisplayTax()) + basePrice -
                PriceUtils.parseFloatOrZero(farePerson.getDisplayDiscount()));

        if (quantity > 0) {
            addPassengerFareRows(fareLayout, passengerType, quantity, totalPrice, farePerson.getDisplayFare(),
                    farePerson.getDisplayTax(), farePerson.getDisplayDiscount(), farePerson.getChangeFee(),
                    currSymbol);
        }
    }

    @Override
    public float calculatePrice(LinearLayout fareLayout, Object response, String currencySymbol) {
        SummaryResponse summaryResponse = (SummaryResponse)response;
        Totals totalsSummary = summaryResponse.getFareSummary();

        FareSummary consolidatedFareSummary = totalsSummary.getConsolidatedFareSummary();
        addFarePersonRows(consolidatedFareSummary.getAdultsFareSummary(), TypePassenger.ADULT, currencySymbol, fareLayout);
        addFarePersonRows(consolidatedFareSummary.getYoungAdultsFareSummary(), TypePassenger.YOUNG_ADULT, currencySymbol, fareLayout);
        addFarePersonRows(consolidatedFareSummary.getChildrenFareSummary(), TypePassenger.CHILD, currencySymbol, fareLayout);
        addFarePersonRows(consolidatedFareSummary.getInfantsFareSummary(), TypePassenger.INFANT, currencySymbol, fareLayout);

        // add admin fee
        if (!TextUtils.isEmpty(totalsSummary.getTotalAdminFee())
                && PriceUtils.parseFloatOrZero(totalsSummary.getTotalAdminFee()) > 0f) {
            // An empty fee string, or one that parses to 0 or less, gets no row.
            addFeeRow(totalsSummary.getTotalAdminFee(), currencySymbol, R.string.basket_flight_taxes_admin_fee, fareLayout);
        }
        // The total row shows the response's total fare string as given, not a sum of the rows
        // above.
        addTotalRow(totalsSummary.getTotalFare(), currencySymbol, fareLayout);
        return -1f;
    }
}
