// Stands in for the airline's backend (see Backend): flight status. A flight of the timetable, by
// number and day or by route and day, with its status worked out from the clock against its
// schedule (a delay is kept per flight and day), its gate, terminals and baggage belt.
package com.ixtabex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import static com.ixtabex.backend.Backend.a;
import static com.ixtabex.backend.Backend.fail;
import static com.ixtabex.backend.Backend.o;
import static com.ixtabex.backend.Backend.route;

final class FlightOps {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    private FlightOps() {
    }

    static void register() {
        route("GET", "/mobile/flight-ops/v1/flightinfo/{date}/{flight}", FlightOps::byNumber);
        route("GET", "/mobile/flight-ops/v1/flightinfo/{date}/{from}/{to}", FlightOps::byRoute);
    }

    /** Minutes the flight leaves late on its day (none for most). */
    static long delay(Schedule.Flight flight) {
        int h = Schedule.hash(flight.key(), "delay");
        return h % 10 < 2 ? 15 + h % 41 : 0;
    }

    static String status(Schedule.Flight flight) {
        long delay = delay(flight);
        ZonedDateTime departs = flight.departsAt().plusMinutes(delay);
        ZonedDateTime arrives = flight.arrivesAt().plusMinutes(delay);
        ZonedDateTime now = ZonedDateTime.now(flight.origin.zone);
        if (now.isBefore(departs.minusMinutes(40))) {
            return delay > 0 ? "DELAYED" : "on time";
        } else if (now.isBefore(departs)) {
            return "BOARDING";
        } else if (now.isBefore(departs.plusMinutes(10))) {
            return "TAXIING";
        } else if (now.isBefore(arrives)) {
            return "EN ROUTE";
        } else if (now.isBefore(arrives.plusMinutes(15))) {
            return "LANDED";
        }
        return "ARRIVED";
    }

    private static String gate(Schedule.Flight flight, boolean departure) {
        return String.valueOf((char) ('A' + Schedule.hash(flight.key(), departure ? "dg" : "ag") % 4))
                + (1 + Schedule.hash(flight.key(), departure ? "dgn" : "agn") % 30);
    }

    static JsonObject details(Schedule.Flight flight) {
        ReferenceData ref = ReferenceData.get();
        long delay = delay(flight);
        String status = status(flight);
        Instant now = Instant.now();
        LocalDateTime departureEstimate = flight.departure.plusMinutes(delay);
        LocalDateTime arrivalEstimate = flight.arrival.plusMinutes(delay);
        boolean departed = !flight.departsAt().plusMinutes(delay).toInstant().isAfter(now);
        boolean arrived = !flight.arrivesAt().plusMinutes(delay).toInstant().isAfter(now);
        JsonObject leg = o("arrivalAirports", a(o("baggageClaim", arrived ? String.valueOf(1 + Schedule.hash(flight.key(), "belt") % 8) : null,
                        "locationCode", flight.destination.code, "terminal", flight.destination.terminal, "diversion", false,
                        "codeContext", "IATA", "gate", gate(flight, false))),
                "legDistance", flight.distanceKm,
                "departureDateTime", o("scheduled", flight.departure.format(DATE), "estimated", departureEstimate.format(DATE),
                        "actual", departed ? departureEstimate.format(DATE) : null),
                "equipment", o("airEquipType", flight.aircraft(), "value", flight.aircraft()),
                "operatingAirline", o("code", flight.carrier(), "flightNumber", flight.digits(), "value", ref.carrierName),
                "flightNumber", flight.digits(), "flightStatus", status,
                "departureAirport", o("locationCode", flight.origin.code, "terminal", flight.origin.terminal,
                        "codeContext", "IATA", "gate", gate(flight, true)),
                "arrivalDateTime", o("scheduled", flight.arrival.format(DATE), "estimated", arrivalEstimate.format(DATE),
                        "actual", arrived ? arrivalEstimate.format(DATE) : null),
                "groundDuration", null,
                "marketingAirline", o("code", flight.carrier(), "value", ref.carrierName),
                "onTimeRate", 100 - Schedule.hash(flight.origin.code, flight.destination.code) % 25,
                "journeyDuration", flight.duration());
        return o("flightLegInfos", a(leg), "totalTripTime", flight.duration(), "totalMiles", Math.round(flight.distanceKm / 1.609),
                "totalGroundTime", "00:00", "totalFlightTime", flight.duration(), "flightNumber", flight.number,
                "messageStatus", status);
    }

    private static JsonObject response(JsonArray details) {
        return o("flightInfoDetails", details, "success", o(), "timeStamp", ZonedDateTime.now().toLocalDateTime().format(DATE));
    }

    private static Object byNumber(Backend.Req req) {
        LocalDate day = Schedule.parseDay(req.var("date"));
        if (day == null) {
            throw fail(400, "module.flightinfo.date", "Not a date: " + req.var("date"));
        }
        Schedule.Flight flight = Schedule.flight(req.var("flight"), day);
        if (flight == null) {
            throw fail(404, "module.flightinfo.notFound", "No flight " + req.var("flight") + " on " + day);
        }
        return response(a(details(flight)));
    }

    private static Object byRoute(Backend.Req req) {
        LocalDate day = Schedule.parseDay(req.var("date"));
        if (day == null) {
            throw fail(400, "module.flightinfo.date", "Not a date: " + req.var("date"));
        }
        ReferenceData.get().requireAirport(req.var("from"));
        ReferenceData.get().requireAirport(req.var("to"));
        List<Schedule.Flight> flights = Schedule.flights(req.var("from"), req.var("to"), day);
        if (flights.isEmpty()) {
            throw fail(404, "module.flightinfo.notFound", "No flights from " + req.var("from") + " to " + req.var("to") + " on " + day);
        }
        JsonArray details = new JsonArray();
        for (Schedule.Flight flight : flights) {
            details.add(details(flight));
        }
        return response(details);
    }
}
