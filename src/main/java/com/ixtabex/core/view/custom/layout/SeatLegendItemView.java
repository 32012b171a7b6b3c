/*
 * Shows one seat type in a legend row: icon, title, description, price and an optional priority
 * boarding note. The seat type chooses the title and description resources, and the prices are
 * formatted by currency. A discount adds a struck-through original price. Accessibility
 * descriptions carry the seat's testing tag.
 */
package com.ixtabex.core.view.custom.layout;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtabex.core.utils.CurrencyUtils;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.PlaceType;
import com.ixtabex.architecture.screen.seats.util.PlaceTypeBuilderKt;

public class SeatLegendItemView extends LinearLayout {

    @Bind(R.id.seat_information_image)
    ImageView  seatImage;
    @Bind(R.id.seat_information_price)
    TextView   priceLabel;
    @Bind(R.id.seat_information_price_discount)
    TextView   priceDiscountLabel;
    @Bind(R.id.seat_information_title)
    TextView   titleLabel;
    @Bind(R.id.seat_information_description)
    TextView   descriptionLabel;
    @Bind(R.id.seat_information_priority_boarding)
    TextView   priorityBoarding;

    /**
     * Inflates the item layout into this view and then binds the fields, so showSeat depends on
     * this constructor having run.
     */
    public SeatLegendItemView(Context context){
        super(context);
        if (getContext() != null) {
            LayoutInflater.from(getContext()).inflate(R.layout.seat_information_item_layout, this);
            ButterKnife.bind(this);
        }
    }

    public void showSeat(PlaceType seat, String currency, float price, boolean isCompartment, boolean isPriorityBoarding, boolean hasDiscount, float originalPrice) {
        int imageRes = PlaceTypeBuilderKt.getSeatIcon(false, seat);
        SeatLegendEntry result;

        // The entry is chosen by ordinal; ordinals 6 and 7, and any above 9, get the standard
        // entry.
        switch (seat.ordinal()) {
            case 0:
                result = new SeatLegendEntry(R.string.seats_title_premium_seat, R.string.seat_information_description_premium, imageRes);
                break;
            case 1:
                // The extra legroom title takes one of two descriptions, depending on
                // isCompartment.
                result = new SeatLegendEntry(R.string.seats_title_extra_legroom_seat,
                        isCompartment ? R.string.seat_information_description_extra_legroom :
                        R.string.seat_information_description_exit, imageRes);
                break;
            case 2:
                result = new SeatLegendEntry(R.string.seats_title_stretch_seat, R.string.seat_information_description_stretch, imageRes);
                break;
            case 3:
                result = new SeatLegendEntry(R.string.seats_title_preferred_seat, R.string.seat_information_description_preferred, imageRes);
                break;
            case 4:
                result = new SeatLegendEntry(R.string.seats_title_front_seat, R.string.seat_information_description_choice, imageRes);
                break;
            case 5:
                result = new SeatLegendEntry(R.string.seats_title_standard_plus_seat, R.string.seat_information_description_standard_plus, imageRes);
                break;
            case 8:
                result = new SeatLegendEntry(R.string.seats_title_standard_aerspace_seat, R.string.seat_information_description_aerspace, imageRes);
                break;
            case 9:
                result = new SeatLegendEntry(R.string.seats_title_business_seat,R.string.seat_information_description_business, imageRes);
                break;
            default:
                result = new SeatLegendEntry(R.string.seats_title_standard_seat,R.string.seat_information_description_standard, imageRes);
                break;
        }

        seatImage.setImageResource(result.imageRes);

        priceLabel.setContentDescription(getResources().getString(R.string.moba_seat_info_icon_pattern, seat.getAutomationTestingTag()));

        // With a discount, the discounted price is always formatted, even at 0, while the original
        // is struck through above it.
        if (hasDiscount) {
            priceDiscountLabel.setText(formatPrice(originalPrice, currency, false));
            priceLabel.setText(formatPrice(price, currency, true));
            priceDiscountLabel.setPaintFlags(priceDiscountLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            priceDiscountLabel.setVisibility(VISIBLE);
        } else {
            priceDiscountLabel.setVisibility(GONE);
            priceLabel.setText(formatPrice(price, currency, false));
        }
        priceLabel.setContentDescription(getResources().getString(R.string.moba_seat_info_price_pattern, seat.getAutomationTestingTag()));

        titleLabel.setText(getResources().getString(result.titleRes));
        titleLabel.setContentDescription(getResources().getString(R.string.moba_seat_info_title_pattern, seat.getAutomationTestingTag()));
        descriptionLabel.setText(getResources().getString(result.descriptionRes));
        descriptionLabel.setContentDescription(getResources().getString(R.string.moba_seat_info_description_pattern, seat.getAutomationTestingTag()));
        // The note text is set only when priority boarding applies; otherwise the label keeps its
        // current text.
        if (isPriorityBoarding) {
            priorityBoarding.setText(getResources().getString(R.string.seats_summary_priority_boarding));
            priceLabel.setContentDescription(getResources().getString(R.string.moba_seat_info_priority_pattern, seat.getAutomationTestingTag()));
        }

        int grayColor = getResources().getColor(R.color.palette_dark_storm);

        titleLabel.setTextColor(grayColor);
        priceLabel.setTextColor(grayColor);
    }

    /**
     * A positive price, or any price in the one-line case, is formatted with the currency;
     * otherwise the included text is returned, so 0 shows that text and 12.5 shows a formatted
     * amount.
     */
    private String formatPrice(float price, String currency, boolean inOneLine) {
        if (price > 0 || inOneLine) {
            return CurrencyUtils.formatPrice(price, currency);
        }
        return getResources().getString(R.string.seats_title_included);
    }


    /**
     * Resource ids for one legend row; the constructor takes title, description and image, in an
     * order that differs from the field order.
     */
    public static class SeatLegendEntry {
        final int imageRes;
        final int titleRes;
        final int descriptionRes;
        SeatLegendEntry(int titleRes, int descriptionRes, int imageRes) {
            this.titleRes = titleRes;
            this.descriptionRes = descriptionRes;
            this.imageRes = imageRes;
        }
    }
}
