/*
 * Turns a flight booking into Firebase analytics item bundles for fares, bags, sports equipment,
 * seats, lounges, priority boarding and travel extras, and sends named events through a pluggable
 * EventPusher. The static builders read BookFlight and TripSummary and call createItemBundle for
 * each reportable item; buildAllItems, buildPriorityAndEssentialItems and buildEssentialItemsOnly
 * join their lists in a fixed order. Instance methods wrap event data in small bundles and pass
 * them to logEvent, which hands them to the pusher. trackEvent instead merges each event's
 * parameters into one cached map that lives on the tracker and builds the bundle from it. The
 * Firebase pusher trims long string values before logging.
 */
package com.ixtabex.core.utils.analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.ConfigsProvider;
import com.ixtabex.core.model.ConsolidatedFareSummary;
import com.ixtabex.core.model.PaxFareSummary;
import com.ixtabex.core.model.Totals;
import com.ixtabex.core.model.TravelExtraAnalyticsDetails;
import com.ixtabex.core.model.TravelExtraBasketDetails;
import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.utils.BookingFlow;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.utils.ValueTransformer;
import com.ixtabex.core.viewmodel.AddedPriorityBoarding;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.Bag;
import com.ixtabex.network.model.PlaceType;
import com.ixtabex.network.model.SportEquipment;
import com.ixtabex.network.model.airplane.Amenity;
import com.ixtabex.network.model.airplane.Fee;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.LoungeAccess;
import com.ixtabex.search.model.details.LoungeAccessExtra;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.model.details.Seat;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;


/**
 * The static builders keep no state; each instance holds one pusher and one parameter cache, so
 * trackEvent calls on the same tracker share the parameters that earlier events added.
 */
public class AnalyticsTracker {

    /**
     * Used twice: trackOkButton cuts messages to this length, and FirebaseEventPusher shortens any
     * longer string parameter to 97 characters plus "...", which is 100 characters in total.
     */
    private static final int MAX_MESSAGE_LENGTH = 100;

    public static final String COMPONENT_PARAM = "Component";
    public static final String MESSAGE_PARAM = "Message";
    public static final String SCREEN_LABEL = "Screen";

    public static final String PAY_WITH_VOUCHER_TAB = "payWithVoucherTab";
    public static final String PAY_WITH_AVIOS_TAB = "payWithAviosTab";
    public static final String SCREEN_NAME_PARAM = "screenName";

    /**
     * Item names and categories written into item bundles: the essentials builders use Bag, Seat
     * and Sport with the Essentials category, and the travel extras use the Extras category.
     */
    private static final String EXTRAS_LABEL = "Extras";
    private static final String FLIGHT_LABEL = "Flight";
    private static final String BAG_LABEL = "Bag";
    private static final String SEAT_LABEL = "Seat";
    private static final String SPORT_LABEL = "Sport";
    private static final String ESSENTIALS_LABEL = "Essentials";
    static final int NONE_INDEX = -1;

    static final String ADULT_PASS = "adultPass";
    static final String INFANT_PASS = "infantPass";
    static final String CHILD_PASS = "childPass";

