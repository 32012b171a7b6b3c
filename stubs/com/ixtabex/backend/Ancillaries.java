// Stands in for the airline's backend (see Backend): the ancillaries of a basket. Seat maps of
// each flight (seats taken are the ones other reservations hold plus a load worked out from the
// flight and day), seat choice, checked and sports bags, priority boarding, meals, lounges, SMS
// updates, travel insurance, car hire, Heathrow Express and car parking; every choice is kept in
// the session's basket and priced there, so the trip summary and the purchase see it.
package com.ixtabex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.ixtabex.backend.Backend.a;
import static com.ixtabex.backend.Backend.data;
import static com.ixtabex.backend.Backend.fail;
import static com.ixtabex.backend.Backend.o;
import static com.ixtabex.backend.Backend.route;
import static com.ixtabex.backend.Backend.str;

final class Ancillaries {

    private Ancillaries() {
    }

    static final class SeatChoice {
        final String seat;
        final String category;
        final BigDecimal price;

        SeatChoice(String seat, String category, BigDecimal price) {
            this.seat = seat;
            this.category = category;
            this.price = price;
        }
    }

    static final class BagChoice {
        final String code;
        final String description;
        final int kilos;
        final int quantity;
        final BigDecimal price;

        BagChoice(String code, String description, int kilos, int quantity, BigDecimal price) {
            this.code = code;
            this.description = description;
            this.kilos = kilos;
            this.quantity = quantity;
            this.price = price;
        }
    }

    static void register() {
        route("GET", "/mobile/ancillaries/v1/make/ancillary/essential/mobile", req -> data(a(essentials(req.session.basket()))));
        // Read both as one Datum and as ApiResponse<List<Datum>>: the Datum's fields with "data" beside them.
        route("GET", "/mobile/utilities/v1/manage/essential", req -> {
            JsonObject datum = essentials(req.session.basket());
            JsonObject both = datum.deepCopy();
            both.add("data", a(datum));
            return both;
        });
        route("POST", "/mobile/ancillaries/v1/make/ancillary/seat", Ancillaries::updateSeat);
        route("POST", "/mobile/ancillaries/v1/make/ancillary/bag", req -> updateBags(req, false));
        route("POST", "/mobile/ancillaries/v1/make/ancillary/sport", req -> updateBags(req, true));
        route("POST", "/mobile/ancillaries/v1/make/ancillary", Ancillaries::remove);
        for (String flow : new String[] {"makeTravelEssentials", "manageTravelEssentials"}) {
            route("GET", "/mobile/ancillaries/v1/" + flow + "/priorityBoarding", req -> data(priorityBoarding(req.session.basket())));
            route("POST", "/mobile/ancillaries/v1/" + flow + "/priorityBoarding", req -> priorityBoardingChange(req, true));
            route("DELETE", "/mobile/ancillaries/v1/" + flow + "/priorityBoarding", req -> priorityBoardingChange(req, false));
        }
        route("GET", "/mobile/ancillaries/v1/makeTravelExtras/meals", req -> data(meals(req.session.basket())));
        route("POST", "/mobile/ancillaries/v1/makeTravelExtras/meals", Ancillaries::addMeal);
        route("PUT", "/mobile/ancillaries/v1/makeTravelExtras/meals", Ancillaries::addMeal);
        route("DELETE", "/mobile/ancillaries/v1/makeTravelExtras/meals", req -> {
            req.session.basket().removeExtras("MEALS");
            return data(meals(req.session.basket()));
        });
        route("POST", "/mobile/ancillaries/v1/make/ancillary/lounge", Ancillaries::lounge);
        // The MobileFirst adapter call of the priority boarding screen: the form field "params" holds [PriorityBoardingRequest].
        route("POST", "/adapters/ShoppingAdapter/addPriorityBoarding", Ancillaries::addPriorityBoarding);
        route("GET", "/mobile/ancillaries/v1/make/ancillary/sms", req -> data(smsOffer(req.session.basket())));
        route("POST", "/mobile/ancillaries/v1/make/ancillary/sms", Ancillaries::sms);
        route("GET", "/mobile/ancillaries/v1/make/ancillary/paxInfo", req -> data(insurance(req.session.basket())));
        route("POST", "/mobile/ancillaries/v1/make/ancillary/insurance", Ancillaries::addInsurance);
        route("GET", "/mobile/ancillaries/v1/make/ancillary/extra", req -> data(travelExtras(req.session.basket())));
        route("POST", "/mobile/ancillaries/v1/travelExtrasGrid", req -> data(travelExtras(req.session.basket())));
        route("POST", "/mobile/ancillaries/v1/make/ancillary/carHire", Ancillaries::carHire);
        route("POST", "/mobile/ancillaries/v1/make/carHireDate", Ancillaries::carHireDates);
        route("POST", "/mobile/ancillaries/v1/make/ancillary/hex", Ancillaries::heathrowExpress);
        route("POST", "/mobile/ancillaries/v1/make/ancillary/carParking", Ancillaries::carParking);
    }

    // ---- seats

    /** Fee per seat category (the app's PlaceType codes). */
    private static JsonObject seatFees(Schedule.Flight flight) {
        String currency = ReferenceData.get().currency;
        JsonObject fees = new JsonObject();
        Object[][] categories = flight.longHaul
                ? new Object[][] {{"2", "WSC2", 25}, {"5", "WSC5", 39}, {"8", "WSC8", 69}, {"9", "WSC0", 0}}
                : new Object[][] {{"2", "WSC2", 8}, {"4", "WSC3", 15}, {"5", "WSC5", 12}, {"8", "WSC8", 18}, {"9", "WSC0", 0}};
        for (Object[] category : categories) {
            BigDecimal fee = Schedule.money((Integer) category[2]);
            fees.add((String) category[0], o("included", fee.signum() == 0, "priorityBoardingAvailable", "WSC3".equals(category[1]),
                    "fee", fee, "categoryDescription", category[1], "currency", currency,
                    "discount", o("price", fee, "unitFullPrice", fee, "unitDiscountApplied", 0, "discounted", false,
                            "overrideDiscount", false, "discountApplied", 0, "unitPrice", fee, "fullPrice", fee,
                            "promoCode", null, "discountExists", false, "context", null)));
        }
        return fees;
    }

    static String seatCategory(Schedule.Flight flight, int row) {
        if (flight.business(row)) {
            return "9";
        }
        if (flight.longHaul) {
            return row <= 8 ? "5" : row == 15 ? "8" : "2";
        }
        return row == 1 ? "4" : row <= 5 ? "5" : row == 12 || row == 13 ? "8" : "2";
    }

    /** The seat category's code of the app's PlaceType ("WSC2" ...). */
    static String placeType(Schedule.Flight flight, String category) {
        return seatFees(flight).getAsJsonObject(category).get("categoryDescription").getAsString();
    }

    static BigDecimal seatPrice(Schedule.Flight flight, int row, String family) {
        // Flex and business fares include any seat; Plus and Smart fares a standard one.
        String category = seatCategory(flight, row);
        if (family.contains("flex") || family.startsWith("bus") || "aerspace".equals(family)) {
            return BigDecimal.ZERO.setScale(2);
        }
        if (("plus".equals(family) || "low".equals(family)) && "2".equals(category)) {
            return BigDecimal.ZERO.setScale(2);
        }
        return seatFees(flight).getAsJsonObject(category).get("fee").getAsBigDecimal();
    }

    /** Whether a seat is taken: held by a reservation, or part of the flight's existing load. */
    static boolean taken(Schedule.Flight flight, String seat, Set<String> held) {
        return held.contains(seat) || Schedule.hash(flight.key(), seat) % 100 < 35;
    }

