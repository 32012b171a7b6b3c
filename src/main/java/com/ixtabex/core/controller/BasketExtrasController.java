/*
 * Fills a basket layout with travel-extra rows and returns their summed price. Lounge access,
 * Heathrow Express and meal rows come first; each add method both appends views and returns its
 * price, or -1 when it drew nothing. Car hire, car parking and insurance costs are summed through
 * the protected cost getters. Then a bold total row is added, and only after it the car and
 * insurance rows, optionally framed by dividers. Rows are appended in call order, so reordering
 * calls changes the screen.
 */
package com.ixtabex.core.controller;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.TravelExtrasUtils;
import com.ixtabex.core.view.custom.layout.BasketItemView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.MealExtraKey;
import com.ixtabex.network.model.make.TravelInsurance;
import com.ixtabex.search.model.Meal;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.CarHireExtra;
import com.ixtabex.search.model.details.CarParkingExtra;
import com.ixtabex.search.model.details.HeathrowExpressExtra;
import com.ixtabex.search.model.details.LoungeAccess;
import com.ixtabex.search.model.details.LoungeAccessExtra;
import com.ixtabex.search.model.details.MealExtra;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.utils.SortUtils;

import java.util.List;
import java.util.Map;

public class BasketExtrasController extends BasePriceCalculator {