    static final String SEAT_TYPE = "SeatType";
    static final String PAYMENT_TYPE = "paymentType";
    static final String TRIP_TYPE = "tripType";
    static final String COUNTRY_PAIR_L1 = "countryPairL1";
    static final String REGION_PAIR_L1 = "regionPairL1";
    static final String CITY_PAIR_L1 = "cityPairL1";
    public static final String AIRPORT_PAIR_L1 = "airportPairL1";
    static final String DEPARTURE_DATE_TIME_L2 = "departureDateTimeL2";
    static final String COUNTRY_PAIR_L2 = "countryPairL2";
    static final String REGION_PAIR_L2 = "regionPairL2";
    static final String CITY_PAIR_L2 = "cityPairL2";
    static final String AIRPORT_PAIR_L2 = "airportPairL2";
    static final String OPERATOR_PAIR = "operatorPair";
    static final String FARE_TYPE_PAIR = "fareTypePair";
    static final String FARE_PRICE = "fare_price";
    static final String HAUL = "haul";
    static final String FREQUENT_FLYER_MEMBERSHIP = "frequentFlyerMembership";
    static final String MOBILE = "Mobile";
    static final String FLIGHT_NUMBER = "flightNumber";
    static final String FLOW = "flow";
    static final String BOOK_TO_FLY_LAG = "bookToFlyLag";
    static final String TRIP_LENGTH = "tripLength";
    static final String TRANSACTION_ID = "transactionID";
    static final String BOOKING_ID = "bookingID";
    static final String ITEMS = "items";
    static final String TRANSACTION_STATUS = "transactionStatus";
    static final String PURCHASE_TYPE = "purchaseType";
    static final String CUSTOMER_ID = "customerID";
    public static final String PNR = "pnr";
    static final String AER_CLUB_TIER = "aerClubTier";
    static final String PASSENGERS = "passengers";
    static final String CHECKIN_TYPE = "checkinType";
    static final String FLIGHT_TIME = "flightTime";
    static final String DISRUPTED_FLIGHT = "disruptedFlight";
    static final String ORIGINAL_ROUTE_BOOKED = "originalRouteBooked";
    static final String ROUTE_BOOKED = "routeBooked";
    static final String LEG_TO_CHANGE = "legToChange";
    static final String CHECKIN_DATE_TIME = "checkinDateTime";
    static final String DEPARTURE_DATE_TIME = "departureDateTime";
    static final String PWA_APPLIED = "pwaApplied";
    static final String PWA_OPTIONS_PRESENTED = "pwaOptionsPresented";
    static final String PWA_OPTION_SELECTED = "pwaOptionSelected";
    static final String PWA_CASHED_DISCOUNT = "pwaCashedDiscount";
    static final String PWA_EQUIVALENT_AVIOS = "pwaEquivalentAvios";
    public static final String VOUCHER_APPLIED = "voucherApplied";
    static final String VOUCHERS_LABEL = "Vouchers";
    static final String VOUCHER_NUMBER = "VoucherNumber";
    static final String VOUCHER_PERCENTAGE = "VoucherPercentage";
    static final String YES = "Yes";
    static final String NO = "No";
    static final String TOTAL_ALLOCATED_TO_VOUCHER = "totalAllocatedToVoucher";
    static final String TOTAL_BALANCE_ON_VOUCHER = "totalBalanceOnVoucher";
    static final String EXPIRY_DATE = "expiryDate";
    static final String CAR_TYPE = "carType";
    static final String CAR_CURRENCY = "carCurrency";
    static final String CAR_CLASS = "carClass";
    static final String CAR_PRICE = "carPrice";
    static final String CAR_POSITION = "carPosition";
    static final String CAR_RENTAL_LENGTH = "carRentalLenght";
    public static final String PFORM_FIRST_NAME_TEXT = "pform_firstNameText";
    public static final String PFORM_LAST_NAME_TEXT = "pform_lastNameText";
    public static final String PFORM_ADDRESS_LINE1_TEXT = "pform_addressLine1Text";
    public static final String PFORM_ADDRESS_LINE2_TEXT = "pform_addressLine2Text";
    public static final String PFORM_CITY_TOWN_TEXT = "pform_cityTownText";
    public static final String PFORM_POST_CODE_TEXT = "pform_postCodeText";
    public static final String PFORM_STATE_PROVINCE_TEXT = "pform_stateProvinceText";
    public static final String PFORM_COUNTRY_SELECTOR = "pform_countrySelector";
    public static final String PFORM_CARD_TYPE_SELECTOR = "pform_cardTypeSelector";
    public static final String PFORM_CARD_NUMBER_TEXT = "pform_cardNumberText";
    public static final String PFORM_EXPIRY_DATE_SELECTOR = "pform_expiryDateSelector";
    public static final String PFORM_CVV_NUMBER_TEXT = "pform_cvvNumberText";
    public static final String PFORM_COMPLETE_PURCHASE_BUTTON = "pform_completePurchaseButton";
    public static final String CAR_HIRE_TERMS_KEY = "BKNG_CarHire_TermsAndConditions";
    private static final String ADULT_LABEL = "Adult";
    private static final String YOUNG_ADULT_LABEL = "Young Adult";
    private static final String CHILD_LABEL = "Child";
    private static final String INFANT_LABEL = "Infant";
    private static final String CARRY_ON_PRIORITY_BOARDING_LABEL = "Carry on Bag with Priority Boarding";
    private static final String PRIORITY_BOARDING_LABEL = "Priority Boarding";
    private static final String LOUNGE_LABEL = "Lounge";
    private static final String HEATHROW_EXPRESS_LABEL = "Heathrow Express";
    private static final String MEAL_LABEL = "Meal";
    private static final String CAR_HIRE_LABEL = "Car Hire";
    private static final String CAR_PARKING_LABEL = "Car Parking";
    private static final String INSURANCE_LABEL = "Insurance";
    private static final String SMS_LABEL = "SMS";
    private static final String CHECK_IN_BUTTON = "checkInButton";
    private static final String OK_BUTTON_EVENT = "okButton";
    static final String MESSAGE_KEY = "Message";
    static final String ERROR_MESSAGE_KEY = "errorMessage";
    static final String SCREEN_NAME_KEY = "screenName";
    static final String COMPONENT_KEY = "Component";

    private static final String SAVE_TRIP_TO_DEVICE_EVENT = "saveTripToDevice";
    private static final String FIND_MY_BOOKING_EVENT = "findMyBooking";
    private static final String OPEN_SCREEN_EVENT = "openScreen";
    private static final String ERROR_MESSAGE_PARAM = "errorMessage";
    /**
     * Key for the screen name in the OK button error bundle, which is a different key from
     * SCREEN_NAME_KEY used by screen view events.
     */
    static final String SCREEN = "screen";
    static final String MOBILE_CHECK_IN_LABEL = "Mobile Check-in";
    /**
     * Suffixes added to a booking GT code or to an airport pair to form item IDs, so the same
     * product gets the same ID in every booking with that code or pair.
     */
    private static final String CARHIRE_CODE = "CARHIRE";
    private static final String CAR_PARKING_CODE = "CARPARKING";
    private static final String INSURANCE_CODE = "INSURANCE";
    private static final String LOUNGE_CODE = "LOUNGE";
    private static final String PRIORITY_BOARDING_CODE = "PRIORITYBOARDING";
    private static final String CARRY_ON_PRIORITY_BOARDING_CODE = "CARRYONBAGWITHPRIORITYBOARDING";
    /**
     * London Heathrow Express code
     */
    private static final String HEATHROW_EXPRESS_BUSINESS_CODE = "LHREXPRBUSINESS";
    private static final String HEATHROW_EXPRESS_REGULAR_CODE = "LHREXPRREGULAR";
    /**
     * Every event, user property and consent change goes through this pusher, so the pusher given
     * to the constructor decides where analytics data is sent.
     */
    private final EventPusher eventPusher;
    /**
     * Null until the first trackEvent call. After that it holds the parameters added by every
     * tracked event, until an event asks for reinitialisation and a new empty map replaces it.
     */
    private Map<String, Object> cachedParams;

    /** The action that waits to be reported with the next tracked event. */
    @Nullable
    private String pendingAction;

    /**
     * create builds the Firebase-backed tracker; any other EventPusher passed here gets the same
     * events instead.
     */
    public AnalyticsTracker(EventPusher eventPusher) {
        this.eventPusher = eventPusher;
    }

