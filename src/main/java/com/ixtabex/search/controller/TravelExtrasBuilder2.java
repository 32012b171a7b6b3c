/*
 * Renders the travel extras section of the basket into a LinearLayout and returns its total.
 * calculatePrice first appends lounge, Heathrow Express and meal lines, each group under a bold
 * header. It then adds a divider when the layout already has views and car hire, car parking or
 * insurance is present, followed by car hire, car parking, insurance and priority boarding lines.
 * A bold total row and a grey explanatory text follow when the total is positive or any pre-order
 * list (meals, priority boarding, lounge) has items. Sections whose source is null or empty add
 * nothing, and the divider check counts any views already in the layout before the call.
 */
package com.ixtabex.search.controller;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;

import com.ixtabex.core.controller.BasePriceCalculator;
import com.ixtabex.core.model.TravelExtraBasketDetails;
import com.ixtabex.core.utils.ListUtils;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.custom.layout.BasketItemView;
import com.ixtabex.mobile.R;

public class TravelExtrasBuilder2 extends BasePriceCalculator {

    private void addCarHire(final LinearLayout contentLayout, final String currency, final TravelExtraBasketDetails travelExtras) {
        // Called from calculatePrice after the divider, which car hire can trigger.
        if (travelExtras.getCarHire() != null) {

            addHeader(contentLayout, R.string.travel_extras_car_hire);

            // The pair's first value is the line text and its second the price string, passed
            // through unchanged.
            addLine(contentLayout,
                    travelExtras.getCarHire().getFirst(), travelExtras.getCarHire().getSecond(),
                    currency);

        }
    }

    private void addCarParking(final LinearLayout contentLayout, final String currency,
                               final TravelExtraBasketDetails travelExtras) {
        if (travelExtras.getCarParking() != null) {
            addHeader(contentLayout, R.string.travel_extras_car_parking);
            // The parking's original amount is shown as the price.
            addLine(contentLayout, travelExtras.getCarParking().getTitle(),
                    travelExtras.getCarParking().getOriginalAmount(), currency);
        }
    }

    private void addDivider(final LinearLayout contentLayout) {
        LayoutInflater inflater = LayoutInflater.from(getContext(contentLayout));
        // With no parent passed, layout parameters declared on the divider layout's root are not
        // applied, and addView gives it the container's defaults.
        View view = inflater.inflate(R.layout.basket_item_divider, null);
        contentLayout.addView(view);
    }

    private void addHeathrowExpress(final LinearLayout contentLayout, final String currency,
                                    final TravelExtraBasketDetails travelExtras) {
        if (travelExtras.getHeathrowExpress() != null) {
            addHeader(contentLayout, R.string.travel_extras_heathrow_express);

            addLine(contentLayout,
                    travelExtras.getHeathrowExpress().getFirst(),
                    travelExtras.getHeathrowExpress().getSecond(),
                    currency);
        }
    }

    private void addInsurance(final LinearLayout contentLayout, final String currency,
                              final TravelExtraBasketDetails travelExtras) {
        // Insurance can hold several lines, and a null or empty list adds neither the header nor
        // any line.
        if (travelExtras.getInsurance() != null && !travelExtras.getInsurance().isEmpty()) {
            addHeader(contentLayout, R.string.travel_extras_travel_insurance);

            for (TravelExtraBasketDetails.Pair<String, String> line : travelExtras.getInsurance()) {
                addLine(contentLayout, line.getFirst(), line.getSecond(), currency);
            }
        }
    }

    /**
     * The price string is shown as supplied, without parsing or reformatting.
     */
    private void addLine(final ViewGroup contentLayout, final String name, final String price,
                         final String currency) {
        BasketItemView basketItemView = new BasketItemView(contentLayout.getContext());
        // Marked as a NORMAL row, so the lines look different from the BOLD headers and total.
        basketItemView.setItemPrice(BasketItemView.ItemType.NORMAL, name, price, currency, true);
        contentLayout.addView(basketItemView);
    }

    private void addLounge(final LinearLayout contentLayout, final String currency,
                           final TravelExtraBasketDetails travelExtras) {
        if (travelExtras.getLounge() != null && !travelExtras.getLounge().isEmpty()) {
            addHeader(contentLayout, R.string.travel_extras_lounge_title);
            for (TravelExtraBasketDetails.Pair<String, String> line : travelExtras.getLounge()) {
                addLine(contentLayout, line.getFirst(), line.getSecond(), currency);
            }
        }
    }

    private void addMeals(final LinearLayout contentLayout, final String currency,
                          final TravelExtraBasketDetails travelExtras) {
        if (travelExtras.getMeals() != null && !travelExtras.getMeals().isEmpty()) {
            addHeader(contentLayout, R.string.travel_extras_preorder_meals_title);
            for (TravelExtraBasketDetails.Pair<String, String> pair : travelExtras.getMeals()) {
                addLine(contentLayout, pair.getFirst(), pair.getSecond(), currency);
            }
        }
    }

