package com.ixtabex.search.controller;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.controller.BasketBagsController;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.PaxBagInfo;
import com.ixtabex.core.model.PaxInfo;
import com.ixtabex.core.model.PaxSeatInfo;
import com.ixtabex.core.model.PaxShortHaulCabinBagsSummary;
import com.ixtabex.core.model.PaxSportEquipmentInfo;
import com.ixtabex.core.model.Totals;
import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.custom.layout.BasketItemView;
import com.ixtabex.mobile.R;

import basket.BagBasketDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Provides the per-passenger basket items (seats, bags, sports equipment, SMS contact).
 */
public class PassengerBasketBuilder extends BasketBagsController {

    /**
     * Passed through to bag aggregation to choose long haul or short haul handling.
     */
    private boolean longhaul;

    /**
     * Constructor
     *
     * @param isLonghaul True is for longhaul, false is for shorthaul
     */
    public PassengerBasketBuilder(final boolean isLonghaul) {
        longhaul = isLonghaul;
    }

    /**
     * helper for getting the origin code of the first segment in the journeyInfoList
     *
     * @param journeyInfoList journey info list
     * @return The origin code of the first segment
     */
    private static String getOriginCode(final List<JourneyInfo> journeyInfoList) {
        // Assumes a non-empty journey list whose first journey has a segment; an empty list
        // throws.
        return journeyInfoList.get(0).getSegments().get(0).getFromCode();
    }

    private static String getPaxName(final PaxInfo paxInfo) {
        return paxInfo.getName();
    }

    private static String seatDescription(final Context context, final PaxSeatInfo seatInfo) {
        return context.getString(R.string.basket_seat_pattern, seatInfo.getSeat(), seatInfo.getOrigin(),
                seatInfo.getDestination());
    }

    private static String sportEquipmentLabel(final Context context,
                                              final PaxSportEquipmentInfo sportEquipmentInfo,
                                              final boolean roundTrip) {
        if (roundTrip) {
            return sportEquipmentInfo.getDescription() + " " + context.getString(R.string.round_trip);
        }
        return context.getString(R.string.basket_sport_equipment_pattern, sportEquipmentInfo.getDescription(),
                sportEquipmentInfo.getOrigin(), sportEquipmentInfo.getDestination());
    }

    /**
     * True only when the items at index and index + 1 are both round, share description and price
     * (case ignored), and the second runs back from the first's destination to its origin. With
     * fewer than two items left it is false.
     */
    private static boolean isRoundTripPair(final List<PaxSportEquipmentInfo> sports, final int index) {
        if (sports.size() < index + 2) {
            return false;
        }

        final PaxSportEquipmentInfo first = sports.get(index);
        final PaxSportEquipmentInfo second = sports.get(index + 1);

        return first.isRound() && second.isRound() &&
                first.getDestination().equalsIgnoreCase(second.getOrigin()) &&
                first.getOrigin().equalsIgnoreCase(second.getDestination()) &&
                first.getDescription().equalsIgnoreCase(second.getDescription()) &&
                first.getPrice().equalsIgnoreCase(second.getPrice());
    }

    /**
     * Create bag item views based on bag groups. Groups without bags are skipped, and once
     * the bags match between segments no further group is added.
     *
     * @param context Context
     * @param currencyCode Currency code
     * @param bagGroups Map of bags dto could be a null object
     * @param longhaul True is for longhaul, false is for shorthaul
     * @return List of bag item views
     */
    private static List<View> bagItems(final Context context, final String currencyCode,
                                       @Nullable final Map<Integer, List<BagBasketDto>> bagGroups, final boolean longhaul) {
        final List<View> items = new ArrayList<>();
        if (bagGroups != null) {
            BagBasketDto bagBasketDto;
            boolean allBagsMatchBetweenPax = false;
            View bagItemView;

            for (final Map.Entry<Integer, List<BagBasketDto>> bagsEntry : bagGroups.entrySet()) {
                // handle aggregate bags info
                bagBasketDto = aggregateBags(bagsEntry.getValue(), longhaul);

                // Once a group has matched across segments, every later group is skipped, so a
                // matching return leg is not listed again. Groups with zero bags are skipped too.
                if (bagBasketDto == null || allBagsMatchBetweenPax || bagBasketDto.getNumber() == 0) {
                    continue;
                }
                bagItemView = new BasketItemView(context);

                // Checked over all groups, not only this one.
                allBagsMatchBetweenPax = bagsMatchBetweenSegments(bagGroups) == 1;
                final String itemText = formatBagsSummary(context, bagBasketDto, allBagsMatchBetweenPax);
                boolean isDiscounted = bagBasketDto.isDiscount();

                // When bags match, one row covers both directions, so both prices are doubled: a
                // full price of 25.00 shows as 50.00.
                String fullPrice = allBagsMatchBetweenPax ? PriceUtils.formatFloatTwoDecimals(bagBasketDto.getFullPrice() * 2) :
                        PriceUtils.formatFloatTwoDecimals(bagBasketDto.getFullPrice());

                String discountedPrice = allBagsMatchBetweenPax ? PriceUtils.formatFloatTwoDecimals(bagBasketDto.getPrice() * 2) :
                        PriceUtils.formatFloatTwoDecimals(bagBasketDto.getPrice());

                ((BasketItemView) bagItemView).setDiscountedItem(BasketItemView.ItemType.NORMAL,
                        itemText, discountedPrice, currencyCode, true, isDiscounted, fullPrice);

                items.add(bagItemView);
            }

        }
        return items;
    }

