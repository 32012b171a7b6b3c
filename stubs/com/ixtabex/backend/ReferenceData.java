// Stands in for the airline's backend (see Backend): its reference data, read once from
// backend-data.json beside this file (airports and their routes, countries, partner markets,
// loyalty programmes, payment card types, fare cards and CMS fragments).
package com.ixtabex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

final class ReferenceData {

    private static final String FILE = "backend-data.json";
    private static final String SOURCE_DIR = "stubs/com/ixtabex/backend/";
    private static ReferenceData instance;

    static final class Airport {
        final String code;
        final String name;
        final String country;
        final double lat;
        final double lon;
        final ZoneId zone;
        final String terminal;
        final TreeSet<String> routes = new TreeSet<>();

        Airport(JsonObject json) {
            code = Backend.str(json, "code");
            name = Backend.str(json, "name");
            country = Backend.str(json, "country");
            lat = json.get("lat").getAsDouble();
            lon = json.get("lon").getAsDouble();
            zone = ZoneId.of(Backend.str(json, "zone"));
            terminal = Backend.str(json, "terminal");
        }
    }

    final JsonObject json;
    final String carrierCode;
    final String carrierName;
    final String currency;
    final int longHaulKm;
    final Map<String, Airport> airports = new LinkedHashMap<>();
    final Map<String, JsonObject> countries = new LinkedHashMap<>();

    private ReferenceData(JsonObject json) {
        this.json = json;
        JsonObject carrier = json.getAsJsonObject("carrier");
        carrierCode = Backend.str(carrier, "code");
        carrierName = Backend.str(carrier, "name");
        currency = Backend.str(json, "currency");
        longHaulKm = Backend.integer(json, "longHaulKm", 3500);
        for (JsonElement element : json.getAsJsonArray("countries")) {
            JsonObject country = element.getAsJsonObject();
            countries.put(Backend.str(country, "code"), country);
        }
        for (JsonElement element : json.getAsJsonArray("airports")) {
            Airport airport = new Airport(element.getAsJsonObject());
            airports.put(airport.code, airport);
        }
        // Routes are listed once, from either end; both directions are flown.
        for (JsonElement element : json.getAsJsonArray("airports")) {
            JsonObject object = element.getAsJsonObject();
            Airport from = airports.get(Backend.str(object, "code"));
            for (JsonElement to : Backend.array(object, "routes")) {
                Airport other = airports.get(to.getAsString());
                if (other != null) {
                    from.routes.add(other.code);
                    other.routes.add(from.code);
                }
            }
        }
    }

    static synchronized ReferenceData get() {
        if (instance == null) {
            instance = new ReferenceData(load(FILE));
        }
        return instance;
    }

    /**
     * A data file beside this one (backend-data.json, remote-config.json): from the class path
     * when the build copies it there, else from the source tree (for backend-data.json the system
     * property "backend.data", or stubs/... found from the working directory up).
     */
    static JsonObject load(String file) {
        return JsonParser.parseString(new String(bytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A file beside this one as it is (the data files, placeholder.png), found as {@link #load} says. */
    static byte[] bytes(String file) {
        try (InputStream in = ReferenceData.class.getResourceAsStream(file)) {
            if (in != null) {
                return in.readAllBytes();
            }
        } catch (IOException ignored) {
            // tried the source tree next
        }
        String property = FILE.equals(file) ? System.getProperty("backend.data") : null;
        List<Path> candidates = new ArrayList<>();
        if (property != null) {
            candidates.add(Paths.get(property));
        }
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            candidates.add(dir.resolve(SOURCE_DIR + file));
        }
        for (Path candidate : candidates) {
            if (Files.isRegularFile(candidate)) {
                try {
                    return Files.readAllBytes(candidate);
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read " + candidate, e);
                }
            }
        }
        throw new IllegalStateException("No " + file + " on the class path nor at " + SOURCE_DIR + file
                + " above " + Paths.get("").toAbsolutePath() + " (set -Dbackend.data)");
    }

    Airport airport(String code) {
        return code == null ? null : airports.get(code.trim().toUpperCase(Locale.ROOT));
    }

    Airport requireAirport(String code) {
        Airport airport = airport(code);
        if (airport == null) {
            throw Backend.fail(404, "module.airport.unknown", "Unknown airport " + code);
        }
        return airport;
    }

    Collection<Airport> allAirports() {
        return airports.values();
    }

    boolean served(String from, String to) {
        Airport origin = airport(from);
        return origin != null && to != null && origin.routes.contains(to.trim().toUpperCase(Locale.ROOT));
    }

    /** Great-circle distance in km. */
    static int distanceKm(Airport a, Airport b) {
        double lat1 = Math.toRadians(a.lat);
        double lat2 = Math.toRadians(b.lat);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.lon - a.lon);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (int) Math.round(2 * 6371 * Math.asin(Math.sqrt(h)));
    }

    boolean longHaul(Airport a, Airport b) {
        return distanceKm(a, b) >= longHaulKm;
    }

    String countryName(String code) {
        JsonObject country = countries.get(code);
        return country == null ? code : Backend.str(country, "name");
    }

    JsonObject section(String name) {
        return json.getAsJsonObject(name);
    }

    JsonArray list(String name) {
        return json.getAsJsonArray(name);
    }
}
