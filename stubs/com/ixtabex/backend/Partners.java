// Stands in for the airline's backend (see Backend): the web hosts the app opens or reads besides
// the gateway. The CMS fragments (legal, modals, change fees) from backend-data.json, the live
// flight updates page of the NearForm host built from the flight asked for, the travel-form
// route check of the UCT host, the feedback form host (lorroviaHost) keeping answers (read back by
// form) and taking events,
// and the personalisation host (boxeverHost): browser references, events of known browsers, and the
// home screen's call flows: popular destinations from the nearest airport's routes, the browser's
// recent searches from the search events it sent, and a promotion of the lowest fare from the nearest airport;
// the destination images these name are one plain placeholder (placeholder.png).
// The anti-bot challenge on the mfp host's root (com.welrorel.protection's ChallengeFlow) gets its question; the
// answer comes encrypted with a key of the client's own and proves the app's signing certificates, so this
// stand-in, which decodes none of the client's strings and passes no integrity check, refuses it and gives no token.
package com.ixtabex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.ixtabex.backend.Backend.fail;
import static com.ixtabex.backend.Backend.o;
import static com.ixtabex.backend.Backend.route;
import static com.ixtabex.backend.Backend.str;

final class Partners {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** The answers (the "data" of each submission) taken for each feedback form, in order. */
    private static final java.util.Map<String, JsonArray> answers = new ConcurrentHashMap<>();

    /** Browser references the personalisation host gave out, with the search events each sent (newest last). */
    private static final Map<String, List<JsonObject>> browsers = new ConcurrentHashMap<>();

    private Partners() {
    }

    static void register() {
        route("GET", "/flight-status", Partners::liveUpdates);
        route("GET", "/route/{carrier}", Partners::routeCheck);
        route("GET", "/localized/en/modules/manage/change-fee/{haul}/fee.html", Partners::changeFee);
        route("POST", "/v1/forms/{formId}/feedback", Partners::feedback);
        route("GET", "/v1/forms/{formId}/feedback", req -> {
            JsonArray taken = answers.getOrDefault(req.var("formId"), new JsonArray());
            synchronized (taken) {
                return taken.deepCopy();
            }
        });
        route("POST", "/v1/events", req -> {
            Backend.require(str(req.json(), "event"), "event");
            return null;
        });
        route("GET", "/v1.2/browser/create.json", req -> {
            Backend.require(req.query("client_key"), "client_key");
            String ref = UUID.randomUUID().toString();
            browsers.put(ref, new CopyOnWriteArrayList<>());
            return o("status", "OK", "ref", ref);
        });
        route("GET", "/v1.2/event/create.json", Partners::event);
        route("POST", "/v2/callFlows", Partners::callFlow);
        // The destination images it hands out: one plain placeholder for every destination.
        Backend.routeWithoutSession("GET", "/images/destinations/{file}", req -> new Backend.Reply("image/png",
                ReferenceData.bytes("placeholder.png")));
        Backend.routeWithoutSession("GET", "/rSa9Vzy3KajA9f9m/v1/challenge", req -> challenge());
        Backend.routeWithoutSession("POST", "/rSa9Vzy3KajA9f9m/v1/challenge", req -> new Backend.Reply(403, "application/json",
                Backend.GSON.toJson(Backend.error(403, "challenge.unverifiable", "The answer cannot be checked here")))
                .header("Cache-Control", "max-age=" + CHALLENGE_SECONDS));
        Backend.fallback = Partners::page;
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + escape(title) + "</title></head><body><h1>" + escape(title) + "</h1>" + body + "</body></html>";
    }

