// Stands in for the airline's backend (see Backend): the web hosts the app opens or reads besides
// the gateway. The CMS fragments (legal, modals, change fees) from backend-data.json, the live
// flight updates page of the NearForm host built from the flight asked for, the travel-form
// route check of the UCT host, the feedback form host (lorroviaHost) keeping answers (read back by
// form) and taking events,
// and the personalisation host (boxeverHost): browser references, events of known browsers, and the
// home screen's call flows (popular destinations from the nearest airport's routes; this host keeps
// no searches or promotions, so those lists are empty).
package com.ixtabex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static com.ixtabex.backend.Backend.fail;
import static com.ixtabex.backend.Backend.o;
import static com.ixtabex.backend.Backend.route;
import static com.ixtabex.backend.Backend.str;

final class Partners {

    /** The answers (the "data" of each submission) taken for each feedback form, in order. */
    private static final java.util.Map<String, JsonArray> answers = new ConcurrentHashMap<>();

    /** Browser references the personalisation host gave out. */
    private static final Set<String> browsers = ConcurrentHashMap.newKeySet();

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
            browsers.add(ref);
            return o("status", "OK", "ref", ref);
        });
        route("GET", "/v1.2/event/create.json", Partners::event);
        route("POST", "/v2/callFlows", Partners::callFlow);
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
        if (ref == null || !browsers.contains(ref)) {
            return Backend.Reply.json(400, o("status", "unknown browser " + ref));
        }
        return o("status", "OK");
    }

    /** A call flow by its friendlyId: popular destinations (popdest) are the routes of params.nearestAirport. */
    private static Object callFlow(Backend.Req req) {
        JsonObject body = req.json();
        String flow = Backend.require(str(body, "friendlyId"), "friendlyId");
        if ("mobilehp_recentsearch".equals(flow)) {
            return o("tiles", new JsonArray());
        } else if ("mobapp_hptile".equals(flow)) {
            return o("mobAppHPtile", new JsonArray());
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