    /**
     * Adds up one string amount per passenger type, weighted by that type's head count. Example:
     * adult fare "50.00" for 2 persons plus child fare "30" for 1 person gives 50*2 + 30*1 =
     * 130.0. A missing summary, totals or consolidated summary gives 0.
     */
    static double sumFareProperty(
            @Nullable TripSummary tripSummaryResponse,
            ValueTransformer<PaxFareSummary, String> propertyGetter
    ) {
        if (tripSummaryResponse == null) {
            return 0;
        }

        Totals totals = tripSummaryResponse.getTotals();
        if (totals == null) {
            return 0;
        }

        ConsolidatedFareSummary consolidatedFareSummary = totals.getConsolidatedFareSummary();

        if (consolidatedFareSummary == null) {
            return 0;
        }

        double result = 0.0;
        for (PaxFareSummary paxFareSummary : consolidatedFareSummary.getAsList()) {
            String value = propertyGetter.apply(paxFareSummary);

            // A blank amount means no value for that passenger type, so it adds nothing rather
            // than failing to parse.
            if (StringUtils.isBlank(value)) continue;

            final int numberOfPersons = paxFareSummary.getNumberOfPersons();
            // Double.valueOf throws NumberFormatException for text that is not blank and not a
            // number, and that exception ends the whole sum.
            result += Double.valueOf(value) * numberOfPersons;
        }
        return result;
    }

    /**
     * @param code code of product/service identification
     * @param discountAmount price of discount
     * @param fullPrice full price of product/service identification
     * @param discountPercent calculating discount by percent
     * @return String sku with discount information
     */
    private static String formatDiscountedSku(String code, double discountAmount, double fullPrice, double discountPercent) {
        // Locale.US keeps a dot as the decimal mark on every device. Example: code "GT1" with 10,
        // 50 and 20 gives "GT1-DA10.00FP50.00DP20.00".
        return String.format(Locale.US, "%s-DA%.2fFP%.2fDP%.2f", code, discountAmount, fullPrice, discountPercent);
    }

    /**
     * Converts PaxFareSummary into a {@link Bundle} instance and adds it to {@link List<Bundle>}.
     */
    private static void addPaxFareItems(
            @NonNull
            final List<Bundle> impressions,
            @Nullable
            final PaxFareSummary paxFareSummary,
            final String label,
            final String code,
            @NonNull
            final String currency,
            final BookingFlow flow
    ) {
        // A null summary means the booking has no fare data for this passenger type, so no item is
        // added.
        if (paxFareSummary == null) {
            return;
        }

        final int quantity = paxFareSummary.getNumberOfPersons();
        // Passenger types with no travellers are left out, so the list only has items with a
        // quantity of at least 1.
        if (quantity == 0) {
            return;
        }

        final float discount = PriceUtils.parseFloatOrZero(paxFareSummary.getDiscount());

        String sku = code;
        // Discount details go into the SKU only in the MAKE flow and only when the discount is not
        // zero. The percent is taken against the full fare: a discount of 20 on a full fare of 80
        // gives 25.00.
        if (flow == BookingFlow.MAKE && !PriceUtils.isZeroFloat(discount)) {
            final float fullPrice = PriceUtils.parseFloatOrZero(paxFareSummary.getFullFare());
            final double discountPercent = 100 * discount / fullPrice;
            sku = formatDiscountedSku(sku, discount, fullPrice, discountPercent);
        }

        // The price is the per-person fare and the quantity is the head count, so price times
        // quantity is that passenger type's fare total. Double.parseDouble throws on a null or
        // non-numeric fare.
        final Bundle impression = createItemBundle(
                FLIGHT_LABEL,
                sku,
                label,
                Double.parseDouble(paxFareSummary.getFare()),
                quantity,
                currency
        );

        impressions.add(impression);
    }

    /**
     * Returns sum of all people fares.
     */
    static double getFareTotal(@Nullable TripSummary tripSummaryResponse) {
        // Each passenger type's fare times its head count, summed, using the same null handling as
        // sumFareProperty.
        return sumFareProperty(tripSummaryResponse, PaxFareSummary::getFare);
    }

    /**
     * Returns sum of all people taxes.
     */
    static double getTaxTotal(@Nullable TripSummary tripSummaryResponse) {
        // Each passenger type's tax times its head count, summed, using the same null handling as
        // sumFareProperty.
        return sumFareProperty(tripSummaryResponse, PaxFareSummary::getTax);
    }

