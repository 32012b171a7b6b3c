/*
 * Renders a condensed travel-extras summary by overriding the row builders of TravelExtrasBuilder.
 * Car hire, car parking and insurance add only a bold header when the billed booking summary flags
 * them as included. Lounges are grouped by cost, and meals by origin, destination and name, so
 * each group becomes one row with a quantity prefix and a summed price. Priority boarding is never
 * drawn. The extras total is taken only from the billed booking total, and hasExtras also counts
 * the included flags.
 */
package com.ixtabex.search.controller;

import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.custom.layout.BasketItemView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.summary.BilledBookingSummary;
import com.ixtabex.network.model.summary.HeathrowExpressSummary;
import com.ixtabex.network.model.summary.LoungeSummary;
import com.ixtabex.network.model.summary.MealSummary;
import com.ixtabex.network.model.summary.SummaryResponse;
import com.ixtabex.network.model.summary.TravelExtrasSummary;
import com.ixtabex.search.model.details.MealEnum;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This calculator is responsible for condensed display of price for booking summary screen
 */
public class DashboardTravelExtrasController extends TravelExtrasBuilder {

    /**
     * Adds a bold header with no priced row when the booking flags car hire as included, and
     * returns true so the caller knows something was drawn. A null extras summary or booking
     * summary returns false.
     */
    @Override
    protected boolean addCarHire(TravelExtrasSummary travelExtrasSummary, LinearLayout holder, String currencySymbol) {

        if (travelExtrasSummary != null && travelExtrasSummary.getBilledBookingSummary() != null
                && travelExtrasSummary.getBilledBookingSummary().isCarHireIncluded()) {
            addSectionHeader(getResources(holder).getString(R.string.travel_extras_car_hire), holder, currencySymbol);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Follows the same header-only pattern as car hire. Unlike the base version, it reads the
     * booking flag rather than the card summary's parking list.
     */
    @Override
    protected boolean addCarParking(TravelExtrasSummary travelExtrasSummary, LinearLayout holder, String currencySymbol) {
        if (travelExtrasSummary != null && travelExtrasSummary.getBilledBookingSummary() != null
                && travelExtrasSummary.getBilledBookingSummary().isCarParkingIncluded()) {
            addSectionHeader(getResources(holder).getString(R.string.travel_extras_car_parking), holder, currencySymbol);

            return true;
        } else {
            return false;
        }
    }

    /**
     * billedBookingSummary must be non-null. Adds a header and one row priced at the total ticket
     * cost. A missing summary, or a cost of zero or less, returns false and adds nothing.
     */
    @Override
    protected boolean addHeathrowExpress(BilledBookingSummary billedBookingSummary, LinearLayout holder, String currencySymbol) {
        HeathrowExpressSummary tickets = billedBookingSummary.getHeathrowExpressSummary();
        if (tickets != null && !(tickets.getTicketsCost() <= 0)) {

            addSectionHeader(getResources(holder).getString(R.string.travel_extras_heathrow_express), holder, currencySymbol);

            BasketItemView itemView = new BasketItemView(getContext(holder));

            itemView.setPriceItem(BasketItemView.ItemType.NORMAL, getResources(holder)
                    .getString(R.string.travel_extras_heathrow_express),
                    tickets.getTicketsCost(), currencySymbol, true);
            holder.addView(itemView);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Adds the insurance header alone when the booking flags insurance as included, with no
     * per-passenger rows.
     */
    @Override
    protected boolean addInsurance(TravelExtrasSummary travelExtrasSummary, LinearLayout holder,
                                   String currencySymbol) {


        if (travelExtrasSummary != null
                && travelExtrasSummary.getBilledBookingSummary() != null
                && travelExtrasSummary.getBilledBookingSummary().isInsuranceIncluded()) {
            addSectionHeader(getResources(holder).getString(R.string.travel_extras_travel_insurance), holder, currencySymbol);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Counts how many lounge entries share each cost string, then draws one row per distinct cost.
     * Example: costs "20.00", "20.00" and "35.00" give "2 x Lounge access" priced at 40.00 and
     * "Lounge access" at 35.00. The rows follow HashMap iteration order, not input order.
     */
    @Override
    protected boolean addLounges(BilledBookingSummary billedBookingSummary, LinearLayout holder, String currencySymbol) {
        List<LoungeSummary> loungeSummaryList = billedBookingSummary.getLoungeSummary();
        if (loungeSummaryList == null) {
            return false;
        }
        Map<String, Integer> map = new HashMap<>();

        for (LoungeSummary summary : loungeSummaryList) {
            if (summary == null) {
                continue;
            }
            int currentCount = map.containsKey(summary.getLoungeCost()) ? map.get(summary.getLoungeCost()) : 0;
            map.put(summary.getLoungeCost(), ++currentCount);
        }
        // The map is empty when the list is empty or every entry is null, so no header is drawn in
        // either case.
        if (map.isEmpty()) {
            return false;
        } else {
            addSectionHeader(getResources(holder).getString(R.string.travel_extras_lounge_access),
                    holder, currencySymbol);

            for (Map.Entry entry : map.entrySet()) {
                BasketItemView itemView = new BasketItemView(getContext(holder));

                StringBuilder b = new StringBuilder();
                // A count of 1 gets no "N x " prefix.
                if ((Integer) entry.getValue() > 1) {
                    b.append(entry.getValue()).append(" x ");
                }
                b.append(getResources(holder).getString(R.string.travel_extras_lounge_access));
                // The price is the parsed unit cost multiplied by the number of lounges sharing
                // it.
                itemView.setPriceItem(BasketItemView.ItemType.NORMAL, b.toString(),
                        PriceUtils.parsePrice((String) entry.getKey()) * (Integer) entry.getValue(),
                        currencySymbol, true);
                holder.addView(itemView);
            }
        }
        return true;
    }

    /**
     * Groups meals under MealHeader keys. The LinkedHashMap keeps groups in the order each was
     * first seen.
     */
    @Override
    protected boolean addMeals(BilledBookingSummary billedBookingSummary, LinearLayout holder, String currencySymbol) {
        if (billedBookingSummary.getMealsDetails() == null || billedBookingSummary.getMealsDetails().getMealSummary() == null) {
            return false;
        }

        Map<MealHeader, MealTotal> map = new LinkedHashMap<>();
        int index = 0;

        for (MealSummary summary : billedBookingSummary.getMealsDetails().getMealSummary()) {
            // order is set only on a group's first sighting, starting at 1. It is excluded from
            // equals and hashCode, so it never splits or merges groups.
            MealHeader header = MealHeader.fromMealSummary(summary, index);
            if (!map.containsKey(header)) {
                header.order = ++index;
                map.put(header, new MealTotal(0, 0));
            }
            MealTotal total = map.get(header);
            // Prices and quantities accumulate in place. Example: two summaries with the same
            // origin, destination and name, priced "10.00" with qty 2 and "5.00" with qty 0, give
            // quantity 3 and total 15.00, because a quantity of zero or less counts as 1.
            total.total += PriceUtils.parsePrice(summary.getDisplayPrice());
            total.quantity += summary.getQty() > 0 ? summary.getQty() : 1;

            map.put(header, total);
        }
        // This is true only when the meal list is empty.
        if (map.isEmpty()) {
            return false;
        } else {
            addSectionHeader(getResources(holder).getString(R.string.travel_extras_preorder_meals_title),
                    holder, currencySymbol);

            for (Map.Entry<MealHeader, MealTotal> entry : map.entrySet()) {
                BasketItemView itemView = new BasketItemView(holder.getContext());

                itemView.setPriceItem(BasketItemView.ItemType.NORMAL, formatMealLine(entry.getKey(), getResources(holder), entry.getValue().quantity),
                        entry.getValue().total, currencySymbol, true);
                holder.addView(itemView);
            }
        }
        return true;
    }

    /**
     * Always returns false, so priority boarding never adds rows or raises the caller's drawn
     * flag.
     */
    @Override
    protected boolean addPriorityBoarding(TravelExtrasSummary extrasSummary,
                                          LinearLayout holder, String currencySymbol) {
        return false;
    }

    /**
     * travelExtrasSummary must be non-null. Because && binds tighter than ||, this reads as base
     * result OR (booking non-null AND any included flag).
     */
    @Override
    protected boolean hasExtras(TravelExtrasSummary travelExtrasSummary) {
        BilledBookingSummary booking = travelExtrasSummary.getBilledBookingSummary();
        return super.hasExtras(travelExtrasSummary) || booking != null &&
                (booking.isCarHireIncluded() || booking.isCarParkingIncluded() || booking.isInsuranceIncluded());
    }

    /**
     * Replaces the base's insurance-inclusive display total with the billed booking total. The
     * extras summary and its booking summary must be non-null.
     */
    @Override
    protected float getExtrasTotal(SummaryResponse tripSummary) {
        return tripSummary.getTravelExtrasSummary().getBilledBookingSummary().getBilledBookingTotal();
    }

    /**
     * The quantity prefix appears whenever quantity is positive, and addMeals always supplies at
     * least 1. The route suffix "(origin to destination)", with the localized "to", is added only
     * when both ends are non-empty.
     */
    private String formatMealLine(MealHeader header, Resources res, int quantity) {
        StringBuilder sb = new StringBuilder();
        if (quantity > 0) {
            sb.append(quantity).append(" x ");
        }
        // Appends the meal's display name through MealHeader.toString.
        sb.append(header);
        if (!TextUtils.isEmpty(header.destination) && !TextUtils.isEmpty(header.origin)) {
            sb.append(" (")
                    .append(header.origin)
                    .append(" ")
                    .append(res.getString(R.string.search_flight_to))
                    .append(" ")
                    .append(header.destination)
                    .append(")");
        }

        return sb.toString();
    }

    /**
     * Grouping key for meals, with equality on origin, destination and name. Null fields match
     * null fields.
     */
    private static class MealHeader {
        String origin;
        String destination;
        String mealName;
        int order;

        static MealHeader fromMealSummary(MealSummary summary, int order) {
            MealHeader header = new MealHeader();
            header.origin = summary.getOrigin();
            header.destination = summary.getDestination();
            header.mealName = summary.getName();
            header.order = order;
            return header;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            MealHeader that = (MealHeader) o;

            return (origin != null ? origin.equals(that.origin) : that.origin == null)
                    && (destination != null ? destination.equals(that.destination) : that.destination == null)
                    && (mealName != null ? mealName.equals(that.mealName) : that.mealName == null);

        }

        /**
         * Hashes the same three fields that equals compares, keeping the two consistent for
         * HashMap lookups.
         */
        @Override
        public int hashCode() {
            int result = origin != null ? origin.hashCode() : 0;
            result = 31 * result + (destination != null ? destination.hashCode() : 0);
            result = 31 * result + (mealName != null ? mealName.hashCode() : 0);
            return result;
        }

        /**
         * Supplies the label that formatMealLine appends, resolved from the meal name through
         * MealEnum.find.
         */
        @Override
        public String toString() {
            return MealEnum.find(mealName).toString();
        }
    }

    /**
     * Mutable per-group accumulator, updated in place while it sits in the map.
     */
    private static class MealTotal {
        int quantity;
        float total;

        MealTotal(int quantity, float total) {
            this.quantity = quantity;
            this.total = total;
        }
    }

}
