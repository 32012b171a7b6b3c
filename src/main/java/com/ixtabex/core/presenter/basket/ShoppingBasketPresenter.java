/*
 * Fills the basket from a TripSummary, and passes the long-haul flag to the passenger builder.
 * updateBasketItem sets the currency and the car hire row, stores the DCC code and price, and lets
 * each layout calculate and show its section. It then chooses the total: total due when a points
 * or voucher discount applies, total price otherwise. It sets passengerAmount, passengerPoints and
 * voucherAmount before onBasketCleared, so the inherited logic picks the discount row, and it ends
 * by showing or removing savings. getTotalAmount and getBasketLabel prefer the DCC values when
 * they are present.
 */
package com.ixtabex.core.presenter.basket;

import android.text.TextUtils;

import com.ixtabex.core.contract.BasketPriceContract;
import com.ixtabex.core.model.PricePointDetails;
import com.ixtabex.core.model.Totals;
import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.custom.layout.AbstractTotalLayout;
import com.ixtabex.mobile.R;
import com.ixtabex.search.controller.FareSummaryBuilder;
import com.ixtabex.search.controller.PassengerBasketBuilder;
import com.ixtabex.search.controller.TravelExtrasBuilder2;
import com.ixtabex.shopping.model.tripsummary.CarHireDetails;
import com.ixtabex.shopping.model.tripsummary.VoucherSummary;

public class ShoppingBasketPresenter extends AbstractBasketPresenter {
    private String dccCurrencyCode;
    /**
     * -1 marks no DCC price. Before the first update it is 0, so getTotalAmount returns 0.
     */
    private float dccPrice;
    private boolean longhaul;

    public ShoppingBasketPresenter(BasketPriceContract.BasketPriceView view, boolean longhaul) {
        super(view);
        this.longhaul = longhaul;
    }

    @Override
    public void setupDrawInterfaces(AbstractTotalLayout passengerTotalLayout, AbstractTotalLayout flightsTotalLayout, AbstractTotalLayout travelExtraTotalLayout, BaseIxtaBexFragment fragment) {
        passengerTotalLayout.setDrawInterface(new PassengerBasketBuilder(longhaul));
        flightsTotalLayout.setDrawInterface(new FareSummaryBuilder(fragment));
        travelExtraTotalLayout.setDrawInterface(new TravelExtrasBuilder2());
    }

    @Override
    public float getTotalAmount() {
        // Example: dccPrice -1 with a total of 120 returns 120; dccPrice 95.5 returns 95.5.
        return (dccPrice < 0 ? totalAmount : dccPrice);
    }

    @Override
    public void updateBasketItem(Object object) {
        TripSummary data = (TripSummary) object;
        if (data != null) {
            if (data.getTripSummaryAttributes() != null &&
                    !TextUtils.isEmpty(data.getTripSummaryAttributes().getCurrency())) {
                basketLabel = PriceUtils.resolveCurrencySymbol(data.getTripSummaryAttributes().getCurrency());
                view.updateCurrency(basketLabel);
                // Car hire is handled only when a currency is present, and then the travel extra
                // basket details must be non-null.
                CarHireDetails carHireDetails = data.getTravelExtraBasketDetails().getCarHireDetails();
                if (carHireDetails != null) {
                    String currencyCode = carHireDetails.getCurrency();
                    view.showCarHireDetails(PriceUtils.resolveCurrencySymbol(currencyCode) + PriceUtils.formatPriceOrZero(carHireDetails.getCarHireDetailsTotal()),
                            carHireDetails.getPickUpLocationName(), DateUtils.formatDateWithOrdinalAndDay(carHireDetails.getPickUpDate()),
                            "to " + DateUtils.formatDateWithOrdinalAndDay(carHireDetails.getDropDate()),
                            view.getFragment().getString(R.string.basket_pay_on_collection_duration,
                                    String.valueOf(carHireDetails.getNumberOfDays())), carHireDetails.getSurchargeIncluded());
                    view.setCarHireVisibility(true, true);
                } else {
                    view.setCarHireVisibility(false, false);
                }
            }

            dccCurrencyCode = data.getDccCurrencyCode();
            // A blank DCC price becomes -1, so getTotalAmount falls back to totalAmount.
            dccPrice = StringUtils.isBlank(data.getDccPrice()) ? -1 : PriceUtils.parseFloatOrZero(data.getDccPrice());

            if (data.getTotals() != null) {
                view.getFlightsTotalLayout().calculateTotal(data);
                // Flights visibility comes from the view's item flag, not from the returned total.
                view.setFlightsVisible(view.getHasItemsInFlightsSection());
                float passengerTotalPrice = view.getPassengerTotalLayout().calculateTotal(data);
                view.setPassengersVisible(passengerTotalPrice >= 0);
                // The extras layout receives the basket details, not the whole summary.
                float travelExtrasTotal = view.getTravelExtraTotalLayout().calculateTotal(data.getTravelExtraBasketDetails());
                view.setTravelExtrasVisible(travelExtrasTotal >= 0);
                PricePointDetails pricePointDetails = data.getPricePointDetails();
                passengerAmount = (pricePointDetails == null ? 0f : pricePointDetails.getTotalAmount());
                passengerPoints = (pricePointDetails == null ? 0 : pricePointDetails.getTotalPoints());
                // The voucher is read before the display check so that voucherAmount is current
                // for both the total choice and onBasketCleared.
                applyVoucher(data);
                // When discounts can't be shown, the points amount is zeroed. The total then falls
                // to the voucher or full-price branch, and onBasketCleared shows no points row.
                if (!view.isDiscountDisplayable()) {
                    passengerAmount = 0;
                }
                // Example: points amount 40 and total due "60.00" give 60; with no points and no
                // voucher, total price "100.00" gives 100. If the chosen string is empty,
                // totalAmount keeps its previous value.
                if (passengerAmount > 0) {
                    if (!TextUtils.isEmpty(data.getTotals().getTotalDue())) {
                        //we have to pay extra money
                        totalAmount = Float.parseFloat(data.getTotals().getTotalDue());
                    }
                } else if (voucherAmount > 0) {
                    if (!TextUtils.isEmpty(data.getTotals().getTotalDue())) {
                        //we have to pay extra money
                        totalAmount = Float.parseFloat(data.getTotals().getTotalDue());
                    }
                } else if (!TextUtils.isEmpty(data.getTotals().getTotalPrice())) {
                    //we have to pay full price
                    totalAmount = Float.valueOf(data.getTotals().getTotalPrice());
                }
            }
            // Runs even when totals are missing, using the total from the previous update.
            onBasketCleared();
            Totals totals = data.getTotals();
            // Savings are shown only for a positive total discount; otherwise the view is removed.
            if (totals != null && totals.getTotalDiscount() > 0) {
                view.showSavings(totals.getTotalDiscount(), totals.getFareFullDiscount(), totals.getBagsFullDiscount(), totals.getSeatsFullDiscount());
            } else {
                view.removeSavingsView();
            }
        }
    }

    private void applyVoucher(TripSummary data) {
        VoucherSummary voucher = data.getVoucherSummary();
        if (voucher == null) {
            // Reset to zero so that a voucher from an earlier summary does not carry over.
            voucherAmount = 0;
        } else {
            voucherAmount = Float.parseFloat(voucher.getVoucherAmount());
        }
    }

    @Override
    public String getBasketLabel() {
        // A blank DCC code keeps the trip currency label; otherwise the DCC currency's symbol is
        // used.
        return ((StringUtils.isBlank(dccCurrencyCode) ? basketLabel : PriceUtils.resolveCurrencySymbol(dccCurrencyCode)));
    }
}