    /** One seat map display (SeatMapDisplay) of a segment, with the basket's choices marked. */
    private static JsonObject seatMapDisplay(Shopping.Basket basket, int segment) {
        Schedule.FareRef fare = basket.fares.get(segment);
        Schedule.Flight flight = fare.flight;
        Map<Integer, SeatChoice> chosen = basket.seats.getOrDefault(segment, new HashMap<>());
        Set<String> held = Reservations.seatsHeld(flight.key(), basket.purchasedPnr);
        JsonObject seats = new JsonObject();
        JsonObject selected = new JsonObject();
        for (int row = flight.firstRow(); row <= flight.lastRow(); row++) {
            String layout = flight.layout(row);
            int column = 0;
            for (int i = 0; i < layout.length(); i++) {
                char letter = layout.charAt(i);
                if (letter == '_') {
                    continue;
                }
                column++;
                String number = row + String.valueOf(letter);
                boolean mine = chosen.values().stream().anyMatch(c -> c.seat.equals(number));
                boolean business = flight.business(row);
                boolean cabinOk = business == fare.family.startsWith("bus");
                int status = mine ? 4 : !cabinOk || taken(flight, number, held) ? 14 : 1;
                boolean aisle = i > 0 && layout.charAt(i - 1) == '_' || i + 1 < layout.length() && layout.charAt(i + 1) == '_';
                String category = seatCategory(flight, row);
                JsonObject seat = o("seatCol", column, "seatLinkTitle", status == 14 ? "Seat unavailable" : "Seat " + number,
                        "secondaryCode", seatFees(flight).getAsJsonObject(category).get("categoryDescription").getAsString(),
                        "status", status, "letter", String.valueOf(letter), "seatRow", row, "activated", status != 14,
                        "seatRowNumber", row, "tooltipLabel", number, "priceCategory", category,
                        "priceValue", seatPrice(flight, row, fare.family), "aisleSeat", aisle);
                seats.add(number, seat);
                if (mine) {
                    selected.add(number, seat);
                }
            }
        }
        JsonArray passengers = new JsonArray();
        for (Shopping.Passenger passenger : basket.passengerList()) {
            if ("INF".equals(passenger.type)) {
                continue;
            }
            SeatChoice choice = chosen.get(passenger.id);
            passengers.add(o("seatPrice", choice == null ? null : choice.price.toPlainString(),
                    "seatFeeIncluded", choice != null && choice.price.signum() == 0,
                    "currencyCode", ReferenceData.get().currency,
                    "seatCategoryDescription", choice == null ? null : seatFees(flight).getAsJsonObject(choice.category).get("categoryDescription").getAsString(),
                    "passengerId", passenger.id, "passengerName", passenger.name(),
                    "seatNumber", choice == null ? null : choice.seat, "seatSelected", choice != null,
                    "seatPreSelected", false, "priceCategory", choice == null ? null : choice.category));
        }
        JsonObject seatMap = o("errorMessage", null, "seatFees", seatFees(flight), "error", false,
                "seatMapType", flight.aircraft(), "seatsAsMap", seats, "errorMessageShort", null,
                "selectedSeats", selected, "errorId", null, "businessSeatMap", fare.family.startsWith("bus"));
        JsonObject airDetails = o("departsAt", flight.departsAt().toInstant().toEpochMilli(),
                "destAirportName", flight.destination.name, "destAirportCode", flight.destination.code,
                "segmentId", segment, "srcAirportCode", flight.origin.code, "fareFamily", Schedule.familyCode(fare.family),
                "srcAirportName", flight.origin.name, "showClearAll", !chosen.isEmpty(), "seatAvailableInSegement", true);
        return o("seatMap", seatMap, "airDetails", airDetails, "passengerDetails", passengers);
    }

    /** The travel essentials of the basket (Datum): seat maps, checked bags, sports bags. */
    static JsonObject essentials(Shopping.Basket basket) {
        JsonArray displays = new JsonArray();
        JsonArray northAmerican = new JsonArray();
        for (int segment = 0; segment < basket.fares.size(); segment++) {
            displays.add(seatMapDisplay(basket, segment));
            Schedule.Flight flight = basket.fares.get(segment).flight;
            northAmerican.add("US".equals(flight.origin.country) || "US".equals(flight.destination.country));
        }
        JsonObject seatsData = o("total", basket.seatsTotal().toPlainString(), "currencyCode", ReferenceData.get().currency,
                "seatMapDisplay", displays, "segmentNorthAmerican", northAmerican, "seatSelectionError", false);
        JsonArray bagSegments = new JsonArray();
        JsonArray sportSegments = new JsonArray();
        for (int journey = 0; journey < basket.fares.size(); journey++) {
            bagSegments.add(bagSegment(basket, journey, false));
            sportSegments.add(bagSegment(basket, journey, true));
        }
        // The products the booking can add (Row.type "seats", "bags"): while one of its flights is still to depart.
        boolean open = basket.fares.stream().anyMatch(f -> f.flight.departsAt().toInstant().isAfter(java.time.Instant.now()));
        int bagCount = basket.bags.values().stream().mapToInt(Map::size).sum();
        int seatCount = basket.seats.values().stream().mapToInt(Map::size).sum();
        String currency = ReferenceData.get().currency;
        JsonArray rows = new JsonArray();
        if (open) {
            rows.add(a(o("type", "seats", "productAvailable", true, "productCount", seatCount, "subTotal", basket.seatsTotal(),
                            "prodSelected", seatCount > 0, "included", false, "reviewSelection", false, "minPrice", 0, "currency", currency),
                    o("type", "bags", "productAvailable", true, "productCount", bagCount, "subTotal", basket.bagsTotal(),
                            "prodSelected", bagCount > 0, "included", false, "reviewSelection", false,
                            "minPrice", bagPrice(basket.fares.get(0).flight, 20, 1), "currency", currency)));
        }
        return o("bagsOnSegmentsList", bagSegments, "manageFlow", !"make".equals(basket.flow),
                "checkedBagsBookingUpdated", !basket.bags.isEmpty(), "sportsBagsBookingUpdated", !basket.sportBags.isEmpty(),
                "seatsData", seatsData, "sportsBagsOnSegmentsList", sportSegments, "rows", rows,
                "passengerBagList", bagSegments.get(0).getAsJsonObject().get("passengerBagList"));
    }

    private static Object updateSeat(Backend.Req req) {
        Shopping.Basket basket = req.session.basket();
        JsonObject body = req.json();
        int segment = Backend.integer(body, "segment", 0);
        if (segment < 0 || segment >= basket.fares.size()) {
            throw fail(400, "module.seats.segment", "No segment " + segment + " in the basket");
        }
        Schedule.FareRef fare = basket.fares.get(segment);
        Schedule.Flight flight = fare.flight;
        int row = Backend.integer(body, "row", -1);
        int column = Backend.integer(body, "column", -1);
        int passengerId = Backend.integer(body, "paxIndex", -1);
        if (basket.passengerList().stream().noneMatch(p -> p.id == passengerId && !"INF".equals(p.type))) {
            throw fail(400, "module.seats.passenger", "No seated passenger " + passengerId);
        }
        if (row < flight.firstRow() || row > flight.lastRow()) {
            throw fail(400, "module.seats.row", "No row " + row + " on " + flight.number);
        }
        String letters = flight.layout(row).replace("_", "");
        if (column < 1 || column > letters.length()) {
            throw fail(400, "module.seats.column", "No column " + column + " in row " + row);
        }
        String seat = row + String.valueOf(letters.charAt(column - 1));
        Map<Integer, SeatChoice> chosen = basket.seats.computeIfAbsent(segment, k -> new LinkedHashMap<>());
        boolean select = !"false".equalsIgnoreCase(str(body, "select"));
        if (select) {
            boolean byOther = chosen.entrySet().stream().anyMatch(e -> e.getKey() != passengerId && e.getValue().seat.equals(seat));
            java.util.Set<String> held = Reservations.seatsHeld(flight.key(), null);
            Reservations.Reservation reservation = Reservations.get(basket.pnr);
            if (reservation != null) {
                // A passenger of the booking may keep or move from their own seat, not take a companion's.
                held.remove(reservation.seatOf(segment, passengerId));
            }
            if (byOther || taken(flight, seat, held)
                    || flight.business(row) != fare.family.startsWith("bus")) {
                // In a 200 reply's body, as the app's seat calls read a refusal (ServiceErrorHandlerInterceptor).
                throw fail(200, "module.seats.unavailable", "Seat " + seat + " is not available");
            }
            chosen.put(passengerId, new SeatChoice(seat, seatCategory(flight, row), seatPrice(flight, row, fare.family)));
        } else {
            chosen.remove(passengerId);
        }
        JsonObject display = seatMapDisplay(basket, segment);
        JsonArray details = display.getAsJsonArray("passengerDetails");
        JsonObject assigned = new JsonObject();
        for (Map.Entry<Integer, SeatChoice> entry : chosen.entrySet()) {
            String number = entry.getValue().seat;
            JsonObject seatJson = display.getAsJsonObject("seatMap").getAsJsonObject("seatsAsMap").getAsJsonObject(number).deepCopy();
            seatJson.addProperty("segmentNumber", segment);
            seatJson.addProperty("origin", flight.origin.code);
            seatJson.addProperty("destination", flight.destination.code);
            seatJson.addProperty("airlineCode", flight.carrier());
            seatJson.addProperty("flightNumber", Integer.parseInt(flight.digits()));
            seatJson.addProperty("paxIndex", entry.getKey());
            seatJson.addProperty("rowIndex", Integer.parseInt(number.replaceAll("\\D", "")));
            assigned.add(number, seatJson);
        }
        return o("passengerSeatDetails", details,
                "rows", o("type", "SEATS", "currency", ReferenceData.get().currency, "minPrice", "0.00",
                        "productAvailable", true, "productCount", chosen.size(), "subTotal", basket.seatsTotal(),
                        "prodSelected", !chosen.isEmpty(), "reviewSelection", false, "included", false),
                "assignedSeatsAsMap", a(o("assignedSeatsAsMap", assigned)), "showClearAll", !chosen.isEmpty());
    }

