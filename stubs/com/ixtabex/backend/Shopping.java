// Stands in for the airline's backend (see Backend): reference data and shopping. Airports and
// partner markets, fixed-date and flexible-date flight searches built from the request (route,
// dates, passengers, cabin), the fare cards, the basket of a session (POST trips with the fare ids
// chosen), its trip summary with every price worked out from what it holds, and the passengers.
package com.ixtabex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static com.ixtabex.backend.Backend.a;
import static com.ixtabex.backend.Backend.data;
import static com.ixtabex.backend.Backend.fail;
import static com.ixtabex.backend.Backend.list;
import static com.ixtabex.backend.Backend.o;
import static com.ixtabex.backend.Backend.route;
import static com.ixtabex.backend.Backend.str;

final class Shopping {

    private Shopping() {
    }

    /** A passenger of the basket, as the passenger details form sent it. */
    static final class Passenger {
        int id;
        /** ADT, YTH, CHD or INF. */
        String type;
        String title = "";
        String firstName = "";
        String lastName = "";
        String dateOfBirth;
        String gender;
        String frequentFlyer;
        int associatedAdult;

        String name() {
            return (firstName + " " + lastName).trim();
        }

        String summaryType() {
            switch (type) {
                case "YTH":
                    return "youngadult";
                case "CHD":
                    return "child";
                case "INF":
                    return "infant";
                default:
                    return "adult";
            }
        }

        String code() {
            return "YTH".equals(type) ? "ADT" : type;
        }

        /** The reference of the passenger in a reservation: the app's passenger ids count from 0, RPHs from 1. */
        String rph() {
            return String.valueOf(id + 1);
        }
    }

    /** A priced extra in the basket (meal, lounge, priority boarding, SMS, insurance ...). */
    static final class Extra {
        final String type;
        final String code;
        final String description;
        final BigDecimal price;
        final int quantity;
        final int journey;
        final int passenger;

        Extra(String type, String code, String description, BigDecimal price, int quantity, int journey, int passenger) {
            this.type = type;
            this.code = code;
            this.description = description;
            this.price = price;
            this.quantity = quantity;
            this.journey = journey;
            this.passenger = passenger;
        }

        BigDecimal total() {
            return price.multiply(BigDecimal.valueOf(quantity));
        }
    }

    /** What a session is buying: the fares chosen, passengers, seats, bags, extras, voucher. */
    static final class Basket {
        /** "make" for a new booking, "change"/"manage" when it works on a reservation. */
        String flow = "make";
        /** The reservation a manage or check-in basket works on. */
        String pnr;
        final List<Schedule.FareRef> fares = new ArrayList<>();
        int[] counts = {1, 0, 0, 0};
        String promoCode;
        final List<Passenger> passengers = new ArrayList<>();
        String email;
        String phone;
        boolean smsOptIn;
        /** Seat per segment index and passenger id, with its price. */
        final Map<Integer, Map<Integer, Ancillaries.SeatChoice>> seats = new TreeMap<>();
        /** Checked bag option per journey index and passenger id. */
        final Map<Integer, Map<Integer, Ancillaries.BagChoice>> bags = new TreeMap<>();
        final Map<Integer, Map<Integer, Ancillaries.BagChoice>> sportBags = new TreeMap<>();
        final List<Extra> extras = new ArrayList<>();
        /** Pick-up and drop-off days of the car hire offer, as the last dates the user set (none: the flights'). */
        LocalDate[] carHireDays;
        String voucherNumber;
        BigDecimal voucherAmount = BigDecimal.ZERO;
        /** Loyalty points put towards the fare (a price point of Payments.pricePoints). */
        String pricePoint;
        int points;
        BigDecimal pointsAmount = BigDecimal.ZERO;
        /** The reservation the purchase created. */
        String purchasedPnr;

        int travellers() {
            return counts[0] + counts[1] + counts[2] + counts[3];
        }

        int seated() {
            return counts[0] + counts[1] + counts[2];
        }

        /** Segment list (one per fare, direct flights only). */
        List<Schedule.Flight> flights() {
            List<Schedule.Flight> flights = new ArrayList<>();
            for (Schedule.FareRef fare : fares) {
                flights.add(fare.flight);
            }
            return flights;
        }

        boolean longHaul() {
            for (Schedule.FareRef fare : fares) {
                if (fare.flight.longHaul) {
                    return true;
                }
            }
            return false;
        }

        /** The passengers, or placeholders numbered by type while the form is not sent yet. */
        List<Passenger> passengerList() {
            if (!passengers.isEmpty()) {
                return passengers;
            }
            List<Passenger> placeholders = new ArrayList<>();
            String[] types = {"ADT", "YTH", "CHD", "INF"};
            int id = 0;
            for (int t = 0; t < 4; t++) {
                for (int i = 0; i < counts[t]; i++) {
                    Passenger passenger = new Passenger();
                    passenger.id = id++;
                    passenger.type = types[t];
                    passenger.firstName = Character.toUpperCase(passenger.summaryType().charAt(0))
                            + passenger.summaryType().substring(1);
                    passenger.lastName = String.valueOf(i + 1);
                    placeholders.add(passenger);
                }
            }
            return placeholders;
        }

