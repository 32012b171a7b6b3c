// Stands in for the airline's backend (see Backend): reservations. A purchase turns a basket into a
// reservation kept here by PNR; the trips, manage and check-in endpoints find it by PNR and
// surname. It answers the reservation as the app's ReservationFull (OTA-style), the manage
// dashboard, the booker bar, the booking confirmation (and keeps the emails sent, account emails
// the app writes included, in an outbox that a GET of the same path reads), and runs online check-in on it: the
// check-in window per flight, APIS, seats at check-in, the checked-in state per passenger and
// flight, and IATA bar-coded boarding passes for those checked in.
package com.ixtabex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static com.ixtabex.backend.Backend.a;
import static com.ixtabex.backend.Backend.data;
import static com.ixtabex.backend.Backend.fail;
import static com.ixtabex.backend.Backend.o;
import static com.ixtabex.backend.Backend.route;
import static com.ixtabex.backend.Backend.str;

final class Reservations {

    private static final String PNR_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, Reservation> store = new ConcurrentHashMap<>();
    /** Emails the backend was asked to send (confirmation resends), newest last. */
    static final List<JsonObject> outbox = new ArrayList<>();

    private Reservations() {
    }

    /** The checked-in state of one passenger on one flight. */
    static final class CheckIn {
        final String seat;
        final int sequence;
        final String zone;

        CheckIn(String seat, int sequence, String zone) {
            this.seat = seat;
            this.sequence = sequence;
            this.zone = zone;
        }
    }

    static final class Reservation {
        final String pnr;
        final Instant created = Instant.now();
        final List<Schedule.FareRef> fares = new ArrayList<>();
        final List<Shopping.Passenger> passengers = new ArrayList<>();
        final Map<Integer, String> tickets = new LinkedHashMap<>();
        String email;
        String phone;
        final Map<Integer, Map<Integer, Ancillaries.SeatChoice>> seats = new LinkedHashMap<>();
        final Map<Integer, Map<Integer, Ancillaries.BagChoice>> bags = new LinkedHashMap<>();
        final Map<Integer, Map<Integer, Ancillaries.BagChoice>> sportBags = new LinkedHashMap<>();
        final List<Shopping.Extra> extras = new ArrayList<>();
        BigDecimal paid = BigDecimal.ZERO;
        /** What the latest purchase on it paid (the confirmation's total). */
        BigDecimal lastPaid = BigDecimal.ZERO;
        String currency;
        String cardType;
        String cardLast4;
        String memberId;
        boolean cancelled;
        /** Key "segment:passenger". */
        final Map<String, CheckIn> checkIns = new LinkedHashMap<>();
        /** APIS (passport) answers per passenger id. */
        final Map<Integer, JsonObject> apis = new LinkedHashMap<>();

        Reservation(String pnr) {
            this.pnr = pnr;
        }

        String surname() {
            return passengers.isEmpty() ? "" : passengers.get(0).lastName;
        }

        boolean hasSurname(String surname) {
            for (Shopping.Passenger passenger : passengers) {
                if (passenger.lastName.equalsIgnoreCase(surname.trim())) {
                    return true;
                }
            }
            return false;
        }

        boolean transatlantic() {
            for (Schedule.FareRef fare : fares) {
                if ("US".equals(fare.flight.origin.country) || "US".equals(fare.flight.destination.country)) {
                    return true;
                }
            }
            return false;
        }

        int[] counts() {
            int[] counts = new int[4];
            for (Shopping.Passenger passenger : passengers) {
                counts["ADT".equals(passenger.type) ? 0 : "YTH".equals(passenger.type) ? 1 : "CHD".equals(passenger.type) ? 2 : 3]++;
            }
            return counts;
        }

        List<Shopping.Passenger> seated() {
            List<Shopping.Passenger> seated = new ArrayList<>();
            for (Shopping.Passenger passenger : passengers) {
                if (!"INF".equals(passenger.type)) {
                    seated.add(passenger);
                }
            }
            return seated;
        }

        String seatOf(int segment, int passenger) {
            CheckIn checkIn = checkIns.get(segment + ":" + passenger);
            if (checkIn != null) {
                return checkIn.seat;
            }
            Map<Integer, Ancillaries.SeatChoice> chosen = seats.get(segment);
            Ancillaries.SeatChoice choice = chosen == null ? null : chosen.get(passenger);
            return choice == null ? null : choice.seat;
        }
    }

    static void register() {
        route("GET", "/mobile/reservations/v1/reservationRetrieve/{pnr}/{surname}", req -> reservationFull(find(req.var("pnr"), req.var("surname"))));
        route("GET", "/mobile-dg/v1/reservations/{pnr}/{surname}", req -> reservationFull(find(req.var("pnr"), req.var("surname"))));
        route("POST", "/mobile/reservations/v1/manage/pnr", Reservations::retrievePnr);
        route("POST", "/mobile/reservations/v1/manage/dashboard", req -> dashboard(manage(req, req.json())));
        // DashboardDataResponse {data: [dashboard]} in the gateway's list: DashboardService's parser chain takes data[0],
        // ManageApiService reads the outer list.
        route("POST", "/mobile/reservations/v1/manage/dashboard/data", req -> data(a(data(a(dashboard(manage(req, req.json())))))));
        route("GET", "/mobile/flights/v1/manage/bookerbar", Reservations::bookerBar);
        route("GET", "/mobile/reservations/v1/make/confirmation", Reservations::confirmation);
        route("POST", "/mobile/ground-ops/v1/checkin", Reservations::checkIn);
        route("POST", "/mobile-dg/v1/ground-ops/checkin", Reservations::checkIn);
        route("POST", "/mobile/utilities/v1/email", Reservations::email);
        route("GET", "/mobile/utilities/v1/email", req -> {
            synchronized (outbox) {
                return Backend.list(outbox);
            }
        });
        route("POST", "/mobile/ancillaries/v1/seatmap", req -> checkInSeatMap(bookingOf(req.json())));
        route("POST", "/mobile/ancillaries/v1/ancillaries", Reservations::checkInOffers);
    }