    // ---- bags

    static final int[][] BAG_OPTIONS = {{20, 1}, {25, 1}, {20, 2}, {25, 2}};
    private static final String[] SPORTS = {"WGOL", "WSKI", "WSUR"};

    static BigDecimal bagPrice(Schedule.Flight flight, int kilos, int quantity) {
        double each = flight.longHaul ? 65 : kilos >= 25 ? 32 : 26;
        return Schedule.money(each * quantity * (quantity > 1 ? 0.95 : 1));
    }

    private static BigDecimal sportPrice(Schedule.Flight flight) {
        return Schedule.money(flight.longHaul ? 75 : 40);
    }

    /** Bags the fare family includes (kilos x quantity), none for Saver. */
    static int[] includedBag(String family) {
        switch (family) {
            case "plus":
            case "low":
                return new int[] {20, 1};
            case "flex":
                return new int[] {25, 1};
            case "aerspace":
            case "bus":
            case "busflex":
                return new int[] {25, 2};
            default:
                return null;
        }
    }

    private static JsonObject bagSegment(Shopping.Basket basket, int journey, boolean sports) {
        Schedule.FareRef fare = basket.fares.get(journey);
        Schedule.Flight flight = fare.flight;
        String currency = ReferenceData.get().currency;
        Map<Integer, BagChoice> chosen = (sports ? basket.sportBags : basket.bags).getOrDefault(journey, new HashMap<>());
        JsonArray passengerBags = new JsonArray();
        int[] included = sports ? null : includedBag(fare.family);
        for (Shopping.Passenger passenger : basket.passengerList()) {
            if ("INF".equals(passenger.type)) {
                continue;
            }
            BagChoice choice = chosen.get(passenger.id);
            // Sports: one bag list a sport, its code the sport's (SportItemLoader reads it as SportTypeEnum).
            JsonArray bagLists = new JsonArray();
            for (String sportType : sports ? SPORTS : new String[] {"CHECKEDBAGS"}) {
            JsonArray options = new JsonArray();
            if (sports) {
                for (String sport : new String[] {sportType}) {
                    String code = "SPORT-" + journey + "-" + passenger.id + "-" + sport;
                    BigDecimal price = sportPrice(flight);
                    boolean selected = choice != null && choice.code.equals(code);
                    options.add(bagOption(code, sport.toLowerCase(Locale.ROOT), 23, 1, price, currency, selected, false));
                }
            } else {
                for (int[] option : BAG_OPTIONS) {
                    // A booking's bags are added a piece at a time (the manage bags screen lists single pieces).
                    if (option[1] > 1 && "manage".equals(basket.flow)) {
                        continue;
                    }
                    String code = "BAG-" + journey + "-" + passenger.id + "-" + option[0] + "-" + option[1];
                    boolean isIncluded = included != null && included[0] == option[0] && included[1] == option[1];
                    BigDecimal price = isIncluded ? BigDecimal.ZERO.setScale(2) : bagPrice(flight, option[0], option[1]);
                    boolean selected = choice != null ? choice.code.equals(code) : isIncluded;
                    options.add(bagOption(code, option[1] + " x " + option[0] + "kg", option[0], option[1], price, currency, selected, isIncluded));
                }
            }
            JsonObject bag = o("defaultBagOptionSelected", choice == null, "preBooked", false, "visible", true,
                    "added", choice != null, "normalBagType", !sports, "defaultBag", !sports, "sportsBagType", sports,
                    "code", sportType, "available", true,
                    "defaultBagOption", options.get(0), "availableBagOptionCount", options.size(),
                    "selected", choice != null, "bagType", sports ? "SPORTS" : "CHECKED",
                    "name", sports ? "Sports equipment" : "Checked bag", "bagOptionList", options,
                    "included", included != null);
            bagLists.add(bag);
            }
            passengerBags.add(o("bagList", bagLists, "bagLimit", sports ? 1 : 2,
                    "selBagCode", choice == null ? null : choice.code, "anyBagAdded", choice != null,
                    "selBagDisplayName", choice == null ? null : choice.description, "moreOptionsSelected", false,
                    "checkedIn", false, "selBagDisplayWeight", choice == null ? null : choice.kilos + "kg",
                    "selCodeList", choice == null ? a() : a(choice.code), "hasIncludedBagOptions", included != null,
                    "addBagUnitPrice", (sports ? sportPrice(flight) : bagPrice(flight, 20, 1)).toPlainString(),
                    "selBagPrice", choice == null ? null : choice.price, "selBagIncluded", choice != null && choice.price.signum() == 0,
                    "passengerName", passenger.name(), "availableBagCount", sports ? 1 : 2,
                    "selectingInProgress", false, "selBagQuantity", choice == null ? 0 : choice.quantity,
                    "moreOptionsAdded", false));
        }
        JsonObject flightJson = o("destinationCode", flight.destination.code, "airlineCode", flight.carrier(),
                "originAirportName", flight.origin.name, "destinationAirportName", flight.destination.name,
                "operatingAirlineCode", flight.carrier(), "originCode", flight.origin.code, "journeyIndex", journey,
                "flightNumber", flight.digits(), "fareGroupId", Schedule.familyCode(fare.family),
                "fareClass", Schedule.familyCode(fare.family), "regional", false);
        return o("codeShareInterlineOrLonghaulBusiness", flight.longHaul && fare.family.startsWith("bus"),
                "passengerBagList", passengerBags, "anyBagAdded", !chosen.isEmpty(), "shortHaulFar", false,
                "mixedFareFamily", false, "shortHaul", !flight.longHaul, "codeShareInterline", false, "messages", a(),
                "business", fare.family.startsWith("bus"), "flightList", a(flightJson), "displayWeightsInPounds", false,
                "interline", false, "longHaul", flight.longHaul, "regional", false, "codeList", a(),
                "travellingWithInfant", basket.counts[3] > 0, "aggregated", false, "codeShare", false, "showBags", true,
                "fareGroupId", Schedule.familyCode(fare.family), "hasPassengerBags", passengerBags.size() > 0,
                "legDetails", a(o("added", !chosen.isEmpty(), "origin", flight.origin.code, "displayValue",
                        flight.origin.code + " - " + flight.destination.code, "rph", journey + 1, "textKey", null,
                        "destination", flight.destination.code, "passengers", a())));
    }

    private static JsonObject bagOption(String code, String name, int kilos, int quantity, BigDecimal price, String currency,
                                        boolean selected, boolean included) {
        return o("weightKG", kilos, "added", selected, "unitPrice", price.divide(BigDecimal.valueOf(quantity), 2, java.math.RoundingMode.HALF_UP),
                "available", true, "parentBagCode", code.substring(0, code.indexOf('-')), "upgradeFromQuantity", 0,
                "currency", currency, "selected", selected, "displayWeight", kilos + "kg", "price", price,
                "missedBag", false, "currencySymbol", "EUR".equals(currency) ? "€" : currency,
                "availableOrIncluded", true, "codeList", a(code), "quantity", quantity, "included", included,
                "defaultOption", included, "upgradeFromWeightKG", 0, "name", name,
                "discount", o("price", price, "unitFullPrice", price, "unitDiscountApplied", 0, "discounted", false,
                        "overrideDiscount", false, "discountApplied", 0, "unitPrice", price, "fullPrice", price,
                        "promoCode", null, "discountExists", false, "context", null));
    }

    /** UpdateBagRequest: the option codes chosen ("BAG-journey-passenger-kilos-quantity"). */
    private static Object updateBags(Backend.Req req, boolean sports) {
        Shopping.Basket basket = req.session.basket();
        JsonArray codes = Backend.array(req.json(), "selectedBagCode");
        Map<Integer, Map<Integer, BagChoice>> target = sports ? basket.sportBags : basket.bags;
        for (JsonElement element : codes) {
            String code = element.getAsString();
            String[] parts = code.split("-");
            if (code.startsWith("NONE") && parts.length >= 3) {
                target.computeIfAbsent(Integer.parseInt(parts[1]), k -> new LinkedHashMap<>()).remove(Integer.parseInt(parts[2]));
                continue;
            }
            if (parts.length < 4 || !("BAG".equals(parts[0]) || "SPORT".equals(parts[0]))) {
                throw fail(400, "module.bags.code", "Unknown bag option " + code);
            }
            int journey = Integer.parseInt(parts[1]);
            int passenger = Integer.parseInt(parts[2]);
            if (journey < 0 || journey >= basket.fares.size()) {
                throw fail(400, "module.bags.code", "Unknown bag option " + code);
            }
            Schedule.FareRef fare = basket.fares.get(journey);
            BagChoice choice;
            if ("SPORT".equals(parts[0])) {
                choice = new BagChoice(code, parts[3].toLowerCase(Locale.ROOT), 23, 1, sportPrice(fare.flight));
            } else {
                int kilos = Integer.parseInt(parts[3]);
                int quantity = parts.length > 4 ? Integer.parseInt(parts[4]) : 1;
                int[] included = includedBag(fare.family);
                BigDecimal price = included != null && included[0] == kilos && included[1] == quantity
                        ? BigDecimal.ZERO.setScale(2) : bagPrice(fare.flight, kilos, quantity);
                choice = new BagChoice(code, quantity + " x " + kilos + "kg", kilos, quantity, price);
            }
            target.computeIfAbsent(journey, k -> new LinkedHashMap<>()).put(passenger, choice);
        }
        return data(a(essentials(basket)));
    }