    /**
     * Create seat item views.
     *
     * @param context      The current view context.
     * @param currencyCode The currency code.
     * @param seatInfos    List of seat info models.
     * @return List of item views for each seat.
     */
    @NonNull
    private static List<View> seatItems(final Context context, final String currencyCode, @Nullable final List<PaxSeatInfo> seatInfos) {
        final List<View> items = new ArrayList<>();
        if (seatInfos != null) {
            BasketItemView itemView;

            for (final PaxSeatInfo seatInfo : seatInfos) {

                final String priceAmount = seatInfo.getPrice();

                itemView = new BasketItemView(context);
                itemView.setDiscountedItem(BasketItemView.ItemType.NORMAL,
                        seatDescription(context, seatInfo), priceAmount,
                        currencyCode, true, seatInfo.getDiscount() > 0.0, PriceUtils.formatFloatTwoDecimals(seatInfo.getFullPrice()));

                items.add(itemView);
            }
        }
        return items;
    }

    @NonNull
    private static List<View> cabinBagItems(final Context context,
                                            final String currencyCode,
                                            @Nullable final List<PaxShortHaulCabinBagsSummary> cabinBagsSummary,
                                            final BigDecimal cabinBagPriceTotal) {
        final List<View> items = new ArrayList<>();
        if (cabinBagsSummary == null || cabinBagsSummary.isEmpty()) {
            return items;
        }

        for (final PaxShortHaulCabinBagsSummary shcb : cabinBagsSummary) {
            final View itemView = new BasketItemView(context);
            final String title = BasketBagsController.formatShcbBags(context,
                    shcb.isRound(), shcb.getOrigin(), shcb.getDestination());

            // A round trip entry ends the list at once, priced with the passenger's cabin bag
            // total, so any one-way entries after it are dropped while those before it are kept.
            if (shcb.isRound()) { // Round trip cabin bags should be shown as total once. (NOT x2)
                ((BasketItemView) itemView).setItemPrice(BasketItemView.ItemType.NORMAL,
                        title, PriceUtils.formatBigDecimal(cabinBagPriceTotal), currencyCode,
                        true);
                items.add(itemView);

                return items;
            } else {
                ((BasketItemView) itemView).setItemPrice(BasketItemView.ItemType.NORMAL,
                        title, PriceUtils.formatBigDecimal(shcb.getPrice()), currencyCode,
                        true);
            }

            items.add(itemView);
        }

        return items;
    }

    @NonNull
    private static List<View> sportItems(final Context context, final String currencyCode,
                                         @Nullable final List<PaxSportEquipmentInfo> sportEquipmentInfos) {
        final List<View> items = new ArrayList<>();
        if (sportEquipmentInfos != null) {
            for (int i = 0; i < sportEquipmentInfos.size(); i++) {

                final PaxSportEquipmentInfo sportEquipmentInfo = sportEquipmentInfos.get(i);

                View itemView = new BasketItemView(context);
                // A round trip pair becomes one row at twice the first item's price, e.g. 30.00
                // shows as 60.00.
                final boolean isRoundTripPair = isRoundTripPair(sportEquipmentInfos, i);
                ((BasketItemView) itemView).setItemPrice(BasketItemView.ItemType.NORMAL,
                        sportEquipmentLabel(context, sportEquipmentInfo, isRoundTripPair),
                        isRoundTripPair ? PriceUtils.formatTimesTwo(sportEquipmentInfo.getPrice()) : sportEquipmentInfo.getPrice(),
                        currencyCode, true);
                if (isRoundTripPair) {
                    // There are two sport items for round trip and this view represents both,
                    // therefore skip the second sport item
                    i++;
                }
                items.add(itemView);
            }
        }
        return items;
    }