    @Override
    public float calculatePrice(LinearLayout layout, Object object, String currency) {
        int needToShow = 0;
        float totalPrice = 0;
        float tempPrice;

        BookFlight flight = (BookFlight) object;

        if (flight != null) {
            int addedPart = 0;

            BasketItemView itemView;
            String itemTitle;
            List<LoungeAccessExtra> loungeAccessExtras = flight.getLoungeAccessExtras();
            // The list is sorted before any row is built, so the per-extra rows follow SortUtils
            // order. It must not be null.
            SortUtils.sortLoungeAccessExtras(loungeAccessExtras);
            if (!loungeAccessExtras.isEmpty()) {
                itemView = new BasketItemView(getContext(layout));
                itemTitle = getResources(layout).getString(R.string.travel_extras_lounge_access);
                tempPrice = getLoungeAccessTotal(loungeAccessExtras);

                // The lounge header and its rows appear only when the summed lounge cost is
                // positive. A free lounge adds nothing and leaves needToShow unchanged.
                if (tempPrice > 0) {
                    needToShow = 1;
                }
                if (needToShow != 0) {
                    // The header row shows the lounge cost in the booking currency.
                    itemView.setPriceItem(BasketItemView.ItemType.BOLD, itemTitle, tempPrice, currency, true);
                    totalPrice += tempPrice;
                    layout.addView(itemView);
                    addLoungeAccessRows(loungeAccessExtras, layout, flight, currency);
                    addedPart = 1;
                }
            }

            // Both methods return -1 only when they add no rows. A price of 0 therefore still
            // counts as shown and marks addedPart for the dividers.
            tempPrice = addHeathrowExpressRow(flight, layout, currency);
            if (tempPrice >= 0) {
                needToShow = addedPart = 1;
                totalPrice += tempPrice;
            }
            tempPrice = addMealsRow(flight, layout, currency);
            if (tempPrice >= 0) {
                needToShow = addedPart = 1;
                totalPrice += tempPrice;
            }

            CarHireExtra carHire = flight.getCarHire();
            CarParkingExtra carParking = flight.getCarParking();
            TravelInsurance travelInsurance = flight.getTravelInsurance();

            // These three costs are only summed here; their rows are added further down, after the
            // total. A cost of 0 still sets needToShow.
            if (carHire != null) {
                tempPrice = getCarHireCost(carHire);
                if (tempPrice >= 0) {
                    needToShow = 1;
                    totalPrice += tempPrice;
                }
            }

            if (carParking != null) {
                tempPrice = getCarParkingCost(carParking);
                if (tempPrice >= 0) {
                    needToShow = 1;
                    totalPrice += tempPrice;
                }
            }

            if (travelInsurance != null) {
                tempPrice = getInsurancePrice(travelInsurance);
                if (tempPrice >= 0) {
                    needToShow = 1;
                    totalPrice += tempPrice;
                }
            }

            // Needs something shown and a positive sum. For example, a Heathrow Express fare of 0
            // alone keeps the layout visible but adds no total row.
            if (needToShow != 0 && totalPrice > 0) {
                itemView = new BasketItemView(getContext(layout));
                itemTitle = getResources(layout).getString(R.string.basket_travel_extras_total);
                itemView.setPriceItem(BasketItemView.ItemType.BOLD, itemTitle, totalPrice, currency, true);
                itemView.setItemMargins(getResources(layout).getDimensionPixelSize(R.dimen.activity_horizontal_margin), 0);
                itemView.setTextSize(R.dimen.T5_font_size);
                layout.addView(itemView);
                TextView titleView = new TextView(getContext(layout));
                itemTitle = getResources(layout).getString(R.string.basket_travel_extras_total_desc);
                titleView.setText(itemTitle);
                titleView.setTextColor(getResources(layout).getColor(R.color.palette_dark_grey));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources(layout).getDimensionPixelSize(R.dimen.T8_font_size));
                layout.addView(titleView);
            }

            // Dividers are drawn only when lounge, Heathrow Express or meals were added and
            // TravelExtrasUtils.hasAnyExtra reports insurance, car hire or car parking.
            addedPart = (TravelExtrasUtils.hasAnyExtra(travelInsurance, carHire, carParking) && addedPart != 0) ? 1 : 0;
            if (addedPart != 0) {
                View v = LayoutInflater.from(getContext(layout)).inflate(R.layout.basket_item_divider, null);
                layout.addView(v);
            }
            // Each returns -1 without adding a view when its extra is null, so they are called
            // unconditionally; their results are ignored here.
            addCarHireRow(carHire, layout, currency);
            addCarParkingRow(carParking, layout, currency);
            addInsuranceRow(travelInsurance, layout, currency);

            if (addedPart != 0) {
                View v = LayoutInflater.from(getContext(layout)).inflate(R.layout.basket_item_divider, layout, false);
                layout.addView(v);
            }
        }
        layout.setVisibility(needToShow == 0 ? View.GONE : View.VISIBLE);
        return totalPrice;
    }

    /**
     * Returns -1 for any flight and draws nothing; calculatePrice does not call it.
     */
    protected float getDefaultExtrasTotal(@NonNull final BookFlight flight, @Nullable final LinearLayout layout) {
        return -1;
    }

    protected void addLoungeAccessRows(final List<LoungeAccessExtra> loungeAccessExtras,
                                       final LinearLayout layout,
                                       final BookFlight flight,
                                       final String currency){
        for (LoungeAccessExtra extra : loungeAccessExtras){
            addLoungeAccessRow(extra.getPreBookedPassengerList(), layout, flight, currency, extra);
        }
    }

    /**
     * Nothing is drawn for an extra with no pre-booked passengers or whose rph matches no air
     * segment. The price is cost times passenger count, so 25 for each of 2 passengers shows 50.
     */
    protected void addLoungeAccessRow(List<Passenger> preBookedPassengerList, LinearLayout layout, BookFlight flight, String currency, LoungeAccessExtra loungeAccessExtra) {
        if (preBookedPassengerList.isEmpty()) {
            return;
        }
        BasketItemView itemView;
        String itemTitle;
        itemView = new BasketItemView(getContext(layout));
        LoungeAccess rowItem = loungeAccessExtra.getLoungeAccess();
        Airsegment segment = TravelExtrasUtils.findAirSegmentByRph(flight, loungeAccessExtra.getRph());
        if (segment != null) {
            String departureAirport = segment.getSourceAirportName();
            itemTitle = getResources(layout).getString(R.string.trip_summary_lounge_access, preBookedPassengerList.size(), departureAirport);
            itemView.setPriceItem(BasketItemView.ItemType.NORMAL, itemTitle, rowItem.getCost() * preBookedPassengerList.size(), currency, true);
            layout.addView(itemView);
        }
    }

    /**
     * Shows a bold header priced 0, passing false where priced rows pass true. Returns 0 when the
     * row is drawn and -1 for a null extra. The real hire cost is counted through getCarHireCost.
     */
    protected float addCarHireRow(final CarHireExtra hireExtra,
                                 final LinearLayout layout, final String currency) {
        if (hireExtra != null) {
            final BasketItemView itemView = new BasketItemView(getContext(layout));
            String itemTitle = getResources(layout).getString(R.string.travel_extras_car_hire);
            itemView.setPriceItem(BasketItemView.ItemType.BOLD, itemTitle, 0, currency, false);
            layout.addView(itemView);
            return 0;
        }
        return -1;
    }

    /**
     * The cost arrives as text and is parsed with PriceUtils.parseFloatOrZero. calculatePrice
     * checks hireExtra for null before calling this.
     */
    protected float getCarHireCost(final CarHireExtra hireExtra) {
        return PriceUtils.parseFloatOrZero(hireExtra.getCost());
    }

    protected float getCarParkingCost(final CarParkingExtra parkingExtra) {
        return parkingExtra.getCost();
    }

    protected float getLoungeAccessTotal(final List<LoungeAccessExtra> loungeAccessExtras){
        return TravelExtrasUtils.sumLoungeCosts(loungeAccessExtras);
    }

    protected float getInsurancePrice(final TravelInsurance travelInsurance){
        return travelInsurance.getPrice();
    }

    /**
     * Works the same way as addCarHireRow: a bold header priced 0, returning 0 when drawn and -1
     * for a null extra. The cost is counted through getCarParkingCost.
     */
    protected float addCarParkingRow(final CarParkingExtra parkingExtra,
                                     final LinearLayout layout, final String currency) {
        if (parkingExtra != null) {
            final BasketItemView itemView = new BasketItemView(getContext(layout));
            String itemTitle = getResources(layout).getString(R.string.travel_extras_car_parking);
            itemView.setPriceItem(BasketItemView.ItemType.BOLD, itemTitle, 0, currency, false);
            layout.addView(itemView);
            return 0;
        }
        return -1;
    }

    /**
     * Needs both the extra and its inner fare object, and returns the fare's getTktPriceCalculated
     * value or -1. The quantity is the number of ";"-separated booking references: "R1;R2" gives 2
     * and a "2 x " prefix, while an empty reference counts as 1 with no prefix.
     */
    protected float addHeathrowExpressRow(final BookFlight flight,
                                         final LinearLayout layout,
                                         final String currency) {
        final HeathrowExpressExtra expressExtra = flight.getHeathrowExpress();
        if (expressExtra != null && expressExtra.getHeathrowExpress() != null) {
            final BasketItemView itemView = new BasketItemView(getContext(layout));
            String itemTitle = getResources(layout).getString(R.string.travel_extras_heathrow_express);
            itemView.setPriceItem(BasketItemView.ItemType.BOLD, itemTitle, 0, currency, false);
            layout.addView(itemView);

            final BasketItemView itemView2 = new BasketItemView(getContext(layout));
            itemTitle = getResources(layout).getString(TravelExtrasUtils.getHeathrowExpressLabel(expressExtra));
            final int itemsQuantity;
            if (!TextUtils.isEmpty(expressExtra.getBookingRef())) {
                // String.split drops trailing empty parts, so "R1;" still counts as 1.
                itemsQuantity = expressExtra.getBookingRef().split(";").length;
            } else {
                itemsQuantity = 1;
            }
            if (itemsQuantity > 1) {
                itemTitle = itemsQuantity + " x " + itemTitle;
            }
            float heathrowPrice = expressExtra.getHeathrowExpress().getTktPriceCalculated();
            itemView2.setPriceItem(BasketItemView.ItemType.NORMAL, itemTitle, heathrowPrice, currency, true);
            layout.addView(itemView2);
            return heathrowPrice;
        }
        return -1;
    }

    /**
     * The bold header shows the sum over all meal extras, and the grouped rows follow it. An empty
     * list adds nothing and returns -1. getMeals must not return null.
     */
    protected float addMealsRow(final BookFlight flight,
                               final LinearLayout layout,
                               final String currency) {
        List<MealExtra> mealExtras = flight.getMeals();
        if (!mealExtras.isEmpty()) {
            BasketItemView mealTitleItem = new BasketItemView(getContext(layout));
            final String mealsTitle = getResources(layout).getString(R.string.travel_extras_preorder_meals_title);
            final float mealPrice = TravelExtrasUtils.sumMealExtraCosts(mealExtras);
            mealTitleItem.setPriceItem(BasketItemView.ItemType.BOLD, mealsTitle, mealPrice, currency, false);
            layout.addView(mealTitleItem);

            addMealRows(mealExtras, flight, layout, currency);
            return mealPrice;
        }
        return -1;
    }

    /**
     * Uses getInsurancePrice, so an override changes both the price shown here and the amount
     * summed in calculatePrice.
     */
    protected float addInsuranceRow(final TravelInsurance insuranceExtra,
                                   final LinearLayout layout, String currency) {
        if (insuranceExtra != null) {
            final float insurancePrice = getInsurancePrice(insuranceExtra);
            final BasketItemView itemView = new BasketItemView(getContext(layout));
            String itemTitle = getResources(layout).getString(R.string.travel_extras_travel_insurance);
            itemView.setPriceItem(BasketItemView.ItemType.BOLD, itemTitle, insurancePrice, currency, false);
            layout.addView(itemView);
            return insurancePrice;
        }
        return -1;
    }

    /**
     * Adds one row per MealExtraKey group whose segmentRph matches an air segment; unmatched
     * groups get no row.
     */
    private void addMealRows(final List<MealExtra> mealExtras,
                             final BookFlight flight,
                             final LinearLayout layout,
                             final String currency) {
        BasketItemView itemView;
        String itemTitle;
        final Map<MealExtraKey, List<Meal>> groupedMeals = TravelExtrasUtils.groupMealsByKey(mealExtras);
        for (Map.Entry<MealExtraKey, List<Meal>> mealEntry : groupedMeals.entrySet()) {
            final Airsegment segment = TravelExtrasUtils.findAirSegmentByRph(flight, mealEntry.getKey().segmentRph);
            if (segment == null) {
                continue;
            }
            final Meal rowItem = mealEntry.getValue().get(0);
            final int mealCount = mealEntry.getValue().size();

            itemView = new BasketItemView(getContext(layout));
            // The title uses the group size, the first meal's name or the generic meal title when
            // that is null, and the segment's airport codes. For example, three meals read "3 x
            // name (SRC to DST)" priced at their summed cost.
            itemTitle = "" + mealCount + " x "
                    + (rowItem.getName() == null
                    ? layout.getContext().getResources().getString(R.string.travel_extras_meal_title)
                    : rowItem.getName())
                    + " (" + segment.getSourceAirportCode() + " " + getResources(layout).getString(R.string.search_flight_to) + " "
                    + segment.getDestinationAirportCode() + ")";

            itemView.setPriceItem(BasketItemView.ItemType.NORMAL, itemTitle, TravelExtrasUtils.sumMealCosts(mealEntry.getValue()), currency, true);
            layout.addView(itemView);
        }
    }
}