    /** RemoveAncillariesRequest: drops one kind of ancillary (all, or the unique ids given). */
    private static Object remove(Backend.Req req) {
        Shopping.Basket basket = req.session.basket();
        JsonObject body = req.json();
        String type = Backend.require(str(body, "ancillaryType"), "ancillaryType");
        switch (type) {
            case "SEATFEE":
                basket.seats.clear();
                break;
            case "BAGS":
                basket.bags.clear();
                break;
            case "SPORTS":
                basket.sportBags.clear();
                break;
            case "GROUND_TRANSPORT":
                basket.removeExtras("HEX");
                break;
            default:
                if (Backend.bool(body, "removeAll") || Backend.array(body, "uniqueID").size() == 0) {
                    basket.removeExtras(type);
                } else {
                    for (JsonElement id : Backend.array(body, "uniqueID")) {
                        basket.extras.removeIf(e -> e.type.equals(type) && e.code.equals(id.getAsString()));
                    }
                }
        }
        return data(Shopping.summary(basket, req));
    }

    // ---- priority boarding

    private static BigDecimal priorityPrice(Schedule.Flight flight) {
        return Schedule.money(flight.longHaul ? 15 : 8);
    }

    private static JsonObject priorityBoarding(Shopping.Basket basket) {
        JsonArray segments = new JsonArray();
        String currency = ReferenceData.get().currency;
        for (int segment = 0; segment < basket.fares.size(); segment++) {
            Schedule.FareRef fare = basket.fares.get(segment);
            Schedule.Flight flight = fare.flight;
            boolean included = !"saver".equals(fare.family);
            JsonArray passengers = new JsonArray();
            JsonArray infants = new JsonArray();
            int count = 0;
            for (Shopping.Passenger passenger : basket.passengerList()) {
                if ("INF".equals(passenger.type)) {
                    infants.add(o("paxId", passenger.associatedAdult, "infantName", passenger.name()));
                    continue;
                }
                final int segmentIndex = segment;
                boolean added = basket.extras.stream().anyMatch(e -> e.type.equals("PRIORITY_BOARDING")
                        && e.journey == segmentIndex && e.passenger == passenger.id);
                count += added ? 1 : 0;
                passengers.add(o("id", passenger.id, "uniqueId", "PB-" + segment + "-" + passenger.id,
                        "name", passenger.name(), "state", included ? "INCLUDED" : added ? "ADDED" : "AVAILABLE"));
            }
            BigDecimal price = priorityPrice(flight);
            segments.add(o("flight", bagsFlight(flight, segment, fare.family, basket.fares.size() > 1),
                    "total", o("price", price.toPlainString(), "subtotal", price.multiply(BigDecimal.valueOf(count)).toPlainString(), "currency", currency),
                    "infants", infants, "priorityBoardingPax", passengers,
                    "pricing", o("price", price.toPlainString(), "subtotal", price.toPlainString(), "currency", currency)));
        }
        return o("cabinBagsOnSegmentsList", segments, "productActive", true, "weightKG", 10);
    }

    /** PriorityBoardingProducts of the grid offer: one a flight, "PB" for every passenger but infants, priced for them all on a saver fare. */
    private static JsonArray priorityProducts(Shopping.Basket basket) {
        JsonArray products = new JsonArray();
        for (int segment = 0; segment < basket.fares.size(); segment++) {
            Schedule.FareRef fare = basket.fares.get(segment);
            boolean included = !"saver".equals(fare.family);
            final int index = segment;
            JsonArray pax = new JsonArray();
            boolean all = true;
            for (Shopping.Passenger passenger : basket.passengerList()) {
                if ("INF".equals(passenger.type)) {
                    continue;
                }
                boolean selected = basket.extras.stream().anyMatch(e -> e.type.equals("PRIORITY_BOARDING")
                        && e.journey == index && e.passenger == passenger.id);
                all &= selected || included;
                pax.add(o("id", passenger.id, "rph", String.valueOf(passenger.id), "paxId", passenger.id, "name", passenger.name(),
                        "included", included, "selected", selected || included));
            }
            BigDecimal price = included ? BigDecimal.ZERO : priorityPrice(fare.flight);
            products.add(o("origin", fare.flight.origin.code, "destination", fare.flight.destination.code,
                    "originAirportName", fare.flight.origin.name, "destinationAirportName", fare.flight.destination.name,
                    "fareType", Schedule.familyName(fare.family), "journeyId", segment, "segmentId", segment, "pax", pax,
                    "airportCode", fare.flight.origin.code, "productCode", "PB",
                    "price", price.multiply(BigDecimal.valueOf(pax.size())).toPlainString(), "singlePrice", price,
                    "selected", all, "soldout", false));
        }
        return products;
    }

    /** PriorityBoardingRequest {code "PB"}: priority boarding for every passenger but infants on each saver flight. */
    private static Object addPriorityBoarding(Backend.Req req) {
        Shopping.Basket basket = req.session.basket();
        List<String> params = req.form().get("params");
        JsonElement array = params == null || params.isEmpty() ? null : JsonParser.parseString(params.get(0));
        JsonObject body = array != null && array.isJsonArray() && array.getAsJsonArray().size() > 0
                && array.getAsJsonArray().get(0).isJsonObject() ? array.getAsJsonArray().get(0).getAsJsonObject() : new JsonObject();
        if (!"PB".equals(str(body, "code"))) {
            throw fail(400, "module.priorityBoarding.unknown", "Unknown priority boarding " + str(body, "code"));
        }
        for (int segment = 0; segment < basket.fares.size(); segment++) {
            if (!"saver".equals(basket.fares.get(segment).family)) {
                continue;
            }
            for (Shopping.Passenger passenger : basket.passengerList()) {
                if ("INF".equals(passenger.type)) {
                    continue;
                }
                final int journey = segment;
                basket.extras.removeIf(e -> e.type.equals("PRIORITY_BOARDING") && e.journey == journey && e.passenger == passenger.id);
                basket.extras.add(new Shopping.Extra("PRIORITY_BOARDING", "PB-" + segment + "-" + passenger.id, "Priority boarding",
                        priorityPrice(basket.fares.get(segment).flight), 1, segment, passenger.id));
            }
        }
        return o("isSuccessful", true, "statusCode", 200, "data", "OK");
    }

    private static JsonObject bagsFlight(Schedule.Flight flight, int segment, String family, boolean roundTrip) {
        return o("roundTrip", roundTrip, "destinationCode", flight.destination.code, "fareClass", Schedule.familyCode(family),
                "regional", false, "destinationAirportName", flight.destination.name, "journeyIndex", segment,
                "segmentIndex", segment, "originCode", flight.origin.code, "originAirportName", flight.origin.name,
                "segmentState", "OPEN", "fareType", Schedule.familyName(family));
    }

    /** CarryOnRequest {paxId, segmentId}: adds or removes priority boarding for a passenger. */
    private static Object priorityBoardingChange(Backend.Req req, boolean add) {
        Shopping.Basket basket = req.session.basket();
        JsonObject body = req.json();
        int passenger = Backend.integer(body, "paxId", 0);
        String segmentText = str(body, "segmentId");
        for (int segment = 0; segment < basket.fares.size(); segment++) {
            if (segmentText != null && Integer.parseInt(segmentText) != segment) {
                continue;
            }
            final int journey = segment;
            basket.extras.removeIf(e -> e.type.equals("PRIORITY_BOARDING") && e.journey == journey && e.passenger == passenger);
            if (add && "saver".equals(basket.fares.get(segment).family)) {
                basket.extras.add(new Shopping.Extra("PRIORITY_BOARDING", "PB-" + segment + "-" + passenger, "Priority boarding",
                        priorityPrice(basket.fares.get(segment).flight), 1, segment, passenger));
            }
        }
        return add ? data(priorityBoarding(basket)) : data(priorityBoarding(basket));
    }