    /** A CMS page of backend-data.json by its path ("x/", "x/index.html" and "x.html" are one page). */
    static Object page(Backend.Req req) {
        if (!"GET".equals(req.method)) {
            return null;
        }
        String path = String.join("/", req.path).replaceAll("(/index)?\\.html$", "").replaceAll("/$", "");
        JsonObject pages = ReferenceData.get().section("pages");
        JsonElement page = pages.get(path);
        if (page == null || !page.isJsonObject()) {
            return null;
        }
        JsonObject content = page.getAsJsonObject();
        return Backend.Reply.html(html(str(content, "title"), "<p>" + escape(str(content, "text")) + "</p>"));
    }

    /** Answers to a feedback form: kept and taken (201) when they are for the form of the path and carry data. */
    private static Object feedback(Backend.Req req) {
        JsonObject body = req.json();
        if (!req.var("formId").equals(str(body, "formId")) || Backend.object(body, "data") == null) {
            throw fail(400, "feedback.invalid", "No answers for form " + req.var("formId"));
        }
        JsonArray taken = answers.computeIfAbsent(req.var("formId"), id -> new JsonArray());
        synchronized (taken) {
            taken.add(Backend.object(body, "data"));
        }
        return new Backend.Reply(201, "application/json", "{}");
    }

    /** An event (BoxeverMessage as URL-encoded JSON) of a browser this host knows; status "OK", else the error status. */
    private static Object event(Backend.Req req) {
        Backend.require(req.query("client_key"), "client_key");
        JsonObject message = JsonParser.parseString(Backend.require(req.query("message"), "message")).getAsJsonObject();
        String ref = str(message, "browser_id") != null ? str(message, "browser_id") : str(message, "browserId");
        if (ref == null || !browsers.containsKey(ref)) {
            return Backend.Reply.json(400, o("status", "unknown browser " + ref));
        }
        // A flight search (SearchEvent): its route, dates and passengers.
        if ("SEARCH".equals(str(message, "type")) && str(message, "origin") != null && str(message, "destination") != null
                && str(message, "start") != null) {
            browsers.get(ref).add(message);
        }
        return o("status", "OK");
    }

    /** A call flow by its friendlyId: popular destinations (popdest) are the routes of params.nearestAirport. */
    private static Object callFlow(Backend.Req req) {
        JsonObject body = req.json();
        String flow = Backend.require(str(body, "friendlyId"), "friendlyId");
        if ("mobilehp_recentsearch".equals(flow)) {
            return o("tiles", recentSearches(body));
        } else if ("mobapp_hptile".equals(flow)) {
            return o("mobAppHPtile", promotion(req, str(Backend.object(body, "params"), "nearestAirport")));
        } else if (!"mobilehp_popdest".equals(flow)) {
            throw fail(404, "callflow.unknown", "No call flow " + flow);
        }
        ReferenceData ref = ReferenceData.get();
        ReferenceData.Airport from = ref.requireAirport(str(Backend.object(body, "params"), "nearestAirport"));
        JsonArray destinations = new JsonArray();
        for (String code : from.routes) {
            ReferenceData.Airport to = ref.airport(code);
            destinations.add(o("order", String.valueOf(destinations.size() + 1), "originIATA", from.code, "origin", from.name,
                    "destinationIATA", to.code, "destination", to.name,
                    "image", "http://" + req.header("Host") + "/images/destinations/" + to.code + ".jpg",
                    "deeplink", "ixtabex://search?sourceAirportCode_0=" + from.code + "&destinationAirportCode_0=" + to.code));
        }
        return o("popdest", destinations);
    }