    /** The reservation a BookingInfo / AncillariesRQ names (bookingReferenceIDs, at any depth). */
    private static Reservation bookingOf(JsonObject body) {
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            if (entry.getKey().equals("bookingReferenceIDs") && entry.getValue().isJsonArray()) {
                for (JsonElement id : entry.getValue().getAsJsonArray()) {
                    Reservation r = id.isJsonObject() ? get(str(id.getAsJsonObject(), "id")) : null;
                    if (r != null) {
                        return r;
                    }
                }
            } else if (entry.getValue().isJsonObject()) {
                Reservation r = bookingOf(entry.getValue().getAsJsonObject());
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** SeatMapResponseJSON: the seat maps of a booking's flights as check-in shows them. */
    private static Object checkInSeatMap(Reservation r) {
        if (r == null) {
            throw fail(404, "module.reservation.notFound", "The seat map request names no booking");
        }
        ReferenceData ref = ReferenceData.get();
        JsonArray responses = new JsonArray();
        for (int segment = 0; segment < r.fares.size(); segment++) {
            Schedule.FareRef fare = r.fares.get(segment);
            Schedule.Flight flight = fare.flight;
            java.util.Set<String> held = seatsHeld(flight.key(), r.pnr);
            JsonArray rows = new JsonArray();
            int columns = 0;
            for (int row = flight.firstRow(); row <= flight.lastRow(); row++) {
                String layout = flight.layout(row);
                JsonArray seats = new JsonArray();
                for (int i = 0; i < layout.length(); i++) {
                    char letter = layout.charAt(i);
                    if (letter == '_') {
                        continue;
                    }
                    String number = row + String.valueOf(letter);
                    boolean own = false;
                    for (Shopping.Passenger passenger : r.passengers) {
                        own |= number.equals(r.seatOf(segment, passenger.id));
                    }
                    boolean free = own || flight.business(row) == fare.family.startsWith("bus") && !Ancillaries.taken(flight, number, held);
                    boolean aisle = i > 0 && layout.charAt(i - 1) == '_' || i + 1 < layout.length() && layout.charAt(i + 1) == '_';
                    String category = Ancillaries.seatCategory(flight, row);
                    BigDecimal fee = checkInSeatFee(fare, row);
                    String code = "8".equals(category) ? "WSC8" : "5".equals(category) ? "WSC5" : "4".equals(category) ? "WSC3" : "9".equals(category) ? "WSC0" : "WSC2";
                    seats.add(o("summary", o("availableInd", free, "rowNumber", String.valueOf(row), "seatNumber", number,
                                    "seatSection", String.valueOf(letter)),
                            "availability", free ? "SEAT_AVAILABLE" : "SEAT_BLOCKED_AIRPORT_USE",
                            "availableInd", free, "blockedInd", !free, "features", aisle ? a("AISLE") : a(),
                            "amenities", a(o("fee", o("amount", fee, "currencyCode", r.currency, "hasDiscounts", false, "fullPrice", fee),
                                    "code", category, "secondaryCode", code)),
                            "exitRowInd", "8".equals(category), "premiumInd", false, "descriptions", a()));
                }
                columns = Math.max(columns, seats.size());
                rows.add(o("rowNumber", row, "seatInfos", seats));
            }
            JsonObject segmentInfo = o("flightNumber", flight.digits(), "rph", String.valueOf(segment + 1),
                    "departureDateTime", flight.departure.format(Schedule.LOCAL), "arrivalDateTime", flight.arrival.format(Schedule.LOCAL),
                    "departureAirport", o("locationCode", flight.origin.code), "arrivalAirport", o("locationCode", flight.destination.code),
                    "operatingAirline", o("code", flight.carrier(), "flightNumber", flight.digits(), "value", ref.carrierName));
            responses.add(o("flightSegmentInfos", a(segmentInfo), "flightSegmentInfo", segmentInfo,
                    "seatMapDetails", a(o("seatMapType", flight.aircraft(), "cabinClasses", a(o("columnSpan", columns,
                            "startingRow", flight.firstRow(), "endingRow", flight.lastRow(), "layout", flight.layout(flight.lastRow()),
                            "rowInfos", rows)))),
                    "isSegmentNorthAmerican", "US".equals(flight.origin.country) || "US".equals(flight.destination.country)));
        }
        return o("seatMapResponses", o("seatMapResponses", responses));
    }

    /** At check-in a standard seat is free; the front, extra-room and exit rows keep their fee. */
    private static BigDecimal checkInSeatFee(Schedule.FareRef fare, int row) {
        String category = Ancillaries.seatCategory(fare.flight, row);
        return "2".equals(category) || "9".equals(category) ? BigDecimal.ZERO.setScale(2)
                : Ancillaries.seatPrice(fare.flight, row, fare.family);
    }

    /**
     * AncillariesRS: the checked bags check-in sells, per flight and seated passenger: each bag option the booking's
     * shopping prices (Ancillaries.BAG_OPTIONS, at its price) but the one the passenger holds (bought, else the fare's).
     * A bag's code is its option's ("BAG-flight-passenger-kilos-quantity").
     */
    private static Object checkInOffers(Backend.Req req) {
        Reservation r = bookingOf(req.json());
        if (r == null) {
            throw fail(404, "module.reservation.notFound", "The request names no booking");
        }
        JsonArray offers = new JsonArray();
        for (int segment = 0; segment < r.fares.size(); segment++) {
            Schedule.FareRef fare = r.fares.get(segment);
            for (Shopping.Passenger passenger : r.seated()) {
                Ancillaries.BagChoice bag = r.bags.getOrDefault(segment, java.util.Collections.emptyMap()).get(passenger.id);
                int[] held = bag != null ? new int[] {bag.kilos, bag.quantity} : Ancillaries.includedBag(fare.family);
                for (int[] option : Ancillaries.BAG_OPTIONS) {
                    if (held != null && held[0] == option[0] && held[1] == option[1]) {
                        continue;
                    }
                    String code = "BAG-" + segment + "-" + passenger.id + "-" + option[0] + "-" + option[1];
                    offers.add(o("id", code, "name", option[1] + " x " + option[0] + "kg", "mandatoryInd", false,
                            "originDestinations", a(o("rph", String.valueOf(segment + 1),
                                    "originLocation", o("locationCode", fare.flight.origin.code),
                                    "destinationLocation", o("locationCode", fare.flight.destination.code))),
                            "serviceFamily", o("serviceCode", "BAGGAGE", "name", "BGCH",
                                    "productGroups", a(o("code", "BGCH", "subGroups", a(o("code", "BAG-", "additionalCode", code))))),
                            "pricing", o("amount", Ancillaries.bagPrice(fare.flight, option[0], option[1]).toPlainString(),
                                    "pricingCurrency", r.currency, "offerQty", String.valueOf(option[1]), "travelerRPHs", a(passenger.rph())),
                            "tpaextensions", o("checkedItemDetails", o("baggageDetails", a(o("pieces", option[1],
                                    "weight", o("weight", option[0] * option[1], "value", String.valueOf(option[0] * option[1]),
                                            "code", "KG", "description", option[0] * option[1] + "kg"))))),
                            "shortDescriptions", a(), "longDescriptions", a(), "multimedias", a()));
                }
            }
        }
        return o("success", o(), "pricedOffers", offers, "correlationID", req.session.id, "targetName", "Production",
                "transactionIdentifier", r.pnr, "timeStamp", ZonedDateTime.now(ZoneOffset.UTC).format(STAMP));
    }

    // ---- the store

    static Reservation create(Shopping.Basket basket, String cardType, String cardLast4, String memberId) {
        String pnr;
        do {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(PNR_LETTERS.charAt(RANDOM.nextInt(PNR_LETTERS.length())));
            }
            pnr = code.toString();
        } while (store.containsKey(pnr));
        Reservation reservation = new Reservation(pnr);
        reservation.fares.addAll(basket.fares);
        reservation.passengers.addAll(basket.passengers);
        reservation.email = basket.email;
        reservation.phone = basket.phone;
        reservation.currency = ReferenceData.get().currency;
        reservation.memberId = memberId;
        addPurchase(reservation, basket, cardType, cardLast4);
        for (Shopping.Passenger passenger : reservation.passengers) {
            reservation.tickets.put(passenger.id, "176" + String.format(Locale.ROOT, "%010d", Math.abs(RANDOM.nextLong()) % 10_000_000_000L));
        }
        store.put(pnr, reservation);
        return reservation;
    }

    /** Adds what a (manage) basket bought to the reservation; a change of flights replaces them (the changed ones lose their seats). */
    static void addPurchase(Reservation reservation, Shopping.Basket basket, String cardType, String cardLast4) {
        synchronized (reservation) {
            if ("change".equals(basket.flow)) {
                for (int i = 0; i < reservation.fares.size(); i++) {
                    if (!basket.fares.contains(reservation.fares.get(i))) {
                        reservation.seats.remove(i);
                    }
                }
                reservation.fares.clear();
                reservation.fares.addAll(basket.fares);
                reservation.checkIns.clear();
            }
            basket.seats.forEach((segment, chosen) -> reservation.seats.computeIfAbsent(segment, k -> new LinkedHashMap<>()).putAll(chosen));
            basket.bags.forEach((journey, chosen) -> reservation.bags.computeIfAbsent(journey, k -> new LinkedHashMap<>()).putAll(chosen));
            basket.sportBags.forEach((journey, chosen) -> reservation.sportBags.computeIfAbsent(journey, k -> new LinkedHashMap<>()).putAll(chosen));
            reservation.extras.addAll(basket.extras);
            reservation.lastPaid = basket.total();
            reservation.paid = reservation.paid.add(reservation.lastPaid);
            reservation.cardType = cardType;
            reservation.cardLast4 = cardLast4;
        }
    }

    static Reservation get(String pnr) {
        return pnr == null ? null : store.get(pnr.trim().toUpperCase(Locale.ROOT));
    }

    static Reservation find(String pnr, String surname) {
        Reservation reservation = get(pnr);
        if (reservation == null || surname == null || !reservation.hasSurname(surname)) {
            throw fail(404, "module.reservation.notFound", "No booking " + pnr + " for the name " + surname);
        }
        return reservation;
    }

    static List<Reservation> forMember(String memberId) {
        List<Reservation> list = new ArrayList<>();
        for (Reservation reservation : store.values()) {
            if (memberId != null && memberId.equals(reservation.memberId)) {
                list.add(reservation);
            }
        }
        return list;
    }

    /** Seats held on a flight by reservations (chosen or given at check-in), but the one excluded. */
    static Set<String> seatsHeld(String flightKey, String excludedPnr) {
        Set<String> held = new HashSet<>();
        for (Reservation reservation : store.values()) {
            if (reservation.cancelled || reservation.pnr.equals(excludedPnr)) {
                continue;
            }
            for (int segment = 0; segment < reservation.fares.size(); segment++) {
                if (reservation.fares.get(segment).flight.key().equals(flightKey)) {
                    for (Shopping.Passenger passenger : reservation.passengers) {
                        String seat = reservation.seatOf(segment, passenger.id);
                        if (seat != null) {
                            held.add(seat);
                        }
                    }
                }
            }
        }
        return held;
    }

    /** A basket working on a reservation (manage flows): its flights and passengers, nothing added yet. */
    static Shopping.Basket manageBasket(Reservation reservation) {
        Shopping.Basket basket = new Shopping.Basket();
        basket.flow = "manage";
        basket.pnr = reservation.pnr;
        basket.purchasedPnr = reservation.pnr;
        basket.fares.addAll(reservation.fares);
        basket.passengers.addAll(reservation.passengers);
        int[] counts = reservation.counts();
        basket.counts = counts;
        basket.email = reservation.email;
        basket.phone = reservation.phone;
        return basket;
    }

    private static Reservation manage(Backend.Req req, JsonObject body) {
        String pnr = str(body, "pnr");
        String surname = str(body, "surName");
        Reservation reservation;
        if (pnr == null && req.session.basket != null && req.session.basket.pnr != null) {
            reservation = get(req.session.basket.pnr);
        } else {
            reservation = find(Backend.require(pnr, "pnr"), Backend.require(surname, "surName"));
        }
        if (reservation == null) {
            throw fail(404, "module.reservation.notFound", "No booking is open in this session");
        }
        req.session.basket = manageBasket(reservation);
        return reservation;
    }

    /** RetrievePNRRequest: a booking by reference and the email it was made with (or a route). */
    private static Object retrievePnr(Backend.Req req) {
        JsonObject body = req.json();
        Reservation reservation = get(Backend.require(str(body, "referenceNumber"), "referenceNumber"));
        String email = str(body, "email");
        String from = str(body, "sourceAirport");
        boolean matches = reservation != null && (email != null && email.equalsIgnoreCase(reservation.email)
                || from != null && from.equalsIgnoreCase(reservation.fares.get(0).flight.origin.code));
        if (!matches) {
            throw fail(404, "module.reservation.notFound", "No booking " + str(body, "referenceNumber") + " with these details");
        }
        req.session.basket = manageBasket(reservation);
        return dashboard(reservation);
    }

    // ---- ReservationFull

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    /** The itinerary (OTA originDestinationOptions) of a reservation: one option per flight. */
    static JsonArray originDestinationOptions(Reservation r) {
        ReferenceData ref = ReferenceData.get();
        JsonArray options = new JsonArray();
        for (int i = 0; i < r.fares.size(); i++) {
            Schedule.FareRef fare = r.fares.get(i);
            Schedule.Flight flight = fare.flight;
            String rph = String.valueOf(i + 1);
            JsonObject segment = o("fareBasisCode", Schedule.familyCode(fare.family) + (flight.longHaul ? "LH" : "SH"),
                    "flightNumber", flight.digits(),
                    "operatingAirline", o("code", flight.carrier(), "flightNumber", flight.digits(), "value", ref.carrierName),
                    "marketingAirline", o("code", flight.carrier(), "value", ref.carrierName),
                    "departureAirport", o("locationCode", flight.origin.code, "city", flight.origin.name, "terminal", flight.origin.terminal),
                    "arrivalAirport", o("locationCode", flight.destination.code, "city", flight.destination.name, "terminal", flight.destination.terminal),
                    "departureDateTime", flight.departure.format(Schedule.LOCAL),
                    "arrivalDateTime", flight.arrival.format(Schedule.LOCAL),
                    "dateChangeNbr", "0", "numberInParty", i, "distance", flight.distanceKm,
                    "status", r.cancelled ? "XX" : "HK", "resBookDesigCode", Schedule.familyCode(fare.family).substring(0, 1),
                    "equipments", a(o("airEquipType", flight.aircraft())),
                    "stopQuantity", o("lowestSetBit", java.math.BigInteger.ZERO.getLowestSetBit()),
                    "flightDuration", java.time.Duration.ofMinutes(flight.minutes).toString(), "rph", rph, "lineNumber", i + 1, "comments", a());
            options.add(o("flightSegments", a(segment), "rph", rph));
        }
        return options;
    }

    static JsonObject reservationFull(Reservation r) {
        JsonArray options = originDestinationOptions(r);
        JsonArray travelers = new JsonArray();
        JsonArray seatRequests = new JsonArray();
        JsonArray serviceRequests = new JsonArray();
        JsonArray breakdowns = new JsonArray();
        JsonArray ticketings = new JsonArray();
        for (Shopping.Passenger passenger : r.passengers) {
            String rph = passenger.rph();
            JsonArray phones = new JsonArray();
            if (r.phone != null && passenger == r.passengers.get(0)) {
                phones.add(o("phoneNumber", r.phone, "phoneTechType", "MOBILE", "rph", "1"));
            }
            travelers.add(o("groupInd", false, "passengerTypeCode", passenger.code(),
                    "personName", o("givenNames", a(passenger.firstName), "surname", passenger.lastName,
                            "nameTitles", passenger.title.isEmpty() ? a() : a(passenger.title)),
                    "telephones", phones,
                    "emails", passenger == r.passengers.get(0) && r.email != null ? a(o("value", r.email, "rph", "1")) : a(),
                    "addresses", a(),
                    "documents", a(o("birthDate", passenger.dateOfBirth, "gender", passenger.gender, "rph", rph)),
                    "travelerRefNumber", o("rph", rph)));
            for (int segment = 0; segment < r.fares.size(); segment++) {
                String seat = r.seatOf(segment, passenger.id);
                if (seat != null) {
                    seatRequests.add(o("flightNumber", r.fares.get(segment).flight.digits(), "seatNumber", seat,
                            "rowNumber", Integer.parseInt(seat.replaceAll("\\D", "")), "seatInRow", seat.replaceAll("\\d", ""),
                            "travelerRefNumberRPHLists", a(rph), "flightRefNumberRPHLists", a(String.valueOf(segment + 1))));
                }
                final int index = segment;
                for (Shopping.Extra extra : r.extras) {
                    if (extra.type.equals("PRIORITY_BOARDING") && extra.journey == index && extra.passenger == passenger.id) {
                        serviceRequests.add(o("ssrcode", "PBRD", "text", extra.description, "number", String.valueOf(extra.quantity),
                                "travelerRefNumberRPHLists", a(rph), "flightRefNumberRPHLists", a(String.valueOf(segment + 1))));
                    }
                }
                Ancillaries.BagChoice bag = r.bags.getOrDefault(segment, java.util.Collections.emptyMap()).get(passenger.id);
                if (bag != null) {
                    serviceRequests.add(o("ssrcode", "XBAG", "text", bag.quantity + "PC " + bag.kilos + "KG", "number", String.valueOf(bag.quantity),
                            "travelerRefNumberRPHLists", a(rph), "flightRefNumberRPHLists", a(String.valueOf(segment + 1))));
                }
                Ancillaries.BagChoice sport = r.sportBags.getOrDefault(segment, java.util.Collections.emptyMap()).get(passenger.id);
                if (sport != null) {
                    serviceRequests.add(o("ssrcode", "SPEQ", "text", sport.quantity + " " + sport.description.toUpperCase(Locale.ROOT),
                            "number", String.valueOf(sport.quantity),
                            "travelerRefNumberRPHLists", a(rph), "flightRefNumberRPHLists", a(String.valueOf(segment + 1))));
                }
                if ("INF".equals(passenger.type)) {
                    // The adult travelling with the infant (associatedPassIndex, an id of the app's), then the infant.
                    serviceRequests.add(o("ssrcode", "INFT", "text", passenger.lastName + "/" + passenger.firstName,
                            "travelerRefNumberRPHLists", a(String.valueOf(passenger.associatedAdult + 1), rph),
                            "flightRefNumberRPHLists", a(String.valueOf(segment + 1))));
                }
            }
            JsonArray fares = new JsonArray();
            for (Schedule.FareRef fare : r.fares) {
                BigDecimal price = Shopping.Basket.fareFor(fare, passenger.code());
                BigDecimal taxes = fare.flight.taxes(passenger.code());
                fares.add(o("baseFare", o("currencyCode", r.currency, "amount", price.subtract(taxes)),
                        "taxes", o("amount", taxes, "currencyCode", r.currency),
                        "remarks", "YTH".equals(passenger.type) ? a(o("value", "YOUNG_ADULT")) : a()));
            }
            breakdowns.add(o("passengerTypeQuantity", o("code", passenger.code(), "quantity", 1), "passengerFares", fares,
                    "travelerRefNumbers", a(o("rph", rph)), "fareInfos", a(),
                    "fareBasisCodes", o("fareBasisCodes", a())));
            for (int i = 0; i < r.fares.size(); i++) {
                // The ticket's coupon for the flight follows a "C" (ReservationPassengerConverter.parseCouponNumber).
                ticketings.add(o("ticketingStatus", r.cancelled ? "VOID" : "TICKETED", "flightSegmentRefNumbers", a(String.valueOf(i + 1)),
                        "travelerRefNumbers", a(rph), "ticketDocumentNbr", r.tickets.get(passenger.id) + "C" + (i + 1),
                        "passengerTypeCode", passenger.code(), "pseudoCityCode", "AOB"));
            }
        }
        BigDecimal base = BigDecimal.ZERO;
        for (Schedule.FareRef fare : r.fares) {
            for (Shopping.Passenger passenger : r.passengers) {
                base = base.add(Shopping.Basket.fareFor(fare, passenger.code()).subtract(fare.flight.taxes(passenger.code())));
            }
        }
        JsonObject reservation = o("airItinerary", o("originDestinationOptions", o("originDestinationOptions", options)),
                "priceInfo", o("itinTotalFares", a(o("baseFare", o("currencyCode", r.currency, "amount", base),
                                "totalFare", o("currencyCode", r.currency, "amount", r.paid))),
                        "ptcfareBreakdowns", o("ptcfareBreakdowns", breakdowns)),
                "travelerInfo", o("airTravelers", travelers,
                        "specialReqDetails", a(o("seatRequests", o("seatRequests", seatRequests),
                                "specialServiceRequests", o("specialServiceRequests", serviceRequests)))),
                "fulfillment", o("paymentDetails", o("paymentDetails", a(o("paymentAmounts", a(o("currencyCode", r.currency,
                        "amount", r.paid.toPlainString())), "paymentCard", o("cardType", o("code", r.cardType),
                        "cardNumber", r.cardLast4 == null ? null : o("mask", "************" + r.cardLast4))))), "paymentTexts", a()),
                "ticketings", ticketings,
                "bookingReferenceIDs", a(o("type", "14", "id", r.pnr, "idcontext", "CRS")),
                "lastModified", ZonedDateTime.now(ZoneOffset.UTC).format(STAMP),
                "createDateTime", r.created.atZone(ZoneOffset.UTC).format(STAMP),
                "emdinfos", a());
        return o("airReservations", a(reservation), "success", o(), "echoToken", null,
                "timeStamp", ZonedDateTime.now(ZoneOffset.UTC).format(STAMP), "version", 1,
                "transactionIdentifier", r.pnr, "primaryLangID", "en");
    }

    // ---- the manage dashboard

    static JsonObject journeySummary(Schedule.FareRef fare, int index, BigDecimal subtotal) {
        ReferenceData ref = ReferenceData.get();
        Schedule.Flight flight = fare.flight;
        boolean flown = flight.arrivesAt().toInstant().isBefore(Instant.now());
        JsonObject leg = o("carrierAirlineCode", flight.carrier(), "carrierAirlineName", ref.carrierName,
                "flightNumber", flight.digits(), "duration", flight.duration(), "originMeaning", flight.origin.name,
                "destinationMeaning", flight.destination.name, "destination", flight.destination.code,
                "origin", flight.origin.code, "departureLocalDateTime", flight.departure.format(Schedule.LOCAL),
                "departureDate", flight.departure.toLocalDate().format(Schedule.DAY),
                "arrivalLocalDateTime", flight.arrival.format(Schedule.LOCAL),
                "arrivalDate", flight.arrival.toLocalDate().format(Schedule.DAY), "flightRPH", String.valueOf(index + 1),
                "stopOverDuration", null, "lastSegment", true, "fareType", Schedule.familyName(fare.family),
                "operatingAirlineCode", flight.carrier(), "operatingAirlineName", ref.carrierName, "flown", flown,
                "nextDayArrival", flight.arrival.toLocalDate().isAfter(flight.departure.toLocalDate()), "isIxtabexUK", false);
        return o("arrivalDate", flight.arrival.format(Schedule.LOCAL),
                "departureDate", flight.departure.format(Schedule.LOCAL), "tripDuration", flight.duration(),
                "fareGroupId", Schedule.familyCode(fare.family), "originCode", flight.origin.code, "originMeaning", flight.origin.name,
                "destinationCode", flight.destination.code, "destinationMeaning", flight.destination.name,
                "departureLocalDateTime", flight.departure.format(Schedule.LOCAL),
                "arrivalLocalDateTime", flight.arrival.format(Schedule.LOCAL), "noOfSegments", 1,
                "operatingAirlineCode", flight.carrier(), "operatingAirlineName", ref.carrierName,
                "fareType", Schedule.familyName(fare.family), "subTotal", o("subtotalAmount", subtotal),
                "flightNumber", Integer.parseInt(flight.digits()), "longHaul", flight.longHaul, "resultsAvailable", true,
                "legsSummary", a(leg));
    }

    static JsonObject flightsSummary(List<Schedule.FareRef> fares, int[] counts) {
        JsonArray journeys = new JsonArray();
        for (int i = 0; i < fares.size(); i++) {
            Schedule.FareRef fare = fares.get(i);
            BigDecimal subtotal = Shopping.Basket.fareFor(fare, "ADT").multiply(BigDecimal.valueOf(counts[0] + counts[1]))
                    .add(Shopping.Basket.fareFor(fare, "CHD").multiply(BigDecimal.valueOf(counts[2])))
                    .add(Shopping.Basket.fareFor(fare, "INF").multiply(BigDecimal.valueOf(counts[3])));
            journeys.add(journeySummary(fare, i, subtotal));
        }
        return o("journeySummary", journeys, "tripType", fares.size() > 1 ? "RETURN" : "ONEWAY", "disrupted", false, "eticket", true);
    }

    static JsonObject dashboard(Reservation r) {
        Schedule.Flight first = r.fares.get(0).flight;
        JsonArray passengers = new JsonArray();
        for (Shopping.Passenger passenger : r.passengers) {
            // Per flight: the seat (SeatsBound of seatDetails, a leg of seatsOnSegmentsList), the checked and sports bags.
            JsonArray outbound = new JsonArray();
            JsonArray inbound = new JsonArray();
            JsonArray seatLegs = new JsonArray();
            JsonArray bagLegs = new JsonArray();
            JsonArray sportLegs = new JsonArray();
            for (int segment = 0; segment < r.fares.size(); segment++) {
                String seat = r.seatOf(segment, passenger.id);
                Schedule.Flight flight = r.fares.get(segment).flight;
                int row = seat == null ? 0 : Integer.parseInt(seat.replaceAll("\\D", ""));
                String category = seat == null ? null : Ancillaries.seatCategory(flight, row);
                String placeType = seat == null ? null : Ancillaries.placeType(flight, category);
                Ancillaries.SeatChoice choice = r.seats.getOrDefault(segment, java.util.Collections.emptyMap()).get(passenger.id);
                double price = choice == null || !choice.seat.equals(seat) ? 0 : choice.price.doubleValue();
                if (seat != null) {
                    (segment == 0 ? outbound : inbound).add(o("seatNo", seat, "originCode", flight.origin.code,
                            "destinationCode", flight.destination.code, "flightLegFrom", flight.origin.code,
                            "flightLegTo", flight.destination.code, "seatPrice", price, "totalSeatPrice", price,
                            "seatType", placeType, "businessClass", flight.business(row)));
                }
                seatLegs.add(o("added", seat != null, "displayValue", seat, "rph", segment + 1, "textKey", placeType,
                        "origin", flight.origin.code, "destination", flight.destination.code));
                Ancillaries.BagChoice bag = r.bags.getOrDefault(segment, java.util.Collections.emptyMap()).get(passenger.id);
                if (bag != null) {
                    bagLegs.add(o("added", true, "displayValue", bag.kilos + "kg", "rph", segment + 1, "textKey", String.valueOf(bag.quantity),
                            "origin", flight.origin.code, "destination", flight.destination.code));
                }
                Ancillaries.BagChoice sport = r.sportBags.getOrDefault(segment, java.util.Collections.emptyMap()).get(passenger.id);
                if (sport != null) {
                    sportLegs.add(o("added", true, "displayValue", sport.description, "rph", segment + 1,
                            "textKey", sport.description.toUpperCase(Locale.ROOT), "origin", flight.origin.code, "destination", flight.destination.code));
                }
            }
            boolean checkedIn = r.checkIns.keySet().stream().anyMatch(k -> k.endsWith(":" + passenger.id));
            passengers.add(o("specialServiceRequested", false, "frequentFlyerNo", passenger.frequentFlyer, "redressNumber", null,
                    "specialServiceRequest", null, "title", passenger.title, "passengerId", passenger.rph(),
                    "passengerType", passenger.code(), "advancePassenger", r.apis.containsKey(passenger.id),
                    "passengerName", passenger.name(), "frequentFlyer", passenger.frequentFlyer != null,
                    "redressNumberHolder", false, "checkIn", checkedIn ? "CHECKED_IN" : "NOT_CHECKED_IN",
                    "seatDetails", o("statusCode", "OK", "data", a(o("seatsOutBound", outbound, "seatsInBound", inbound))),
                    "travelEssentialsInfo", o("visible", true,
                            "seatsOnSegmentsList", o("visible", true, "type", "SEATS", "legDetails", seatLegs),
                            "bagsOnSegmentsList", o("legDetails", bagLegs), "sportsBagsOnSegmentsList", o("legDetails", sportLegs))));
        }
        int[] counts = r.counts();
        JsonObject flights = flightsSummary(r.fares, counts);
        boolean open = r.fares.stream().anyMatch(f -> "CheckInOpen".equals(windowStatus(f.flight)));
        return o("correlationId", null,
                "travelExtrasInfo", o("visible", true),
                "flightsSummary", flights,
                "cancelledBookingInfo", o("depositBkgVisible", false, "groupBkgVisible", false, "priceLockBkgVisible", false),
                "travelerInfo", o("passengerDetails", passengers),
                "surName", r.surname(), "pnr", r.pnr, "multicityVisible", false, "redemPnr", false,
                "advancePaxInfo", o("advancePaxInfoEnabled", r.transatlantic(), "checkInEnabled", open,
                        "resendEmailSent", false, "resendEmailEnable", true, "addPaxToGroup", false),
                "contactInfo", o("phoneNo", r.phone, "editInfoVisible", true, "visible", true,
                        "smsAdded", r.extras.stream().anyMatch(e -> e.type.equals("SMS")), "emailAddress", r.email),
                "likeToDoInfo", likeToDo(r),
                "fareInfo", fareInfo(r, flights, counts),
                "bookingReferenceInfo", o("groupBooking", false, "pnr", r.pnr, "destinationCode", first.destination.code,
                        "destination", first.destination.code, "originCode", first.origin.code, "origin", first.origin.code),
                "disruptedBookingInfo", o("visible", false),
                "pricePointSummary", o("pricePointCoveredBooking", false, "pricePointTotalPoints", 0, "pricePointTotalAmount", 0));
    }

    /**
     * The dashboard's fare info (the app's SummaryResponse): the fare per passenger type (per person), what each
     * passenger bought (seats, bags, sports bags, priority boarding) and the extras bought for the booking.
     */
    private static JsonObject fareInfo(Reservation r, JsonObject flights, int[] counts) {
        String[][] types = {{"ADT", "adultsFareSummary"}, {"YTH", "youngAdultsFareSummary"}, {"CHD", "childrenFareSummary"}, {"INF", "infantsFareSummary"}};
        JsonObject fare = o("adminFee", "0.00");
        BigDecimal fares = BigDecimal.ZERO;
        for (int t = 0; t < 4; t++) {
            BigDecimal each = BigDecimal.ZERO;
            BigDecimal taxes = BigDecimal.ZERO;
            for (Schedule.FareRef f : r.fares) {
                each = each.add(Shopping.Basket.fareFor(f, types[t][0]));
                taxes = taxes.add(f.flight.taxes(types[t][0]));
            }
            fares = fares.add(each.multiply(BigDecimal.valueOf(counts[t])));
            fare.add(types[t][1], counts[t] == 0 ? null : o("fare", each.subtract(taxes).toPlainString(), "tax", taxes.toPlainString(),
                    "discount", "0.00", "total", each.toPlainString(), "number", counts[t], "numberOfPass", counts[t], "changeFee", "0.00"));
        }
        fare.addProperty("totalFare", fares);
        fare.addProperty("displayTotalFare", fares);
        JsonArray passengers = new JsonArray();
        BigDecimal all = BigDecimal.ZERO;
        for (Shopping.Passenger passenger : r.passengers) {
            JsonArray seats = new JsonArray();
            JsonArray bags = new JsonArray();
            JsonArray sports = new JsonArray();
            JsonArray priority = new JsonArray();
            BigDecimal[] totals = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
            for (int segment = 0; segment < r.fares.size(); segment++) {
                Schedule.Flight flight = r.fares.get(segment).flight;
                Ancillaries.SeatChoice seat = r.seats.getOrDefault(segment, java.util.Collections.emptyMap()).get(passenger.id);
                if (seat != null) {
                    seats.add(o("seatNo", seat.seat, "price", seat.price.toPlainString(), "included", seat.price.signum() == 0,
                            "origin", flight.origin.code, "destination", flight.destination.code));
                    totals[0] = totals[0].add(seat.price);
                }
                Ancillaries.BagChoice bag = r.bags.getOrDefault(segment, java.util.Collections.emptyMap()).get(passenger.id);
                if (bag != null) {
                    bags.add(o("bagWeight", bag.kilos + "kg", "displayBagWeight", bag.kilos + "kg", "bagQty", String.valueOf(bag.quantity),
                            "price", bag.price.toPlainString(), "bagsPrice", bag.price.toPlainString(), "included", bag.price.signum() == 0,
                            "origin", flight.origin.code, "destination", flight.destination.code));
                    totals[1] = totals[1].add(bag.price);
                }
                Ancillaries.BagChoice sport = r.sportBags.getOrDefault(segment, java.util.Collections.emptyMap()).get(passenger.id);
                if (sport != null) {
                    sports.add(o("bagDesc", sport.description, "bagQty", String.valueOf(sport.quantity), "price", sport.price.toPlainString(),
                            "bagsPrice", sport.price.toPlainString(), "included", false, "origin", flight.origin.code, "destination", flight.destination.code));
                    totals[2] = totals[2].add(sport.price);
                }
                for (Shopping.Extra extra : r.extras) {
                    if (extra.type.equals("PRIORITY_BOARDING") && extra.journey == segment && extra.passenger == passenger.id) {
                        priority.add(o("code", extra.code, "description", extra.description, "price", extra.price.toPlainString(),
                                "airportCode", flight.origin.code, "origin", flight.origin.code, "destination", flight.destination.code,
                                "totalPassengers", 1));
                        totals[3] = totals[3].add(extra.price);
                    }
                }
            }
            all = all.add(totals[0]).add(totals[1]).add(totals[2]).add(totals[3]);
            passengers.add(o("passengerId", passenger.rph(), "passengerName", passenger.name(), "type", passenger.code(),
                    "seatsDetails", o("seatSummary", seats, "totalForSeats", totals[0].toPlainString()),
                    "checkedBagsDetails", o("checkedBagSummary", bags, "totalForBags", totals[1].toPlainString()),
                    "sportsBagsDetails", o("sportsBagSummary", sports, "totalForSports", totals[2].toPlainString()),
                    "priorityBoardingDetails", priority.size() == 0 ? null : o("total", totals[3].toPlainString(),
                            "currencyCode", r.currency, "priorityBoardingSummary", priority)));
        }
        // The extras bought for the booking as a whole (priority boarding and SMS are the passengers').
        JsonArray lounges = new JsonArray();
        JsonArray meals = new JsonArray();
        JsonObject hex = null;
        BigDecimal extras = BigDecimal.ZERO;
        for (Shopping.Extra extra : r.extras) {
            Schedule.Flight flight = r.fares.get(Math.min(extra.journey, r.fares.size() - 1)).flight;
            if (extra.type.equals("LOUNGE")) {
                lounges.add(o("loungeCost", extra.total().toPlainString(), "noOfPassengers", extra.quantity, "loungeAccessDesc", extra.description));
            } else if (extra.type.equals("MEALS")) {
                meals.add(o("name", extra.code, "description", extra.description, "price", extra.total().toPlainString(), "qty", extra.quantity,
                        "origin", flight.origin.code, "destination", flight.destination.code));
            } else if (extra.type.equals("HEX")) {
                hex = o("ticketType", extra.code, "totalPrice", extra.total().toPlainString(), "ticketsCost", extra.total(), "totalNoOfTickets", extra.quantity);
            }
            if (!extra.type.equals("PRIORITY_BOARDING") && !extra.type.equals("SMS")) {
                extras = extras.add(extra.total());
            }
        }
        Shopping.Extra sms = r.extras.stream().filter(e -> e.type.equals("SMS")).findFirst().orElse(null);
        return o("flightsSummary", flights, "currencyCode", r.currency, "totalPrice", r.paid.toPlainString(),
                "tripType", flights.get("tripType").getAsString(), "noOfAdults", counts[0], "noOfYoungAdults", counts[1],
                "noOfChildren", counts[2], "noOfInfants", counts[3], "fareSummary", fare,
                "passengersDetails", o("displayTotalForPassengers", all.toPlainString(), "passengerSummary", passengers),
                "smsDetails", sms == null ? null : o("smsSummary", o("price", sms.total().toPlainString(), "purchased", true)),
                "travelExtrasSummary", o("totalTravelExtrasWithInsurance", extras.toPlainString(), "billedCardSummary", o(),
                        "billedBookingSummary", o("insuranceIncluded", r.extras.stream().anyMatch(e -> e.type.equals("INSURANCE")),
                                "carHireIncluded", r.extras.stream().anyMatch(e -> e.type.equals("CAR_HIRE")),
                                "carParkingIncluded", r.extras.stream().anyMatch(e -> e.type.equals("CAR_PARKING")),
                                "heathrowIncluded", hex != null, "heathrowExpressSummary", hex, "loungeSummary", lounges,
                                "mealsDetails", o("mealSummary", meals), "billedBookingTotal", extras)));
    }

    /**
     * What the booking may still do (LikeToDoInfo): change flights while no flight is flown or checked in, choose seats
     * and add bags while a flight is still to fly.
     */
    private static JsonObject likeToDo(Reservation r) {
        boolean toFly = !r.cancelled && r.fares.stream().anyMatch(f -> f.flight.departsAt().toInstant().isAfter(Instant.now()));
        boolean changeable = toFly && r.checkIns.isEmpty()
                && r.fares.stream().allMatch(f -> f.flight.departsAt().toInstant().isAfter(Instant.now()));
        JsonArray extras = new JsonArray();
        if (toFly) {
            extras.add(o("linkCode", "choose_seats"));
            extras.add(o("linkCode", "add_bags"));
        }
        return o("visible", true,
                "flights", o("visible", changeable, "flightsLink", changeable ? a(o("linkCode", "change")) : a()),
                "travelExtras", o("visible", String.valueOf(toFly), "travelExtrasLink", extras),
                "passengers", o("visible", false, "passengersLink", a()));
    }

    /** The search bar of a managed booking (change flights): its route, dates and passengers. */
    private static Object bookerBar(Backend.Req req) {
        Shopping.Basket basket = req.session.basket();
        Reservation r = get(basket.pnr);
        if (r == null) {
            throw fail(404, "module.reservation.notFound", "No booking is open in this session");
        }
        JsonArray searches = new JsonArray();
        for (Schedule.FareRef fare : r.fares) {
            searches.add(o("sourceAirportCode", fare.flight.origin.code, "departureDate", fare.flight.day.format(Schedule.DAY),
                    "destinationAirportCode", fare.flight.destination.code));
        }
        int[] counts = r.counts();
        boolean business = r.fares.get(0).family.startsWith("bus");
        JsonObject bar = o("flightJourneySearches", searches, "isChangeFlightSearch", true, "numAdults", counts[0],
                "corpId", null, "reservationFlightsSummary", flightsSummary(r.fares, counts),
                "fareCategory", business ? "Business" : "Economy", "isUpgradeCabinFlow", false,
                "numYoungAdults", counts[1], "numChildren", counts[2], "numTotalAdults", counts[0] + counts[1],
                "numInfants", counts[3], "promoCode", null, "fareType", Schedule.familyName(r.fares.get(0).family),
                "isGroupBooking", false);
        return o("data", a(bar), "config", o(), "correlationId", req.session.id, "exceptionIdList", "",
                "extensions", a(), "messages", a(), "profile", null, "redirectUrl", null, "statusCode", "OK");
    }

    // ---- confirmation and email

    private static Object confirmation(Backend.Req req) {
        Shopping.Basket basket = req.session.basket();
        Reservation r = get(basket.purchasedPnr);
        if (r == null) {
            throw fail(404, "module.confirmation.notFound", "Nothing was purchased in this session");
        }
        ReferenceData ref = ReferenceData.get();
        JsonArray legs = new JsonArray();
        for (Schedule.FareRef fare : r.fares) {
            Schedule.Flight flight = fare.flight;
            legs.add(o("fareType", Schedule.familyName(fare.family), "segmentDetails", a(o(
                    "arrivalDateTime", flight.arrival.format(Schedule.LOCAL), "departDateTime", flight.departure.format(Schedule.LOCAL),
                    "destinationAirportCode", flight.destination.code, "destinationAirportName", flight.destination.name,
                    "fareGroupID", Schedule.familyCode(fare.family), "isIxtabexUK", false, "flightCode", flight.carrier(),
                    "flightNumber", flight.digits(), "operatingAirLineCode", flight.carrier(), "operatingAirLineName", ref.carrierName,
                    "segmentTripDuration", flight.duration(), "sourceAirportCode", flight.origin.code,
                    "sourceAirportName", flight.origin.name, "stopOverDuration", null))));
        }
        JsonArray fareSummary = new JsonArray();
        String[][] types = {{"ADT", "adult"}, {"YTH", "youngadult"}, {"CHD", "child"}, {"INF", "infant"}};
        int[] counts = r.counts();
        for (int t = 0; t < 4; t++) {
            if (counts[t] == 0) {
                continue;
            }
            double fare = 0;
            double taxes = 0;
            for (Schedule.FareRef f : r.fares) {
                BigDecimal tax = f.flight.taxes(types[t][0]);
                taxes += tax.doubleValue();
                fare += Shopping.Basket.fareFor(f, types[t][0]).subtract(tax).doubleValue();
            }
            double total = Schedule.money(fare + taxes).doubleValue();
            fareSummary.add(o("changeFees", 0.0, "discount", 0.0, "fare", Schedule.money(fare), "fareFull", Schedule.money(fare),
                    "fareType", Schedule.familyName(r.fares.get(0).family), "number", counts[t], "passengerType", types[t][1],
                    "taxes", Schedule.money(taxes), "total", total, "totalForPassengerType", Schedule.money(total * counts[t]),
                    "totalForPassengerTypeFull", Schedule.money(total * counts[t]), "totalFull", total));
        }
        JsonArray passengers = dashboard(r).getAsJsonObject("travelerInfo").getAsJsonArray("passengerDetails");
        // The car hire, paid on collection: its days (kept as the extra's passenger), currency and price.
        Shopping.Extra car = r.extras.stream().filter(e -> e.type.equals("CAR_HIRE")).findFirst().orElse(null);
        JsonObject confirmation = o("carHire", car != null, "carHireDetails", car == null ? null : o("data", a(o("productDesc", car.description,
                        "noOfDays", car.passenger, "currency", ref.currency, "hirePrice", car.total())), "statusCode", "OK"),
                "cardAuthorizationDetails", o("descriptionCode", "AUTHORISED", "cardAuthorizationFail", false),
                "changeFlightFlowCarHireLost", false, "changeFlightFlowCarParkingLost", false, "changeFlightFlowHexLost", false,
                "changeFlightFlowInsuranceLost", false, "changeFlightFlowPremiumMealLost", false,
                "changeFlightFlowPriorityBoardingLost", false, "fareSummary", fareSummary,
                "flightDetails", o("legDetails", legs), "passengerDetails", passengers, "pnr", r.pnr,
                "surName", r.surname(), "totalPrice", r.lastPaid, "upgradeCabinFlowMealLost", false, "upgradeCabinFlowSeatsLost", false);
        return o("correlationId", req.session.id, "data", a(confirmation));
    }

    /** SendEmailRequest: an account email the app wrote (header and content), or the booking confirmation sent again to an address. */
    private static Object email(Backend.Req req) {
        JsonObject body = req.json();
        JsonArray tos = Backend.array(Backend.object(body, "header"), "tos");
        if (tos.size() > 0) {
            JsonObject mail = o("to", tos.get(0).getAsString(), "subject", str(Backend.object(body, "header"), "subject"),
                    "content", body.get("content"), "sentAt", Instant.now().toString());
            synchronized (outbox) {
                outbox.add(mail);
            }
            return data(o("sent", true, "to", tos.get(0).getAsString()));
        }
        String to = str(body, "email");
        if (to == null) {
            to = str(body, "emailAddress");
        }
        String pnr = str(body, "pnr");
        if (pnr == null && req.session.basket != null) {
            pnr = req.session.basket.purchasedPnr != null ? req.session.basket.purchasedPnr : req.session.basket.pnr;
        }
        Reservation r = get(pnr);
        if (to == null || !to.contains("@") || r == null) {
            throw fail(400, "module.email.invalid", "An email address and a booking are needed");
        }
        JsonObject mail = o("to", to, "subject", "Your booking " + r.pnr, "pnr", r.pnr, "sentAt", Instant.now().toString());
        synchronized (outbox) {
            outbox.add(mail);
        }
        return data(o("sent", true, "to", to));
    }

    // ---- check-in

    /** The check-in window of a flight: opens 30 hours (long haul 24) before, closes 40 minutes before. */
    static String windowStatus(Schedule.Flight flight) {
        Instant departs = flight.departsAt().toInstant();
        Instant now = Instant.now();
        if (now.isAfter(departs.minusSeconds(40 * 60))) {
            return "CheckInClosed";
        }
        long hours = flight.longHaul ? 24 : 30;
        return now.isBefore(departs.minusSeconds(hours * 3600)) ? "CheckInAvailableLater" : "CheckInOpen";
    }

    static String windowOpens(Schedule.Flight flight) {
        long hours = flight.longHaul ? 24 : 30;
        return flight.departure.minusHours(hours).format(Schedule.LOCAL);
    }

    private static Reservation checkInReservation(Backend.Req req, JsonObject body) {
        for (JsonElement element : Backend.array(body, "passengerFlightInfos")) {
            JsonObject booking = Backend.object(element.getAsJsonObject(), "bookingInfo");
            for (JsonElement id : Backend.array(booking, "bookingReferenceIDs")) {
                Reservation r = get(str(id.getAsJsonObject(), "id"));
                if (r != null) {
                    return r;
                }
            }
        }
        if (req.session.basket != null && get(req.session.basket.pnr) != null) {
            return get(req.session.basket.pnr);
        }
        String pnr = str(body, "pnr");
        if (pnr != null && get(pnr) != null) {
            return get(pnr);
        }
        throw fail(404, "module.checkin.notFound", "The check-in request names no booking");
    }

    /** AirCheckInRequest: one step (status, APIS, check in, boarding pass ...) on the pairs sent. */
    private static Object checkIn(Backend.Req req) {
        JsonObject body = req.json();
        Reservation r = checkInReservation(req, body);
        if (r.cancelled) {
            throw fail(409, "module.checkin.cancelled", "Booking " + r.pnr + " is cancelled");
        }
        if (req.session.basket == null || !r.pnr.equals(req.session.basket.pnr)) {
            req.session.basket = manageBasket(r);
        }
        List<String> functions = new ArrayList<>();
        for (JsonElement function : Backend.array(body, "messageFunctions")) {
            functions.add(str(function.getAsJsonObject(), "function"));
        }
        if (functions.contains("CheckIn")) {
            checkInPurchase(r, body);
        }
        // The passenger/flight pairs asked for: every seated one when none is named.
        List<int[]> pairs = new ArrayList<>();
        for (JsonElement element : Backend.array(body, "passengerFlightInfos")) {
            JsonObject info = element.getAsJsonObject();
            int segment = Backend.integer(info, "flightRPH", 0) - 1;
            // The reservation's passenger reference (passenger id + 1).
            int passenger = Backend.integer(info, "passengerRPH", 0) - 1;
            if (segment >= 0 && segment < r.fares.size() && r.passengers.stream().anyMatch(p -> p.id == passenger)) {
                pairs.add(new int[] {segment, passenger});
                String wanted = str(Backend.object(info, "seatBoardingInfo"), "seatNumber");
                if (wanted != null && !wanted.isEmpty() && !r.checkIns.containsKey(segment + ":" + passenger)) {
                    chooseSeat(r, segment, passenger, wanted.replaceFirst("^0+", ""));
                }
                for (JsonElement apis : Backend.array(info, "apiinfos")) {
                    JsonObject document = apis.getAsJsonObject();
                    if (str(document, "docID") != null && !str(document, "docID").isEmpty()) {
                        r.apis.put(passenger, document);
                    }
                }
            }
        }
        if (pairs.isEmpty()) {
            for (int segment = 0; segment < r.fares.size(); segment++) {
                for (Shopping.Passenger passenger : r.seated()) {
                    pairs.add(new int[] {segment, passenger.id});
                }
            }
        }
        boolean boardingPasses = functions.contains("IssueBoardingPass");
        if (functions.contains("CheckIn")) {
            for (int[] pair : pairs) {
                checkInPassenger(r, pair[0], pair[1]);
            }
            boardingPasses = true;
        }
        return checkInResponse(r, pairs, boardingPasses);
    }

    /**
     * What a check-in buys: the bags of its offer (codes of checkInOffers, at their prices) and the seats it asks for
     * at their check-in fee, paid by the card payment its paymentInfo's token names, which must be authorised
     * (3-D Secure where the card needs it), unused and for the amount due. The bags are the booking's then.
     */
    private static void checkInPurchase(Reservation r, JsonObject body) {
        BigDecimal due = BigDecimal.ZERO;
        List<Object[]> bags = new ArrayList<>();
        for (JsonElement priced : Backend.array(Backend.object(body, "offer"), "priceds")) {
            for (JsonElement group : Backend.array(Backend.object(priced.getAsJsonObject(), "serviceFamily"), "productGroups")) {
                if (!"BGCH".equals(str(group.getAsJsonObject(), "code"))) {
                    continue;
                }
                for (JsonElement sub : Backend.array(group.getAsJsonObject(), "subGroups")) {
                    String code = String.valueOf(str(sub.getAsJsonObject(), "additionalCode"));
                    String[] parts = code.split("-");
                    int segment = parts.length == 5 && "BAG".equals(parts[0]) ? Integer.parseInt(parts[1]) : -1;
                    int passenger = segment < 0 ? -1 : Integer.parseInt(parts[2]);
                    if (segment < 0 || segment >= r.fares.size() || r.seated().stream().noneMatch(p -> p.id == passenger)) {
                        throw fail(400, "module.bags.code", "Unknown bag option " + code);
                    }
                    int kilos = Integer.parseInt(parts[3]);
                    int quantity = Integer.parseInt(parts[4]);
                    BigDecimal price = Ancillaries.bagPrice(r.fares.get(segment).flight, kilos, quantity);
                    due = due.add(price);
                    bags.add(new Object[] {segment, passenger, new Ancillaries.BagChoice(code, quantity + " x " + kilos + "kg", kilos, quantity, price)});
                }
            }
        }
        for (JsonElement element : Backend.array(body, "passengerFlightInfos")) {
            JsonObject info = element.getAsJsonObject();
            int segment = Backend.integer(info, "flightRPH", 0) - 1;
            int passenger = Backend.integer(info, "passengerRPH", 0) - 1;
            String wanted = str(Backend.object(info, "seatBoardingInfo"), "seatNumber");
            if (segment >= 0 && segment < r.fares.size() && wanted != null && wanted.matches("0*\\d+[A-Z]")
                    && !r.checkIns.containsKey(segment + ":" + passenger) && !wanted.replaceFirst("^0+", "").equals(r.seatOf(segment, passenger))) {
                due = due.add(checkInSeatFee(r.fares.get(segment), Integer.parseInt(wanted.replaceAll("\\D", ""))));
            }
        }
        if (due.signum() > 0) {
            JsonObject card = Backend.object(Backend.object(body, "paymentInfo"), "paymentCard");
            Payments.Payment payment = Payments.payment(str(Backend.object(card, "seriesCode"), "token"));
            if (payment == null || payment.used || payment.amount.compareTo(due) != 0) {
                throw fail(402, "module.payment.invalidToken", "No payment of the " + due + " due for check-in");
            }
            if (!payment.authorised()) {
                throw fail(402, "module.payment.threeDs", "3-D Secure authentication was not completed");
            }
            payment.used = true;
            r.paid = r.paid.add(due);
        }
        synchronized (r) {
            for (Object[] bag : bags) {
                r.bags.computeIfAbsent((Integer) bag[0], k -> new LinkedHashMap<>()).put((Integer) bag[1], (Ancillaries.BagChoice) bag[2]);
            }
        }
    }

    /** A seat asked for at check-in: free in the fare's cabin, or already this passenger's. */
    private static void chooseSeat(Reservation r, int segment, int passengerId, String seat) {
        Schedule.FareRef fare = r.fares.get(segment);
        Schedule.Flight flight = fare.flight;
        if (seat.equals(r.seatOf(segment, passengerId))) {
            return;
        }
        int row;
        try {
            row = Integer.parseInt(seat.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            throw fail(400, "module.seats.unknown", "No seat " + seat);
        }
        String letter = seat.replaceAll("\\d", "");
        if (row < flight.firstRow() || row > flight.lastRow() || letter.length() != 1 || !flight.layout(row).contains(letter)
                || flight.business(row) != fare.family.startsWith("bus")
                || Ancillaries.taken(flight, seat, seatsHeld(flight.key(), null))) {
            throw fail(409, "module.seats.unavailable", "Seat " + seat + " is not available");
        }
        synchronized (r) {
            r.seats.computeIfAbsent(segment, k -> new LinkedHashMap<>()).put(passengerId,
                    new Ancillaries.SeatChoice(seat, Ancillaries.seatCategory(flight, row), BigDecimal.ZERO.setScale(2)));
        }
    }

    private static void checkInPassenger(Reservation r, int segment, int passengerId) {
        Schedule.FareRef fare = r.fares.get(segment);
        Schedule.Flight flight = fare.flight;
        String key = segment + ":" + passengerId;
        synchronized (r) {
            if (r.checkIns.containsKey(key)) {
                return;
            }
            String window = windowStatus(flight);
            if (!"CheckInOpen".equals(window)) {
                throw fail(409, "module.checkin.window", "Check-in for " + flight.number + " is "
                        + ("CheckInClosed".equals(window) ? "closed" : "not open until " + windowOpens(flight)));
            }
            if (r.transatlantic() && !r.apis.containsKey(passengerId)) {
                throw fail(409, "module.checkin.apis", "Passport details are needed before check-in");
            }
            String seat = r.seatOf(segment, passengerId);
            if (seat == null) {
                seat = freeSeat(flight, fare.family, r.pnr);
            }
            boolean priority = !"saver".equals(fare.family) || r.extras.stream().anyMatch(e -> e.type.equals("PRIORITY_BOARDING")
                    && e.journey == segment && e.passenger == passengerId);
            int sequence = 1 + (int) r.checkIns.keySet().stream().filter(k -> k.startsWith(segment + ":")).count()
                    + Schedule.hash(flight.key()) % 60;
            r.checkIns.put(key, new CheckIn(seat, sequence, priority ? "PRIORITY BOARDING" : "ZONE " + (2 + sequence % 3)));
        }
    }

    /** The first free seat of the fare's cabin, from the back, for passengers who chose none. */
    private static String freeSeat(Schedule.Flight flight, String family, String pnr) {
        Set<String> held = seatsHeld(flight.key(), null);
        boolean business = family.startsWith("bus");
        for (int row = flight.lastRow(); row >= flight.firstRow(); row--) {
            if (flight.business(row) != business) {
                continue;
            }
            for (char letter : flight.layout(row).replace("_", "").toCharArray()) {
                String seat = row + String.valueOf(letter);
                if (!Ancillaries.taken(flight, seat, held)) {
                    return seat;
                }
            }
        }
        throw fail(409, "module.checkin.full", "No seat is left on " + flight.number);
    }

    private static JsonObject checkInResponse(Reservation r, List<int[]> pairs, boolean withBoardingPasses) {
        ReferenceData ref = ReferenceData.get();
        Set<Integer> segments = new java.util.TreeSet<>();
        Set<Integer> passengerIds = new java.util.TreeSet<>();
        for (int[] pair : pairs) {
            segments.add(pair[0]);
            passengerIds.add(pair[1]);
        }
        JsonArray flightInfos = new JsonArray();
        JsonArray additional = new JsonArray();
        for (int segment : segments) {
            Schedule.FareRef fare = r.fares.get(segment);
            Schedule.Flight flight = fare.flight;
            String rph = String.valueOf(segment + 1);
            flightInfos.add(o("rph", rph,
                    "departureInformation", o("locationCode", flight.origin.code, "locationName", flight.origin.name,
                            "terminal", flight.origin.terminal, "dateOfDeparture", flight.departure.format(Schedule.LOCAL),
                            "otherCheckInInformation", windowStatus(flight),
                            "boardingDateTime", flight.departure.minusMinutes(flight.longHaul ? 50 : 35).format(Schedule.LOCAL)),
                    "arrivalInformation", o("locationCode", flight.destination.code, "locationName", flight.destination.name,
                            "terminal", flight.destination.terminal),
                    "carrierInfos", a(o("code", flight.carrier(), "flightNumber", flight.digits())),
                    "cabinType", fare.family.startsWith("bus") ? "Business" : "aerspace".equals(fare.family) ? "Aerspace" : "Economy"));
            JsonArray apis = new JsonArray();
            if (r.transatlantic()) {
                for (int id : passengerIds) {
                    apis.add(passport(r, id));
                }
            }
            additional.add(o("flightControlSystem", "DCS", "startCheckInDateTime", windowOpens(flight), "flightRPH", rph,
                    "apiinfos", apis, "otherInfos", a(), "clearanceRequired", false, "mobileBoardingPassAllowed", true));
        }
        JsonArray passengerFlightInfos = new JsonArray();
        JsonArray boardingPasses = new JsonArray();
        for (int segment : segments) {
            for (int id : passengerIds) {
                CheckIn checkIn = r.checkIns.get(segment + ":" + id);
                String seat = r.seatOf(segment, id);
                passengerFlightInfos.add(o("bookingInfo", o("bookingReferenceIDs", a(o("type", "14", "id", r.pnr))),
                        "flightRPH", String.valueOf(segment + 1), "passengerRPH", String.valueOf(id + 1),
                        "specialPurposeCode", checkIn != null ? "DCI" : "CheckInOpen".equals(windowStatus(r.fares.get(segment).flight)) ? "NCI" : null,
                        "dcssequenceNumber", checkIn == null ? null : String.format(Locale.ROOT, "%03d", checkIn.sequence),
                        "seatBoardingInfo", seat == null ? null : o("seatNumber", seat, "boardingZone", checkIn == null ? null : checkIn.zone),
                        "apiinfos", r.transatlantic() ? a(passport(r, id)) : a(), "specialServiceRequests", a()));
                if (checkIn != null && withBoardingPasses) {
                    Shopping.Passenger passenger = r.passengers.stream().filter(p -> p.id == id).findFirst().orElse(null);
                    boardingPasses.add(o("barCode", barCode(r, segment, passenger, checkIn),
                            "flightRPH", String.valueOf(segment + 1), "passengerRPH", String.valueOf(id + 1),
                            "boardingPassDetails", a(o("name", "boardingZone", "value", checkIn.zone),
                                    o("name", "gate", "value", gate(r.fares.get(segment).flight))),
                            "freeTexts", a()));
                }
            }
        }
        JsonArray passengerInfos = new JsonArray();
        for (int id : passengerIds) {
            Shopping.Passenger passenger = r.passengers.stream().filter(p -> p.id == id).findFirst().orElse(null);
            if (passenger == null) {
                continue;
            }
            passengerInfos.add(o("passengerRPH", passenger.rph(), "rph", passenger.rph(),
                    "passengerName", o("givenNames", a(passenger.firstName), "surname", passenger.lastName,
                            "nameTitles", passenger.title.isEmpty() ? a() : a(passenger.title)),
                    "ticketingInfos", a(o("formAndSerialNumber", r.tickets.get(id), "couponInfos", a()))));
        }
        JsonArray baggageInfos = new JsonArray();
        for (int segment : segments) {
            Schedule.FareRef fare = r.fares.get(segment);
            for (int id : passengerIds) {
                // The bag bought for the flight, else the one the fare includes; a tag is printed once checked in.
                Ancillaries.BagChoice bag = r.bags.getOrDefault(segment, java.util.Collections.emptyMap()).get(id);
                int[] allowance = bag != null ? new int[] {bag.kilos, bag.quantity} : Ancillaries.includedBag(fare.family);
                JsonArray details = new JsonArray();
                if (allowance != null) {
                    details.add(o("pieces", allowance[1], "allowanceRPH", "1", "weight", o("value", String.valueOf(allowance[0]),
                            "code", "KG", "description", allowance[0] + "kg", "weight", allowance[0]),
                            "specialItem", o("code", bag != null ? bag.code : "BAG-" + segment + "-" + id + "-" + allowance[0] + "-" + allowance[1])));
                }
                baggageInfos.add(o("passengerRPH", String.valueOf(id + 1), "checkedBagCountTotal", "0", "checkedBaggageDetails", a(),
                        "tpaextensions", o("additionalBaggageInfo", o("flightRPH", String.valueOf(segment + 1),
                                        "checkedBagCountTotalInd", false, "bagTagOpen", r.checkIns.containsKey(segment + ":" + id)),
                                "allowanceAndCharge", o("originDestinations", a(o("rph", String.valueOf(segment + 1),
                                        "originLocation", o("locationCode", fare.flight.origin.code),
                                        "destinationLocation", o("locationCode", fare.flight.destination.code),
                                        "baggageDetails", details))))));
            }
        }
        JsonObject info = o("flightInfos", flightInfos, "passengerFlightInfos", passengerFlightInfos,
                "passengerInfos", passengerInfos, "baggageInfos", baggageInfos, "messageFunctions", a(), "correlationID", r.pnr);
        JsonObject tpa = o("additionalCheckInInfos", additional,
                "boardingPasses", withBoardingPasses && boardingPasses.size() > 0 ? boardingPasses : null);
        return o("success", o(), "airCheckInInfo", info,
                "timeStamp", ZonedDateTime.now(ZoneOffset.UTC).format(STAMP), "transactionIdentifier", r.pnr,
                "correlationID", r.pnr, "statusCode", 200, "tpaextensions", tpa);
    }

    /**
     * A passenger's passport (DocType "2.DOC") on a transatlantic booking: as given ("Provided"), else "Mandatory",
     * with the fields the form asks for it (its tpaextensions).
     */
    private static JsonObject passport(Reservation r, int id) {
        JsonArray fields = new JsonArray();
        for (String field : new String[] {"DOC_ID", "EXPIRE_DATE", "DOC_HOLDER_NATIONALITY", "BIRTH_DATE"}) {
            fields.add(o("name", field, "mandatory", true));
        }
        JsonObject passport = r.apis.containsKey(id) ? r.apis.get(id).deepCopy() : new JsonObject();
        passport.addProperty("rph", String.valueOf(id + 1));
        passport.addProperty("remark", r.apis.containsKey(id) ? "Provided" : "Mandatory");
        passport.addProperty("docType", "2.DOC");
        passport.add("tpaextensions", o("docTypeFields", fields));
        return passport;
    }

    private static String gate(Schedule.Flight flight) {
        return (flight.longHaul ? "B" : "A") + (1 + Schedule.hash(flight.key(), "gate") % 30);
    }

    /** The IATA bar-coded boarding pass (BCBP, format M, one leg) of a checked-in passenger. */
    static String barCode(Reservation r, int segment, Shopping.Passenger passenger, CheckIn checkIn) {
        Schedule.Flight flight = r.fares.get(segment).flight;
        String name = (passenger == null ? "PASSENGER" : passenger.lastName + "/" + passenger.firstName)
                .toUpperCase(Locale.ROOT).replaceAll("[^A-Z/ ]", "");
        int julian = flight.day.getDayOfYear();
        String seat = checkIn.seat.replaceAll("\\D", "");
        String letter = checkIn.seat.replaceAll("\\d", "");
        String compartment = r.fares.get(segment).family.startsWith("bus") ? "J" : "Y";
        return "M1" + pad(name, 20) + "E" + pad(r.pnr, 7) + flight.origin.code + flight.destination.code
                + pad(flight.carrier(), 3) + String.format(Locale.ROOT, "%04d", Integer.parseInt(flight.digits())) + " "
                + String.format(Locale.ROOT, "%03d", julian) + compartment
                + String.format(Locale.ROOT, "%03d", Integer.parseInt(seat)) + letter
                + String.format(Locale.ROOT, "%04d", checkIn.sequence) + " " + "1" + "00";
    }

    private static String pad(String value, int length) {
        StringBuilder text = new StringBuilder(value.length() > length ? value.substring(0, length) : value);
        while (text.length() < length) {
            text.append(' ');
        }
        return text.toString();
    }
}