        /** Fares of a change of flights: the flights the reservation had, priced as they are now. */
        final List<Schedule.FareRef> previousFares = new ArrayList<>();

        BigDecimal fareTotal() {
            if ("manage".equals(flow)) {
                return BigDecimal.ZERO.setScale(2);
            }
            BigDecimal total = faresOf(fares);
            if ("change".equals(flow)) {
                // The fare difference per flight and passenger (never a refund) and the change fee per seated passenger and
                // flight changed, as the trip summary lists them.
                total = BigDecimal.ZERO;
                for (int i = 0; i < fares.size(); i++) {
                    total = total.add(difference(i, "ADT").multiply(BigDecimal.valueOf(counts[0] + counts[1])))
                            .add(difference(i, "CHD").multiply(BigDecimal.valueOf(counts[2])))
                            .add(difference(i, "INF").multiply(BigDecimal.valueOf(counts[3])))
                            .add(changeFee(i).multiply(BigDecimal.valueOf(seated())));
                }
            }
            return total.setScale(2, java.math.RoundingMode.HALF_UP);
        }

        /** A change of flights: what one passenger of the type pays more for flight i than for the one booked, never less than nothing. */
        BigDecimal difference(int i, String type) {
            BigDecimal before = i < previousFares.size() ? fareFor(previousFares.get(i), type) : BigDecimal.ZERO;
            return fareFor(fares.get(i), type).subtract(before).max(BigDecimal.ZERO);
        }

        /** A change of flights: the fee per seated passenger when flight i is changed; flexible fares change without one. */
        BigDecimal changeFee(int i) {
            boolean same = i < previousFares.size() && previousFares.get(i).flight.key().equals(fares.get(i).flight.key());
            boolean flexible = i < previousFares.size() && previousFares.get(i).family.contains("flex");
            String haul = fares.get(i).flight.longHaul ? "longhaul" : "shorthaul";
            return same || flexible ? BigDecimal.ZERO : ReferenceData.get().section("changeFees").get(haul).getAsBigDecimal();
        }

        private BigDecimal faresOf(List<Schedule.FareRef> list) {
            BigDecimal total = BigDecimal.ZERO;
            for (Schedule.FareRef fare : list) {
                total = total.add(fareFor(fare, "ADT").multiply(BigDecimal.valueOf(counts[0] + counts[1])))
                        .add(fareFor(fare, "CHD").multiply(BigDecimal.valueOf(counts[2])))
                        .add(fareFor(fare, "INF").multiply(BigDecimal.valueOf(counts[3])));
            }
            return total;
        }

        BigDecimal seatsTotal() {
            BigDecimal total = BigDecimal.ZERO;
            for (Map<Integer, Ancillaries.SeatChoice> segment : seats.values()) {
                for (Ancillaries.SeatChoice seat : segment.values()) {
                    total = total.add(seat.price);
                }
            }
            return total;
        }

        BigDecimal bagsTotal() {
            BigDecimal total = BigDecimal.ZERO;
            for (Map<Integer, Map<Integer, Ancillaries.BagChoice>> kind : List.of(bags, sportBags)) {
                for (Map<Integer, Ancillaries.BagChoice> journey : kind.values()) {
                    for (Ancillaries.BagChoice bag : journey.values()) {
                        total = total.add(bag.price);
                    }
                }
            }
            return total;
        }

        BigDecimal extrasTotal() {
            BigDecimal total = BigDecimal.ZERO;
            for (Extra extra : extras) {
                total = total.add(extra.total());
            }
            return total;
        }

        BigDecimal total() {
            BigDecimal total = fareTotal().add(seatsTotal()).add(bagsTotal()).add(extrasTotal());
            total = total.subtract(pointsAmount.min(total));
            return total.subtract(voucherAmount.min(total)).setScale(2, java.math.RoundingMode.HALF_UP);
        }

        /** Price of the fare for one passenger of the type, taxes included. */
        static BigDecimal fareFor(Schedule.FareRef fare, String type) {
            BigDecimal base = fare.flight.fare(fare.family);
            if ("CHD".equals(type)) {
                base = base.multiply(new BigDecimal("0.85"));
            } else if ("INF".equals(type)) {
                base = Schedule.money(fare.flight.longHaul ? 90 : 20);
            }
            return base.add(fare.flight.taxes(type)).setScale(2, java.math.RoundingMode.HALF_UP);
        }

        /** A change of flights: the new fare replaces the booked one of the same origin and destination. */
        static boolean sameRoute(Schedule.FareRef booked, Schedule.FareRef fare) {
            return booked.flight.origin.code.equals(fare.flight.origin.code) && booked.flight.destination.code.equals(fare.flight.destination.code);
        }