    // ---- meals

    private static final Object[][] MEALS = {
            {"HOTB", 101, "Hot breakfast", "Scrambled eggs, sausage and toast", 8.50},
            {"WRAP", 102, "Chicken wrap", "Chicken, salad and mayonnaise wrap", 7.50},
            {"VGPA", 103, "Vegetable pasta", "Penne with roasted vegetables", 8.00},
            {"KIDS", 104, "Kids box", "Sandwich, fruit and juice", 5.50}};

    private static JsonObject meals(Shopping.Basket basket) {
        JsonArray segments = new JsonArray();
        float min = Float.MAX_VALUE;
        for (int segment = 0; segment < basket.fares.size(); segment++) {
            Schedule.FareRef fare = basket.fares.get(segment);
            JsonArray passengers = new JsonArray();
            for (Shopping.Passenger passenger : basket.passengerList()) {
                if ("INF".equals(passenger.type)) {
                    continue;
                }
                JsonArray list = new JsonArray();
                for (Object[] meal : MEALS) {
                    JsonObject code = o("segmentId", segment, "paxId", passenger.id, "productName", meal[2],
                            "productId", meal[1], "mealCode", meal[0]);
                    list.add(o("name", meal[2], "description", meal[3], "productTitle", meal[2], "price", meal[4],
                            "productId", meal[1], "imageList", a(), "mealCode", code, "codeList", a(code)));
                    min = Math.min(min, ((Double) meal[4]).floatValue());
                }
                passengers.add(o("mealList", list, "passengerId", String.valueOf(passenger.id)));
            }
            String status = fare.flight.longHaul || fare.family.startsWith("bus") ? "BUSINESS_CLASS"
                    : fare.flight.departsAt().toLocalDate().isBefore(LocalDate.now().plusDays(1)) ? "TOO_LATE" : "AVAILABLE";
            segments.add(o("passengerMealList", passengers, "segmentId", segment, "fareType", Schedule.familyCode(fare.family),
                    "message", "AVAILABLE".equals(status) ? null : status));
        }
        return o("mealsOnSegments", segments, "travellingWithInfant", basket.counts[3] > 0,
                "minPrice", min == Float.MAX_VALUE ? null : min);
    }

    /** CodeList {segmentId, paxId, mealCode}: one meal for a passenger on a segment. */
    private static Object addMeal(Backend.Req req) {
        Shopping.Basket basket = req.session.basket();
        JsonObject body = req.json();
        List<JsonObject> items = new ArrayList<>();
        if (body.has("items")) {
            for (JsonElement element : body.getAsJsonArray("items")) {
                items.add(element.getAsJsonObject());
            }
        } else {
            items.add(body);
        }
        for (JsonObject item : items) {
            int segment = Backend.integer(item, "segmentId", 0);
            int passenger = Backend.integer(item, "paxId", 0);
            String code = Backend.require(str(item, "mealCode"), "mealCode");
            Object[] meal = null;
            for (Object[] candidate : MEALS) {
                if (candidate[0].equals(code)) {
                    meal = candidate;
                }
            }
            if (meal == null || segment < 0 || segment >= basket.fares.size()) {
                throw fail(400, "module.meals.unknown", "No meal " + code + " on segment " + segment);
            }
            basket.extras.removeIf(e -> e.type.equals("MEALS") && e.journey == segment && e.passenger == passenger);
            basket.extras.add(new Shopping.Extra("MEALS", code, (String) meal[2], Schedule.money((Double) meal[4]), 1, segment, passenger));
        }
        return data(meals(basket));
    }

    // ---- lounges

    private static BigDecimal loungePrice() {
        return Schedule.money(30);
    }

    private static JsonArray lounges(Shopping.Basket basket) {
        JsonArray lounges = new JsonArray();
        String currency = ReferenceData.get().currency;
        for (int journey = 0; journey < basket.fares.size(); journey++) {
            Schedule.FareRef fare = basket.fares.get(journey);
            Schedule.Flight flight = fare.flight;
            boolean included = fare.family.startsWith("bus") || "aerspace".equals(fare.family);
            String code = "LOUNGE-" + journey + "-" + flight.origin.code;
            final int index = journey;
            JsonArray passengers = new JsonArray();
            for (Shopping.Passenger passenger : basket.passengerList()) {
                // A code a passenger: the app keeps its pending choices by code.
                String passengerCode = code + "-" + passenger.id;
                boolean selected = basket.extras.stream().anyMatch(e -> e.type.equals("LOUNGE")
                        && (e.code.equals(code) || e.code.equals(passengerCode)));
                passengers.add(o("loungeIncluded", included, "loungeSelected", selected, "passengerName", passenger.name(),
                        "code", passengerCode, "selected", selected, "passengerId", String.valueOf(passenger.id), "mealCode", null));
            }
            JsonObject lounge = o("boundType", journey == 0 ? "OUTBOUND" : "INBOUND", "airportName", flight.origin.name,
                    "productId", code, "productType", "LOUNGE", "productDesc", "Lounge at " + flight.origin.name + " before your flight",
                    "passengers", passengers, "selectedSourceCity", flight.origin.code,
                    "selectedDestinationCity", flight.destination.code, "airportCode", flight.origin.code,
                    "productTitle", flight.origin.name + " lounge", "productImgSrc", null,
                    "productPrice", included ? 0 : loungePrice(), "productIncluded", included,
                    "airportCountry", flight.origin.country);
            BigDecimal subTotal = BigDecimal.ZERO;
            for (Shopping.Extra extra : basket.extras) {
                if (extra.type.equals("LOUNGE") && extra.journey == journey) {
                    subTotal = subTotal.add(extra.total());
                }
            }
            lounges.add(o("currencyCode", currency, "sourceCity", flight.origin.code, "lounges", a(lounge),
                    "mainTitle", "Lounges", "subTotal", subTotal));
        }
        return lounges;
    }

    /** LoungeRequest {action add/remove, code "LOUNGE-journey-airport[-passenger]"}: for the passenger, or every passenger. */
    private static Object lounge(Backend.Req req) {
        Shopping.Basket basket = req.session.basket();
        JsonObject body = req.json();
        String code = Backend.require(str(body, "code"), "code");
        String action = str(body, "action");
        String[] parts = code.split("-");
        if (parts.length < 3 || parts.length > 4 || !"LOUNGE".equals(parts[0])) {
            throw fail(400, "module.lounge.unknown", "Unknown lounge " + code);
        }
        int journey = Integer.parseInt(parts[1]);
        basket.extras.removeIf(e -> e.type.equals("LOUNGE") && e.code.equals(code));
        if (!"remove".equalsIgnoreCase(action)) {
            Schedule.FareRef fare = basket.fares.get(journey);
            boolean included = fare.family.startsWith("bus") || "aerspace".equals(fare.family);
            // "LOUNGE-journey-airport-passenger" for one passenger, without the passenger for all but infants.
            boolean one = parts.length == 4;
            basket.extras.add(new Shopping.Extra("LOUNGE", code, fare.flight.origin.name + " lounge",
                    included ? BigDecimal.ZERO.setScale(2) : loungePrice(), one ? 1 : basket.travellers() - basket.counts[3], journey,
                    one ? Integer.parseInt(parts[3]) : 0));
        }
        boolean none = basket.extras.stream().noneMatch(e -> e.type.equals("LOUNGE"));
        return o("data", a(o("loungeClearAll", none)), "lounges", lounges(basket));
    }

    // ---- SMS, insurance

    private static JsonObject smsOffer(Shopping.Basket basket) {
        boolean requested = basket.extras.stream().anyMatch(e -> e.type.equals("SMS"));
        return o("currencyCode", ReferenceData.get().currency, "smsAmount", "2.50", "smsRequired", requested);
    }

    private static Object sms(Backend.Req req) {
        Shopping.Basket basket = req.session.basket();
        basket.removeExtras("SMS");
        if (Backend.bool(req.json(), "smsRequired")) {
            basket.extras.add(new Shopping.Extra("SMS", "SMS", "Flight updates by SMS", Schedule.money(2.5), 1, 0, 0));
        }
        return data(smsOffer(basket));
    }

    static JsonObject smsDetails(Shopping.Basket basket) {
        return basket.extras.stream().anyMatch(e -> e.type.equals("SMS")) ? o("price", "2.50") : null;
    }