    /** The browser's searches (RecentSearch tiles), newest first, one per route and dates, with a search link each. */
    private static JsonArray recentSearches(JsonObject body) {
        String ref = str(body, "browser_id") != null ? str(body, "browser_id") : str(body, "browserId");
        List<JsonObject> searches = ref == null ? null : browsers.get(ref);
        JsonArray tiles = new JsonArray();
        if (searches == null) {
            return tiles;
        }
        ReferenceData data = ReferenceData.get();
        Set<String> seen = new HashSet<>();
        for (int i = searches.size() - 1; i >= 0 && tiles.size() < 5; i--) {
            JsonObject search = searches.get(i);
            String from = str(search, "origin");
            String to = str(search, "destination");
            String start = str(search, "start");
            boolean oneWay = "OW".equals(str(search, "flight_type"));
            String end = oneWay ? null : str(search, "end");
            LocalDate day = Schedule.parseDay(start.length() > 10 ? start.substring(0, 10) : start);
            LocalDate back = end == null ? null : Schedule.parseDay(end.length() > 10 ? end.substring(0, 10) : end);
            if (day == null || day.isBefore(LocalDate.now()) || !oneWay && back == null
                    || data.airport(from) == null || data.airport(to) == null || !seen.add(from + to + day + back)) {
                continue;
            }
            int[] counts = {Backend.integer(search, "adults", 1), Backend.integer(search, "youngAdult", 0),
                    Backend.integer(search, "children", 0), Backend.integer(search, "infants", 0)};
            // The search link DeepLinkParser reads (after "#/").
            String link = "ixtabex://search#/?sourceAirportCode_0=" + from + "&destinationAirportCode_0=" + to
                    + "&departureDate_0=" + day + "&fareType=" + (oneWay ? "ONEWAY" : "RETURN")
                    + "&fareCategory=" + ("business".equalsIgnoreCase(str(search, "fare_class")) ? "BUSINESS" : "ECONOMY")
                    + "&promoCode=&groupBooking=false&numAdults=" + counts[0] + "&numYoungAdults=" + counts[1]
                    + "&numChildren=" + counts[2] + "&numInfants=" + counts[3]
                    + (oneWay ? "" : "&sourceAirportCode_1=" + to + "&destinationAirportCode_1=" + from + "&departureDate_1=" + back);
            tiles.add(o("order", String.valueOf(tiles.size() + 1), "origin", data.airport(from).name, "originIATA", from,
                    "destination", data.airport(to).name, "destinationIATA", to, "flightType", oneWay ? "OW" : "RT",
                    "startDate", start, "endDate", end, "passengerCount", String.valueOf(counts[0] + counts[1] + counts[2] + counts[3]),
                    "deeplink", link));
        }
        return tiles;
    }

    /** The promotion (PromotionalTile) of the lowest one-way fare from the airport over the next four weeks. */
    private static JsonArray promotion(Backend.Req req, String airport) {
        ReferenceData data = ReferenceData.get();
        ReferenceData.Airport from = data.requireAirport(airport);
        Schedule.Flight cheapest = null;
        for (String code : from.routes) {
            for (int days = 1; days <= 28; days++) {
                for (Schedule.Flight flight : Schedule.flights(from.code, code, LocalDate.now().plusDays(days))) {
                    if (cheapest == null || flight.fare("saver").compareTo(cheapest.fare("saver")) < 0) {
                        cheapest = flight;
                    }
                }
            }
        }
        JsonArray tiles = new JsonArray();
        if (cheapest == null) {
            return tiles;
        }
        int[] adult = {1, 0, 0, 0};
        String price = ("EUR".equals(data.currency) ? "€" : data.currency + " ")
                + Shopping.Basket.fareFor(new Schedule.FareRef(cheapest, "saver", adult, cheapest.fareId("saver", adult)), "ADT").toPlainString();
        String link = "ixtabex://search#/?sourceAirportCode_0=" + from.code + "&destinationAirportCode_0=" + cheapest.destination.code
                + "&departureDate_0=" + cheapest.day + "&fareType=ONEWAY&fareCategory=ECONOMY&promoCode=&groupBooking=false"
                + "&numAdults=1&numYoungAdults=0&numChildren=0&numInfants=0";
        tiles.add(o("type", "fare", "order", "1",
                "image", "http://" + req.header("Host") + "/images/destinations/" + cheapest.destination.code + ".jpg",
                "title", from.name + " to " + cheapest.destination.name,
                "herotext", "One way from " + price + " on " + cheapest.day.format(java.time.format.DateTimeFormatter.ofPattern("d MMMM", Locale.ENGLISH)),
                "buttontext", "Book now", "deeplink", link));
        return tiles;
    }

