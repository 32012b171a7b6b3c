// Stands in for the airline's backend (see Backend): the timetable and the fares. Every served
// route (backend-data.json) has a few flights a day, long-haul ones fewer; times, flight numbers,
// flying time (from the distance), prices (from distance, cabin, days to departure and load) and
// the seats taken are worked out from the route and the day, so the same question always gets
// the same answer.
package com.ixtabex.backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

final class Schedule {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter COMPACT = DateTimeFormatter.ofPattern("yyyyMMdd");

    /** Fare families in price order; the first three are sold in economy searches. */
    static final List<String> SHORT_HAUL_FARES = Arrays.asList("saver", "plus", "flex", "aerspace");
    static final List<String> LONG_HAUL_FARES = Arrays.asList("saver", "low", "flex", "bus", "busflex");

    private Schedule() {
    }

    /** One flight of the timetable on one day. */
    static final class Flight {
        final ReferenceData.Airport origin;
        final ReferenceData.Airport destination;
        final String number;
        final LocalDate day;
        final LocalDateTime departure;
        final LocalDateTime arrival;
        final long minutes;
        final int distanceKm;
        final boolean longHaul;
        final int slot;

        Flight(ReferenceData.Airport origin, ReferenceData.Airport destination, String number, LocalDate day,
               LocalTime time, int slot) {
            this.origin = origin;
            this.destination = destination;
            this.number = number;
            this.day = day;
            this.slot = slot;
            this.distanceKm = ReferenceData.distanceKm(origin, destination);
            this.longHaul = ReferenceData.get().longHaul(origin, destination);
            this.minutes = flyingMinutes(distanceKm);
            this.departure = LocalDateTime.of(day, time);
            ZonedDateTime leaves = departure.atZone(origin.zone);
            this.arrival = leaves.plusMinutes(minutes).withZoneSameInstant(destination.zone).toLocalDateTime();
        }

        String carrier() {
            return number.substring(0, 2);
        }

        String digits() {
            return number.substring(2);
        }

        String aircraft() {
            return longHaul ? "A330" : "A320";
        }

        ZonedDateTime departsAt() {
            return departure.atZone(origin.zone);
        }

        ZonedDateTime arrivesAt() {
            return arrival.atZone(destination.zone);
        }

        String duration() {
            return hoursMinutes(minutes);
        }

        /** The seat letters of a row, "_" for the aisle. */
        String layout(int row) {
            if (!longHaul) {
                return "ABC_DEF";
            }
            return row <= 5 ? "A_CD_F" : "AB_DEFG_HK";
        }

        int firstRow() {
            return longHaul ? 1 : 1;
        }

        int lastRow() {
            return longHaul ? 32 : 29;
        }

        boolean business(int row) {
            return longHaul && row <= 5;
        }

        /** Fare families this flight sells for a search of the cabin ("bus" or economy). */
        List<String> fares(String cabin) {
            boolean business = "bus".equalsIgnoreCase(cabin);
            if (longHaul) {
                return business ? LONG_HAUL_FARES.subList(3, 5) : LONG_HAUL_FARES.subList(0, 3);
            }
            return business ? SHORT_HAUL_FARES.subList(3, 4) : SHORT_HAUL_FARES.subList(0, 3);
        }

