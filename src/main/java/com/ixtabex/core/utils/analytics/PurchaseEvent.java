/*
 * Builds a purchase analytics event for the manage flow entirely in its constructor, writing
 * transaction, price, tax and item fields into the inherited params map, then journey, seat,
 * change and booking fields. Some journey and seat fields are written only when their keys are
 * still absent, so values already in the map are kept.
 */
package com.ixtabex.core.utils.analytics;

import androidx.annotation.NonNull;
import com.ixtabex.core.utils.BookingFlow;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.trips.model.CoreJourneyData;

public class PurchaseEvent extends AnalyticsEvent {
    public PurchaseEvent(@NonNull BookFlight bookFlight, @NonNull CoreJourneyData journeyData,
                         @NonNull Float totalPrice, @NonNull String pnr) {
        super(true);
        BookingFlow flow = BookingFlow.MANAGE;
        // Haul is judged from the first air journey alone, so the booking must hold at least one
        // journey.
        String haul = bookFlight.getAirJourneys().get(0).isLonghaul() ? "LH" : "SH";
        String currency = PriceUtils.getCurrencyCode(bookFlight.getCurrencyCode());

        // Appending the current time in milliseconds after a bar gives a distinct id for each
        // purchase event built for the same PNR.
        params.put("transaction_id", new StringBuilder().append(pnr).append("|").append(System.currentTimeMillis()).toString());
        params.put("value", totalPrice);
        params.put("currency", currency);
        params.put("tax", AnalyticsTracker.getTaxTotal(null));
        params.put("items", AnalyticsTracker.buildEssentialItemsOnly(bookFlight, currency, flow));

        // Journey details are only added when none of them is present yet
        if ((params.get("airportPairL1") == null && params.get("departureDateTime")
                == null) && params.get("passengers") == null) {
            AnalyticsParams.addJourneyDetails(journeyData, flow.getFlow(), params);
            AnalyticsParams.addReturnLegParams(params, journeyData);
        }
        // A seat type already in the map is left unchanged.
        if (params.get("SeatType") == null) {
            AnalyticsParams.addSeatType(params, bookFlight);
        }
        AnalyticsParams.addChangeParams(params, journeyData, -1);
        params.put("fareTypePair", AnalyticsParams.buildFareTypePair(journeyData));
        params.put("pnr", pnr);
        params.put("flow", flow.getFlow());
        params.put("flightNumber", bookFlight.getGTFlightCode());
        params.put("paymentType", bookFlight.getPaymentType());
        params.put("haul", haul);
        params.put("disruptedFlight", journeyData.isFlightDisrupted() ? "Yes" : "No");
    }
}