    private static final int CHALLENGE_SECONDS = 300;

    /** A challenge (question and session, ChallengeSessionParser): a fresh question in a session signed here. */
    private static Object challenge() {
        byte[] nonce = new byte[18];
        RANDOM.nextBytes(nonce);
        String question = Base64.getUrlEncoder().withoutPadding().encodeToString(nonce);
        String session = Payments.jwt(o("question", question, "exp", Instant.now().getEpochSecond() + CHALLENGE_SECONDS));
        return o("question", question, "session", session);
    }

    /** The change fee of a haul as the CMS fragment gives it ("€60"). */
    private static Object changeFee(Backend.Req req) {
        String haul = req.var("haul").toLowerCase(Locale.ROOT);
        JsonObject fees = ReferenceData.get().section("changeFees");
        if (!fees.has(haul)) {
            throw fail(404, "cms.notFound", "No change fee for " + haul);
        }
        String symbol = "EUR".equals(ReferenceData.get().currency) ? "€" : ReferenceData.get().currency;
        return Backend.Reply.html(symbol + fees.get(haul).getAsInt());
    }

    /** The live updates page of a flight (flightNumber and date) or of a booking's journey (pnr, name, routeIndex). */
    private static Object liveUpdates(Backend.Req req) {
        Schedule.Flight flight;
        String number = req.query("flightNumber");
        if (number != null) {
            LocalDate day = Schedule.parseDay(req.query("date"));
            flight = Schedule.flight(number, day == null ? LocalDate.now() : day);
        } else {
            Reservations.Reservation reservation = Reservations.find(req.query("pnr"),
                    req.query("name") == null ? null : req.query("name").trim().replaceAll(".*\\s", ""));
            int index = Math.max(0, req.queryInt("routeIndex", 0));
            flight = index < reservation.fares.size() ? reservation.fares.get(index).flight : null;
        }
        if (flight == null) {
            return new Backend.Reply(404, "text/html; charset=utf-8", html("Flight not found", "<p>No such flight.</p>"));
        }
        JsonObject details = FlightOps.details(flight);
        JsonObject leg = details.getAsJsonArray("flightLegInfos").get(0).getAsJsonObject();
        String body = "<p id=\"route\">" + escape(flight.origin.name) + " (" + flight.origin.code + ") to "
                + escape(flight.destination.name) + " (" + flight.destination.code + ")</p>"
                + "<p id=\"status\">" + escape(FlightOps.status(flight)) + "</p>"
                + "<p id=\"departure\">Departs " + escape(str(leg.getAsJsonObject("departureDateTime"), "estimated"))
                + ", gate " + escape(str(leg.getAsJsonObject("departureAirport"), "gate")) + ", terminal " + escape(flight.origin.terminal) + "</p>"
                + "<p id=\"arrival\">Arrives " + escape(str(leg.getAsJsonObject("arrivalDateTime"), "estimated"))
                + ", terminal " + escape(flight.destination.terminal) + "</p>";
        return Backend.Reply.html(html(flight.number + " " + flight.day, body));
    }

    /** UctRouteVerificationResult: whether the arrival country asks travellers for an entry form. */
    private static Object routeCheck(Backend.Req req) {
        ReferenceData ref = ReferenceData.get();
        ReferenceData.Airport to = ref.requireAirport(req.query("arrivalAirportCode"));
        ref.requireAirport(req.query("departureAirportCode"));
        String country = req.query("arrivalCountryCode") != null ? req.query("arrivalCountryCode") : to.country;
        boolean required = false;
        for (JsonElement code : ref.list("entryFormCountries")) {
            required |= code.getAsString().equalsIgnoreCase(country);
        }
        return o("formRequired", required, "formRequiredCountryCode", required ? country : "");
    }
}