        /** Fare per adult of the family, before taxes. */
        BigDecimal fare(String family) {
            double base = longHaul ? 140 + distanceKm * 0.055 : 19 + distanceKm * 0.075;
            long daysAhead = Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), day));
            double demand = 1.0 + Math.max(0, 45 - daysAhead) / 45.0 * 0.9;
            int dayOfWeek = day.getDayOfWeek().getValue();
            if (dayOfWeek == 5 || dayOfWeek == 7) {
                demand += 0.12;
            }
            demand += (hash(number, day.toString()) % 21 - 10) / 100.0;
            return money(base * demand * multiplier(family));
        }

        /** Taxes and charges per passenger on this flight. */
        BigDecimal taxes(String passengerType) {
            if ("INF".equals(passengerType)) {
                return money(longHaul ? 25 : 5);
            }
            return money((longHaul ? 95 : 18) + distanceKm * 0.004);
        }

        /** Seats left at the fare family's price (the lower families sell out first). */
        int seatsLeft(String family) {
            int left = 2 + hash(number, day.toString(), family) % 9;
            return "saver".equals(family) && hash(number, day.toString()) % 7 == 0 ? 0 : left;
        }

        String key() {
            return number + "." + day.format(COMPACT) + "." + origin.code + "." + destination.code;
        }

        String fareId(String family, int[] passengers) {
            return key() + "." + family + "." + passengers[0] + "-" + passengers[1] + "-" + passengers[2] + "-" + passengers[3];
        }
    }

    static double multiplier(String family) {
        switch (family) {
            case "low":
                return 1.25;
            case "plus":
                return 1.4;
            case "flex":
                return 1.85;
            case "aerspace":
                return 2.6;
            case "bus":
                return 3.6;
            case "busflex":
                return 4.6;
            default:
                return 1.0;
        }
    }

    static String familyName(String family) {
        switch (family) {
            case "low":
                return "Smart";
            case "plus":
                return "Plus";
            case "flex":
                return "Flex";
            case "aerspace":
                return "AerSpace";
            case "bus":
                return "Business";
            case "busflex":
                return "Business Flex";
            default:
                return "Saver";
        }
    }

    /** The backend code of a fare family (as the app's FareTypeEnum names them). */
    static String familyCode(String family) {
        switch (family) {
            case "low":
                return "LOW";
            case "plus":
                return "PLS";
            case "flex":
                return "FLX";
            case "aerspace":
                return "ASP";
            case "bus":
                return "BUS";
            case "busflex":
                return "BFX";
            default:
                return "SVR";
        }
    }

    static long flyingMinutes(int km) {
        long minutes = 25 + Math.round(km / 13.0);
        return (minutes + 4) / 5 * 5;
    }

    static String hoursMinutes(long minutes) {
        return String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60);
    }

    static BigDecimal money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }

    static int hash(String... parts) {
        int h = 17;
        for (String part : parts) {
            h = h * 31 + (part == null ? 0 : part.hashCode());
        }
        h ^= (h >>> 16);
        return Math.abs(h % 100003);
    }

    /** Flights of the day on the route, by departure time; none when the route is not flown. */
    static List<Flight> flights(String from, String to, LocalDate day) {
        ReferenceData data = ReferenceData.get();
        ReferenceData.Airport origin = data.airport(from);
        ReferenceData.Airport destination = data.airport(to);
        List<Flight> flights = new ArrayList<>();
        if (origin == null || destination == null || !data.served(origin.code, destination.code) || day == null) {
            return flights;
        }
        boolean longHaul = data.longHaul(origin, destination);
        int routeIndex = routeIndex(origin.code, destination.code, longHaul);
        boolean outbound = origin.code.compareTo(destination.code) < 0;
        int count = longHaul ? 1 + hash(origin.code, destination.code) % 2 : 3 + hash(origin.code, destination.code) % 2;
        for (int slot = 0; slot < count; slot++) {
            // No service on one weekday of each short route's last slot.
            if (!longHaul && slot == count - 1 && day.getDayOfWeek().getValue() == 1 + hash(origin.code, destination.code) % 7) {
                continue;
            }
            LocalTime time = longHaul
                    ? LocalTime.of(outbound ? 11 : 17, 0).plusMinutes(slot * 230L + hash(origin.code, destination.code) % 6 * 10)
                    : LocalTime.of(6, 30).plusMinutes(slot * (15L * 60 / count) + (outbound ? 0 : 95) + hash(origin.code, destination.code) % 5 * 10);
            int number = (longHaul ? 100 : 300) + routeIndex * 10 + slot * 2 + (outbound ? 0 : 1);
            flights.add(new Flight(origin, destination, data.carrierCode + number, day, time, slot));
        }
        return flights;
    }

    /** The flight of this number on the day, or null when none flies. */
    static Flight flight(String number, LocalDate day) {
        if (number == null || day == null) {
            return null;
        }
        String wanted = normaliseNumber(number);
        ReferenceData data = ReferenceData.get();
        for (ReferenceData.Airport origin : data.allAirports()) {
            for (String to : origin.routes) {
                for (Flight flight : flights(origin.code, to, day)) {
                    if (flight.number.equals(wanted)) {
                        return flight;
                    }
                }
            }
        }
        return null;
    }

    /** "EI 152", "ei0152" and "152" all name EI152. */
    static String normaliseNumber(String number) {
        String carrier = ReferenceData.get().carrierCode;
        String text = number.replace(" ", "").toUpperCase(Locale.ROOT);
        if (text.startsWith(carrier)) {
            text = text.substring(carrier.length());
        }
        text = text.replaceFirst("^0+(?=\\d)", "");
        return carrier + text;
    }

    /** The flight a fare id (Flight.fareId) names, with its family and passenger counts. */
    static final class FareRef {
        final Flight flight;
        final String family;
        final int[] passengers;
        final String id;

        FareRef(Flight flight, String family, int[] passengers, String id) {
            this.flight = flight;
            this.family = family;
            this.passengers = passengers;
            this.id = id;
        }
    }

    static FareRef parseFareId(String id) {
        String[] parts = id == null ? new String[0] : id.trim().split("\\.");
        if (parts.length != 6) {
            throw Backend.fail(400, "module.flight.fareNotFound", "Unknown fare " + id);
        }
        LocalDate day;
        try {
            day = LocalDate.parse(parts[1], COMPACT);
        } catch (DateTimeParseException e) {
            throw Backend.fail(400, "module.flight.fareNotFound", "Unknown fare " + id);
        }
        Flight flight = null;
        for (Flight candidate : flights(parts[2], parts[3], day)) {
            if (candidate.number.equals(parts[0])) {
                flight = candidate;
            }
        }
        String[] counts = parts[5].split("-");
        if (flight == null || counts.length != 4 || !SHORT_HAUL_FARES.contains(parts[4]) && !LONG_HAUL_FARES.contains(parts[4])) {
            throw Backend.fail(404, "module.flight.fareNotFound", "The fare " + id + " is no longer sold");
        }
        int[] passengers = new int[4];
        for (int i = 0; i < 4; i++) {
            passengers[i] = Integer.parseInt(counts[i]);
        }
        return new FareRef(flight, parts[4], passengers, id);
    }

    private static int routeIndex(String a, String b, boolean longHaul) {
        ReferenceData data = ReferenceData.get();
        TreeSet<String> pairs = new TreeSet<>();
        for (ReferenceData.Airport origin : data.allAirports()) {
            for (String to : origin.routes) {
                ReferenceData.Airport other = data.airport(to);
                if (data.longHaul(origin, other) == longHaul) {
                    pairs.add(origin.code.compareTo(to) < 0 ? origin.code + to : to + origin.code);
                }
            }
        }
        String key = a.compareTo(b) < 0 ? a + b : b + a;
        return pairs.headSet(key).size();
    }

    /**
     * A day as the app sends it: "yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy", "yyyyMMdd", a date-time
     * starting with one of those, or "today", "tomorrow", "yesterday".
     */
    static LocalDate parseDay(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String value = text.trim();
        switch (value.toLowerCase(Locale.ROOT)) {
            case "today":
                return LocalDate.now();
            case "tomorrow":
                return LocalDate.now().plusDays(1);
            case "yesterday":
                return LocalDate.now().minusDays(1);
            default:
                break;
        }
        String[] patterns = {"yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy", "yyyyMMdd", "dd.MM.yyyy", "ddMMMyy", "dd MMM yyyy"};
        for (String pattern : patterns) {
            int length = pattern.replace("'", "").length();
            if (value.length() < length) {
                continue;
            }
            try {
                return LocalDate.parse(value.substring(0, length),
                        DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH).withResolverStyle(java.time.format.ResolverStyle.SMART));
            } catch (DateTimeParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    static long minutesBetween(ZonedDateTime a, ZonedDateTime b) {
        return Duration.between(a, b).toMinutes();
    }
}