    /**
     * Returns a list of bundle item instances with essential information.
     */
    private static List<Bundle> buildEssentialItems(
            final BookFlight bookFlight,
            @NonNull
            final String currency,
            final BookingFlow flow
    ) {
        // Goes through passengers, then journeys for bags and sports equipment, then seat
        // segments, and adds lounge extras for the whole booking last, so items are grouped by
        // passenger in list order.
        final List<Bundle> essentialItems = new ArrayList<>();
        // True only when the booking has at least two journeys and the first two share a fare
        // type. It allows bags to be reused across journeys and makes bag prices split by journey
        // count.
        boolean sameFareType = bookFlight.getAirJourneys().size() > 1 &&
                bookFlight.getAirJourneys().get(0).getFareType().toString().equals(bookFlight.getAirJourneys().get(1).getFareType().toString());
        for (Passenger passenger : bookFlight.getPassengers()) {
            final Map<Airsegment, Seat> seats = passenger.getSeats();
            final Map<AirJourney, SportEquipment> sports = passenger.getSportEquipment();
            final List<AirJourney> journeys = bookFlight.getAirJourneys();

            for (AirJourney journey : journeys) {
                final String gtCode = journey.getGTCode();
                final SportEquipment sport = sports.get(journey);
                // Starts as an empty map, so a journey with no bags and no fallback adds no bag
                // items.
                Map<String, Bag> bags = new HashMap<>();

                if (passenger.getBags() != null) {

                    // If a long-haul booking with a shared fare type has no bags for this journey,
                    // the first journey's bags are used, so each journey reports them. The
                    // fallback lookup can return null, which the check below handles.
                    if (passenger.getBags().get(journey) != null) {
                        bags = passenger.getBags().get(journey);
                    } else if (bookFlight.isLonghaul() && sameFareType) {
                        bags = passenger.getBags().get(bookFlight.getAirJourneys().get(0));
                    }

                    if (bags != null) {
                        for (Bag bag : bags.values()) {
                            // Bags with a count of zero are skipped. Prebooked bags are reported
                            // only in the MAKE flow.
                            if (bag != null && bag.getNumber() > 0 &&
                                    (!bag.isPrebooked() || flow == BookingFlow.MAKE)) {
                                float itemPrice = bag.getCost().getCost();
                                double discount = bag.getDiscount();
                                float fullPrice = bag.getFullPrice();
                                // The percent is taken before any division. Price, discount and
                                // full price are all divided by the same factors, so the ratio
                                // stays the same.
                                boolean isForty = bag.getBagSize().equals("40");
                                final double discountPercent = 100 * discount / fullPrice;
                                int numberOfJourneys = bookFlight.getAirJourneys().size();
                                // Example: a 60 bag on two journeys with a shared fare type
                                // becomes 30 per journey, and a size "40" bag is then halved again
                                // to 15. Prices of zero or less are not divided, but the discount
                                // and full price still are.
                                if (sameFareType) {
                                    if (itemPrice > 0) {
                                        itemPrice /= numberOfJourneys;
                                    }
                                    discount /= numberOfJourneys;
                                    fullPrice /= numberOfJourneys;

                                }
                                if (isForty) {
                                    if (itemPrice > 0) {
                                        itemPrice /= 2;
                                    }
                                    discount /= 2;
                                    fullPrice /= 2;
                                }

                                String sku = gtCode;
                                if (flow == BookingFlow.MAKE && !PriceUtils.isZeroDouble(discount)) {
                                    sku = formatDiscountedSku(sku, discount, fullPrice, discountPercent);
                                }
                                final Bundle bagItem = createItemBundle(
                                        BAG_LABEL,
                                        sku,
                                        ESSENTIALS_LABEL,
                                        Math.round(itemPrice * 10_000_000d) / 10_000_000d,
                                        bag.getNumber(),
                                        currency
                                );
                                essentialItems.add(bagItem);
                            }
                        }
                    }
                }
                // Sports equipment is reported only when it was not prebooked. The item ID is the
                // journey GT code followed by the equipment subgroup.
                if (sport != null && !sport.isPrebooked()) {
                    float itemPrice = sport.getCost().getCost();
                    final String sportItemCode = new StringBuilder().append(gtCode).append(sport.getSubGroup()).toString();
                    // In the MAKE flow the price is split evenly across all journeys. Example: 90
                    // on two journeys gives an item priced 45.
                    if (flow == BookingFlow.MAKE) {
                        itemPrice /= journeys.size();
                        final Bundle sportItem = createItemBundle(
                                SPORT_LABEL,
                                sportItemCode,
                                ESSENTIALS_LABEL,
                                itemPrice,
                                1,
                                currency
                        );
                        essentialItems.add(sportItem);
                        // When the passenger has equipment on fewer journeys than were booked, a
                        // second item for the last journey is added at the same split price. With
                        // two journeys and equipment on one, that gives two items of 45, which
                        // make up the 90 total.
                        if (journeys.size() > passenger.getSportEquipment().keySet().size()) {
                            final String secondCode = bookFlight.getAirJourneys().get(bookFlight.getAirJourneys().size() - 1).getGTCode();
                            final Bundle sport2Item = createItemBundle(
                                    SPORT_LABEL,
                                    secondCode + sport.getSubGroup(),
                                    ESSENTIALS_LABEL,
                                    itemPrice,
                                    1,
                                    currency
                            );
                            essentialItems.add(sport2Item);
                        }
                    } else {
                        final Bundle sportItem = createItemBundle(
                                SPORT_LABEL,
                                sportItemCode,
                                ESSENTIALS_LABEL,
                                itemPrice,
                                1,
                                currency
                        );
                        essentialItems.add(sportItem);
                    }
                }
            }

            // Each seat is reported against its segment. The item code is the segment's source
            // airport code followed by its destination airport code, and the seat type is added
            // after it.
            for (Airsegment segment : seats.keySet()) {
                final Seat seat = seats.get(segment);
                final String itemCode = segment.getSourceAirportCode() + segment.getDestinationAirportCode();

                if (seat != null && !seat.isPrebooked()) {

                    // When the seat has no place type, the seat number is used as the type text
                    // instead of a label.
                    final String seatType;
                    if (seat.getPlaceType() != null) {
                        seatType = getSeatTypeLabel(seat.getPlaceType(), bookFlight.isLonghaul());
                    } else {
                        seatType = seat.getSeatNumber();
                    }
                    double itemDiscount = 0;
                    Fee seatFee = null;

                    // The discount comes only from the first amenity's fee, and only when that fee
                    // has discounts. Example: full price 20 and amount 15 give a discount of 5 and
                    // a percent of 25.
                    if (seat.getAmenities() != null && !seat.getAmenities().isEmpty()) {
                        if (seat.getAmenities().get(0).getFee() != null) {
                            seatFee = seat.getAmenities().get(0).getFee();
                            if (seatFee.isHasDiscounts()) {
                                itemDiscount = seatFee.getFullPrice() - seatFee.getAmount();
                            }
                        }
                    }

                    String skuSeatCode = itemCode + seatType;
                    if (flow == BookingFlow.MAKE && seatFee != null && !PriceUtils.isZeroDouble(itemDiscount)) {
                        final double discountPercent = 100 * itemDiscount / seatFee.getFullPrice();
                        skuSeatCode = formatDiscountedSku(skuSeatCode, itemDiscount, seatFee.getFullPrice(), discountPercent);
                    }

                    // The reported price is the seat's own cost, not the fee amount used above for
                    // the discount.
                    final Bundle seatItem = createItemBundle(
                            SEAT_LABEL,
                            skuSeatCode,
                            ESSENTIALS_LABEL,
                            seat.getCost().getCost(),
                            1,
                            currency
                    );
                    essentialItems.add(seatItem);
                }
            }
        }

        // Lounge extras are counted per extra, not per passenger. The quantity is the number of
        // passengers attached to the extra, and extras with no lounge data or no passengers are
        // skipped.
        final List<LoungeAccessExtra> loungeAccessExtras = bookFlight.getLoungeAccessExtras();
        if (loungeAccessExtras != null) {
            for (LoungeAccessExtra loungeAccessExtra : loungeAccessExtras) {
                final LoungeAccess loungeAccess = loungeAccessExtra.getLoungeAccess();
                if (loungeAccess == null) {
                    continue;
                }
                final int quantity = loungeAccessExtra.getPassenger().size();
                if (quantity == 0) {
                    continue;
                }
                final Bundle loungeItem = createItemBundle(
                        LOUNGE_LABEL,
                        bookFlight.getGTCode() + LOUNGE_CODE,
                        EXTRAS_LABEL,
                        loungeAccess.getCost(),
                        quantity,
                        currency
                );
                essentialItems.add(loungeItem);
            }
        }

        return essentialItems;
    }