    private static JsonObject insurance(Shopping.Basket basket) {
        BigDecimal adult = Schedule.money(basket.longHaul() ? 34.99 : 19.99);
        BigDecimal child = Schedule.money(basket.longHaul() ? 17.50 : 9.99);
        BigDecimal total = adult.multiply(BigDecimal.valueOf(basket.counts[0] + basket.counts[1]))
                .add(child.multiply(BigDecimal.valueOf(basket.counts[2])));
        boolean selected = basket.extras.stream().anyMatch(e -> e.type.equals("INSURANCE"));
        return o("childPrice", child.toPlainString(), "currencyCode", ReferenceData.get().currency,
                "adultPrice", adult.toPlainString(), "complianceTextKey", "insurance.compliance",
                "policyUrl", "http://127.0.0.1:8080/cms/localized/en/modals/insurance-policy.html", "infantPrice", "0.00",
                "shortDescription", "Cover for cancellation, medical costs and baggage",
                "totalProductPrice", total.toPlainString(), "longName", "Travel insurance",
                "longDescription", "Cancellation up to 3,000, medical expenses up to 5,000,000 and baggage up to 1,500 per person.",
                "insuranceSelected", selected, "benefits", a("Cancellation cover", "Medical expenses", "Baggage cover"),
                "confirmations", a(o("text", a("I have read the policy and am resident in Ireland"))), "shortName", "Insurance");
    }

    static JsonObject insuranceDetails(Shopping.Basket basket) {
        if (basket.extras.stream().noneMatch(e -> e.type.equals("INSURANCE"))) {
            return null;
        }
        JsonObject offer = insurance(basket);
        JsonArray summary = new JsonArray();
        // Each line's price is its amount, for all the passengers of its type.
        if (basket.counts[0] + basket.counts[1] > 0) {
            summary.add(o("passengerQty", basket.counts[0] + basket.counts[1], "passengerType", "adult",
                    "price", new BigDecimal(str(offer, "adultPrice")).multiply(BigDecimal.valueOf(basket.counts[0] + basket.counts[1])).toPlainString()));
        }
        if (basket.counts[2] > 0) {
            summary.add(o("passengerQty", basket.counts[2], "passengerType", "child",
                    "price", new BigDecimal(str(offer, "childPrice")).multiply(BigDecimal.valueOf(basket.counts[2])).toPlainString()));
        }
        return o("insuranceTotal", str(offer, "totalProductPrice"), "insuranceSummary", summary);
    }

    private static Object addInsurance(Backend.Req req) {
        Shopping.Basket basket = req.session.basket();
        basket.removeExtras("INSURANCE");
        JsonObject body = req.json();
        if (!body.has("insuranceSelected") || Backend.bool(body, "insuranceSelected")) {
            BigDecimal total = new BigDecimal(str(insurance(basket), "totalProductPrice"));
            basket.extras.add(new Shopping.Extra("INSURANCE", "INS", "Travel insurance", total, 1, 0, 0));
        }
        return data(insurance(basket));
    }

    // ---- car hire, Heathrow Express, car parking

    private static final Object[][] CARS = {{"ECMR", "Compact", 35}, {"IDAR", "Family", 55}, {"IFAR", "SUV", 75}};

    private static JsonObject carHireBooking(Shopping.Basket basket, JsonObject request) {
        Schedule.Flight out = basket.fares.get(0).flight;
        LocalDate pickUp = out.arrival.toLocalDate();
        LocalDate dropOff = basket.fares.size() > 1 ? basket.fares.get(1).flight.departure.toLocalDate() : pickUp.plusDays(3);
        if (basket.carHireDays != null) {
            pickUp = basket.carHireDays[0];
            dropOff = basket.carHireDays[1];
        }
        // UpdateCarHireRequest: id of the car, startDate, endDate.
        if (request != null && Schedule.parseDay(str(request, "startDate")) != null) {
            pickUp = Schedule.parseDay(str(request, "startDate"));
        }
        if (request != null && Schedule.parseDay(str(request, "endDate")) != null) {
            dropOff = Schedule.parseDay(str(request, "endDate"));
        }
        if (dropOff.isBefore(pickUp)) {
            throw fail(400, "module.carhire.dates", "The car is returned before it is picked up");
        }
        int days = (int) Math.max(1, java.time.temporal.ChronoUnit.DAYS.between(pickUp, dropOff));
        Shopping.Extra booked = basket.extras.stream().filter(e -> e.type.equals("CAR_HIRE")).findFirst().orElse(null);
        JsonArray offered = new JsonArray();
        JsonObject bookedJson = null;
        String currency = ReferenceData.get().currency;
        JsonObject currencyJson = o("languageCode", "en", "order", 1, "meaning", currency, "code", currency);
        int id = 1;
        for (Object[] car : CARS) {
            BigDecimal perDay = Schedule.money((Integer) car[2]);
            BigDecimal total = perDay.multiply(BigDecimal.valueOf(days));
            JsonObject item = o("doors", 5, "vendorCode", "ZE", "countryName", ReferenceData.get().countryName(out.destination.country),
                    "totalCharge", o("locale", "en", "value", total.toPlainString(), "formattedNumericValue", total.toPlainString(),
                            "formattedValue", currency + " " + total.toPlainString(), "currency", currencyJson),
                    "returnCodeContext", "IATA", "returnDate", dropOff.format(Schedule.DAY),
                    "returnLocationName", out.destination.name, "returnLocationCode", out.destination.code, "id", id++,
                    "carClass", car[0], "pickUpCodeContext", "IATA", "pickUpDate", pickUp.format(Schedule.DAY),
                    "vendorName", "Airport Car Hire", "perDayCharge", o("locale", "en", "value", perDay,
                            "formattedNumericValue", perDay.toPlainString(), "formattedValue", currency + " " + perDay.toPlainString(),
                            "currency", currencyJson),
                    "automatic", "IFAR".equals(car[0]), "categoryType", car[1], "carClassName", car[1],
                    "details", o("passengerQuantity", 5, "baggageQuantity", 3, "airConditioning", true),
                    "numberOfDays", days, "carDescription", car[1] + " car",
                    "pickUpLocationName", out.destination.name, "pickUpLocationCode", out.destination.code,
                    "fullPerDayCharge", o("value", perDay, "formattedNumericValue", perDay.toPlainString(),
                            "formattedValue", currency + " " + perDay.toPlainString(), "currency", currencyJson, "locale", "en"));
            offered.add(item);
            if (booked != null && booked.code.equals(car[0])) {
                bookedJson = item;
            }
        }
        return o("bookedCarHireList", bookedJson == null ? a() : a(bookedJson), "offered", true, "carHireBooked", booked != null,
                "offeredCarHireList", offered, "bookedCarHireProduct", bookedJson, "selectedCar", booked == null ? null : booked.code,
                "goldClubNum", null, "tripType", basket.fares.size() > 1 ? "RETURN" : "ONEWAY", "numCarHireDays", days,
                "entryDate", pickUp.format(Schedule.DAY), "exitDate", dropOff.format(Schedule.DAY),
                "bookingErrorAfterPayment", false, "reservationError", false, "carHireBookingReference", null,
                "bookingSuccess", booked != null, "bookingError", false, "ancillaryAvail", true, "driverDateOfBirth", null,
                "message", null);
    }

    /** UpdateCarHireRequest with new dates: the offers for them; the basket keeps dates it accepts for the car the user reserves next. */
    private static Object carHireDates(Backend.Req req) {
        Shopping.Basket basket = req.session.basket();
        JsonObject offer = carHireBooking(basket, req.json());
        basket.carHireDays = new LocalDate[] {Schedule.parseDay(str(offer, "entryDate")), Schedule.parseDay(str(offer, "exitDate"))};
        return data(a(offer));
    }

    private static Object carHire(Backend.Req req) {
        Shopping.Basket basket = req.session.basket();
        JsonObject body = req.json();
        String code = str(body, "id");
        // The offer first: dates it refuses leave the car booked as it was.
        JsonObject offer = carHireBooking(basket, body);
        basket.removeExtras("CAR_HIRE");
        if (code != null && !code.isEmpty()) {
            for (JsonElement element : offer.getAsJsonArray("offeredCarHireList")) {
                JsonObject car = element.getAsJsonObject();
                if (code.equals(str(car, "carClass")) || code.equals(str(car, "id"))) {
                    basket.extras.add(new Shopping.Extra("CAR_HIRE", str(car, "carClass"), str(car, "carClassName") + " car hire",
                            new BigDecimal(str(car.getAsJsonObject("totalCharge"), "value")), 1, 0, car.get("numberOfDays").getAsInt()));
                }
            }
        }
        return carHireBooking(basket, body);
    }