        void removeExtras(String type) {
            extras.removeIf(extra -> extra.type.equals(type));
        }
    }

    static void register() {
        route("GET", "/mobile/reference-data/v1/airport/{lang}", req -> airports());
        route("GET", "/mobile/airport/v1/partnermarkets", req -> data(ReferenceData.get().section("partnerMarkets")));
        route("GET", "/mobile/flights/{version}/flights/fixed", Shopping::fixed);
        route("GET", "/mobile/flights/{version}/flights/fixed/manage", Shopping::fixed);
        route("GET", "/mobile/flights/{version}/flights/flexible", Shopping::flexible);
        route("GET", "/mobile/flights/{version}/flights/flexible/manage", Shopping::flexible);
        route("GET", "/mobile/flights/v1/noservicedays", Shopping::noServiceDays);
        route("GET", "/mobile/flights/v1/planpage/origins", Shopping::planPageOrigins);
        route("GET", "/mobile/flights/v1/planpage/destinations", Shopping::planPageDestinations);
        route("GET", "/localized/cms_farecards.json", req -> ReferenceData.get().section("fareCards"));
        route("POST", "/mobile/reservations/v1/trips", Shopping::selectTrips);
        route("GET", "/mobile/reservations/v1/trips/summary", Shopping::tripSummary);
        route("GET", "/mobile/reservations/v1/make/passenger", req -> passengerInfo(req.session.basket()));
        route("POST", "/mobile/reservations/v1/make/passenger/mobile", Shopping::setPassengers);
    }

    /** GET trips/summary: of the fares it names (the flight summary asks before they are chosen), else of the session's basket. */
    private static Object tripSummary(Backend.Req req) {
        List<String> ids = req.queryAll("fareIds");
        if (ids.isEmpty()) {
            return data(summary(req.session.basket(), req));
        }
        Basket basket = new Basket();
        for (String id : ids) {
            basket.fares.add(Schedule.parseFareId(id));
        }
        basket.counts = basket.fares.get(0).passengers.clone();
        return data(summary(basket, req));
    }

    // ---- airports

    /** The airport list: countries, their airports, and each airport's destinations by country. */
    private static JsonObject airports() {
        ReferenceData ref = ReferenceData.get();
        Map<String, List<ReferenceData.Airport>> byCountry = new LinkedHashMap<>();
        for (ReferenceData.Airport airport : ref.allAirports()) {
            byCountry.computeIfAbsent(airport.country, k -> new ArrayList<>()).add(airport);
        }
        JsonArray countries = new JsonArray();
        JsonArray businessFares = new JsonArray();
        for (Map.Entry<String, List<ReferenceData.Airport>> entry : byCountry.entrySet()) {
            JsonObject country = ref.countries.get(entry.getKey());
            JsonArray airports = new JsonArray();
            int order = 0;
            for (ReferenceData.Airport airport : entry.getValue()) {
                Map<String, List<ReferenceData.Airport>> destinations = new LinkedHashMap<>();
                for (String to : airport.routes) {
                    ReferenceData.Airport other = ref.airport(to);
                    destinations.computeIfAbsent(other.country, k -> new ArrayList<>()).add(other);
                    if (ref.longHaul(airport, other)) {
                        businessFares.add(airport.code + other.code);
                    }
                }
                JsonArray destinationCountries = new JsonArray();
                for (Map.Entry<String, List<ReferenceData.Airport>> destination : destinations.entrySet()) {
                    JsonArray destinationAirports = new JsonArray();
                    for (ReferenceData.Airport other : destination.getValue()) {
                        destinationAirports.add(o("airport", o("code", other.code, "meaning", other.name, "order", 0,
                                "state", state(other), "destinations", a())));
                    }
                    JsonObject destinationCountry = ref.countries.get(destination.getKey());
                    destinationCountries.add(o("country", o("code", destination.getKey(),
                            "meaning", str(destinationCountry, "name"), "region", str(destinationCountry, "region"),
                            "airports", destinationAirports)));
                }
                airports.add(o("airport", o("code", airport.code, "meaning", airport.name, "order", order++,
                        "state", state(airport), "destinations", destinationCountries)));
            }
            countries.add(o("code", entry.getKey(), "meaning", str(country, "name"),
                    "region", str(country, "region"), "airports", airports));
        }
        return data(a(o("businessFares", businessFares, "countries", countries)));
    }

    /** The state of a US airport, the country elsewhere. */
    private static JsonObject state(ReferenceData.Airport airport) {
        JsonObject json = null;
        for (JsonElement element : ReferenceData.get().list("airports")) {
            if (airport.code.equals(str(element.getAsJsonObject(), "code"))) {
                json = Backend.object(element.getAsJsonObject(), "state");
            }
        }
        String code = json == null ? airport.country : str(json, "code");
        String name = json == null ? ReferenceData.get().countryName(airport.country) : str(json, "name");
        return o("state", o("code", code, "meaning", name, "order", 0));
    }