    private static void addSmsContactItem(List<View> views, TripSummary tripSummary,
                                          String currencyCode, Context context) {
        View itemView;
        if (tripSummary.getSmsPrice() != null) {
            itemView = new BasketItemView(context);
            ((BasketItemView) itemView).setItemPrice(BasketItemView.ItemType.NORMAL,
                    context.getResources().getString(R.string.basket_contact_me_by_sms),
                    tripSummary.getSmsPrice(), currencyCode, true);
            views.add(itemView);
        }
    }

    @Override
    public float calculatePrice(final LinearLayout contentLayout, final Object data, final String currency) {

        // Returns -1 and adds nothing when data is not a TripSummary or has no passengers.
        if (!(data instanceof TripSummary) || ((TripSummary) data).getPaxInfos() == null || (((TripSummary) data)
                .getPaxInfos()).isEmpty()) {
            return -1;
        }

        String originCode;
        String paxName;
        boolean firstPax = true;

        final TripSummary tripSummary = (TripSummary) data;

        for (final PaxInfo paxInfo : tripSummary.getPaxInfos()) {
            originCode = getOriginCode(tripSummary.getJourneyInfos());
            paxName = getPaxName(paxInfo);
            // passenger name
            BasketItemView nameView = new BasketItemView(contentLayout.getContext());
            List<View> listOfItemsForPax = new ArrayList<>();

            // passenger seat itemViews
            listOfItemsForPax.addAll(seatItems(contentLayout.getContext(), currency, paxInfo.getSeats()));

            // cabin bags itemViews
            if (paxInfo.getShortHaulCabinBags() != null) {
                listOfItemsForPax.addAll(cabinBagItems(contentLayout.getContext(), currency,
                        paxInfo.getShortHaulCabinBags().getShortHaulCabinBagsSummary(),
                        paxInfo.getShortHaulCabinBags().getTotal()));
            }

            // group bags by segment
            // bags -> list of bagsInfo for each Journey
            List<BagBasketDto> bagsInJourney = new ArrayList<>();
            // Assumes getBags() is never null; a null list throws here.
            for (PaxBagInfo bagInfo : paxInfo.getBags()) {
                bagsInJourney.add(parseBagsDto(bagInfo.getWeightToDisplay(), bagInfo.getNumber(),
                        bagInfo.getPrice(), bagInfo.getOrigin(), bagInfo.getDestination(), bagInfo.getDiscount() > 0.0, bagInfo.getFullPrice()));

            }

            // Bags are grouped by segment relative to the first origin so that bagItems can find
            // outbound and return groups.
            Map<Integer, List<BagBasketDto>> bagGroups =
                    groupBagsBySegment(bagsInJourney, originCode, false);

            // passenger bags itemViews, could be empty if there are no bags
            listOfItemsForPax.addAll(bagItems(contentLayout.getContext(), currency, bagGroups, longhaul));

            // passenger sports itemViews, could be empty if there are no sports items
            listOfItemsForPax.addAll(sportItems(contentLayout.getContext(), currency, paxInfo.getSports()));


            String title = paxName;
            nameView.setPriceItem(BasketItemView.ItemType.BOLD, title, 0.0f, null, true);


            // The SMS contact price is counted once per trip, so it is listed only under the first
            // passenger.
            if (firstPax) {
                addSmsContactItem(listOfItemsForPax, tripSummary, currency, contentLayout.getContext());
            }

            // A passenger with no seats, bags, sports or SMS item gets no name row either.
            if (!listOfItemsForPax.isEmpty()) {
                // there are some bags or seats or sport items, we need to add title itemView for this pax
                contentLayout.addView(nameView);

                for (final View view : listOfItemsForPax) {
                    contentLayout.addView(view);
                }
            }
            // otherwise we do not need to add pax title name.

            firstPax = false;
        }

        // total view/row
        Totals totals = tripSummary.getTotals();
        // The passengers' total row appears only when the total parses to more than zero.
        if (totals != null && PriceUtils.parseFloatOrZero(totals.getTotalPassengersPrice()) > 0) {
            BasketItemView totalRowView =
                    new BasketItemView(getContext(contentLayout));
            final String totalAmountString = getResources(contentLayout).getString(R.string.basket_passengers_total);

            totalRowView.setItemPrice(BasketItemView.ItemType.BOLD, totalAmountString,
                    totals.getTotalPassengersPrice(), currency, true);
            totalRowView.setItemMargins(getResources(contentLayout)
                    .getDimensionPixelSize(R.dimen.travel_extra_margin_top), 0);
            totalRowView.setTextSize(R.dimen.T5_font_size);
            contentLayout.addView(totalRowView);
        }

        // return -1 if content is not populated. This will hide the currency value in the head card
        return contentLayout.getChildCount() == 0 ? -1 : 0;
    }

}