    private static Object heathrowExpress(Backend.Req req) {
        Shopping.Basket basket = req.session.basket();
        JsonObject body = req.json();
        // HeathrowExpressRequestData: selectedHexCode (SINGLE/RETURN), noOfAdult, noOfChild, action.
        int adults = Backend.integer(body, "noOfAdult", basket.counts[0] + basket.counts[1]);
        int children = Backend.integer(body, "noOfChild", basket.counts[2]);
        basket.removeExtras("HEX");
        boolean remove = "remove".equalsIgnoreCase(str(body, "action"));
        if (!remove && adults + children > 0) {
            boolean london = basket.flights().stream().anyMatch(f -> "LHR".equals(f.destination.code) || "LHR".equals(f.origin.code));
            if (!london) {
                throw fail(409, "module.hex.unavailable", "Heathrow Express is sold with flights to or from Heathrow");
            }
            String ticket = str(body, "selectedHexCode") != null ? str(body, "selectedHexCode").toUpperCase(Locale.ROOT)
                    : basket.fares.size() > 1 ? "RETURN" : "SINGLE";
            double fare = hexFare(ticket);
            basket.extras.add(new Shopping.Extra("HEX", ticket, "Heathrow Express " + adults + " adult(s), " + children + " child(ren)",
                    Schedule.money(fare * adults + fare / 2 * children), 1, 0, 0));
        }
        return data(travelExtrasDetails(basket));
    }

    /** A Heathrow Express adult fare: 25 express, 32 first class, a return twice a single; a child's is half. */
    private static double hexFare(String ticket) {
        return (ticket.contains("FIRST") ? 32 : 25) * (ticket.contains("RETURN") ? 2 : 1);
    }

    /** Hex of the travel extras: the trips the basket's Heathrow flights allow (OfferedHexDetails), each in both classes. */
    private static JsonObject hexOffer(Shopping.Basket basket) {
        Schedule.Flight out = basket.fares.get(0).flight;
        Schedule.Flight back = basket.fares.size() > 1 ? basket.fares.get(basket.fares.size() - 1).flight : null;
        JsonArray trips = new JsonArray();
        String[][] kinds = {{"OUTBOUND", "SINGLE_OUTBOUND", "SINGLE", "TICKET_PADDINGTON", "SINGLE_PADDINGTON"},
                {"INBOUND", "SINGLE_INBOUND", "SINGLE", "TICKET_LHR", "SINGLE_LHR"}, {"RETURN", "ROUND_TRIP", "RETURN", "RETURN_TICKET_FOR", "ROUNDTRIP"}};
        boolean[] offered = {"LHR".equals(out.destination.code), back != null && "LHR".equals(back.origin.code),
                "LHR".equals(out.destination.code) && back != null && "LHR".equals(back.origin.code)};
        for (int i = 0; i < kinds.length; i++) {
            if (!offered[i]) {
                continue;
            }
            JsonArray tickets = new JsonArray();
            for (String cls : new String[] {"EXPRESS", "FIRST_CLASS"}) {
                String code = kinds[i][0] + "_" + cls;
                tickets.add(o("tktId", "HEX-" + code, "tktCode", code, "tktClassCode", code, "tktType", cls.equals("EXPRESS") ? "EXPRESS" : "BUSINESS",
                        "tktStarClassFlag", !cls.equals("EXPRESS"), "tktAdultFare", hexFare(code), "tktChildFare", hexFare(code) / 2,
                        "tktPriceCalculated", hexFare(code)));
            }
            trips.add(o("tripId", "HEX-" + kinds[i][0], "hexIndex", trips.size(), "tripCode", kinds[i][1], "tripType", kinds[i][2],
                    "tripDesc", kinds[i][3], "tripFromTo", kinds[i][4], "tripAdultFare", hexFare(kinds[i][0]),
                    "tripChildFare", hexFare(kinds[i][0]) / 2, "tktDetails", tickets));
        }
        return trips.size() == 0 ? null : o("offeredHexDetails", o("tripDetails", trips), "currencyCode", ReferenceData.get().currency,
                "maxAdultCount", basket.counts[0] + basket.counts[1], "maxChildCount", basket.counts[2],
                "selectedAdultCount", 0, "selectedChildCount", 0);
    }

    private static Object carParking(Backend.Req req) {
        Shopping.Basket basket = req.session.basket();
        JsonObject body = req.json();
        Schedule.Flight out = basket.fares.get(0).flight;
        basket.removeExtras("CAR_PARKING");
        // AddCarParkingRequest: carParkOptionID (none removes the parking) and the car's registration.
        if (str(body, "carParkOptionID") != null && !str(body, "carParkOptionID").isEmpty()) {
            Backend.require(str(body, "regNumber"), "regNumber");
            JsonObject quote = null;
            for (JsonElement offered : carParkingOffer(basket).getAsJsonArray("carParkQuotesOffered")) {
                if (str(offered.getAsJsonObject(), "id").equals(str(body, "carParkOptionID"))) quote = offered.getAsJsonObject();
            }
            if (quote == null) throw Backend.fail(400, "carParking.unknownOption", "No car park " + str(body, "carParkOptionID"));
            int days = Integer.parseInt(str(quote, "totalDays"));
            basket.extras.add(new Shopping.Extra("CAR_PARKING", "PARK-" + out.origin.code, "Car parking at " + out.origin.name
                    + " for " + days + " days", Schedule.money(quote.getAsJsonObject("perDayCost").get("value").getAsDouble() * days), 1, 0, days));
        }
        return data(travelExtrasDetails(basket));
    }

    /** Daa: the car parks at the first departure airport, from the outbound departure to the return's arrival (or 3 days). */
    static JsonObject carParkingOffer(Shopping.Basket basket) {
        Schedule.Flight out = basket.fares.get(0).flight;
        java.time.LocalDateTime entry = out.departure.minusHours(2);
        java.time.LocalDateTime exit = basket.fares.size() > 1 ? basket.fares.get(1).flight.arrival.plusHours(1) : entry.plusDays(3);
        int days = (int) Math.max(1, java.time.temporal.ChronoUnit.DAYS.between(entry.toLocalDate(), exit.toLocalDate()) + 1);
        JsonArray quotes = new JsonArray();
        // id, short name and title as the app's CarParkShortName and CarParkTitle know them, and the price a day.
        Object[][] parks = {{"1", "red", "long_express", 12.0}, {"2", "ltp2", "long_term", 9.0}};
        for (Object[] park : parks) {
            double perDay = (Double) park[3];
            quotes.add(o("id", park[0], "shortName", park[1], "title", park[2], "airport", out.origin.code,
                    "totalDays", String.valueOf(days), "entryDate", entry.format(Schedule.LOCAL), "exitDate", exit.format(Schedule.LOCAL),
                    "perDayCost", o("value", perDay), "totalCost", o("value", perDay * days)));
        }
        return o("offered", true, "entryDate", entry.format(Schedule.LOCAL), "exitDate", exit.format(Schedule.LOCAL),
                "carParkQuotesOffered", quotes);
    }

    /** TravelExtraResponse: the extras the basket can add, with what it holds. */
    static JsonObject travelExtras(Shopping.Basket basket) {
        String currency = ReferenceData.get().currency;
        JsonArray rows = new JsonArray();
        // The extra's type in the basket and the row's type the app reads (TravelExtrasConverter2).
        String[][] products = {{"MEALS", "meals"}, {"LOUNGE", "lounge"}, {"PRIORITY_BOARDING", "pb"},
                {"INSURANCE", "INSURANCE"}, {"CAR_HIRE", "carhire"}, {"CAR_PARKING", "daa"}, {"HEX", "hex"}, {"SMS", "SMS"}};
        // Their lowest prices (car hire's comes from its offers), and Heathrow Express only with a Heathrow flight.
        JsonObject meals = meals(basket);
        Object[] minPrices = {meals.get("minPrice"), loungePrice(), priorityPrice(basket.fares.get(0).flight),
                str(insurance(basket), "adultPrice"), null, Schedule.money(9), Schedule.money(25), Schedule.money(2.5)};
        boolean london = basket.flights().stream().anyMatch(f -> "LHR".equals(f.destination.code) || "LHR".equals(f.origin.code));
        for (int i = 0; i < products.length; i++) {
            String[] product = products[i];
            if ("HEX".equals(product[0]) && !london) {
                continue;
            }
            BigDecimal subTotal = BigDecimal.ZERO;
            int count = 0;
            for (Shopping.Extra extra : basket.extras) {
                if (extra.type.equals(product[0])) {
                    subTotal = subTotal.add(extra.total());
                    count++;
                }
            }
            rows.add(a(o("productCount", count, "subTotal", subTotal, "productAvailable", true, "prodSelected", count > 0, "included", false, "type", product[1], "reviewSelection", false,
                    "minPrice", minPrices[i], "currency", currency)));
        }
        JsonObject priority = o("weight", 10, "products", priorityProducts(basket), "description", "Board first with a 10kg cabin bag",
                "currency", currency, "title", "Priority boarding", "currencyCode", currency);
        return o("rows", rows, "priorityBoarding", priority, "lounge", lounges(basket),
                "carHireBooking", carHireBooking(basket, null), "hex", hexOffer(basket), "travellersInsurance", insurance(basket),
                "daa", carParkingOffer(basket), "meals", meals, "manageFlow", !"make".equals(basket.flow));
    }