    // ---- searches

    /** The search of a request: legs from the comma-separated origin/destination lists. */
    static final class Search {
        final List<String[]> legs = new ArrayList<>();
        final List<LocalDate> days = new ArrayList<>();
        final int[] counts;
        final String cabin;
        final String flowType;
        final String promoCode;

        Search(Backend.Req req) {
            String[] origins = Backend.require(req.query("origin"), "origin").split(",");
            String destinationText = req.query("destination");
            String[] destinations = destinationText == null ? new String[0] : destinationText.split(",");
            LocalDate departure = Schedule.parseDay(Backend.require(req.query("departureDate"), "departureDate"));
            LocalDate back = Schedule.parseDay(req.query("returnDate"));
            if (departure == null) {
                throw fail(400, "module.flight.invalidDate", "departureDate " + req.query("departureDate") + " is not a date");
            }
            for (int i = 0; i < origins.length && i < Math.max(1, destinations.length); i++) {
                String to = destinations.length > i ? destinations[i].trim() : null;
                legs.add(new String[] {origins[i].trim().toUpperCase(Locale.ROOT), to == null ? null : to.toUpperCase(Locale.ROOT)});
                days.add(i == 0 ? departure : back != null ? back : departure);
            }
            if (legs.get(0)[1] == null) {
                throw fail(400, "service.badRequest", "destination is missing");
            }
            if (back != null && back.isBefore(departure)) {
                throw fail(400, "module.flight.invalidDate", "The return is before the departure");
            }
            counts = new int[] {req.queryInt("numAdults", 1), req.queryInt("numYouths", 0),
                    req.queryInt("numChildren", 0), req.queryInt("numInfants", 0)};
            if (counts[0] + counts[1] < 1 || counts[3] > counts[0] + counts[1] || counts[0] + counts[1] + counts[2] > 9) {
                throw fail(400, "module.flight.invalidPassengers",
                        "A booking has 1 to 9 seated passengers, with at least one adult and no more infants than adults");
            }
            cabin = req.query("fare");
            flowType = req.query("flowType");
            promoCode = req.query("promoCode");
            ReferenceData ref = ReferenceData.get();
            for (String[] leg : legs) {
                ref.requireAirport(leg[0]);
                ref.requireAirport(leg[1]);
            }
        }
    }

    /** A promo code is valid when it ends in the percentage it takes off (e.g. "SPRING10"). */
    static int promoPercent(String promoCode) {
        if (promoCode == null || !promoCode.matches("(?i)[A-Z]+(5|10|15|20)")) {
            return 0;
        }
        return Integer.parseInt(promoCode.replaceAll("\\D", ""));
    }

    private static Object fixed(Backend.Req req) {
        Search search = new Search(req);
        req.session.searchFlow = search.flowType;
        ReferenceData ref = ReferenceData.get();
        Basket current = req.session.basket;
        int percent = promoPercent(search.promoCode);
        JsonObject journey = new JsonObject();
        for (int i = 0; i < search.legs.size(); i++) {
            String[] leg = search.legs.get(i);
            LocalDate day = search.days.get(i);
            ReferenceData.Airport origin = ref.airport(leg[0]);
            ReferenceData.Airport destination = ref.airport(leg[1]);
            JsonArray flights = new JsonArray();
            boolean flown = day.isBefore(LocalDate.now());
            for (Schedule.Flight flight : Schedule.flights(leg[0], leg[1], day)) {
                if (flight.departsAt().toInstant().isBefore(java.time.Instant.now().plusSeconds(45 * 60))) {
                    continue;
                }
                JsonArray fares = new JsonArray();
                for (String family : flight.fares(search.cabin)) {
                    BigDecimal full = flight.fare(family);
                    BigDecimal price = full.multiply(BigDecimal.valueOf(100 - percent)).divide(BigDecimal.valueOf(100), 2, java.math.RoundingMode.HALF_UP);
                    boolean selected = current != null && !"make".equals(current.flow) && current.fares.size() > i
                            && current.fares.get(i).flight.key().equals(flight.key()) && current.fares.get(i).family.equals(family);
                    fares.add(o("id", flight.fareId(family, search.counts), "type", family, "price", price,
                            "fullPrice", full, "discount", full.subtract(price).doubleValue(),
                            // A fare that cannot seat the whole party (infants sit on a lap) is sold out to this search, as
                            // selectTrips would refuse it; the basket's own fare stays as it is.
                            "seats", selected || flight.seatsLeft(family) >= search.counts[0] + search.counts[1] + search.counts[2]
                                    ? flight.seatsLeft(family) : 0,
                            "selected", selected,
                            "basisCodes", a(o("flightNumber", flight.number,
                                    "basisCode", Schedule.familyCode(family) + (flight.longHaul ? "LH" : "SH")))));
                }
                flights.add(o("trips", a(trip(flight)), "priceInfo", o("fares", fares)));
            }
            JsonObject message = null;
            if (!ref.served(leg[0], leg[1])) {
                message = o("severity", "INFO", "code", "NO_SERVICE",
                        "details", "No flights between " + origin.name + " and " + destination.name, "title", "No flights");
            } else if (flights.size() == 0) {
                message = o("severity", "INFO", "code", "NOT_FOUND",
                        "details", "No flights on " + day, "title", "No flights");
            }
            JsonObject legJson = o("flights", flights, "isLongHaul", ref.longHaul(origin, destination),
                    "flightFlown", flown, "message", message);
            journey.add(i == 0 ? "outbound" : "inbound", legJson);
        }
        if (!journey.has("inbound")) {
            journey.add("inbound", null);
        }
        boolean change = "change".equalsIgnoreCase(search.flowType);
        BigDecimal changeFee = Schedule.money(ReferenceData.get().section("changeFees")
                .get(search.legs.size() > 0 && ref.longHaul(ref.airport(search.legs.get(0)[0]), ref.airport(search.legs.get(0)[1])) ? "longhaul" : "shorthaul").getAsDouble());
        JsonObject attributes = o("currency", ref.currency, "flowType", search.flowType == null ? "make" : search.flowType,
                "isValidPromoCode", search.promoCode == null || search.promoCode.isEmpty() ? null : percent > 0,
                "waivedChangeFee", change && current != null && current.fares.stream().anyMatch(f -> f.family.contains("flex")),
                "minimumChangeFee", change ? changeFee.toPlainString() : null);
        return data(o("type", "fixed", "attributes", attributes, "journey", journey));
    }