    /**
     * Returns a list of bundle items instances with priority boarding information.
     */
    private static List<Bundle> buildPriorityBoardingItems(
            final BookFlight bookFlight,
            @NonNull
            final String currency
    ) {
        // Short-haul bookings report the carry-on bag with priority boarding product; long-haul
        // bookings report plain priority boarding. Each uses its own label and code.
        final List<Bundle> priorityBoardingItems = new ArrayList<>();

        final boolean isShortHaul = !bookFlight.isLonghaul();
        final String itemLabel = isShortHaul ? CARRY_ON_PRIORITY_BOARDING_LABEL : PRIORITY_BOARDING_LABEL;
        final String itemCode = isShortHaul ? CARRY_ON_PRIORITY_BOARDING_CODE : PRIORITY_BOARDING_CODE;

        for (Passenger passenger : bookFlight.getPassengers()) {
            final Map<AirJourney, AddedPriorityBoarding> priorityBoardingMap = passenger.getPriorityBoarding();

            for (Map.Entry<AirJourney, AddedPriorityBoarding> entry : priorityBoardingMap.entrySet()) {
                final AirJourney airJourney = entry.getKey();
                final AddedPriorityBoarding addedPriorityBoarding = entry.getValue();

                // An item is added only when the passenger added priority boarding and it is not
                // already included. Each one has quantity 1, and its ID is the journey's origin
                // code, destination code and product code.
                if (!addedPriorityBoarding.getIncluded() && addedPriorityBoarding.hasAdded()) {
                    final Bundle severItem = createItemBundle(
                            itemLabel,
                            airJourney.getOriginAirportCode() + airJourney.getDestinationAirportCode() + itemCode,
                            EXTRAS_LABEL,
                            addedPriorityBoarding.getPriceValue(),
                            1,
                            currency
                    );
                    priorityBoardingItems.add(severItem);
                }
            }
        }

        return priorityBoardingItems;
    }

    /**
     * Returns a list of bundle items with travel extras like car hire, parking, etc.
     */
    private static List<Bundle> buildTravelExtraItems(
            final BookFlight bookFlight,
            TripSummary tripSummaryResponse,
            @NonNull
            final String currency,
            final Boolean canBookInsurance
    ) {
        // Items are added in this order: SMS, lounges, Heathrow Express, meals, priority boarding,
        // car hire, car parking, insurance. Apart from SMS, every item needs the extra analytics
        // details, including priority boarding.
        final List<Bundle> travelItems = new ArrayList<>();

        // The SMS price is a string that must parse as a number, and the item ID is the booking's
        // GT code with no suffix.
        if (tripSummaryResponse.getSmsPrice() != null) {
            final String smsGTCode = bookFlight.getGTCode();
            final Bundle smsItem = createItemBundle(
                    SMS_LABEL,
                    smsGTCode,
                    EXTRAS_LABEL,
                    Double.parseDouble(tripSummaryResponse.getSmsPrice()),
                    1,
                    currency
            );
            travelItems.add(smsItem);
        }

        // Without analytics details only the SMS item, if there is one, is returned. This skips
        // priority boarding too, even though it comes from the booking.
        if (tripSummaryResponse.getTravelExtraAnalyticsDetails() == null) {
            return travelItems;
        }

        final TravelExtraAnalyticsDetails extraDetails = tripSummaryResponse.getTravelExtraAnalyticsDetails();

        // Each lounge pair holds a code prefix first and a price string second. Each pair becomes
        // one item with quantity 1.
        if (extraDetails.getLounge() != null) {
            for (TravelExtraBasketDetails.Pair<String, String> details : extraDetails.getLounge()) {
                final Bundle lougeItem = createItemBundle(
                        LOUNGE_LABEL,
                        details.getFirst() + LOUNGE_CODE,
                        EXTRAS_LABEL,
                        Double.parseDouble(details.getSecond()),
                        1,
                        currency
                );
                travelItems.add(lougeItem);
            }
        }

        // Needs both the details and the booking's Heathrow Express selection. The code is picked
        // from the booking's isExpress flag and the price from the details total.
        if (extraDetails.getHeathrowExpress() != null && bookFlight.getHeathrowExpress() != null) {
            final Bundle heathrowExpressItem = createItemBundle(
                    HEATHROW_EXPRESS_LABEL,
                    bookFlight.getHeathrowExpress().isExpress() ?
                            HEATHROW_EXPRESS_REGULAR_CODE :
                            HEATHROW_EXPRESS_BUSINESS_CODE,
                    EXTRAS_LABEL,
                    Double.parseDouble(extraDetails.getHeathrowExpress().getHeathrowExpressDetailsTotal()),
                    1,
                    currency
            );
            travelItems.add(heathrowExpressItem);
        }

        // The first value of each meal pair is used as the item ID as it is, with no code suffix
        // added.
        if (extraDetails.getMeals() != null) {
            for (TravelExtraBasketDetails.Pair<String, String> details : extraDetails.getMeals()) {
                final Bundle mealItem = createItemBundle(
                        MEAL_LABEL,
                        details.getFirst(),
                        EXTRAS_LABEL,
                        Double.parseDouble(details.getSecond()),
                        1,
                        currency
                );
                travelItems.add(mealItem);
            }
        }
        // Priority boarding is built from the booking here, so its items appear between meals and
        // car hire in the list.
        travelItems.addAll(buildPriorityBoardingItems(bookFlight, currency));

        if (extraDetails.getCarHire() != null) {
            final Bundle carHireItem = createItemBundle(
                    CAR_HIRE_LABEL,
                    extraDetails.getCarHire().getFirst() + CARHIRE_CODE,
                    EXTRAS_LABEL,
                    Double.parseDouble(extraDetails.getCarHire().getSecond()),
                    1,
                    currency
            );
            travelItems.add(carHireItem);
        }

        if (extraDetails.getCarParking() != null) {
            final Bundle carParkingItem = createItemBundle(
                    CAR_PARKING_LABEL,
                    extraDetails.getCarParking().getFirst() + CAR_PARKING_CODE,
                    EXTRAS_LABEL,
                    Double.parseDouble(extraDetails.getCarParking().getSecond()),
                    1,
                    currency
            );
            travelItems.add(carParkingItem);
        }

        // canBookInsurance is unboxed here, so it must not be null whenever insurance details
        // exist.
        if (extraDetails.getInsurance() != null && canBookInsurance) {
            final String gtCode = bookFlight.getGTCode() + INSURANCE_CODE;
            final Bundle insuranceItem = createItemBundle(
                    INSURANCE_LABEL,
                    gtCode,
                    EXTRAS_LABEL,
                    Double.parseDouble(extraDetails.getInsurance().getSecond()),
                    1,
                    currency
            );
            travelItems.add(insuranceItem);
        }

        return travelItems;
    }

