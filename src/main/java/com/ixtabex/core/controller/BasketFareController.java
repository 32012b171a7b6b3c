/*
 * Builds the fare breakdown of a basket as BasketItemView rows appended to a caller's
 * LinearLayout. The passenger entry points all funnel into addPassengerFareRowsDetailed. For one
 * passenger type it appends a bold count row, a fare row, then optional taxes, discount and
 * change-fee rows, in that order. Total and fee rows are added by separate helpers, and each
 * helper adds nothing when its text is empty. getDisplayCount and getQuantityPluralRes are hooks
 * that subclasses may override.
 */
package com.ixtabex.core.controller;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.custom.layout.BasketItemView;
import com.ixtabex.core.view.custom.layout.BasketItemView.ItemType;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.TypePassenger;

import constants.TermsConstants;

public class BasketFareController extends BasePriceCalculator {

    /**
     * Label resources shared by the row builders; the taxes label is also reused as the title and
     * link resource of the taxes terms screen.
     */
    protected static final int fareLabelRes = R.string.basket_flight_fare;
    protected static final int taxesChargesLabelRes = R.string.basket_flight_taxes_charges;
    protected static final int taxesDiscountLabelRes = R.string.basket_flight_taxes_discount;
    protected static final int changeFeeLabelRes = R.string.basket_flight_taxes_change_fee;

    public BasketFareController(BaseIxtaBexFragment fragment) {
        super(fragment);
    }

    protected void addChangeFeeRow(LinearLayout ll, String changeFeeLabel, String currency_code,
            Context ctx, Resources res) {
        // An empty or null label adds no row, so callers can pass a missing change fee through
        // without checking it.
        if (!TextUtils.isEmpty(changeFeeLabel)) { //re-book fee
            BasketItemView item = new BasketItemView(ctx);
            item.setItemPrice(ItemType.NORMAL, res.getString(changeFeeLabelRes), changeFeeLabel, currency_code,
                    true);
            ll.addView(item);
        }
    }

    protected void addTotalRow(String totalFare, String currency_code, LinearLayout ll) {
        // Shortcut for callers without a discount; the discounted variant holds the row logic.
        addTotalRowWithDiscount(totalFare, currency_code, ll, false, null); //default non-discounted
    }

    protected void addTotalRowWithDiscount(String totalFare, String currency_code, LinearLayout ll, boolean discounted, String normalTotal) {
        // No total row is added when totalFare is empty; otherwise it uses the BOLD type and the
        // T5 font size, unlike the per-passenger rows.
        if (!TextUtils.isEmpty(totalFare)) {

            BasketItemView item = new BasketItemView(getContext(ll));
            String text = StringUtils.formatLabel(getResources(ll).getString(R.string.basket_fare_total));
            item.setDiscountedItem(ItemType.BOLD, text, totalFare, currency_code, true, discounted,
                    PriceUtils.formatAmount(normalTotal));

            item.setTextSize(R.dimen.T5_font_size);
            ll.addView(item);
        }
    }

    void addPassengerRows(LinearLayout ll, TypePassenger pass_type, int quan,
            String priceStr, String fareStr,
            String taxesStr, String currency_code) {
        // Passes null for the discount and change fee; a null change fee adds no row because
        // TextUtils.isEmpty is true for null.
        addPassengerFareRows(ll, pass_type, quan, priceStr, fareStr, taxesStr, null, null, currency_code);
    }

    /**
     * Adds the fare rows for a passenger type
     *
     * @param ll
     *         parent linear layout
     * @param pass_type
     *         pass type
     * @param quan
     *         passengers quantity
     * @param priceStr
     *         price per person
     * @param fareStr
     *         base fare price
     * @param taxesStr
     *         taxes and fees price
     * @param currency_code
     *         currency code
     */
    protected void addPassengerFareRows(LinearLayout ll, TypePassenger pass_type, int quan,
            String priceStr, String fareStr,
            String taxesStr, String discountStr, String changeFeeLabel, String currency_code) {
        // Non-discounted mode, so a positive discountStr gets its own discount row further down.
        addPassengerFareRowsDetailed(ll, pass_type, quan, priceStr, fareStr, taxesStr, discountStr, changeFeeLabel, currency_code, false, null);
    }