    // ---- the summary parts

    /** PassengersSummary of the trip summary: seats, bags and sports bags per passenger (priority boarding is listed with the travel extras). */
    static JsonObject passengersSummary(Shopping.Basket basket) {
        JsonArray list = new JsonArray();
        BigDecimal bagsTotal = basket.bagsTotal();
        BigDecimal all = BigDecimal.ZERO;
        for (Shopping.Passenger passenger : basket.passengerList()) {
            BigDecimal total = BigDecimal.ZERO;
            JsonArray seats = new JsonArray();
            for (Map.Entry<Integer, Map<Integer, SeatChoice>> segment : basket.seats.entrySet()) {
                SeatChoice choice = segment.getValue().get(passenger.id);
                if (choice != null && segment.getKey() < basket.fares.size()) {
                    Schedule.Flight flight = basket.fares.get(segment.getKey()).flight;
                    seats.add(o("journeyId", segment.getKey(), "origin", flight.origin.code, "destination", flight.destination.code,
                            "price", choice.price.toPlainString(), "seatNo", choice.seat, "discount", 0, "fullPrice", choice.price,
                            "included", choice.price.signum() == 0));
                    total = total.add(choice.price);
                }
            }
            JsonArray bags = new JsonArray();
            int quantity = 0;
            for (Map.Entry<Integer, Map<Integer, BagChoice>> journey : basket.bags.entrySet()) {
                BagChoice choice = journey.getValue().get(passenger.id);
                if (choice != null && journey.getKey() < basket.fares.size()) {
                    Schedule.Flight flight = basket.fares.get(journey.getKey()).flight;
                    bags.add(o("bagWeight", choice.kilos, "destination", flight.destination.code, "discount", 0,
                            "fullPrice", choice.price, "displayBagWeight", choice.kilos + "kg", "origin", flight.origin.code,
                            "price", choice.price.toPlainString(), "qty", choice.quantity,
                            "tripType", journey.getKey() == 0 ? "OUTBOUND" : "INBOUND", "uniqueId", choice.code,
                            "included", choice.price.signum() == 0));
                    quantity += choice.quantity;
                    total = total.add(choice.price);
                }
            }
            JsonArray sports = new JsonArray();
            BigDecimal sportsTotal = BigDecimal.ZERO;
            for (Map.Entry<Integer, Map<Integer, BagChoice>> journey : basket.sportBags.entrySet()) {
                BagChoice choice = journey.getValue().get(passenger.id);
                if (choice != null && journey.getKey() < basket.fares.size()) {
                    Schedule.Flight flight = basket.fares.get(journey.getKey()).flight;
                    sports.add(o("uniqueId", choice.code, "destination", flight.destination.code, "origin", flight.origin.code,
                            "tripType", journey.getKey() == 0 ? "OUTBOUND" : "INBOUND", "bagDescription", choice.description,
                            "price", choice.price.toPlainString(), "included", false, "bagCodeType", "SPORTS"));
                    sportsTotal = sportsTotal.add(choice.price);
                }
            }
            total = total.add(sportsTotal);
            all = all.add(total);
            list.add(o("passengerName", passenger.name(), "passengerTotal", total.toPlainString(),
                    "sportBagsDetails", sports.size() == 0 ? null : o("sportBagsSummary", sports, "bagDescription", "Sports equipment", "totalForBags", sportsTotal),
                    "seatsDetails", o("seatsSummary", seats),
                    "bagsDetails", o("bagsSummary", bags, "displayBagWeight", null, "qty", quantity, "fullPrice", 0, "discount", 0),
                    "passengerFullTotal", total, "passengerTotalDiscount", 0));
        }
        return o("bagsFullTotal", bagsTotal, "bagsFullDiscount", 0, "fullTotal", all, "totalDiscount", 0,
                "passengerSummary", list, "passengerSummaryTotalFrontend", all.toPlainString(),
                "passengerSummaryTotalMobile", all.toPlainString(), "smsDetails", smsDetails(basket));
    }

    /** TravelExtrasDetails of the trip summary. */
    static JsonObject travelExtrasDetails(Shopping.Basket basket) {
        BigDecimal total = BigDecimal.ZERO;
        JsonArray meals = new JsonArray();
        BigDecimal mealsTotal = BigDecimal.ZERO;
        JsonArray lounges = new JsonArray();
        BigDecimal loungesTotal = BigDecimal.ZERO;
        JsonObject hex = null;
        JsonObject parking = null;
        JsonObject carHire = null;
        for (Shopping.Extra extra : basket.extras) {
            Schedule.Flight flight = basket.fares.get(Math.min(extra.journey, basket.fares.size() - 1)).flight;
            switch (extra.type) {
                case "MEALS":
                    meals.add(o("description", extra.description, "destination", flight.destination.code,
                            "origin", flight.origin.code, "price", extra.price.toPlainString(), "qty", extra.quantity));
                    mealsTotal = mealsTotal.add(extra.total());
                    break;
                case "LOUNGE":
                    lounges.add(o("loungeAccessDesc", extra.description, "noOfPassengers", extra.quantity,
                            "price", extra.total().toPlainString(), "included", extra.price.signum() == 0));
                    loungesTotal = loungesTotal.add(extra.total());
                    break;
                case "HEX":
                    hex = o("heathrowExpressDetailsTotal", extra.total().toPlainString(), "ticketType",
                            (extra.code.contains("FIRST") ? "Business First" : "Express Saver") + (extra.code.contains("RETURN") ? " Return" : " Single"),
                            "numberOfAdult", basket.counts[0] + basket.counts[1], "numberOfChildren", basket.counts[2],
                            "pricePerAdult", Schedule.money(hexFare(extra.code)).toPlainString(),
                            "pricePerChild", Schedule.money(hexFare(extra.code) / 2).toPlainString(), "totalNoOfTickets", basket.seated());
                    break;
                case "CAR_PARKING":
                    parking = o("airport", flight.origin.code, "carParkingDetailsTotal", extra.total().toPlainString(),
                            "description", extra.description, "noOfDays", extra.passenger);
                    break;
                case "CAR_HIRE":
                    carHire = o("pickUpLocationCode", flight.destination.code, "dropOffLocationCode", flight.destination.code,
                            "pickUpDate", (basket.carHireDays == null ? flight.arrival.toLocalDate() : basket.carHireDays[0]).format(Schedule.DAY),
                            "dropOffLocationName", flight.destination.name, "numberOfDays", extra.passenger,
                            "carHireDetailsTotal", extra.total().toPlainString(),
                            "dropDate", (basket.carHireDays == null ? flight.arrival.toLocalDate() : basket.carHireDays[0]).plusDays(extra.passenger).format(Schedule.DAY),
                            "pickUpLocationName", flight.destination.name, "currency", ReferenceData.get().currency,
                            "surchargeIncluded", false);
                    break;
                default:
                    break;
            }
            // What it lists: the car hire is paid on collection and SMS is the passengers'.
            if (!extra.type.equals("CAR_HIRE") && !extra.type.equals("SMS")) {
                total = total.add(extra.total());
            }
        }
        // Priority boarding: a line a flight, its price for the passengers who have it there.
        JsonArray priority = new JsonArray();
        BigDecimal priorityTotal = BigDecimal.ZERO;
        for (int journey = 0; journey < basket.fares.size(); journey++) {
            BigDecimal price = BigDecimal.ZERO;
            int passengers = 0;
            for (Shopping.Extra extra : basket.extras) {
                if (extra.type.equals("PRIORITY_BOARDING") && extra.journey == journey) {
                    price = price.add(extra.total());
                    passengers++;
                }
            }
            if (passengers > 0) {
                priority.add(o("journeyId", journey, "code", "PB", "price", price, "airportCode", basket.fares.get(journey).flight.origin.code,
                        "description", "Priority boarding", "totalPassengers", passengers, "includedPassengers", 0));
                priorityTotal = priorityTotal.add(price);
            }
        }
        return o("carHireDetails", carHire, "carParkingDetails", parking, "heathrowExpressDetails", hex,
                "loungeDetails", lounges.size() == 0 ? null : o("loungeDetailsTotal", loungesTotal.toPlainString(), "loungeSummary", lounges),
                "mealsDetails", meals.size() == 0 ? null : o("mealsDetailsTotal", mealsTotal.toPlainString(), "mealSummary", meals),
                "priorityBoardingDetails", priority.size() == 0 ? null : o("total", priorityTotal, "priorityBoardingSummary", priority),
                "travelExtrasDetailsTotalFrontend", total.toPlainString(), "travelExtrasDetailsTotalMobile", total.toPlainString());
    }
}