    /** A segment as the search answers it (shopping "Trip"). */
    static JsonObject trip(Schedule.Flight flight) {
        ReferenceData ref = ReferenceData.get();
        return o("departure", o("airportCode", flight.origin.code, "date", flight.departure.format(Schedule.LOCAL)),
                "arrival", o("airportCode", flight.destination.code, "date", flight.arrival.format(Schedule.LOCAL)),
                "duration", flight.duration(), "stopoverDuration", null,
                "info", o("number", flight.digits(), "carrierAirlineCode", flight.carrier(),
                        "operatingAirlineCode", flight.carrier(), "operatingAirlineName", ref.carrierName,
                        "isIxtabexUK", "GB".equals(flight.origin.country) && !"IE".equals(flight.destination.country)));
    }

    private static Object flexible(Backend.Req req) {
        Search search = new Search(req);
        req.session.searchFlow = search.flowType;
        ReferenceData ref = ReferenceData.get();
        int percent = promoPercent(search.promoCode);
        JsonObject journey = new JsonObject();
        JsonObject primary = new JsonObject();
        for (int i = 0; i < search.legs.size(); i++) {
            String[] leg = search.legs.get(i);
            LocalDate day = search.days.get(i);
            JsonArray dates = new JsonArray();
            String next = null;
            for (int offset = -3; offset <= 3; offset++) {
                LocalDate date = day.plusDays(offset);
                BigDecimal cheapest = null;
                boolean inService = false;
                if (!date.isBefore(LocalDate.now())) {
                    for (Schedule.Flight flight : Schedule.flights(leg[0], leg[1], date)) {
                        inService = true;
                        for (String family : flight.fares(search.cabin)) {
                            if (flight.seatsLeft(family) > 0) {
                                BigDecimal price = flight.fare(family).multiply(BigDecimal.valueOf(100 - percent))
                                        .divide(BigDecimal.valueOf(100), 2, java.math.RoundingMode.HALF_UP);
                                cheapest = cheapest == null || price.compareTo(cheapest) < 0 ? price : cheapest;
                                break;
                            }
                        }
                    }
                }
                dates.add(o("price", cheapest, "date", date.format(Schedule.DAY), "inService", inService));
            }
            for (int ahead = 0; ahead < 60 && next == null; ahead++) {
                LocalDate date = day.plusDays(4 + ahead);
                if (!Schedule.flights(leg[0], leg[1], date).isEmpty()) {
                    next = date.format(Schedule.DAY);
                }
            }
            JsonObject message = ref.served(leg[0], leg[1]) ? null : o("severity", "INFO", "code", "NO_SERVICE",
                    "details", "No flights on this route", "title", "No flights");
            String key = i == 0 ? "outbound" : "inbound";
            journey.add(key, o("dates", dates, "message", message, "nextAvailableDate", next));
            primary.add(key, o("dates", a(dates.get(3)), "message", null, "nextAvailableDate", next));
        }
        JsonObject attributes = o("currency", ref.currency,
                "isTransatlantic", search.legs.stream().anyMatch(l -> "US".equals(ref.airport(l[0]).country) || "US".equals(ref.airport(l[1]).country)),
                "isValidPromoCode", search.promoCode == null || search.promoCode.isEmpty() ? null : percent > 0);
        return data(o("type", "flexible", "attributes", attributes, "journey", journey, "primaryDates", primary));
    }

