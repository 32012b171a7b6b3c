/*
 * Builds event messages (search, add-to-basket, ancillary, consumers, contacts, identity,
 * checkout, payment, confirm and clear-cart) from the booking, trip-summary and customer models,
 * with every method static. Flight items get ids of the form FLIGHT_i from the journey index, and
 * ancillary items get category-prefixed ids indexed by their position in the ancillary list.
 * getConfirmEvent rebuilds the flight ids and reads the ancillary ids back from the list that
 * getAddAncillaryEvent returned, so both sides must keep the same id scheme. Every event resolves
 * its currency through getCurrency, which reads and overwrites the shared lastUsedCurrency. An
 * empty currency code therefore takes the value from whichever call ran before it.
 */
package com.ixtabex.network.model.boxever;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.model.FlightFare;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.PaxBagInfo;
import com.ixtabex.core.model.PaxFareSummary;
import com.ixtabex.core.model.PaxInfo;
import com.ixtabex.core.model.PaxSeatInfo;
import com.ixtabex.core.model.PaxSportEquipmentInfo;
import com.ixtabex.core.model.Totals;
import com.ixtabex.core.model.TravelExtraBasketDetails;
import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.NonSerializableAirJourney;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.network.model.boxever.messages.AddAncillaryEvent;
import com.ixtabex.network.model.boxever.messages.AddConsumersEvent;
import com.ixtabex.network.model.boxever.messages.AddContactsEvent;
import com.ixtabex.network.model.boxever.messages.AddEvent;
import com.ixtabex.network.model.boxever.messages.BoxeverMessage;
import com.ixtabex.network.model.boxever.messages.CheckoutEvent;
import com.ixtabex.network.model.boxever.messages.ClearCartEvent;
import com.ixtabex.network.model.boxever.messages.ConfirmEvent;
import com.ixtabex.network.model.boxever.messages.IdentityEvent;
import com.ixtabex.network.model.boxever.messages.PaymentEvent;
import com.ixtabex.network.model.boxever.messages.SearchEvent;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.book.TravelExtras.TypeExtra;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.model.details.Seat;
import com.ixtabex.search.model.details.TripContact;
import com.ixtabex.search.model.fixed.PassengerNumbers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BoxeverFactory {

    /**
     * Shared formatter for the yyyy-MM-dd form, using the device's default locale; formatDateToDob
     * and formatDate(Date) both use it, and the latter appends T00:00.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Maps currency symbols to ISO codes; only the three symbols put in the static block are
     * translated, and any other value passes through getCurrency unchanged.
     */
    private static final Map<String, String> CURRENCY_MAP = new HashMap<>();
    /**
     * Mutable fallback shared by every caller: it starts as EUR and is overwritten by each
     * getCurrency call, so a later call with an empty code reuses the previous result.
     */
    private static String lastUsedCurrency = "EUR";

    static {
        // Euro, pound and dollar signs map to EUR, GBP and USD respectively.
        CURRENCY_MAP.put("\u20ac", "EUR");
        CURRENCY_MAP.put("\u00a3", "GBP");
        CURRENCY_MAP.put("$", "USD");
    }

    /**
     * Serves as the product category and as the prefix of flight item ids; buildProductIds and
     * getAddEvents both build FLIGHT_ plus the journey index, so confirm events only match add
     * events while both keep this scheme.
     */
    private static String TYPE_FLIGHT = "FLIGHT";

    /**
     * Produces one id per position in the journey list, e.g. two journeys give FLIGHT_0 and
     * FLIGHT_1. Null or segmentless journeys still use up an index here, while getAddEvents skips
     * them but keeps the same index i, so surviving ids still line up.
     */
    private static List<String> buildProductIds(BookFlight bookFlight) {
        List<String> result = new ArrayList<>();
        List<AirJourney> airJourneys = bookFlight.getAirJourneys();
        for (int i = 0; i < airJourneys.size(); i++) {
            result.add(TYPE_FLIGHT + "_" + i);
        }
        return result;
    }

    /**
     * Appends the midnight time suffix to the text as given, with no parsing, so an input of the
     * form yyyy-MM-dd becomes yyyy-MM-ddT00:00.
     */
    private static String formatDate(String date) {
        return date + "T00:00";
    }

    /**
     * Drops the last seven characters of dates longer than eight characters.
     */
    private static String formatDateForAddEvent(String date) {
        // Null or empty input and strings of at most eight characters are returned unchanged; a
        // 20-character string comes back as its first 13 characters.
        return (!TextUtils.isEmpty(date) && date.length() > 8) ? date.substring(0, date.length() - 7) : date;
    }

    /**
     * Returns just the yyyy-MM-dd form with no time suffix, and null for a null date.
     */
    private static String formatDateToDob(Date date) {
        if (date != null) {
            return DATE_FORMAT.format(date);
        }
        return null;
    }

    /**
     * Casts data according to typeExtra, so the caller must pass the matching model (PaxSeatInfo
     * for SEATS, PaxBagInfo for BAGS, a Pair for meals and most extras), or the cast throws
     * ClassCastException. Prices are read with Float.parseFloat, so a non-numeric price string
     * throws NumberFormatException. index becomes the suffix of the item id.
     */
    private static AddAncillaryEvent generateAncillaryEvent(@NonNull TypeExtra typeExtra, @NonNull Object data, int index, String currencyCode, String pageName) {
        String itemCategory = null;
        String itemId = null;
        String description = null;
        String sku = null;
        int quantity = 1;
        float price = 0;
        switch (typeExtra) {
            case SEATS:
                PaxSeatInfo paxSeatInfo = (PaxSeatInfo) data;
                itemCategory = "SEAT";
                itemId = "SEAT_" + index;
                description = paxSeatInfo.getSeat();
                // For seats the price and count already hold the totals aggregated by
                // getAddAncillaryEvent, and the place type doubles as both description and sku.
                price = Float.parseFloat(paxSeatInfo.getPrice());
                sku = description;
                quantity = paxSeatInfo.getNumber();
                break;
            case BAGS:
                PaxBagInfo paxBagInfo = (PaxBagInfo) data;
                itemCategory = "BAG";
                itemId = "BAG_" + index;
                // Builds the description from the weight, e.g. a weight shown as 20 gives "20 Bag
                // Weight", and the sku strips spaces to "20BagWeight". The bag count arrives as a
                // string and is parsed, so it must be numeric.
                description = paxBagInfo.getWeightToDisplay() + " Bag Weight";
                price = Float.parseFloat(paxBagInfo.getPrice());
                sku = description.replace(" ", "");
                quantity = Integer.parseInt(paxBagInfo.getNumber());
                break;
            case MEALS:
                TravelExtraBasketDetails.Pair<String, String> pairMeal = (TravelExtraBasketDetails.Pair) data;
                itemCategory = "MEAL";
                itemId = "MEAL_" + index;
                description = pairMeal.getFirst();
                price = Float.parseFloat(pairMeal.getSecond());
                sku = description.replace(" ", "");
                // Meals, sports, the basket extras and insurance keep the default quantity of 1
                // whatever their actual count.
                break;
            case SPORTS:
                PaxSportEquipmentInfo paxSportEquipmentInfo = (PaxSportEquipmentInfo) data;
                itemCategory = "ACTIVITY";
                itemId = "ACTIVITY_" + index;
                description = paxSportEquipmentInfo.getDescription();
                price = Float.parseFloat(paxSportEquipmentInfo.getPrice());
                sku = description.replace(" ", "");
                break;
            case PRIORITY_BOARDING:
            case HEATHROW_EXPRESS:
            case CAR_HIRE:
                // Priority boarding, Heathrow Express and car hire all share the OTHER category
                // and the OTHER_ id prefix, so their ids differ only by index.
                TravelExtraBasketDetails.Pair<String, String> pairExtra = (TravelExtraBasketDetails.Pair) data;
                itemCategory = "OTHER";
                itemId = "OTHER_" + index;
                description = pairExtra.getFirst();
                price = Float.parseFloat(pairExtra.getSecond());
                sku = description.replace(" ", "");
                break;
            case CAR_PARKING:
                TravelExtraBasketDetails.CarParkingDetails carParkingDetails = (TravelExtraBasketDetails.CarParkingDetails) data;
                itemCategory = "OTHER";
                itemId = "OTHER_" + index;
                description = carParkingDetails.getTitle();
                // Car parking is priced from its original amount rather than from a Pair's second
                // value.
                price = Float.parseFloat(carParkingDetails.getOriginalAmount());
                sku = description.replace(" ", "");
                break;
            case LOUNGE_ACCESS:
                TravelExtraBasketDetails.Pair<String, String> pairLoungeAccess = (TravelExtraBasketDetails.Pair) data;
                // Uses the enum constant's name for both category and id, e.g. index 3 gives item
                // id LOUNGE_ACCESS_3.
                itemCategory = typeExtra.name();
                itemId = typeExtra.name() + "_" + index;
                description = pairLoungeAccess.getFirst();
                price = Float.parseFloat(pairLoungeAccess.getSecond());
                sku = description.replace(" ", "");
                break;
            case TRAVEL_INSURANCE:
                TravelExtraBasketDetails.Pair<String, String> pairTravelInsurance = (TravelExtraBasketDetails.Pair) data;
                itemCategory = "INSURANCE";
                itemId = "INSURANCE" + "_" + index;
                description = pairTravelInsurance.getFirst();
                price = Float.parseFloat(pairTravelInsurance.getSecond());
                sku = description.replace(" ", "");
                break;
            // Any other extra type produces a product whose text fields are null, whose price is 0
            // and whose quantity is 0.
            default:
                quantity = 0;
                break;
        }
        // The float price is turned into text with String.valueOf, so 12.5f becomes "12.5" and 10f
        // becomes "10.0".
        AddAncillaryEvent.Product ancillaryProduct = new AddAncillaryEvent.Product(itemCategory, itemId, description,
                currencyCode, String.valueOf(price), sku, quantity);
        return new AddAncillaryEvent(currencyCode, pageName, ancillaryProduct);
    }

    /**
     * Method generates list of ancillary events. If there is no ancillary event - empty list will be returned.
     */
    public static List<BoxeverMessage> getAddAncillaryEvent(BookFlight bookFlight, TripSummary tripSummary, String pageName) {

        // Events are appended in this order: seats, bags, sports, then the basket extras. Each
        // event receives result.size() as its index, which keeps item ids unique across the whole
        // list; for example, two seat groups followed by one bag give SEAT_0, SEAT_1 and BAG_2.
        List<BoxeverMessage> result = new ArrayList<>();

        String currencyCode = getCurrency(bookFlight.getCurrencyCode());

        // Ancillary spend is taken as total price minus total fare, e.g. 150 - 120 = 30. Any
        // exception, such as missing totals, is swallowed and leaves 0, which makes the method
        // return an empty list.
        float ancillaryPrice = 0.0f;
        try {
            ancillaryPrice = PriceUtils.parseFloatOrZero(tripSummary.getTotals().getTotalPrice())
                    - PriceUtils.parseFloatOrZero(tripSummary.getTotals().getTotalFare());
        } catch (Exception ignore) {}

        if (ancillaryPrice > 0) {

            List<PaxBagInfo> bagInfos = new ArrayList<>();
            // Seats are grouped first by the origin country code of the segment and then by seat
            // place type, and each group is reported as one event.
            Map<String, Map<String, PaxSeatInfo>> seatInfos = new HashMap<>();
            Map<String, Map<String, PaxSportEquipmentInfo>> sportEquipmentInfos = new HashMap<>();


            // Seats come from the booking's passengers, whereas bags and sports come from the trip
            // summary's pax infos below.
            for (Passenger passenger : bookFlight.getPassengers()) {
                if (passenger.getSeats() != null) {
                    for (Map.Entry<Airsegment, Seat> seatEntry : passenger.getSeats().entrySet()) {
                        Airsegment airsegment = seatEntry.getKey();
                        Seat seat = seatEntry.getValue();


                        // Entries with a null segment or seat are skipped. Seats with a non-null
                        // seat must have a non-null place type and cost, since both are
                        // dereferenced.
                        if (airsegment != null && seat != null) {
                            String originCode = airsegment.getSourceAirportCountryCode();
                            String placeType = seat.getPlaceType().name();
                            // An existing group has its count raised by one and the seat cost
                            // added to its running price. For example, two seats of the same type
                            // from the same country at 15.0 each leave the price at "30.0". A new
                            // group starts from the PaxSeatInfo constructor's count.
                            if (seatInfos.containsKey(originCode)) {
                                if (seatInfos.get(originCode).containsKey(placeType)) {
                                    int number = seatInfos.get(originCode).get(placeType).getNumber();
                                    number = number + 1;
                                    float price = Float.parseFloat(seatInfos.get(originCode).get(placeType).getPrice());
                                    price = price + seat.getCost().getCost();
                                    seatInfos.get(originCode).get(placeType).setNumber(number);
                                    seatInfos.get(originCode).get(placeType).setPrice(String.valueOf(price));
                                } else {
                                    Map<String, PaxSeatInfo> infoMap = seatInfos.get(originCode);
                                    infoMap.put(placeType, new PaxSeatInfo(String.valueOf(seat.getCost().getCost()),
                                            placeType, "", "", 0f, 0f));
                                }
                            } else {
                                Map<String, PaxSeatInfo> infoMap = new HashMap<>();
                                infoMap.put(placeType, new PaxSeatInfo(String.valueOf(seat.getCost().getCost()),
                                        placeType, "", "", 0f, 0f));
                                seatInfos.put(originCode, infoMap);
                            }
                        }
                    }
                }
            }

            // Bags are not merged: each PaxBagInfo across all passengers becomes its own event.
            for (PaxInfo paxInfo : tripSummary.getPaxInfos()) {

                if (paxInfo.getBags() != null) {
                    bagInfos.addAll(paxInfo.getBags());
                }

                if (paxInfo.getSports() != null) {
                    for (PaxSportEquipmentInfo sportEquipmentInfo : paxInfo.getSports()) {
                        // Sports equipment is grouped by origin and then by description; a repeat
                        // adds the item's number to the count and its parsed price to the running
                        // total.
                        if (sportEquipmentInfos.containsKey(sportEquipmentInfo.getOrigin())) {
                            if (sportEquipmentInfos.get(sportEquipmentInfo.getOrigin()).containsKey(
                                    sportEquipmentInfo.getDescription())) {
                                int number = sportEquipmentInfos.get(sportEquipmentInfo.getOrigin()).get(
                                        sportEquipmentInfo.getDescription()).getNumber();
                                number = number + sportEquipmentInfo.getNumber();
                                float price = Float.parseFloat(sportEquipmentInfos.get(sportEquipmentInfo.getOrigin()).get(
                                        sportEquipmentInfo.getDescription()).getPrice());
                                price = price + Float.parseFloat(sportEquipmentInfo.getPrice());
                                sportEquipmentInfos.get(sportEquipmentInfo.getOrigin()).get(sportEquipmentInfo.getDescription()).setNumber(number);
                                sportEquipmentInfos.get(sportEquipmentInfo.getOrigin()).get(sportEquipmentInfo.getDescription()).setPrice(String.valueOf(price));
                            } else {
                                Map<String, PaxSportEquipmentInfo> infoMap = sportEquipmentInfos.get(sportEquipmentInfo.getOrigin());
                                // A new group copies description, price, origin, destination and
                                // the round flag into a fresh PaxSportEquipmentInfo, so later
                                // merges update that copy rather than the source item.
                                infoMap.put(sportEquipmentInfo.getDescription(), new PaxSportEquipmentInfo
                                        (sportEquipmentInfo.getDescription(),
                                                sportEquipmentInfo.getPrice(),
                                                sportEquipmentInfo.getOrigin(),
                                                sportEquipmentInfo.getDestination(),
                                                sportEquipmentInfo.isRound()));
                            }
                        } else {
                            Map<String, PaxSportEquipmentInfo> infoMap = new HashMap<>();
                            infoMap.put(sportEquipmentInfo.getDescription(), new PaxSportEquipmentInfo
                                    (sportEquipmentInfo.getDescription(),
                                            sportEquipmentInfo.getPrice(),
                                            sportEquipmentInfo.getOrigin(),
                                            sportEquipmentInfo.getDestination(),
                                            sportEquipmentInfo.isRound()));
                            sportEquipmentInfos.put(sportEquipmentInfo.getOrigin(), infoMap);
                        }
                    }
                }
            }

            // HashMap iteration order is unspecified, so which seat or sports group gets which
            // index suffix is not stable across runs.
            for (Map.Entry<String, Map<String, PaxSeatInfo>> seatEntry : seatInfos.entrySet()) {
                Map<String, PaxSeatInfo> paxSeatInfoMap = seatEntry.getValue();
                for (Map.Entry<String, PaxSeatInfo> paxSeatInfoEntry : paxSeatInfoMap.entrySet()) {
                    result.add(generateAncillaryEvent(TypeExtra.SEATS, paxSeatInfoEntry.getValue(), result.size(), currencyCode, pageName));
                }
            }

            for (PaxBagInfo paxBagInfo : bagInfos) {
                result.add(generateAncillaryEvent(TypeExtra.BAGS, paxBagInfo, result.size(), currencyCode, pageName));
            }

            for (Map.Entry<String, Map<String, PaxSportEquipmentInfo>> paxSportInfoEntry : sportEquipmentInfos.entrySet()) {
                Map<String, PaxSportEquipmentInfo> portSportEquipmentInfo = paxSportInfoEntry.getValue();
                for (Map.Entry<String, PaxSportEquipmentInfo> portSportEquipmentInfoEntry : portSportEquipmentInfo.entrySet()) {
                    result.add(generateAncillaryEvent(TypeExtra.SPORTS, portSportEquipmentInfoEntry.getValue(), result.size(), currencyCode, pageName));
                }
            }

            // Car hire, car parking and Heathrow Express are single objects giving at most one
            // event each; insurance, lounge, meals and priority boarding are lists, and each of
            // their elements gives one event.
            if (tripSummary.getTravelExtraBasketDetails() != null) {
                if (tripSummary.getTravelExtraBasketDetails().getCarHire() != null) {
                    result.add(generateAncillaryEvent(TypeExtra.CAR_HIRE, tripSummary.getTravelExtraBasketDetails().getCarHire(),
                            result.size(), currencyCode, pageName));
                }
                if (tripSummary.getTravelExtraBasketDetails().getCarParking() != null) {
                    result.add(generateAncillaryEvent(TypeExtra.CAR_PARKING, tripSummary.getTravelExtraBasketDetails().getCarParking(),
                            result.size(), currencyCode, pageName));
                }
                if (tripSummary.getTravelExtraBasketDetails().getHeathrowExpress() != null) {
                    result.add(generateAncillaryEvent(TypeExtra.HEATHROW_EXPRESS, tripSummary.getTravelExtraBasketDetails().getHeathrowExpress(),
                            result.size(), currencyCode, pageName));
                }
                if (tripSummary.getTravelExtraBasketDetails().getInsurance() != null) {
                    for (TravelExtraBasketDetails.Pair<String, String> pair : tripSummary.getTravelExtraBasketDetails().getInsurance()) {
                        result.add(generateAncillaryEvent(TypeExtra.TRAVEL_INSURANCE, pair, result.size(), currencyCode, pageName));
                    }
                }
                if (tripSummary.getTravelExtraBasketDetails().getLounge() != null) {
                    for (TravelExtraBasketDetails.Pair<String, String> pair : tripSummary.getTravelExtraBasketDetails().getLounge()) {
                        result.add(generateAncillaryEvent(TypeExtra.LOUNGE_ACCESS, pair, result.size(), currencyCode, pageName));
                    }
                }
                if (tripSummary.getTravelExtraBasketDetails().getMeals() != null) {
                    for (TravelExtraBasketDetails.Pair<String, String> pair : tripSummary.getTravelExtraBasketDetails().getMeals()) {
                        result.add(generateAncillaryEvent(TypeExtra.MEALS, pair, result.size(), currencyCode, pageName));
                    }
                }
                if (tripSummary.getTravelExtraBasketDetails().getPriorityBoarding() != null) {
                    for (TravelExtraBasketDetails.Pair<String, String> pair : tripSummary.getTravelExtraBasketDetails().getPriorityBoarding()) {
                        result.add(generateAncillaryEvent(TypeExtra.PRIORITY_BOARDING, pair, result.size(), currencyCode, pageName));
                    }
                }
            }
        }


        // The list is empty when the ancillary spend computed above is zero, negative or could not
        // be computed.
        return result;
    }

    public static BoxeverMessage getAddConsumersEvent(String currencyCode, String pageName, List<Passenger> passengers, TripContact tripContact) {
        // Builds one consumer per passenger, in list order, carrying only title, first name and
        // family name.
        AddConsumersEvent.Consumer[] consumers = new AddConsumersEvent.Consumer[passengers.size()];
        for (int i = 0; i < passengers.size(); i++) {
            Passenger passenger = passengers.get(i);
            consumers[i] = new AddConsumersEvent.Consumer(passenger.getTitle(), passenger.getFirstName(), passenger.getFamilyName());
        }
        return new AddConsumersEvent(getCurrency(currencyCode), pageName, consumers);
    }

    public static BoxeverMessage getAddContactEvent(String currencyCode, String pageName, Passenger passenger, TripContact tripContact) {
        // Joins country, prefix and mobile number with no separators.
        String phone = tripContact.getCountry() + tripContact.getPrefix() + tripContact.getMobileNumber();
        AddContactsEvent.Contact contact = new AddContactsEvent.Contact(passenger.getTitle(), passenger.getFirstName(),
                passenger.getFamilyName(), phone, tripContact.getEmail(),
                toLowerCase(passenger.getGender()), formatDate(passenger.getBirthDate()));

        return new AddContactsEvent(getCurrency(currencyCode), pageName, contact);
    }

    /**
     * Returns the fare subtotal for this passenger type on this journey plus a share of the admin
     * fee. That share is the fee divided by the non-infant passenger count and then by the journey
     * count: an admin fee of 12 with 3 non-infants and 2 journeys adds 2.0. The result is 0 when
     * the summary, its totals or the journey at this index is missing.
     */
    private static double getAddEventPrice(int journeyNumber, TypePassenger passengerType, TripSummary summaryResponse) {
        double baseValue = 0.0d;
        float feeValue = 0.0f;
        if (summaryResponse != null && summaryResponse.getTotals() != null &&
                summaryResponse.getJourneyInfos() != null && summaryResponse.getJourneyInfos().size() > journeyNumber) {
            feeValue = PriceUtils.parseFloatOrZero(summaryResponse.getTotals().getAdminFee());
            feeValue = feeValue / getPassengersNumberExcludingInfants(summaryResponse.getTotals());
            feeValue = feeValue / (float) summaryResponse.getJourneyInfos().size();
            baseValue = getPassengerFareTotal(passengerType, summaryResponse.getJourneyInfos().get(journeyNumber));
            // Infants receive the fare subtotal but no share of the admin fee.
            if (passengerType == TypePassenger.INFANT) {
                feeValue = 0f;
            }
        }
        return feeValue + baseValue;
    }

    /**
     * Emits one AddEvent per passenger type and journey, whose quantity is the number of
     * passengers of that type. The order of passenger types follows HashMap key order and is
     * unspecified. Journeys that are null or have no segments are skipped.
     */
    public static List<BoxeverMessage> getAddEvents(String pageName, BookFlight bookFlight, TripSummary summaryResponse) {
        List<BoxeverMessage> result = new ArrayList<>();
        Map<TypePassenger, List<Passenger>> passengerMap = getPassengersByType(bookFlight.getPassengers());

        for (TypePassenger passengerType : passengerMap.keySet()) {

            for (int i = 0; i < bookFlight.getAirJourneys().size(); i++) {
                AirJourney airJourney = bookFlight.getAirJourneys().get(i);
                if (airJourney == null || airJourney.getAirsegments() == null || airJourney.getAirsegments().size() <= 0) {
                    continue;
                }
                // The route runs from the first segment's source to the last segment's
                // destination, so segments A→B and B→C give A-C. The name joins route and check-in
                // code with a space, the sku joins them with a pipe, and getFareType must be
                // non-null.
                AddEvent.Product addEventProduct = new AddEvent.Product(TYPE_FLIGHT, TYPE_FLIGHT + "_" + i,
                        airJourney.getAirsegments().get(0).getSourceAirportCode()
                                + "-" + airJourney.getAirsegments().get(airJourney.getAirsegments().size() - 1).getDestinationAirportCode()
                                + " " + airJourney.getFareType().getCheckInCode(),
                        getCurrency(bookFlight.getCurrencyCode()),
                        getAddEventPrice(i, passengerType, summaryResponse),
                        airJourney.getAirsegments().get(0).getSourceAirportCode()
                                + "-" + airJourney.getAirsegments().get(airJourney.getAirsegments().size() - 1).getDestinationAirportCode()
                                + "|" + airJourney.getFareType().getCheckInCode(),
                        airJourney.getAirsegments().get(0).getSourceAirportCode(),
                        airJourney.getAirsegments().get(airJourney.getAirsegments().size() - 1).getDestinationAirportCode(),
                        bookFlight.getAirJourneys().size() == 1 ? BoxeverFlightType.OW.toString() : BoxeverFlightType.RT.toString(),
                        getPassengerType(passengerType), passengerMap.get(passengerType).size(), getFlightSegments(airJourney));
                result.add(new AddEvent(getCurrency(bookFlight.getCurrencyCode()), pageName, addEventProduct));
            }
        }
        return result;
    }

    /**
     * Starts from the sentinel -1, returns 0 for a NonSerializableAirJourney or a missing fare
     * type, and otherwise picks the journey price that matches the fare type.
     */
    private static double getAdultPrice(AirJourney airJourney) {
        float price = -1;

        if (airJourney instanceof NonSerializableAirJourney) {
            price = 0;
        }
        if (price >= 0) {
            return price;
        }

        if (airJourney.getFareType() == null) {
            return 0;
        }
        switch (airJourney.getFareType()) {

            case LOW:
                price = airJourney.getLowPrice();
                break;
            case PLUS:
                price = airJourney.getPlusPrice();
                break;
            case FLEX:
                price = airJourney.getFlexPrice();
                break;
            case BUSINESS:
                price = airJourney.getBusinessPrice();
                break;
            case BUSINESS_FLEX:
                price = airJourney.getBusinessFlexPrice();
                break;
            // A fare type not listed above leaves the sentinel, so the method returns -1.
            default:
                break;
        }
        return price;
    }

    public static BoxeverMessage getCheckOutEvent(String currencyCode, String pageName, String transactionId) {
        return new CheckoutEvent(getCurrency(currencyCode), pageName, transactionId);
    }

    public static BoxeverMessage getClearCartEvent(String currencyCode, String pageName) {
        return new ClearCartEvent(getCurrency(currencyCode), pageName);
    }


    /**
     * Lists the flight ids from buildProductIds followed by the item id of each AddAncillaryEvent
     * in the given list; other message types are ignored. For example, two journeys plus SEAT_0
     * and BAG_1 give FLIGHT_0, FLIGHT_1, SEAT_0 and BAG_1.
     */
    public static BoxeverMessage getConfirmEvent(BookFlight bookFlight, List<BoxeverMessage> addAncillaryEvents, String pageName) {

        List<String> productIds = buildProductIds(bookFlight);
        for (BoxeverMessage boxeverMessage : addAncillaryEvents) {
            if (boxeverMessage instanceof AddAncillaryEvent) {
                productIds.add(((AddAncillaryEvent) boxeverMessage).getProduct().getItem_id());
            }
        }

        List<ConfirmEvent.Product> products = new ArrayList<>();
        for (String id : productIds) {
            products.add(new ConfirmEvent.Product(id));
        }

        return new ConfirmEvent(getCurrency(bookFlight.getCurrencyCode()), pageName, products.toArray(new ConfirmEvent.Product[]{}));
    }

    @NonNull
    public static String getCurrency(@Nullable String currencyCode) {
        // Null or empty input falls back to the last result, a known symbol is translated, and the
        // outcome becomes the new fallback. For example, "£" returns GBP, and a following null
        // call also returns GBP. An unmapped code such as CHF is returned unchanged and becomes
        // the fallback.
        currencyCode = TextUtils.isEmpty(currencyCode) ? lastUsedCurrency : currencyCode;
        if (CURRENCY_MAP.containsKey(currencyCode)) {
            currencyCode = CURRENCY_MAP.get(currencyCode);
        }
        lastUsedCurrency = currencyCode;
        return currencyCode;
    }

    /**
     * Creates one segment entry per air segment, with departure and arrival times trimmed by
     * formatDateForAddEvent.
     */
    private static List<AddEvent.FlightSegment> getFlightSegments(AirJourney airJourney) {
        List<AddEvent.FlightSegment> result = new ArrayList<>();

        for (Airsegment airsegment : airJourney.getAirsegments()) {
            // The cabin depends only on the journey's fare type, so every segment of a journey
            // gets the same cabin and class text.
            String cabinCode = airJourney.getFareType().isBusiness() ? "Business" : "Economy";
            result.add(new AddEvent.FlightSegment(airsegment.getSourceAirportCode(), airsegment.getDestinationAirportCode(),
                    formatDateForAddEvent(airsegment.getDepartDateTime()), formatDateForAddEvent(airsegment.getArrivalDateTime()),
                    airsegment.getFlightNumber(), airsegment.getOperatingAirLineCode(), cabinCode,
                    cabinCode + " " + airJourney.getFareType().getCheckInCode()));
        }

        return result;
    }

    /**
     * Uses the first person name's first given name and surname, the first telephone (prefixed
     * with "+") and the first email; each falls back to an empty string when its list is empty.
     * The lists themselves must be non-null.
     */
    public static BoxeverMessage getIdentityEvent(String currencyCode, String pageName, Customer customer) {

        String firstName = !customer.getPersonNames().isEmpty() && !customer.getPersonNames().get(0).getGivenNames().isEmpty()
                ? customer.getPersonNames().get(0).getGivenNames().get(0) : "";

        String lastName = !customer.getPersonNames().isEmpty() ? customer.getPersonNames().get(0).getSurname() : "";

        String phone = !customer.getTelephones().isEmpty() ? "+" + customer.getTelephones().get(0).getCountryAccessCode()
                + customer.getTelephones().get(0).getAreaCityCode() + customer.getTelephones().get(0).getPhoneNumber() : "";

        String email = !customer.getEmails().isEmpty() ? customer.getEmails().get(0).getValue() : "";

        String gender = toLowerCase(customer.getGender());

        String birthDate = formatDate(customer.getBirthDate());

        return new IdentityEvent(firstName, lastName, phone, email, gender, birthDate, getCurrency(currencyCode), pageName);
    }

    /**
     * Returns the subtotal of the first selected fare whose passenger type resolves through
     * TypePassenger.find to the requested type, or 0 when none matches.
     */
    private static double getPassengerFareTotal(TypePassenger passengerType, JourneyInfo journeyInfo) {
        for (FlightFare flightFare : journeyInfo.getSelectedFare().getFares()) {
            if (passengerType == TypePassenger.find(flightFare.passengerType)) {
                return flightFare.subTotal;
            }
        }
        return 0;
    }

    /**
     * ADULT and AERCLUB_ADULT both report as ADT; any type not listed here returns null.
     */
    private static String getPassengerType(TypePassenger passengerType) {
        switch (passengerType) {
            case ADULT:
            case AERCLUB_ADULT:
                return "ADT";
            case YOUNG_ADULT:
                return "YOUNG_ADT";
            case CHILD:
                return "CHD";
            case INFANT:
                return "INF";
        }
        return null;
    }

    /**
     * Groups passengers by type, keeping list order within each group; the map's key order is
     * unspecified.
     */
    private static Map<TypePassenger, List<Passenger>> getPassengersByType(List<Passenger> passengers) {
        Map<TypePassenger, List<Passenger>> passengerMap = new HashMap<>();
        for (Passenger passenger : passengers) {
            List<Passenger> list;

            // Fetches the existing list or creates one; putting it back each time is needed only
            // for the newly created case.
            if ((list = passengerMap.get(passenger.getType())) == null) {
                list = new ArrayList<>();
            }
            list.add(passenger);
            passengerMap.put(passenger.getType(), list);
        }
        return passengerMap;
    }

    /**
     * A missing summary counts as zero passengers.
     */
    private static int getPassengersNumber(@Nullable PaxFareSummary paxFareSummary) {
        return paxFareSummary == null ? 0 : paxFareSummary.getNumberOfPersons();
    }

    /**
     * Returns 0 when the consolidated summary is missing or its list is empty. Otherwise it sums
     * adults, young adults and children, leaving infants out.
     */
    private static int getPassengersNumberExcludingInfants(Totals totals) {
        if (totals == null || totals.getConsolidatedFareSummary() == null ||
                totals.getConsolidatedFareSummary().getAsList() == null ||
                totals.getConsolidatedFareSummary().getAsList().isEmpty()) {
            return 0;
        }

        return getPassengersNumber(totals.getConsolidatedFareSummary().getAdultsPaxFareSummary())
                + getPassengersNumber(totals.getConsolidatedFareSummary().getYoungAdultsPaxFareSummary())
                + getPassengersNumber(totals.getConsolidatedFareSummary().getChildrenPaxFareSummary());
    }

    public static BoxeverMessage getPaymentEvent(String currencyCode, String pageName) {
        return new PaymentEvent(getCurrency(currencyCode), pageName);
    }

    /**
     * A null return date marks the search as one-way, and the end date then falls back to the
     * source date, so both carry the same value with T00:00 appended. The route text is from-to
     * joined by a hyphen, and the last field is passed as null.
     */
    public static BoxeverMessage getSearchEvent(String pageName, String currencyCode, String fromCode, String toCode,
                                                String sourceDate, String returnDate, PassengerNumbers passengerNumbers, String flightType) {
        SearchEvent obj = new SearchEvent(
                getCurrency(currencyCode),
                pageName,
                fromCode + "-" + toCode,
                BoxeverProductType.FLIGHT,
                returnDate == null ? BoxeverFlightType.OW : BoxeverFlightType.RT,
                fromCode,
                toCode,
                formatDate(sourceDate),
                formatDate(returnDate != null ? returnDate : sourceDate),
                passengerNumbers.getNumAdults(),
                passengerNumbers.getNumYoungAdults(),
                passengerNumbers.getNumChildren(),
                passengerNumbers.getNumInfants(), flightType,
                null);

        return obj;
    }

    /**
     * Lowercases with the default locale; null and empty input are returned as they are.
     */
    private static String toLowerCase(String email) {
        return !TextUtils.isEmpty(email) ? email.toLowerCase() : email;
    }

    /**
     * Formats with the shared yyyy-MM-dd formatter and appends T00:00; unlike the String overload,
     * it returns null for null input.
     */
    private static String formatDate(Date date) {
        if (date != null) {
            return DATE_FORMAT.format(date) + "T00:00";
        }
        return null;
    }

    /**
     * Builds identity fields from the passenger and the trip contact rather than from a Customer.
     * The phone is joined exactly as in getAddContactEvent, without the "+" that the Customer
     * version adds.
     */
    public static BoxeverMessage getIdentityEvent(String currencyCode, String pageName, Passenger passenger,
                                                  TripContact tripContact) {

        String firstName = passenger.getFirstName();

        String lastName = passenger.getFamilyName();

        String phone = tripContact.getCountry() + tripContact.getPrefix() + tripContact.getMobileNumber();

        String email = tripContact.getEmail();

        String gender = toLowerCase(passenger.getGender());

        String birthDate = formatDate(passenger.getBirthDate());

        return new IdentityEvent(firstName, lastName, phone, email, gender, birthDate, getCurrency(currencyCode), pageName);
    }
}