    /**
     * Returns a list of seats separated by the pipe symbol.
     */
    static String buildSeatSummary(final BookFlight bookFlight) {
        // Uses the same prebooked filter and type labels as the seat items. Example: two new seats
        // give "Standard|Extra Legroom", and no new seats give an empty string.
        String seatSummary = "";
        for (Passenger passenger : bookFlight.getPassengers()) {
            final Map<Airsegment, Seat> seats = passenger.getSeats();

            for (Airsegment segment : seats.keySet()) {
                final Seat seat = seats.get(segment);
                if (seat != null && !seat.isPrebooked()) {

                    final String seatType;
                    if (seat.getPlaceType() != null) {
                        seatType = getSeatTypeLabel(seat.getPlaceType(), bookFlight.isLonghaul());
                    } else {
                        seatType = seat.getSeatNumber();
                    }

                    // The first seat is added without a separator so the result never starts with
                    // a pipe.
                    if (StringUtils.isBlank(seatSummary)) {
                        seatSummary = seatSummary + seatType;
                    } else {
                        seatSummary = (seatSummary + "|" + seatType);
                    }
                }
            }
        }
        return seatSummary;
    }

    /**
     * Returns a list of bundle items with fare information per passenger type.
     */
    private static List<Bundle> buildFareItems(
            final BookFlight bookFlight,
            final TripSummary tripSummaryResponse,
            @NonNull
            final String currency,
            @Nullable
            final String fareType,
            final BookingFlow flow
    ) {
        // The item code is the trip summary's GT code with the fare type appended when one is
        // given. Unlike sumFareProperty, this expects totals and the consolidated summary to be
        // present.
        final List<Bundle> fareItems = new ArrayList<>();

        final String itemCode = tripSummaryResponse.getGTCode() + (fareType == null ? "" : fareType);
        final ConsolidatedFareSummary consolidatedFareSummary = tripSummaryResponse.getTotals().getConsolidatedFareSummary();

        // Passenger types are added in a fixed order: adult, young adult, child, infant. Types
        // with no summary or no persons are skipped by addPaxFareItems.
        addPaxFareItems(fareItems, consolidatedFareSummary.getAdultsPaxFareSummary(), ADULT_LABEL, itemCode, currency, flow);
        addPaxFareItems(fareItems, consolidatedFareSummary.getYoungAdultsPaxFareSummary(), YOUNG_ADULT_LABEL, itemCode, currency, flow);
        addPaxFareItems(fareItems, consolidatedFareSummary.getChildrenPaxFareSummary(), CHILD_LABEL, itemCode, currency, flow);
        addPaxFareItems(fareItems, consolidatedFareSummary.getInfantsPaxFareSummary(), INFANT_LABEL, itemCode, currency, flow);

        return fareItems;
    }