    private static Object noServiceDays(Backend.Req req) {
        String origin = Backend.require(req.query("origin"), "origin");
        String destination = Backend.require(req.query("destination"), "destination");
        ReferenceData.get().requireAirport(origin);
        ReferenceData.get().requireAirport(destination);
        JsonArray days = new JsonArray();
        LocalDate today = LocalDate.now();
        for (int i = 0; i < 330; i++) {
            LocalDate day = today.plusDays(i);
            if (Schedule.flights(origin, destination, day).isEmpty()) {
                days.add(day.format(Schedule.DAY));
            }
        }
        return data(a(o("values", days)));
    }

    /** Airports the plan page may start from (all with a route) or, given an origin, fly to. */
    private static Object planPageOrigins(Backend.Req req) {
        JsonArray origins = new JsonArray();
        String destination = req.query("destination");
        for (ReferenceData.Airport airport : ReferenceData.get().allAirports()) {
            if (!airport.routes.isEmpty() && (destination == null || destination.isEmpty() || airport.routes.contains(destination.toUpperCase(Locale.ROOT)))) {
                origins.add(airport.code);
            }
        }
        return o("origins", origins, "destinations", a(), "data", a(o("origins", origins)));
    }

    private static Object planPageDestinations(Backend.Req req) {
        ReferenceData.Airport origin = ReferenceData.get().requireAirport(req.query("origin"));
        JsonArray destinations = list(origin.routes);
        return o("origins", a(), "destinations", destinations, "data", a(o("destinations", destinations)));
    }

    // ---- the basket

    /** POST trips {fareIds}: starts the basket of the session with the fares chosen; answers 204. */
    private static Object selectTrips(Backend.Req req) {
        JsonArray ids = Backend.array(req.json(), "fareIds");
        if (ids.size() == 0) {
            throw fail(400, "module.flight.noFare", "No fare is chosen");
        }
        Basket previous = req.session.basket;
        Basket basket = new Basket();
        for (JsonElement id : ids) {
            if (!id.isJsonNull() && !id.getAsString().isEmpty()) {
                basket.fares.add(Schedule.parseFareId(id.getAsString()));
            }
        }
        basket.counts = basket.fares.get(0).passengers.clone();
        if (previous != null && previous.pnr != null && "change".equalsIgnoreCase(req.session.searchFlow)) {
            // A change of flights on a reservation (searched with flowType "change") keeps its passengers.
            basket.flow = "change";
            basket.pnr = previous.pnr;
            basket.purchasedPnr = previous.pnr;
            Reservations.Reservation reservation = Reservations.get(previous.pnr);
            if (reservation != null) {
                basket.previousFares.addAll(reservation.fares);
                // The booking's flights, each replaced by the new fare of its origin and destination (the app sends only the changed legs).
                List<Schedule.FareRef> chosen = new ArrayList<>(basket.fares);
                basket.fares.clear();
                for (Schedule.FareRef booked : reservation.fares) {
                    basket.fares.add(chosen.stream().filter(fare -> Basket.sameRoute(booked, fare)).findFirst().orElse(booked));
                }
                basket.counts = reservation.counts();
            }
            basket.passengers.addAll(previous.passengers);
            basket.email = previous.email;
            basket.phone = previous.phone;
        }
        for (Schedule.FareRef fare : basket.fares) {
            if (!basket.previousFares.contains(fare) && fare.flight.seatsLeft(fare.family) < basket.seated()) {
                throw fail(409, "module.flight.soldOut", "Not enough seats left on " + fare.flight.number + " at this fare");
            }
        }
        req.session.basket = basket;
        // No content: the app reads nothing from this reply (Call<Unit>, or a ResponseBody it never parses).
        return null;
    }

