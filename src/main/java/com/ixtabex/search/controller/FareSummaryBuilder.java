/*
 * Builds the fare breakdown rows of a trip's basket. calculatePrice reads a TripSummary and adds a
 * block of rows for each passenger type in the consolidated fare summary, in the order adults,
 * young adults, children, infants. It then adds an admin fee row when that fee is positive, and
 * finally the trip total row. In the change-flight flow, discounts are never shown and each
 * passenger block is followed by change-fee rows taken from the journeys. Rows are only appended
 * to the given layout, so calling it twice on the same layout shows everything twice.
 */
package com.ixtabex.search.controller;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.ixtabex.core.controller.BasketFareController;
import com.ixtabex.core.model.ConsolidatedFareSummary;
import com.ixtabex.core.model.FlightFare;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.PaxFareSummary;
import com.ixtabex.core.model.Totals;
import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.custom.layout.BasketItemView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.TypePassenger;

import java.util.List;

public class FareSummaryBuilder extends BasketFareController {

    public FareSummaryBuilder(final BaseIxtaBexFragment containerActivity) {
        super(containerActivity);
    }

    /**
     * Adds one change-fee row for each fare whose passenger type matches paxTypeCode, ignoring
     * case, in every journey, so a journey with two matching fares gives two rows. Each title uses
     * the journey's end points, read from its first and last segments, so every journey needs at
     * least one segment or get(0) throws.
     */
    private void addChangeFeeLines(final LinearLayout contentLayout, final String currency, final String paxTypeCode, final List<JourneyInfo> journeyInfos) {
        if (journeyInfos == null || journeyInfos.isEmpty()) return;
        String title;
        for (final JourneyInfo journeyInfo : journeyInfos) {
            // For segments LHR to MAD and MAD to LIS, origin is LHR and destination is LIS, so
            // connections never appear in the title.
            final String origin = journeyInfo.getSegments().get(0).getFromCode();
            final String destination = journeyInfo.getSegments().get(journeyInfo.getSegments().size() - 1).getToCode();
            final List<FlightFare> fares = journeyInfo.getSelectedFare().getFares();
            for (final FlightFare fare : fares) {
                BasketItemView itemView;
                if (paxTypeCode.equalsIgnoreCase(fare.passengerType)) {
                    title = contentLayout.getResources()
                            .getString(R.string.basket_flight_taxes_change_fee_from_to, origin, destination);
                    itemView = new BasketItemView(contentLayout.getContext());
                    itemView.setPricedItem(BasketItemView.ItemType.NORMAL, title,
                            (float) fare.changeFee, currency, true, true);
                    contentLayout.addView(itemView);
                }
            }
        }
    }

    private void addPaxFareSummary(final PaxFareSummary paxFareSummary, final TypePassenger typePassenger,
                                   final String currency, final LinearLayout contentLayout, final List<JourneyInfo> journeyInfos,
                                   final boolean isChangedFlightFlow) {
        if (paxFareSummary == null) return;

        final int numberOfPersons = paxFareSummary.getNumberOfPersons();
        final String totalAmount = paxFareSummary.getTotal();

        // A summary with zero persons draws nothing, just like a null one, so passenger types
        // absent from the booking leave no rows.
        if (numberOfPersons > 0) {
            boolean isDiscountApplied = isDiscountApplied(paxFareSummary.getDiscount(), isChangedFlightFlow);

            addPassengerFareRowsDetailed(contentLayout, typePassenger, numberOfPersons, totalAmount,
                    paxFareSummary.getFare(), paxFareSummary.getTax(), paxFareSummary.getDiscount(), null, currency, isDiscountApplied, paxFareSummary.getFullFare());
            // Change-fee rows follow the type's fare rows and appear only in the change-flight
            // flow with at least one journey.
            if (isChangedFlightFlow && journeyInfos != null && !journeyInfos.isEmpty()) {
                addChangeFeeLines(contentLayout, currency, typePassenger.summaryCode, journeyInfos);
            }
        }
    }

    /**
     * True only when the discount parses above zero outside the change-flight flow. For example,
     * "5.00" gives true, while null or "0" gives false, and "5.00" during a flight change also
     * gives false.
     */
    private boolean isDiscountApplied(final String discountPrice, final boolean changeFlightFlow) {
        return (discountPrice != null
                && PriceUtils.parseFloatOrZero(discountPrice) > 0
                && !changeFlightFlow);
    }

    @Override
    public float calculatePrice(final LinearLayout contentLayout, final Object data, final String currency) {
        // The cast throws for anything other than a TripSummary, and getTotals must return
        // non-null because its fields are read unconditionally.
        final TripSummary tripSummary = (TripSummary) data;
        final Totals tripTotals = tripSummary.getTotals();
        final ConsolidatedFareSummary consolidatedFareSummary = tripTotals.getConsolidatedFareSummary();
        // The flow counts as normal when the trip has no attributes.
        final boolean isChangedFlightFlow = tripSummary.getTripSummaryAttributes() != null && tripSummary.getTripSummaryAttributes().isChangeFlight();
        if (consolidatedFareSummary != null) {
            addPaxFareSummary(consolidatedFareSummary.getAdultsPaxFareSummary(), TypePassenger.ADULT, currency,
                    contentLayout, tripSummary.getJourneyInfos(), isChangedFlightFlow);
            addPaxFareSummary(consolidatedFareSummary.getYoungAdultsPaxFareSummary(), TypePassenger.YOUNG_ADULT,
                    currency, contentLayout, tripSummary.getJourneyInfos(), isChangedFlightFlow);
            addPaxFareSummary(consolidatedFareSummary.getChildrenPaxFareSummary(), TypePassenger.CHILD,
                    currency, contentLayout, tripSummary.getJourneyInfos(), isChangedFlightFlow);
            addPaxFareSummary(consolidatedFareSummary.getInfantsPaxFareSummary(), TypePassenger.INFANT,
                    currency, contentLayout, tripSummary.getJourneyInfos(), isChangedFlightFlow);
        }

        // An empty admin fee, or one that parses to zero such as "0.00", adds no row.
        if (!TextUtils.isEmpty(tripTotals.getAdminFee()) && PriceUtils.parseFloatOrZero(tripTotals.getAdminFee()) > 0) {
            addFeeRow(tripTotals.getAdminFee(), currency, R.string.basket_flight_taxes_admin_fee, contentLayout);
        }

        // The total row is always added, and its discount follows the same rule as the passenger
        // rows.
        addTotalRowWithDiscount(tripTotals.getTotalFare(), currency, contentLayout,
                isDiscountApplied(tripTotals.getDiscount(), isChangedFlightFlow), tripTotals.getFullTotalFare());

        // Always returns -1, whatever rows were added.
        return -1;
    }

}
