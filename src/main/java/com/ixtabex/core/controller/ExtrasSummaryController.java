/*
 * Builds the extras section of a basket from a BookFlight: bags, sports equipment, priority
 * boarding and seats for each non-infant passenger, and sums their prices. calculatePrice first
 * collects each passenger's bag, sport and priority boarding rows into view lists. Then, for a
 * passenger with a first name, it attaches a bold name row followed by seat, priority boarding,
 * bag and sport rows. Seat rows and the final total row are left to subclasses through
 * addSeatViews and showExtrasTotal. When no extra row was attached for any passenger, the layout
 * is hidden and 0 is returned.
 */
package com.ixtabex.core.controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.custom.layout.BasketItemView;
import com.ixtabex.core.view.custom.layout.BasketItemView.ItemType;
import com.ixtabex.core.viewmodel.AddedPriorityBoarding;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.Bag;
import com.ixtabex.network.model.SportEquipment;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.model.details.Seat;
import com.ixtabex.search.utils.SortUtils;

import basket.BagBasketDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class ExtrasSummaryController extends BasketBagsController {

    @Override
    public float calculatePrice(LinearLayout ll, Object book_data, String currency_code) {
        // The cast expects a BookFlight or null; a null booking adds nothing and returns 0.
        BookFlight _book_flight = (BookFlight) book_data;
        float result_price = 0;
        boolean has_stuff = false;
        if (_book_flight != null) {
            for (Passenger passenger : _book_flight.getPassengers()) {
                // Infants are skipped; an infant travelling with a guardian is named on the
                // guardian's row instead.
                if (passenger.getType() == TypePassenger.INFANT) {
                    continue;
                }
                Map<AirJourney, SportEquipment> sport_map = passenger.getSportEquipment();
                // Copying into a TreeMap orders the sport entries by AirJourneyComparator, and
                // getRoundTripLabel relies on that order when it compares the first two values.
                Map<AirJourney, SportEquipment> sport_sorted_map = new TreeMap<AirJourney, SportEquipment>(
                        new SortUtils.AirJourneyComparator());
                sport_sorted_map.putAll(sport_map);
                Map<Airsegment, Seat> seats_map = passenger.getSeats();
                List<BagBasketDto> bags_list = new ArrayList<BagBasketDto>();
                // Rows are collected into lists first and attached only after the passenger name
                // row, so the name heads its extras in the layout.
                List<BasketItemView> bags_view_list = new LinkedList<BasketItemView>();

                Iterator<Map.Entry<AirJourney, Map<String, Bag>>> iterator = passenger.getBags().entrySet()
                        .iterator();
                // Ends up holding the departure airport of the journey of the last non-prebooked
                // bag processed, and stays null if every bag is prebooked; it is passed to
                // groupBagsBySegment.
                String departure = null;

                while (iterator.hasNext()) {
                    Map.Entry<AirJourney, Map<String, Bag>> entry = iterator.next();
                    AirJourney airJrn = entry.getKey();
                    Map<String, Bag> bag_map = entry.getValue();

                    for (Map.Entry<String, Bag> bag_entry : bag_map.entrySet()) {
                        Bag bag = bag_entry.getValue();
                        // Prebooked bags produce no basket entry and no price here.
                        if (bag.isPrebooked()) {
                            continue;
                        }
                        departure = airJrn.getAirsegments().get(0).getSourceAirportCode();
                        Integer bag_count = 0;
                        // On long-haul bookings the added piece count wins when present, otherwise
                        // the bag number, otherwise 0; e.g. addedPieces 2 and number 3 give 2 on
                        // long-haul and 3 otherwise.
                        if (_book_flight.isLonghaul() && bag.getAddedPieces() != null) {
                            bag_count = bag.getAddedPieces();
                        } else if (bag.getNumber() != null) {
                            bag_count = bag.getNumber();
                        }

                        // Each entry covers the whole journey, from the first segment's source
                        // airport to the last segment's destination, with the bag cost passed as
                        // text.
                        bags_list.add(parseBagsDto(bag.getBagSize(), bag_count.toString(), String.valueOf(bag
                                        .getCost().getCost()), departure,
                                airJrn.getAirsegments().get(airJrn.getAirsegments().size() - 1)
                                        .getDestinationAirportCode(), false, 0));
                    }
                }//bag loop

                Map<Integer, List<BagBasketDto>> bag_by_segment_map = groupBagsBySegment(bags_list, departure, false);

                // Bag rows go into bags_view_list rather than the layout, and the returned bag
                // total starts from 0.
                float bags_price = addBagRows(ll, currency_code, bag_by_segment_map, _book_flight.isLonghaul(),
                        bags_view_list, 0);

                List<BasketItemView> sports_view_list = new LinkedList<BasketItemView>();
                float sports_price = addSportEquipmentViews(ll, currency_code, sport_sorted_map, 0,
                        sports_view_list);

                List<BasketItemView> addPriorityBoarding_view_list = new LinkedList<BasketItemView>() ;

                // The priority boarding price is added to the running total here, before the
                // first-name check below, while its rows are attached only inside that check.
                result_price = addPriorityBoarding(getContext(ll), passenger, _book_flight, addPriorityBoarding_view_list ) + result_price;

                // Only a passenger with a first name gets a name row, has the seat, bag and sport
                // prices added to the total, and has their rows attached.
                if (!TextUtils.isEmpty(passenger.getFirstName())) {
                    BasketItemView bageItemPassName = new BasketItemView(getContext(ll));
                    float seatsPrices = sumSeatCosts(seats_map);

                    // a seat total that is not zero or more is not counted
                    float tek_result_price = (seatsPrices >= 0 ? seatsPrices : 0) + bags_price + sports_price;

                    // The infant's name, if any, is appended on a new line using the with-guardian
                    // string.
                    String nameText = passenger.getFirstName() + " " + passenger.getFamilyName();
                    if (passenger.getInfant() != null) {
                        Passenger infant = passenger.getInfant();
                        nameText +=
                                "\n" + getResources(ll)
                                        .getString(R.string.select_seats_infant_with_guardian, infant.getFirstName(),
                                                infant.getFamilyName());
                    }
                    // The name row carries a price of 0; the passenger's charges appear on the
                    // rows that follow it.
                    bageItemPassName.setPriceItem(ItemType.BOLD, nameText, 0, null, true);
                    result_price += tek_result_price;

                    // has_stuff turns true once any seat, priority boarding, bag or sport row is
                    // attached for any passenger; the name row alone does not count.
                    addPassengerNameRow(ll, bageItemPassName, tek_result_price > 0 || seatsPrices >= 0);
                    has_stuff |= addSeatViews(seats_map, _book_flight.getAirJourneys(), ll, currency_code);
                    has_stuff |= addPriorityBoardingViews(ll, addPriorityBoarding_view_list);
                    has_stuff |= addBagViews(ll, bags_view_list);
                    has_stuff |= addBagViews(ll, sports_view_list);
                }
            }

            // With nothing attached the layout is hidden and 0 is returned even if prices were
            // summed; otherwise the subclass appends the total row.
            if (!has_stuff) {
                ll.setVisibility(View.GONE);
                return 0;
            } else {
                ll.setVisibility(View.VISIBLE);
                showExtrasTotal(ll, currency_code, result_price);
            }
        }
        return result_price;
    }

    /**
     * Collects the priority boarding row for the outbound and, on round trips, the return journey
     *
     * @return priority boarding price
     */
    private float addPriorityBoarding(Context context, Passenger passenger, BookFlight bookFlight,
            List<BasketItemView> priorityBoardingViews) {
        // The outbound entry is keyed by the first journey, and the inbound entry by the last
        // journey only on round trips with more than one journey. A leg counts when it is added
        // and not included. If both count, their prices go into one row with the round-trip label,
        // e.g. 6 + 6 gives a single row of 12; if only one counts, that leg's first segment
        // airports label the row. The row goes into priorityBoardingViews, not the layout.
        BasketItemView priorityItem = new BasketItemView(context);
        Map<AirJourney, AddedPriorityBoarding> priorityBoarding = passenger.getPriorityBoarding();
        float price = 0;
        // A null or empty map means no priority boarding: price 0 and no row.
        if (priorityBoarding != null && !passenger.getPriorityBoarding().isEmpty()) {
            AddedPriorityBoarding outbound = passenger.getPriorityBoarding()
                    .get(bookFlight.getAirJourneys().get(0));
            AddedPriorityBoarding inbound;
            if (bookFlight.isRoundTrip() && bookFlight.getAirJourneys().size() > 1) {
                inbound = passenger.getPriorityBoarding()
                        .get(bookFlight.getAirJourneys().get(bookFlight.getAirJourneys().size() - 1));
            } else {
                inbound = null;
            }
            if (outbound != null && outbound.isAdded() && !outbound.getIncluded()) {
                price += outbound.getPrice();
                String label;
                if (inbound != null && inbound.isAdded() && !inbound.getIncluded()) {
                    price += inbound.getPrice();
                    label = formatShcbBags(context, true, null, null);
                } else {
                    Airsegment firstSegment = bookFlight.getAirJourneys().get(0).getAirsegments().get(0);
                    label = formatShcbBags(context, false, firstSegment.getSourceAirportCode(),
                            firstSegment.getDestinationAirportCode());
                }
                priorityItem.setItemPrice(ItemType.NORMAL, label, String.valueOf(price),
                        PriceUtils.getCurrencySymbol(bookFlight.getCurrencyCode()), true);
                priorityBoardingViews.add(priorityItem);
            } else if (inbound != null && inbound.isAdded() && !inbound.getIncluded()) {
                price += inbound.getPrice();
                int lastIndex = bookFlight.getAirJourneys().size() - 1;
                // For an inbound-only purchase the label uses the first segment of the last
                // journey.
                Airsegment firstSegment = bookFlight.getAirJourneys().get(lastIndex).getAirsegments().get(0);
                String label = formatShcbBags(context, false, firstSegment.getSourceAirportCode(),
                        firstSegment.getDestinationAirportCode());
                priorityItem.setItemPrice(ItemType.NORMAL, label, String.valueOf(price),
                        PriceUtils.getCurrencySymbol(bookFlight.getCurrencyCode()), true);
                priorityBoardingViews.add(priorityItem);
            }
        }
        return price;
    }

    /**
     * Attaches the collected priority boarding rows and reports whether any were attached.
     */
    private boolean addPriorityBoardingViews(LinearLayout ll, List<BasketItemView> bags_list) {
        boolean result = false;
        if (!bags_list.isEmpty()) {
            for (BasketItemView view : bags_list) {
                ll.addView(view);
            }
            result = true;
        }
        return result;
    }

    /**
     * Subclasses attach this passenger's seat rows and return whether any were added; the result
     * feeds has_stuff.
     */
    protected abstract boolean addSeatViews(Map<Airsegment, Seat> seats_map, List<AirJourney> airJourneys,
            LinearLayout ll, String currency_code);

    /**
     * Subclasses append the extras total row; it is called only when at least one extra row was
     * attached.
     */
    protected abstract void showExtrasTotal(LinearLayout ll, String currency_code, float total_price);

    /**
     * Adds all collected bag views to the specified linear layout
     *
     * @param ll
     *         the linear layout
     * @param bags_list
     *         the bags list
     *
     * @return true if to show linear layout
     */
    private boolean addBagViews(LinearLayout ll, List<BasketItemView> bags_list) {
        boolean result = false;
        if (!bags_list.isEmpty()) {
            for (BasketItemView view : bags_list) {
                ll.addView(view);
                // The price part of each row is hidden once it is attached, so these rows show
                // only their labels.
                view.setVisibilityPriceLayout(false);
            }
            result = true;
        }
        return result;
    }

    /**
     * Adds bag rows for every segment bags
     *
     * @param ll
     *         basket layout
     * @param currency_code
     *         currency code
     * @param allBagsForJourney
     *         bags grouped by segment
     * @param isLonghaul
     *         if this is longhaul flight
     * @param bags_view_list
     *         List of the already added bags rows
     * @param res_price
     *         the result price
     *
     * @return new result price
     */
    private float addBagRows(LinearLayout ll, String currency_code,
            @Nullable Map<Integer, List<BagBasketDto>> allBagsForJourney,
            boolean isLonghaul, List<BasketItemView> bags_view_list, float res_price) {

        // A null grouping adds nothing and returns res_price unchanged.
        if (allBagsForJourney != null) {
            Iterator<Map.Entry<Integer, List<BagBasketDto>>> bagIterator = allBagsForJourney.entrySet()
                    .iterator();
            boolean prevBagWasEqual = false;
            while (bagIterator.hasNext()) {

                Map.Entry<Integer, List<BagBasketDto>> baggageDtoEntry = bagIterator.next();
                BagBasketDto currBagDto = aggregateBags(baggageDtoEntry.getValue(),
                        isLonghaul);
                // Groups that aggregate to null are skipped, and so are groups with a bag count of
                // 0 below.
                if (currBagDto == null) {
                    continue;
                }
                // once the bags match on all segments, a single row covers them
                if (prevBagWasEqual || currBagDto.getBagCount() == 0) {
                    continue;
                }

                BasketItemView bageItem = new BasketItemView(getContext(ll));

                // bagsMatchBetweenSegments looks at the whole map, so it gives the same answer on
                // every pass. When it returns 1, the first group's price is doubled to cover both
                // segments, e.g. 25.00 becomes a single 50.00 row, and prevBagWasEqual then skips
                // every later group.
                boolean equalBagsBetweenSegments = bagsMatchBetweenSegments(allBagsForJourney) == 1;
                final String bagsSummary = formatBagsSummary(getContext(ll), currBagDto,
                        equalBagsBetweenSegments);
                res_price += equalBagsBetweenSegments ? currBagDto.getPrice() * 2 : currBagDto.getPrice();
                bageItem.setItemPrice(ItemType.NORMAL, bagsSummary,
                        PriceUtils.formatFloatTwoDecimals((equalBagsBetweenSegments ? currBagDto.getPrice() * 2 : currBagDto.getPrice())),
                        currency_code, true);
                bags_view_list.add(bageItem);
                prevBagWasEqual = equalBagsBetweenSegments;
            }
        }

        return res_price;
    }

    /**
     * Adds the passenger name row
     *
     * @param ll
     *         basket layout
     * @param basketItemPassName
     *         the view to add
     * @param show
     *         weather to show a view or not
     */
    protected void addPassengerNameRow(LinearLayout ll, BasketItemView basketItemPassName, boolean show) {
        ll.addView(basketItemPassName);
    }

    /**
     * Adds sports equipment views
     *
     * @param ll
     *         basket layout
     * @param currency_code
     *         currency code
     * @param sport_sorted_map
     *         equipment map
     * @param tek_result_price
     *         the current result price
     * @param sports_view_list
     *         sport equipment views list
     *
     * @return new result price
     */
    protected float addSportEquipmentViews(LinearLayout ll, String currency_code,
            Map<AirJourney, SportEquipment> sport_sorted_map, float tek_result_price,
            List<BasketItemView> sports_view_list) {
        // A non-empty round-trip prefix means both journeys carry equal equipment, so the loop
        // stops after the first entry and addSportEquipmentView doubles its cost into one row.
        final String round_trip_prefix = getRoundTripLabel(sport_sorted_map, ll);

        Iterator<Map.Entry<AirJourney, SportEquipment>> sport_iter = sport_sorted_map.entrySet().iterator();
        while (sport_iter.hasNext()) {
            Map.Entry<AirJourney, SportEquipment> sport_entry = sport_iter.next();
            SportEquipment sport_equipment = sport_entry.getValue();
            tek_result_price += addSportEquipmentView(sport_entry.getKey(), sport_equipment, round_trip_prefix,
                    currency_code, ll, sports_view_list);

            if (!TextUtils.isEmpty(round_trip_prefix)) {
                break;
            }
        }
        return tek_result_price;
    }

    /**
     * Adds the sport equipment view
     *
     * @param airJourney
     *         air journey
     * @param sport_equipment
     *         the sport equipment
     * @param round_trip_prefix
     *         round trip prefix
     * @param currency_code
     *         currency code
     * @param ll
     *         basket layout
     * @param sports_view_list
     *         sport equipment views list
     *
     * @return new result price
     */
    protected float addSportEquipmentView(AirJourney airJourney, SportEquipment sport_equipment,
            String round_trip_prefix, String currency_code, LinearLayout ll, List<BasketItemView> sports_view_list) {
        float temp_tek_result_price = 0;
        // An entry with no journey, no equipment or no cost adds nothing and returns 0.
        if (airJourney != null && sport_equipment != null && sport_equipment.getCost() != null) {
            float cost = sport_equipment.getCost().getCost();
            // The cost is doubled when a round-trip prefix is given, e.g. 30 becomes 60 for one
            // round-trip row.
            temp_tek_result_price += TextUtils.isEmpty(round_trip_prefix) ? cost : cost * 2;
            BasketItemView bageItemSport = new BasketItemView(getContext(ll));
            String name;
            String route = "";
            if (!TextUtils.isEmpty(round_trip_prefix)) {
                route = round_trip_prefix;
            } else {
                AirJourney airjrn = airJourney;
                // Without the prefix, the route label runs from the journey's first source airport
                // to its last destination.
                route = buildRouteLabel(airjrn.getAirsegments().get(0).getSourceAirportCode(), airjrn
                                .getAirsegments().get(airjrn.getAirsegments().size() - 1).getDestinationAirportCode(),
                        getResources(ll));
            }
            // The equipment type is followed directly by the route or the prefix, and the prefix
            // already begins with a space.
            name = sport_equipment.getTypeSport() + route;
            // The row shows the possibly doubled price, the same value this method returns.
            bageItemSport.setPricedItem(ItemType.NORMAL, name, temp_tek_result_price, currency_code, true, false);
            sports_view_list.add(bageItemSport);
        }
        return temp_tek_result_price;
    }

    /**
     * Gets round trip postfix string
     *
     * @return round trip
     */
    protected String getRoundTripLabel(Map<AirJourney, SportEquipment> map, LinearLayout ll) {
        String result = "";
        // Only the first two values in the map's order are compared with equals; with a single
        // entry or unequal values the label is empty.
        boolean isRoundTrip = map.size() > 1;
        if (isRoundTrip) {
            Object src_arr[] = map.values().toArray();
            if (src_arr[0].equals(src_arr[1])) {
                result = " " + getResources(ll).getString(R.string.round_trip);
            }
        }
        return result;
    }

    /**
     * @return sum of all seats prices
     */
    protected float sumSeatCosts(Map<Airsegment, Seat> seats_map) {
        // Null seats and seats without a cost are skipped; an empty map sums to 0.
        float result_price = 0;
        Iterator<Seat> iterator = seats_map.values().iterator();

        while (iterator.hasNext()) {
            Seat seat = iterator.next();
            if (seat != null && seat.getCost() != null) {
                result_price += seat.getCost().getCost();
            }
        }

        return result_price;
    }
}