    /** The trip summary of the basket (TripSummaryResponse). */
    static JsonObject summary(Basket basket, Backend.Req req) {
        ReferenceData ref = ReferenceData.get();
        String currency = ref.currency;
        JsonObject journey = new JsonObject();
        List<JsonObject> consolidated = new ArrayList<>();
        for (int i = 0; i < basket.fares.size(); i++) {
            Schedule.FareRef fare = basket.fares.get(i);
            Schedule.Flight flight = fare.flight;
            JsonArray fares = new JsonArray();
            BigDecimal subTotal = BigDecimal.ZERO;
            String[][] types = {{"adult", "ADT"}, {"youngadult", "YTH"}, {"child", "CHD"}, {"infant", "INF"}};
            for (int t = 0; t < 4; t++) {
                int quantity = basket.counts[t];
                if (quantity == 0) {
                    continue;
                }
                BigDecimal each = Basket.fareFor(fare, types[t][1]);
                BigDecimal taxes = flight.taxes(types[t][1]);
                boolean change = "change".equals(basket.flow);
                if (change) {
                    // A change lists the fare difference per passenger (taxes included) and the change fee.
                    each = basket.difference(i, types[t][1]);
                    taxes = BigDecimal.ZERO;
                }
                BigDecimal all = each.multiply(BigDecimal.valueOf(quantity));
                subTotal = subTotal.add(all);
                fares.add(o("passengerQuantity", quantity, "passengerType", types[t][0],
                        "price", each.subtract(taxes), "subTotal", all, "taxesCharges", taxes.multiply(BigDecimal.valueOf(quantity)),
                        "discount", 0.0, "carrierImposedCharge", 0.0,
                        "changeFee", change && t < 3 ? basket.changeFee(i).doubleValue() : 0.0));
            }
            JsonObject trip = o("departure", o("airportCode", flight.origin.code, "date", flight.departure.format(Schedule.LOCAL)),
                    "arrival", o("airportCode", flight.destination.code, "date", flight.arrival.format(Schedule.LOCAL)),
                    "carrierAirline", o("code", flight.carrier(), "name", ref.carrierName),
                    "operatingAirline", o("code", flight.carrier(), "name", ref.carrierName),
                    "code", flight.carrier(), "number", Integer.parseInt(flight.digits()),
                    "duration", flight.duration(), "fareType", Schedule.familyCode(fare.family),
                    "flown", false, "stopoverDuration", null);
            journey.add(i == 0 ? "outbound" : "inbound", o("trips", a(trip),
                    "priceInfo", o("fares", fares, "subTotal", subTotal), "flown", false, "disrupted", false));
        }
        String[][] types = {{"adult", "ADT"}, {"youngadult", "YTH"}, {"child", "CHD"}, {"infant", "INF"}};
        for (int t = 0; t < 4; t++) {
            if (basket.counts[t] == 0) {
                continue;
            }
            BigDecimal fareOnly = BigDecimal.ZERO;
            BigDecimal taxes = BigDecimal.ZERO;
            for (Schedule.FareRef fare : basket.fares) {
                BigDecimal tax = fare.flight.taxes(types[t][1]);
                taxes = taxes.add(tax);
                fareOnly = fareOnly.add(Basket.fareFor(fare, types[t][1]).subtract(tax));
            }
            BigDecimal total = fareOnly.add(taxes).multiply(BigDecimal.valueOf(basket.counts[t]));
            consolidated.add(o("discount", "0.00", "fare", fareOnly.toPlainString(), "fullFare", fareOnly.toPlainString(),
                    "tax", taxes.toPlainString(), "total", total.toPlainString(), "numberOfPersons", basket.counts[t],
                    "paxType", types[t][0]));
        }
        BigDecimal fareTotal = basket.fareTotal();
        journey.add("totals", o("totalFare", fareTotal, "fullTotalFare", fareTotal.toPlainString(), "discount", "0.00",
                "consolidatedFareSummary", list(consolidated)));
        journey.addProperty("adminFee", "0.00");
        journey.addProperty("promoCode", basket.promoCode);
        journey.addProperty("groupBookingNumberOfPassengers", 0);
        journey.add("savings", o("ancillaries", 0, "familyFirst", 0, "fare", 0, "discountsBreakdown", a(), "total", 0));
        if (!journey.has("inbound")) {
            journey.add("inbound", null);
        }

        JsonObject passengers = Ancillaries.passengersSummary(basket);
        JsonObject extras = Ancillaries.travelExtrasDetails(basket);
        BigDecimal total = basket.total();
        JsonObject summary = o("type", "tripSummary",
                "attributes", o("currency", currency, "flowID", req == null ? null : req.session.id,
                        "changeFlightFlow", "change".equals(basket.flow), "editContactInfoFlow", false,
                        "upgradeCabinFlow", false, "addTravelEssentialFlow", "manage".equals(basket.flow)),
                "dccDetails", o("isDccEligible", false, "dccAmount", null),
                "insuranceDetails", Ancillaries.insuranceDetails(basket),
                "journey", journey,
                "passengersSummary", passengers,
                "pricePointSummary", o("pricePointCoveredBooking", basket.points > 0 && total.signum() == 0,
                        "pricePointTotalPoints", basket.points, "pricePointTotalAmount", basket.pointsAmount),
                "smsDetails", Ancillaries.smsDetails(basket),
                "totalSummary", o("totalDue", total.toPlainString(), "totalPrice", total.toPlainString()),
                "travelExtrasDetails", extras,
                "voucherSummary", basket.voucherNumber == null ? null
                        : o("voucherAmount", basket.voucherAmount.toPlainString(), "voucherCoveredBooking", total.signum() == 0));
        return summary;
    }