    protected void addPassengerFareRowsDetailed(LinearLayout ll, TypePassenger pass_type, int quan,
            String priceStr, String fareStr,
            String taxesStr, String discountStr, String changeFeeLabel, String currency_code, boolean discounted, String normalTotal) {
        Context ctx = getContext(ll);
        Resources res = getResources(ll);

        BasketItemView pass_item = new BasketItemView(ctx);
        // The label is the count followed by the plural form for that count, e.g. quan 2 with
        // ADULT gives "2 " plus the adults plural for two; getDisplayCount may change the count
        // handed to the row.
        String pass_text = quan + " " + StringUtils.formatLabel(res.getQuantityString(getQuantityPluralRes(pass_type), quan));
        pass_item.setCountedItem(ItemType.BOLD, pass_text, priceStr, getDisplayCount(quan), currency_code,
                true);
        ll.addView(pass_item);

        BasketItemView fare_item = new BasketItemView(ctx);
        // The fare row is flagged discounted only when discounted is set and normalTotal parses to
        // a positive price; normalTotal is formatted and passed either way.
        fare_item.setDiscountedItem(ItemType.NORMAL, res.getString(fareLabelRes), fareStr, currency_code, true, discounted && PriceUtils.parsePrice(normalTotal) > 0, PriceUtils.formatAmount(normalTotal));
        ll.addView(fare_item);

        // No taxes row at all when the taxes text is empty or null.
        if (!TextUtils.isEmpty(taxesStr)) {

            BasketItemView taxes_item = new BasketItemView(ctx);

            BaseIxtaBexFragment fr = getFragment();

            // Without a fragment the taxes row gets no click span, since the terms screen is
            // started from that fragment; the span opens TermsAndConditionsFragment with the taxes
            // link and the taxes label as its title.
            ClickableSpan span = fr != null ? new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    Bundle args = new Bundle();
                    args.putString("webLink", TermsConstants.TAXES_AND_CHARGES_LINK);
                    args.putInt("title", taxesChargesLabelRes);
                    fr.startFragment(new TermsAndConditionsFragment(), args);
                }
            } : null;

            taxes_item.setLinkedItem(ItemType.NORMAL, res.getString(taxesChargesLabelRes), taxesStr, currency_code, true, taxesChargesLabelRes, span);
            ll.addView(taxes_item);
        }

        // The separate discount row appears only outside discounted mode, so a discount is not
        // shown both here and on the fare row; a discount of zero or less adds nothing.
        if (PriceUtils.parsePrice(discountStr) > 0 && !discounted) {

            BasketItemView tax_item2 = new BasketItemView(ctx);
            String discount = PriceUtils.formatAmount(discountStr);
            tax_item2.setItemPrice(ItemType.DISCOUNT, res.getString(taxesDiscountLabelRes),
                    discount, currency_code, true);
            ll.addView(tax_item2);
        }

        // The change fee row, if any, always comes last in the passenger block.
        addChangeFeeRow(ll, changeFeeLabel, currency_code, ctx, res);
    }

    /**
     * Adds a bold row labelled by labelResource; empty or null fee text adds nothing.
     */
    protected void addFeeRow(String feeText, String currency_code, int labelResource, LinearLayout ll) {
        if (!TextUtils.isEmpty(feeText)) {
            BasketItemView item = new BasketItemView(getContext(ll));
            item.setItemPrice(ItemType.BOLD, getResources(ll).getString(labelResource),
                    feeText, currency_code, true);

            ll.addView(item);
        }
    }

    /**
     * Hook for the count passed to the passenger row; the base returns the quantity unchanged.
     */
    protected int getDisplayCount(int quan) {
        return quan;
    }

    /**
     * Maps ADULT, YOUNG_ADULT and CHILD to their plurals and every other type to the infant
     * plural; type must be non-null because equals is called on it.
     */
    protected int getQuantityPluralRes(TypePassenger type) {
        int pluralRes;
        if (type.equals(TypePassenger.ADULT)) {
            pluralRes = R.plurals.adults;
        } else if (type.equals(TypePassenger.YOUNG_ADULT)) {
            pluralRes = R.plurals.young_adults;
        } else if (type.equals(TypePassenger.CHILD)) {
            pluralRes = R.plurals.children;
        } else {
            pluralRes = R.plurals.infants;
        }
        return pluralRes;
    }
}
