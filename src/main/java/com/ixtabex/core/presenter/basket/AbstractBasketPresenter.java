/*
 * Base for basket price presenters. It keeps a running total, a currency label and discount
 * figures, and pushes them to a BasketPriceView. setBasketListener asks the view for its three
 * total layouts and its fragment and passes them to setupDrawInterfaces, which subclasses override
 * to attach their own draw interfaces. updateBasketItem rebuilds the total from a BookFlight, and
 * onBasketCleared then writes the total row and picks the discount row. passengerAmount,
 * passengerPoints and voucherAmount are package-visible so that subclasses can set them before
 * onBasketCleared reads them.
 */
package com.ixtabex.core.presenter.basket;

import com.ixtabex.core.contract.BasketPriceContract;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.custom.layout.AbstractTotalLayout;
import com.ixtabex.core.view.custom.layout.BasketLayout;
import com.ixtabex.search.model.book.BookFlight;

public abstract class AbstractBasketPresenter implements BasketPriceContract.BasketPricePresenter {

    protected final BasketPriceContract.BasketPriceView view;
    /**
     * Starts at zero, so getTotalAmount returns 0 until an update or setBasketAmount changes it.
     */
    protected float totalAmount = 0.0f;

    protected String basketLabel;
    float passengerAmount = 0f;
    int passengerPoints = 0;
    float voucherAmount = 0f;

    public AbstractBasketPresenter(BasketPriceContract.BasketPriceView view) {
        this.view = view;
    }

    /**
     * Sets the controllers for taking response and giving them to each layout
     */
    protected void setupDrawInterfaces(AbstractTotalLayout passengerTotalLayout, AbstractTotalLayout flightsTotalLayout,
                                       AbstractTotalLayout travelExtraTotalLayout, BaseIxtaBexFragment fragment) {

    }

    @Override
    public float getTotalAmount() {
        return totalAmount;
    }

    @Override
    public void updateBasketItem(Object object) {
        BookFlight data = (BookFlight) object;
        //dont do anything if object is null
        if (data == null) {
            return;
        }


        // Reset first because the lines below only add to it; otherwise each update would add on
        // top of the last one. Example: flights 100 + extras 20 + passengers 30 gives 150.
        totalAmount = 0;
        basketLabel = PriceUtils.resolveCurrencySymbol(data.getCurrencyCode());
        view.updateCurrency(basketLabel);
        // The flights total is added only while that section is shown; extras and passengers are
        // always added.
        if (view.isFlightsSectionVisible()) {
            totalAmount += view.getFlightsTotalLayout().calculateTotal(data);
        }
        totalAmount += view.updateTravelExtrasTotal(data);
        totalAmount += view.updatePassengerTotal(data);
        onBasketCleared();
    }

    @Override
    public void setBasketAmount(float totalPrice) {
        totalAmount = totalPrice;
    }

    @Override
    public void setBasketListener(BasketLayout.BasketStrategyType strategyType) {
        setupDrawInterfaces(view.getPassengerTotalLayout(), view.getFlightsTotalLayout(), view.getTravelExtraTotalLayout(), view.getFragment());
    }

    @Override
    public void onBasketCleared() {
        // A negative total leaves the total row as it was.
        if (totalAmount >= 0) {
            if (view.hasNoTotalRow()) {
                view.addTotalPrice(totalAmount);
            } else {
                view.updateTotalPrice(totalAmount);
            }
        }
        // A voucher wins over the points discount, and the points row needs both amount and points
        // above zero. Example: voucher 10 with points amount 5 shows only the voucher; with no
        // voucher, amount 5 and points 0 remove the discount rows.
        if (voucherAmount > 0) {
            //we may have voucher only
            view.showVoucherDiscount(voucherAmount);
        } else if (passengerAmount > 0 && passengerPoints > 0) {
            view.showAviosDiscount(passengerAmount, passengerPoints);
        } else {
            view.removeDiscountRows();
        }
    }


}