    /** PassengerInfoResponse: what the passenger form must ask for on this route. */
    private static JsonObject passengerInfo(Basket basket) {
        ReferenceData ref = ReferenceData.get();
        boolean uk = false;
        boolean transatlantic = false;
        for (Schedule.Flight flight : basket.flights()) {
            uk |= "GB".equals(flight.origin.country) || "GB".equals(flight.destination.country);
            transatlantic |= "US".equals(flight.origin.country) || "US".equals(flight.destination.country);
        }
        Schedule.Flight first = basket.fares.get(0).flight;
        JsonObject origin = ref.countries.get(first.origin.country);
        Schedule.FareRef back = basket.fares.size() > 1 ? basket.fares.get(1) : null;
        return o("dialCode", "+" + str(origin, "dialCode"), "groupBooking", basket.seated() > 9,
                "outB", first.origin.code + "-" + first.destination.code,
                "outboundSeleteFlightId", basket.fares.get(0).id,
                "inB", back == null ? null : back.flight.origin.code + "-" + back.flight.destination.code,
                "inboundSeleteFlightId", back == null ? null : back.id,
                "numberOfAdult", basket.counts[0], "numberOfYoungAdult", basket.counts[1],
                "numberOfChild", basket.counts[2], "numberOfInfant", basket.counts[3],
                "showAdditonalDtl", transatlantic, "transatlantic", transatlantic,
                "showInsurance", "IE".equals(first.origin.country), "ukRoute", uk);
    }

    /** The passenger form (SetPassengerRequest): names, types and contact of the travellers. */
    private static Object setPassengers(Backend.Req req) {
        Basket basket = req.session.basket();
        JsonObject body = req.json();
        JsonArray items = Backend.array(body, "passengerList");
        int[] counts = {Backend.integer(body, "numberOfAdult", basket.counts[0]),
                Backend.integer(body, "numberOfYoungAdult", basket.counts[1]),
                Backend.integer(body, "numberOfChild", basket.counts[2]),
                Backend.integer(body, "numberOfInfant", basket.counts[3])};
        if (items.size() != counts[0] + counts[1] + counts[2] + counts[3]) {
            throw fail(400, "module.passenger.count",
                    "The booking is for " + basket.travellers() + " passengers, " + items.size() + " were sent");
        }
        List<Passenger> passengers = new ArrayList<>();
        String email = str(body, "email");
        String phone = null;
        boolean sms = false;
        int id = 0;
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            Passenger passenger = new Passenger();
            // The app numbers its passengers from 0 (PassengerItem.passengerId); the list order when it sends none.
            passenger.id = Backend.integer(item, "passengerId", id);
            id++;
            passenger.type = passengerType(str(item, "type"));
            passenger.title = orEmpty(str(item, "title"));
            passenger.firstName = Backend.require(str(item, "firstName"), "firstName");
            passenger.lastName = Backend.require(str(item, "lastName"), "lastName");
            passenger.dateOfBirth = str(item, "dateOfBirth");
            passenger.gender = str(item, "gender");
            passenger.frequentFlyer = str(item, "adultFrequentFlier");
            passenger.associatedAdult = Backend.integer(item, "associatedPassIndex", 0);
            JsonObject contact = Backend.object(item, "tripContact");
            if (contact != null) {
                if (email == null || email.isEmpty()) {
                    email = str(contact, "passengerEmailId");
                }
                if (str(contact, "mobileNumber") != null && !str(contact, "mobileNumber").isEmpty()) {
                    phone = orEmpty(str(contact, "phoneCountryCode")) + orEmpty(str(contact, "phoneAreaCode")) + str(contact, "mobileNumber");
                }
                sms |= Backend.bool(contact, "sms");
            }
            passengers.add(passenger);
        }
        if (email == null || !email.contains("@")) {
            throw fail(400, "module.passenger.email", "A contact email is needed");
        }
        basket.passengers.clear();
        basket.passengers.addAll(passengers);
        basket.counts = counts;
        basket.email = email;
        basket.phone = phone;
        basket.smsOptIn = sms;
        JsonArray saved = new JsonArray();
        for (Passenger passenger : passengers) {
            saved.add(o("passengerId", passenger.id, "type", passenger.summaryType(), "firstName", passenger.firstName,
                    "lastName", passenger.lastName));
        }
        return data(o("passengers", saved, "email", email));
    }

    /** The app's passenger type names (ADULT, YOUNG_ADULT, ADULT_CODE ...) as ADT/YTH/CHD/INF. */
    static String passengerType(String type) {
        String value = type == null ? "" : type.toUpperCase(Locale.ROOT);
        if (value.contains("YOUNG") || value.equals("YTH") || value.equals("YAD")) {
            return "YTH";
        } else if (value.contains("CHILD") || value.equals("CHD")) {
            return "CHD";
        } else if (value.contains("INF")) {
            return "INF";
        }
        return "ADT";
    }

    static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
