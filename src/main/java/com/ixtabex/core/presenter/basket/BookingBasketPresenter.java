/*
 * Fills the basket from a SummaryResponse and attaches booking draw interfaces to the three
 * layouts. updateBasketItem sets the currency, lets each layout calculate its section and sets
 * each section's visibility from the results. It then takes the total from the response's display
 * total rather than summing the sections. After onBasketCleared, it replaces the discount row
 * using the price point summary and shows or hides the DCC total. applyCarHireVisibility runs just
 * before onBasketCleared and does nothing here, so subclasses can override it.
 */
package com.ixtabex.core.presenter.basket;

import android.text.TextUtils;

import com.ixtabex.core.contract.BasketPriceContract;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.custom.layout.AbstractTotalLayout;
import com.ixtabex.network.model.summary.SummaryResponse;
import com.ixtabex.network.model.summary.TravelExtrasSummary;
import com.ixtabex.search.controller.FareSummarySection;
import com.ixtabex.search.controller.PassengerSummaryController;
import com.ixtabex.search.controller.TravelExtrasBuilder;
import com.ixtabex.shopping.model.tripsummary.PricePointSummary;

public class BookingBasketPresenter extends AbstractBasketPresenter {

    public BookingBasketPresenter(BasketPriceContract.BasketPriceView view) {
        super(view);
    }

    @Override
    public void setupDrawInterfaces(AbstractTotalLayout passengerTotalLayout, AbstractTotalLayout flightsTotalLayout,
                                    AbstractTotalLayout travelExtraTotalLayout, BaseIxtaBexFragment fragment) {
        passengerTotalLayout.setDrawInterface(new PassengerSummaryController());
        flightsTotalLayout.setDrawInterface(new FareSummarySection(fragment));
        travelExtraTotalLayout.setDrawInterface(new TravelExtrasBuilder());
    }

    public boolean hasTravelExtras(SummaryResponse data) {
        TravelExtrasSummary summaryExtras = data.getTravelExtrasSummary();

        // True when the summary exists and either its display total with insurance parses above
        // zero or lounge is included. The billed booking summary is read only when the total is
        // not above zero. Example: "0.00" with no lounge gives false.
        return (summaryExtras != null &&
                (PriceUtils.parseFloatOrZero(summaryExtras.getDisplayTotalTravelExtrasWithInsurance()) > 0 ||
                 summaryExtras.getBilledBookingSummary().isLoungeIncluded()));
    }

    /**
     * Hook for car hire handling; returns true when it was applied.
     */
    protected boolean applyCarHireVisibility(SummaryResponse data) {
        return false;
    }

    @Override
    public void updateBasketItem(Object object) {
        SummaryResponse data = (SummaryResponse) object;
        if (data != null) {
            // With an empty currency code, the label from the previous update stays.
            if (!TextUtils.isEmpty(data.getCurrencyCode())) {

                basketLabel = PriceUtils.resolveCurrencySymbol(data.getCurrencyCode());
                view.updateCurrency(basketLabel);
            }

            if (data.getFlightsSummary() != null) {
                if (data.getFlightsSummary().getJourneySummary() != null) {
                    view.setFlightsVisible(true);
                    // The returned flights total is ignored because the basket total comes from
                    // the display total price.
                    view.getFlightsTotalLayout().calculateTotal(data);
                }
            }
            // -1 keeps the passengers section hidden when there are no passenger summaries,
            // because the section is shown only for values of zero or more.
            float orderTotalAmount = -1;
            if (data.getPassengersDetails() != null && data.getPassengersDetails().getPassengerSummary() != null &&
                    data.getPassengersDetails().getPassengerSummary().size() > 0) {
                orderTotalAmount = view.getPassengerTotalLayout().calculateTotal(data);
            }
            view.setPassengersVisible(orderTotalAmount >= 0);
            boolean tripSummaryLoaded = hasTravelExtras(data);
            if (tripSummaryLoaded) {
                // Extras are shown only if they exist and the layout's total is not negative.
                tripSummaryLoaded = view.getTravelExtraTotalLayout().calculateTotal(data) >= 0;
            }
            view.setTravelExtrasVisible(tripSummaryLoaded);

            // With an empty display total, totalAmount keeps its previous value.
            if (!TextUtils.isEmpty(data.getDisplayTotalPrice())) {
                totalAmount = Float.valueOf(data.getDisplayTotalPrice());
            }
            applyCarHireVisibility(data);
            // onBasketCleared reads the inherited voucher and points fields, which this class does
            // not set, so the discount row it chooses is replaced just below.
            onBasketCleared();
            PricePointSummary pricePointSummary = data.getPricePointSummary();
            if (pricePointSummary != null && pricePointSummary.getPricePointTotalAmount() != null &&
                    pricePointSummary.getPricePointTotalPoints() != null) {

                // Both the amount and the points must be non-null; otherwise the discount rows are
                // removed.
                view.showAviosDiscount(pricePointSummary.getPricePointTotalAmount(), pricePointSummary.getPricePointTotalPoints());
            } else {
                view.removeDiscountRows();
            }
            // The DCC total needs both code and price; otherwise the DCC total row
            // is hidden.
            if (!StringUtils.isBlank(data.getDccCurrencyCode()) && !StringUtils.isBlank(data.getDccPrice())) {
                view.setDccTotalVisible(true);
                view.showDccTotal(data.getDccCurrencyCode(), data.getDccPrice());
            } else {
                view.setDccTotalVisible(false);
            }
        }

    }

    @Override
    public String getBasketLabel() {
        return basketLabel;
    }
}