    private void addPriorityBoarding(final LinearLayout contentLayout, final String currency,
                                     final TravelExtraBasketDetails travelExtras) {
        // Priority boarding is drawn after the divider but does not count toward the condition
        // that adds it.
        if (travelExtras.getPriorityBoarding() != null && !travelExtras.getPriorityBoarding().isEmpty()) {
            addHeader(contentLayout, R.string.travel_extras_carry_on_with_priority_boarding);
            for (TravelExtraBasketDetails.Pair<String, String> pair : travelExtras.getPriorityBoarding()) {
                addLine(contentLayout, pair.getFirst(), pair.getSecond(), currency);
            }
        }
    }

    /**
     * Headers reuse the priced row with a zero price and a null currency.
     */
    private void addHeader(final ViewGroup contentLayout, final @StringRes int titleResId) {
        final BasketItemView nameView = new BasketItemView(contentLayout.getContext());

        nameView.setPriceItem(BasketItemView.ItemType.BOLD,
                contentLayout.getContext().getString(titleResId), 0f, null, true);
        contentLayout.addView(nameView);
    }

    private void addTotal(final LinearLayout contentLayout, final String currency,
                          final TravelExtraBasketDetails travelExtras) {
        BasketItemView totalItemView = new BasketItemView(contentLayout.getContext());
        // The total uses the raw total string from the details rather than a sum of the lines
        // drawn above.
        totalItemView.setItemPrice(BasketItemView.ItemType.BOLD,
                contentLayout.getContext().getString(R.string.basket_travel_extras_total),
                travelExtras.getTotal(),
                currency, true);
        // The larger T5 size sets the total apart from the NORMAL lines.
        totalItemView.setTextSize(R.dimen.T5_font_size);
        contentLayout.addView(totalItemView);
    }

    private boolean hasPreorderItems(final TravelExtraBasketDetails travelExtras) {
        // Null details give false; otherwise any non-empty meals, priority boarding or lounge list
        // is enough.
        return travelExtras != null &&
                (!ListUtils.isNullOrEmpty(travelExtras.getMeals()) ||
                        !ListUtils.isNullOrEmpty(travelExtras.getPriorityBoarding()) ||
                        !ListUtils.isNullOrEmpty(travelExtras.getLounge()));
    }

    @Override
    public float calculatePrice(final LinearLayout contentLayout, final Object data, final String currency) {
        // Null or any other type returns -1 without touching the layout.
        if (!(data instanceof TravelExtraBasketDetails)) {
            return -1;
        }

        final TravelExtraBasketDetails travelExtras = (TravelExtraBasketDetails) data;

        // Call order sets display order, and these three must run before the divider check so they
        // count toward it.
        addLounge(contentLayout, currency, travelExtras);

        addHeathrowExpress(contentLayout, currency, travelExtras);

        addMeals(contentLayout, currency, travelExtras);

        // add divider
        if (contentLayout.getChildCount() > 0 && (travelExtras.getCarHire() != null ||
                travelExtras.getCarParking() != null || travelExtras.getInsurance() != null)) {
            // For example, car hire alone gives no divider, while lounge plus car hire places one
            // between them.
            addDivider(contentLayout);
        }

        addCarHire(contentLayout, currency, travelExtras);

        addCarParking(contentLayout, currency, travelExtras);

        addInsurance(contentLayout, currency, travelExtras);

        addPriorityBoarding(contentLayout, currency, travelExtras);

        // With total "0" and one meal line, the total row still appears and 0 is returned. With
        // total "0" and only car hire, no total row appears and -1 is returned.
        if (PriceUtils.parseFloatOrZero(travelExtras.getTotal()) > 0 || hasPreorderItems(travelExtras)) {
            addTotal(contentLayout, currency, travelExtras);
            // message view
            Context context = getContext(contentLayout);
            TextView textView = new TextView(context);
            textView.setText(getResources(contentLayout).getString(R.string.basket_travel_extras_total_desc));
            textView.setTextColor(getResources(contentLayout).getColor(R.color.palette_dark_grey));
            // The size is already in pixels from getDimensionPixelSize, so COMPLEX_UNIT_PX
            // prevents it from being scaled a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources(contentLayout)
                    .getDimensionPixelSize(R.dimen.T8_font_size));
            textView.setTypeface(ResourcesCompat.getFont(context, R.font.font_diodrum_light));

            contentLayout.addView(textView);
            // Returns the parsed total, which can be 0 when only pre-order items triggered the
            // total row.
            return PriceUtils.parseFloatOrZero(travelExtras.getTotal());
        } else {
            // Returns -1 whenever no total row was drawn, even if extras lines were added above.
            return -1;
        }

    }

}
