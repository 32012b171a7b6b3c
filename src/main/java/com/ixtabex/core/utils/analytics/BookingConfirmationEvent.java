/*
 * Records a completed booking for analytics. The constructor captures the booking, PNR, total,
 * insurance eligibility, trip summary, applied voucher and price-point wrapper. addParams later
 * writes them into the event map in a fixed order: base params first, then flow params, then
 * transaction details tagged with the MAKE booking flow.
 */
package com.ixtabex.core.utils.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.utils.BookingFlow;
import com.ixtabex.core.utils.analytics.model.VoucherApplied;
import com.ixtabex.search.model.book.BookFlight;

import java.util.Map;

import app.analytics.PricePointAnalyticWrapper;

public class BookingConfirmationEvent extends AnalyticsEvent {

    private final BookFlight bookFlight;
    private final String pnr;
    private final String total;
    private final Boolean canBookInsurance;
    private final TripSummary tripSummary;
    private final VoucherApplied voucherApplied;
    private final PricePointAnalyticWrapper wrapper;

    public BookingConfirmationEvent(BookFlight bookFlight,
                                    @Nullable String pnr,
                                    @Nullable String total,
                                    boolean canBookInsurance,
                                    @Nullable TripSummary summaryResponse,
                                    @Nullable VoucherApplied voucherApplied,
                                    PricePointAnalyticWrapper wrapper) {
        // Passes false to the base constructor, as the other booking and change events here do;
        // CheckInAnalyticsEvent and ManageJourneyEvent pass true.
        super(false);

        this.bookFlight = bookFlight;
        this.pnr = pnr;
        this.total = total;
        // Boxed from a primitive argument, so this field is never null.
        this.canBookInsurance = canBookInsurance;
        this.tripSummary = summaryResponse;
        this.voucherApplied = voucherApplied;
        this.wrapper = wrapper;
    }


    @Override
    protected void addParams(@NonNull Map<String, Object> params) {
        super.addParams(params);

        // Passes null journey data and a change mode of -1, whereas the change and manage events
        // pass their own journey data and mode.
        AnalyticsParams.addFlowParams(params, bookFlight, null, -1);

        // Only this event passes all seven captured values and the MAKE flow; ManageBookingEvent
        // uses addPurchaseDetails with MANAGE instead.
        AnalyticsParams.addTransactionDetails(params,
                bookFlight, pnr, total, canBookInsurance, tripSummary, voucherApplied, wrapper, BookingFlow.MAKE);
    }
}