    /**
     * @param name          Item name
     * @param id            Item ID
     * @param category      Item category
     * @param price         Item price
     * @param quantity      Item quantity
     * @param currencyCode  currency code
     * @return Bundle             Item bundle with impression information.
     */
    private static Bundle createItemBundle(
            @NonNull final String name,
            @NonNull final String id,
            @NonNull final String category,
            final double price,
            final int quantity,
            @NonNull final String currencyCode) {

        // Uses Firebase's standard item parameter keys. The quantity is stored as a long, the
        // format those keys use.
        final Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode);
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, price);
        bundle.putLong(FirebaseAnalytics.Param.QUANTITY, quantity);

        return bundle;
    }

    /**
     * Returns a list of bundle items with all information which includes essentials, fares, extras, and travel items.
     */
    static ArrayList<Bundle> buildAllItems(
            final BookFlight bookFlight,
            final TripSummary tripSummaryResponse,
            @NonNull
            final String currency,
            @Nullable
            final String fareType,
            final BookingFlow flow,
            final Boolean canBookInsurance
    ) {
        // Fares and travel extras come from the trip summary, so a null summary leaves only the
        // essentials. The list order is fares, travel extras, essentials.
        final ArrayList<Bundle> items = new ArrayList<>();
        if (tripSummaryResponse != null) {
            items.addAll(buildFareItems(bookFlight, tripSummaryResponse, currency, fareType, flow));
            items.addAll(buildTravelExtraItems(bookFlight, tripSummaryResponse, currency, canBookInsurance));
        }
        items.addAll(buildEssentialItems(bookFlight, currency, flow));

        return items;
    }

    /**
     * Returns a list of bundle items with priority boarding and essential information.
     */
    static ArrayList<Bundle> buildPriorityAndEssentialItems(
            final BookFlight bookFlight,
            @NonNull
            final String currency,
            final BookingFlow flow
    ) {
        // Priority boarding items come first, then essentials. Unlike buildAllItems, this needs no
        // trip summary.
        final ArrayList<Bundle> items = new ArrayList<>();

        items.addAll(buildPriorityBoardingItems(bookFlight, currency));
        items.addAll(buildEssentialItems(bookFlight, currency, flow));

        return items;
    }

    /**
     * Returns a list of bundle items with essential information.
     */
    static ArrayList<Bundle> buildEssentialItemsOnly(
            final BookFlight bookFlight,
            @NonNull
            final String currency,
            final BookingFlow flow
    ) {
        // Copies the essentials into an ArrayList, which callers get as the list type.
        final ArrayList<Bundle> items = new ArrayList<>();

        items.addAll(buildEssentialItems(bookFlight, currency, flow));

        return items;
    }

    /**
     * @param placeType     type of seat
     * @param isLongHaul    journey direction is long haul or short
     * @return String typeName of place type
     */
    private static String getSeatTypeLabel(final PlaceType placeType, final boolean isLongHaul) {
        // Premium and business seats share a label that depends on haul. Any place type not listed
        // here gives "Unknown". Callers check for null before calling, since switching on null
        // throws.
        switch (placeType) {
            case PREMIUM:
            case BUSINESS:
                return (isLongHaul ? "Business" : "Premium");
            case EXIT:
                return "Extra Legroom";
            case STRETCH:
                return "Stretch";
            case CHOICE:
                return "Preferred";
            case FRONT:
                return "Front";
            case STANDARD_PLUS:
                return "Standard+";
            case STANDARD:
            case STANDARD_PAID:
                return "Standard";
            case AER_SPACE:
                return "Aerspace";
            case AUTO_ASSIGN:
                return "AutoAssign";
        }
        return "Unknown";
    }

    /**
     * Holds only a constant. The private constructor throws, so even a reflective call cannot
     * create an instance.
     */
    public static class AuthConstants {
        public static final String STRONG_CUSTOMER_AUTH_REQUIRED = "strong.customer.authentication.required";

        private AuthConstants() {
            throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
        }
    }

    /**
     * Selected legs bundle on the 'Check In' screen
     *
     * @param selectedJourneys count of selected legs
     * @return Bundle Info about checked in legs
     */
    private static Bundle buildCheckInBundle(String selectedJourneys) {
        // The number of selected legs is sent as a string under the check-in button key, which is
        // also the event name.
        Bundle bundle = new Bundle();
        bundle.putString(CHECK_IN_BUTTON, selectedJourneys);
        return bundle;
    }

    /**
     * Returns the {@link AnalyticsTracker} held by the application.
     *
     * @param context any context of the application
     */
    @NonNull
    public static AnalyticsTracker from(Context context) {
        // Expects the application context to be an IxtaBexApplication; any other application
        // class fails the cast.
        return ((IxtaBexApplication) context.getApplicationContext()).getAnalytics();
    }

    /**
     * Same as {@link #from(Context)}: the tracker held by the application.
     */
    @NonNull
    public static AnalyticsTracker getInstance(Context context) {
        return from(context);
    }

    /**
     * @param screenName the name of the screen to track
     */
    private static Bundle buildScreenBundle(String screenName) {
        // Screen views carry only the screen name, under the screenName key.
        Bundle bundle = new Bundle();
        bundle.putString(SCREEN_NAME_KEY, screenName);
        return bundle;
    }

    /**
     * @param saveTrip type of trip
     * @return Bundle trip to device
     */
    private static Bundle buildSaveTripBundle(boolean saveTrip) {
        // The flag is sent as the text "Yes" or "No" rather than as a boolean.
        Bundle bundle = new Bundle();
        bundle.putString(SAVE_TRIP_TO_DEVICE_EVENT, saveTrip ? "Yes" : "No");
        return bundle;
    }

    /**
     * @param screenName component name of screen
     * @param errorMessage message of error
     * @return Bundle info the error and the screen
     */
    private static Bundle buildScreenErrorBundle(String screenName, String errorMessage) {
        // Pairs the screen with the error message. trackOkButton has already cut the message to at
        // most 100 characters.
        Bundle bundle = new Bundle();
        bundle.putString(SCREEN, screenName);
        bundle.putString(ERROR_MESSAGE_PARAM, errorMessage);
        return bundle;
    }

    /**
     * @param application the {@link IxtaBexApplication} instance
     */
    public static AnalyticsTracker create(IxtaBexApplication application) {
        // Wraps the application's FirebaseAnalytics instance, so events from this tracker go to
        // Firebase.
        return new AnalyticsTracker(
                new FirebaseEventPusher(FirebaseAnalytics.getInstance(application))
        );
    }

    /**
     * Returns the cached parameters for analytics tracking.
     * If the cache was not created yet or a reinitialization is requested, initializes a new {@link HashMap}.
     *
     * @param shouldReinit A boolean flag indicating whether to reinitialize the cache.
     * @return A {@link Map} containing the cached parameters.
     */
    private Map<String, Object> getCachedParams(boolean shouldReinit) {
        // Example: trackEvent with reinitialisation replaces the map, so parameters from earlier
        // events are lost. Without it, new parameters are added to the same map and may overwrite
        // earlier ones.
        if (cachedParams != null && !shouldReinit) {
            return cachedParams;
        } else {
            return cachedParams = new HashMap<>();
        }
    }

    /**
     * Logs a custom event for find my booking
     *
     * @param saveTrip A boolean flag indicating if trip should saved to device
     */
    public void trackFindMyBooking(boolean saveTrip) {
        logEvent(FIND_MY_BOOKING_EVENT, buildSaveTripBundle(saveTrip));
    }

    /**
     * Logs a custom event for the OK button with the shown error message
     *
     * @param screenName String screen name
     * @param message String of error message
     */
    public void trackOkButton(String screenName, String message) {
        // Cutting to exactly 100 characters means the Firebase pusher, which trims only longer
        // strings, leaves the message unchanged. A null message throws here.
        if (message.length() > MAX_MESSAGE_LENGTH) {
            message = message.substring(0, MAX_MESSAGE_LENGTH);
        }
        logEvent(OK_BUTTON_EVENT, buildScreenErrorBundle(screenName, message));
    }

    /**
     * Sets the action that waits to be reported with the next tracked event, or clears it with null.
     */
    public void setPendingAction(@Nullable String action) {
        pendingAction = action;
    }

    /**
     * Passed straight to the pusher without any change or check.
     */
    public void setUserProperty(@NonNull String property, @Nullable String value) {
        eventPusher.setUserProperty(property, value);
    }

    /**
     * Tracks event using specified event type and handler.
     *
     * @param eventType The event type to be logged.
     * @param eventHandler The event handler containing the event data.
     */
    public <T extends AnalyticsEvent> void trackEvent(@NonNull AnalyticsEvents.EventType2<T> eventType, @NonNull T eventHandler) {
        // Must run first: it makes sure cachedParams exists before the lines below read it. The
        // handler writes its own parameters into the shared map.
        eventHandler.addParams(getCachedParams(eventHandler.isReinitialize()));
        final Object flow = cachedParams.get("flow");
        if (flow instanceof String) {
            // Click trackers report the flow of the journey last tracked here.
            analytics.AnalyticsExtraCache.getInstance().setFlow((String) flow);
        }
        // Only the parameter names the event type lists go into the bundle, so values cached for
        // other events stay out of it.
        final Bundle event = AnalyticsEvents.toBundle(cachedParams, eventType.getParamNames());
        logEvent(eventType.getEventName(), event);
    }

    /**
     * Turns analytics collection on or off, following the user's consent.
     */
    public void setCollectionEnabled(boolean enabled) {
        // The interface default does nothing, so only pushers that override it, such as the
        // Firebase one, react to consent changes.
        eventPusher.setCollectionEnabled(enabled);
    }

    /**
     * Logs a custom event with the specified name and parameters.
     *
     * @param eventName The name of the event to be logged.
     * @param params    The bundle of parameters to be logged with the event.
     */
    public void logEvent(@NonNull String eventName, @Nullable Bundle params) {
        // Every event logged through this method goes to the same pusher, with the parameters
        // unchanged at this point.
        eventPusher.pushEvent(eventName, params);
    }

    /**
     * Logs a custom event for selected legs
     *
     * @param selectedJourneys string of seletected legs
     */
    public void trackCheckIn(String selectedJourneys) {
        // The event name and the bundle key are the same check-in button constant.
        logEvent(CHECK_IN_BUTTON, buildCheckInBundle(selectedJourneys));
    }

    /**
     * Tracks the given click event by logging its name and parameters.
     *
     * @param clickEvent The click event to be tracked.
     */
    public void trackClickEvent(ClickEvent clickEvent) {
        // The click event supplies both its name and its parameters; the shared parameter cache is
        // not used.
        logEvent(clickEvent.getEventName(), clickEvent.getClickEventParams());
    }

    /** Same as {@link #trackClickEvent(ClickEvent)}. */
    public void trackClick(ClickEvent clickEvent) {
        trackClickEvent(clickEvent);
    }

    /**
     * Tracks a screen view event.
     *
     * @param screenName the name of the screen to track
     */
    public void trackScreen(String screenName) {
        // Goes straight to the pusher without logEvent, but with the current logEvent that has the
        // same effect.
        final Bundle bundle = buildScreenBundle(screenName);
        eventPusher.pushEvent(OPEN_SCREEN_EVENT, bundle);
    }

    /**
     * The boundary between the tracker and the analytics back end. Only setCollectionEnabled has a
     * default, which does nothing.
     */
    public interface EventPusher {

        /**
         * Logs a custom event with the specified name and parameters.
         *
         * @param eventName The name of the event to be logged.
         * @param params    The bundle of parameters to be logged with the event.
         */
        void pushEvent(@NonNull String eventName, @Nullable Bundle params);

        /**
         * Sets a user property with the specified key and value.
         *
         * @param key   The key of the user property.
         * @param value The value of the user property.
         */
        void setUserProperty(@NonNull String key, @Nullable String value);

        /**
         * Turns collection on or off (the user's analytics consent); events pushed while it is off
         * are not sent.
         */
        default void setCollectionEnabled(boolean enabled) {
        }
    }

    /**
     * Sends events to FirebaseAnalytics and trims long string parameters before logging.
     */
    private static class FirebaseEventPusher implements EventPusher {

        private static final String TAG = "FirebaseEventPusher";
        private final FirebaseAnalytics analytics;

        FirebaseEventPusher(FirebaseAnalytics firebaseAnalytics) {
            this.analytics = firebaseAnalytics;
        }

        @Override
        public void pushEvent(@NonNull String eventName, @Nullable Bundle params) {

            // The settings flag is read again on every push, so a change in the configuration
            // applies to the next event.
            final boolean isLoggingEnabled = ConfigsProvider.getConfigs().getAppSettings().getFirebaseEventsLogsEnabled();
            if (isLoggingEnabled && params != null) {
                for (String key : params.keySet()) {
                    Objects.toString(params.get(key));
                }
            }

            // Firebase rejects long parameter values, so they are trimmed with an ellipsis
            if (params != null) {
                // Trimming changes the caller's bundle in place. Example: a 150-character value
                // becomes its first 97 characters plus "...", 100 in total. Values that are not
                // strings are left unchanged.
                for (String key : params.keySet()) {
                    Object value = params.get(key);
                    if (value instanceof String) {
                        String strValue = (String) value;
                        if (strValue.length() > MAX_MESSAGE_LENGTH) {
                            strValue = strValue.substring(0, MAX_MESSAGE_LENGTH - 3) + "...";
                            Objects.toString(value);
                            params.putString(key, strValue);
                        }
                    }
                }
            }

            // A null bundle is passed on as it is, so the event is logged without parameters.
            analytics.logEvent(eventName, params);
        }

        @Override
        public void setUserProperty(@NonNull String key, @Nullable String value) {
            analytics.setUserProperty(key, value);
        }

        @Override
        public void setCollectionEnabled(boolean enabled) {
            // Maps consent to Firebase's own collection switch.
            analytics.setAnalyticsCollectionEnabled(enabled);
        }
    }
}
