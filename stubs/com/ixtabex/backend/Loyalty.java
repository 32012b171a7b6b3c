// Stands in for the airline's backend (see Backend): profiles and the loyalty club. A member is
// known by the sign-in token the app sends (the sign-in provider's ID token: its "sub", "email" and
// name claims); the profile is made from those claims on first sight and kept here, with the
// club number, tier, points (earned on purchases made while signed in, spent as price points on
// a fare), the point transactions and the member's trips. Also the partner loyalty programmes,
// email changes and verification, and the web session keep-alive.
package com.ixtabex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static com.ixtabex.backend.Backend.a;
import static com.ixtabex.backend.Backend.data;
import static com.ixtabex.backend.Backend.fail;
import static com.ixtabex.backend.Backend.o;
import static com.ixtabex.backend.Backend.route;
import static com.ixtabex.backend.Backend.str;

final class Loyalty {

    private Loyalty() {
    }

    static final class Member {
        final String id;
        String email;
        String firstName;
        String lastName;
        String title = "";
        String birthDate;
        String gender;
        String phone;
        String country = "IE";
        String clubNumber;
        /** The password given at registration, which the sign-in service (Auth0) checks. */
        String password;
        boolean verified;
        boolean deleteRequested;
        int points;
        final List<JsonObject> transactions = new ArrayList<>();
        final List<JsonObject> companions = new ArrayList<>();
        /** The travel documents (passport, redress number) as the profile was last sent them. */
        JsonArray documents = new JsonArray();

        Member(String id) {
            this.id = id;
        }

        String tier() {
            return points >= 20000 ? "Platinum" : points >= 8000 ? "Silver" : "Green";
        }
    }

    private static final Map<String, Member> members = new ConcurrentHashMap<>();
    private static final Map<String, String> verificationTokens = new ConcurrentHashMap<>();

    static void register() {
        route("GET", "/mobile/loyalty/v2/profiles", req -> profiles(member(req)));
        route("PUT", "/mobile/loyalty/v1/profiles", Loyalty::modify);
        route("POST", "/mobile/loyalty/v1/profiles", Loyalty::create);
        route("PUT", "/mobile/loyalty/v1/profiles/updateemail", Loyalty::updateEmail);
        route("POST", "/mobile/loyalty/v1/profiles/verifyEmail", Loyalty::verifyEmail);
        route("POST", "/mobile/loyalty/v1/profiles/createAerClubAccount", Loyalty::joinClub);
        route("PUT", "/mobile/loyalty/v1/profiles/activateAerClubAccount", Loyalty::joinClub);
        route("POST", "/mobile/loyalty/v1/profiles/activateAerClubExisting", Loyalty::linkClub);
        route("POST", "/mobile/loyalty/v1/profiles/linkExistingProfile", Loyalty::linkClub);
        route("POST", "/mobile/loyalty/v1/profiles/linkNewProfile", Loyalty::linkClub);
        route("POST", "/mobile/loyalty/v1/profiles/findAviosAccount", Loyalty::findAccount);
        route("DELETE", "/mobile/loyalty/v1/profiles/{path}", req -> deleteEntry(req, req.var("path"), null));
        route("DELETE", "/mobile/loyalty/v1/profiles/{path}/{id}", req -> deleteEntry(req, req.var("path"), req.var("id")));
        route("POST", "/mobile/loyalty/v1/profiles/deleteRequest", req -> {
            member(req).deleteRequested = true;
            return data(o("deleteRequested", true));
        });
        route("GET", "/mobile/loyalty/v1/profiles/resendVerification", Loyalty::resendVerification);
        route("GET", "/mobile/loyalty/v1/profiles/verify", Loyalty::verify);
        route("GET", "/mobile/loyalty/v1/profiles/username", Loyalty::username);
        route("GET", "/mobile/loyalty/v1/profiles/readAviosTransactions", Loyalty::transactions);
        route("GET", "/mobile/loyalty/v1/programmes", req -> ReferenceData.get().list("loyaltyProgrammes"));
        route("POST", "/mobile/loyalty/v1/programmes/{code}/{number}/validate", Loyalty::validateNumber);
        route("POST", "/mobile/loyalty/v1/session", Loyalty::session);
        route("POST", "/mobile/loyalty/v1/profileEI/logout", req -> {
            req.session.memberId = null;
            return data(o("loggedOut", true));
        });
        route("GET", "/mobile/loyalty/v2/price-points", req -> pricePoints(req, member(req)));
        route("POST", "/mobile/loyalty/v1/make/pricepoints", Loyalty::selectPricePoint);
        route("GET", "/mobile/utilities/v1/currentTimeout", req -> timeout(req.session));
        route("POST", "/mobile/utilities/v1/extendUiSession", Loyalty::extendSession);
    }

    /** Length of a UI session, and how many times the user may extend it. */
    static final int UI_SESSION_SECONDS = 20 * 60;
    static final int UI_SESSION_EXTENSIONS = 3;

    /** SessionResponse: what is left of the session's time, when to warn, and whether it can be extended. */
    private static JsonObject timeout(Backend.Session session) {
        long remaining = Math.max(0, (session.expiresAt - System.currentTimeMillis()) / 1000);
        return o("remainingSessionTime", remaining, "popUpDisplayTime", Math.min(60, remaining),
                "availableAttempts", session.extensionsLeft > 0);
    }

    private static Object extendSession(Backend.Req req) {
        Backend.Session session = req.session;
        if (session.extensionsLeft == 0 || session.expiresAt < System.currentTimeMillis()) {
            throw fail(409, "module.session.expired", "The session cannot be extended");
        }
        session.extensionsLeft--;
        session.expiresAt = System.currentTimeMillis() + UI_SESSION_SECONDS * 1000L;
        return timeout(session);
    }

    // ---- who is asking

    /** The claims of a JWT (unverified: the sign-in provider signs it, not this backend). */
    private static JsonObject claims(String token) {
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The member the request's sign-in token names; 401 without one. */
    static Member member(Backend.Req req) {
        String token = req.authToken();
        if (token == null) {
            if (req.session.memberId != null && members.containsKey(req.session.memberId)) {
                return members.get(req.session.memberId);
            }
            throw fail(401, "service.profile.unauthorized", "Sign in first");
        }
        JsonObject claims = claims(token);
        String id = claims != null && str(claims, "sub") != null ? str(claims, "sub")
                : "member-" + Integer.toHexString(token.hashCode());
        if (claims != null && Backend.integer(claims, "exp", Integer.MAX_VALUE) < Instant.now().getEpochSecond()) {
            throw fail(401, "service.profile.expired", "The sign-in has expired");
        }
        Member member = members.computeIfAbsent(id, Member::new);
        synchronized (member) {
            if (member.email == null && claims != null) {
                member.email = str(claims, "email");
                member.firstName = str(claims, "given_name");
                member.lastName = str(claims, "family_name");
                String name = str(claims, "name");
                if ((member.firstName == null || member.lastName == null) && name != null && name.contains(" ")) {
                    member.firstName = name.substring(0, name.indexOf(' '));
                    member.lastName = name.substring(name.indexOf(' ') + 1);
                }
                member.verified = Backend.bool(claims, "email_verified");
            }
        }
        req.session.memberId = member.id;
        return member;
    }

    /** The member with the email, or null. */
    static Member byEmail(String email) {
        for (Member m : members.values()) {
            if (email != null && email.equalsIgnoreCase(m.email)) {
                return m;
            }
        }
        return null;
    }

    static Member byId(String id) {
        return id == null ? null : members.get(id);
    }

    /** A profile made by a sign-up at the sign-in service. */
    static Member signUp(String email, String password, String firstName, String lastName) {
        Member m = new Member("member-" + UUID.randomUUID());
        m.email = email;
        m.password = password;
        m.firstName = firstName;
        m.lastName = lastName;
        members.put(m.id, m);
        return m;
    }

    static void spend(String memberId, int points) {
        Member member = members.get(memberId);
        if (member != null) {
            synchronized (member) {
                member.points -= points;
                member.transactions.add(o("date", LocalDate.now().toString(), "description", "Points used on a booking",
                        "points", -points, "type", "REDEEM"));
            }
        }
    }

    /** Points for a purchase made while signed in: two per euro paid. */
    static void earn(String memberId, Reservations.Reservation reservation, BigDecimal paid) {
        Member member = memberId == null ? null : members.get(memberId);
        if (member != null && member.clubNumber != null) {
            int points = paid.multiply(BigDecimal.valueOf(2)).intValue();
            synchronized (member) {
                member.points += points;
                member.transactions.add(o("date", LocalDate.now().toString(), "description", "Booking " + reservation.pnr,
                        "points", points, "type", "EARN", "pnr", reservation.pnr));
            }
        }
    }

    // ---- profiles

    /** ProfilesAPIGWJson: the member's profile (and club account) with the session token. */
    static JsonObject profiles(Member m) {
        // The account's sign-in name (securityInfo.username, the member's email) comes with the
        // club account, or alone for a member outside the club.
        JsonArray loyalties = new JsonArray();
        if (m.clubNumber != null) {
            loyalties.add(o("rph", "1", "remark", "Registered", "effectiveDate", LocalDate.now().minusYears(1).toString(),
                    "expireDate", LocalDate.now().plusYears(1).toString(), "membershipID", m.clubNumber,
                    "programID", ReferenceData.get().carrierCode, "loyalLevel", m.tier(),
                    "subAccountBalances", a(o("balance", m.points, "type", "POINTS")), "signupDate", LocalDate.now().toString(),
                    "securityInfo", o("username", m.email)));
        } else {
            loyalties.add(o("rph", "1", "securityInfo", o("username", m.email)));
        }
        JsonArray trips = new JsonArray();
        for (Reservations.Reservation reservation : Reservations.forMember(m.id)) {
            trips.add(o("originDestinationOptions", o("originDestinationOptions", Reservations.originDestinationOptions(reservation)),
                    "pnrPk", reservation.pnr, "pnrRef", reservation.pnr, "bookedCityCode", reservation.fares.get(0).flight.origin.code,
                    "creationDateTime", reservation.created.toString(), "lastUpdateDateTime", Instant.now().toString()));
        }
        JsonObject customer = o("personNames", a(o("givenNames", a(m.firstName), "surname", m.lastName,
                        "nameTitles", m.title.isEmpty() ? a() : a(m.title))),
                "telephones", m.phone == null ? a() : a(o("phoneNumber", m.phone, "rph", "1")),
                "emails", m.email == null ? a() : a(o("value", m.email, "rph", "1")),
                "addresses", a(), "citizenCountryNames", a(), "relatedTravelers", list(m.companions),
                "custLoyalties", loyalties, "residentCountry", m.country, "language", "EN",
                "birthDate", m.birthDate, "gender", m.gender, "documents", m.documents);
        JsonObject profile = o("customer", customer, "optInStatus", "OptedIn", "id", m.id,
                "tpaextensions", o("profileBookingDatas", trips));
        return o("profiles", o("profileInfos", a(o("profile", profile)), "timeStamp", Instant.now().toString(),
                "transactionIdentifier", UUID.randomUUID().toString()),
                "token", null, "expiry", Instant.now().plusSeconds(3600).toString());
    }

    private static JsonArray list(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    /** The customer of a profile request body, wherever the body keeps it. */
    private static JsonObject customer(JsonObject body) {
        for (String path : new String[] {"profile.customer", "profileModify.customer", "customer", "profileInfo.profile.customer", "profiles.profileInfos.0.profile.customer"}) {
            JsonElement element = body;
            for (String part : path.split("\\.")) {
                if (element == null || element.isJsonNull()) {
                    break;
                }
                if (element.isJsonArray()) {
                    element = element.getAsJsonArray().size() > Integer.parseInt(part) ? element.getAsJsonArray().get(Integer.parseInt(part)) : null;
                } else if (element.isJsonObject()) {
                    element = element.getAsJsonObject().get(part);
                } else {
                    element = null;
                }
            }
            if (element != null && element.isJsonObject()) {
                return element.getAsJsonObject();
            }
        }
        return body;
    }

    private static void apply(Member m, JsonObject customer) {
        JsonArray names = Backend.array(customer, "personNames");
        if (names.size() > 0) {
            JsonObject name = names.get(0).getAsJsonObject();
            JsonArray given = Backend.array(name, "givenNames");
            if (given.size() > 0) {
                m.firstName = given.get(0).getAsString();
            }
            if (str(name, "surname") != null) {
                m.lastName = str(name, "surname");
            }
            JsonArray titles = Backend.array(name, "nameTitles");
            if (titles.size() > 0) {
                m.title = titles.get(0).getAsString();
            }
        }
        JsonArray phones = Backend.array(customer, "telephones");
        if (phones.size() > 0) {
            m.phone = str(phones.get(0).getAsJsonObject(), "phoneNumber");
        }
        if (str(customer, "birthDate") != null) {
            m.birthDate = str(customer, "birthDate");
        }
        if (str(customer, "gender") != null) {
            m.gender = str(customer, "gender");
        }
        if (str(customer, "residentCountry") != null) {
            m.country = str(customer, "residentCountry");
        }
        if (Backend.array(customer, "documents").size() > 0) {
            m.documents = Backend.array(customer, "documents");
        }
        JsonArray companions = Backend.array(customer, "relatedTravelers");
        if (companions.size() > 0) {
            m.companions.clear();
            companions.forEach(c -> m.companions.add(c.getAsJsonObject()));
        }
    }

    private static JsonObject profileResponse(Member m) {
        return o("success", o(), "uniqueIDs", a(o("id", m.id)), "timeStamp", Instant.now().toString(), "token", null);
    }

    private static Object modify(Backend.Req req) {
        Member m = member(req);
        synchronized (m) {
            apply(m, customer(req.json()));
        }
        return data(profileResponse(m));
    }

    /** A new profile (ProfileInfoAPIGW) for the email it names, signed in on this session. */
    private static Object create(Backend.Req req) {
        JsonObject customer = customer(req.json());
        JsonArray emails = Backend.array(customer, "emails");
        String email = emails.size() > 0 ? str(emails.get(0).getAsJsonObject(), "value") : null;
        if (email == null || !email.contains("@")) {
            throw fail(400, "service.profile.email", "An email address is needed");
        }
        for (Member existing : members.values()) {
            if (email.equalsIgnoreCase(existing.email)) {
                throw fail(409, "service.profile.exists", "A profile already exists for " + email);
            }
        }
        Member m = new Member("member-" + UUID.randomUUID());
        m.email = email;
        JsonArray loyalties = Backend.array(customer, "custLoyalties");
        m.password = loyalties.size() == 0 ? null : str(Backend.object(loyalties.get(0).getAsJsonObject(), "securityInfo"), "password");
        apply(m, customer);
        members.put(m.id, m);
        String token = UUID.randomUUID().toString();
        verificationTokens.put(token, m.id);
        req.session.memberId = m.id;
        // The new profile's token, which the app keeps for the activation email's link (verify).
        return Backend.Reply.json(200, data(profileResponse(m))).header("X-Profile-Auth-Token", token);
    }

    /** An error list in a 200 body, as the change and verify email calls and the verify link answer a refusal. */
    private static JsonObject refusal(String code, String message) {
        return o("errors", o("errors", a(o("code", code, "value", message))));
    }

    /** The new address of a member: the echo token the verification email carries, or error 300 when another profile has it. */
    private static Object updateEmail(Backend.Req req) {
        Member m = member(req);
        JsonObject body = req.json();
        String email = str(body, "email") != null ? str(body, "email") : str(body, "newEmail");
        if (email == null) {
            JsonArray emails = Backend.array(customer(body), "emails");
            email = emails.size() > 0 ? str(emails.get(0).getAsJsonObject(), "value") : null;
        }
        if (email == null || !email.contains("@")) {
            throw fail(400, "service.profile.email", "A valid email address is needed");
        }
        for (Member other : members.values()) {
            if (other != m && email.equalsIgnoreCase(other.email)) {
                return refusal("300", "The address " + email + " belongs to another profile");
            }
        }
        synchronized (m) {
            m.email = email;
            m.verified = false;
        }
        String token = UUID.randomUUID().toString();
        verificationTokens.put(token, m.id);
        return o("success", o(), "echoToken", token);
    }

    /** The verification link: its token (X-Profile-Auth-Token, as the link carries it) for the address in securityInfo. */
    private static Object verifyEmail(Backend.Req req) {
        String token = req.header("X-Profile-Auth-Token");
        token = token == null ? null : URLDecoder.decode(token, StandardCharsets.UTF_8);
        JsonArray loyalties = Backend.array(customer(req.json()), "custLoyalties");
        String email = loyalties.size() == 0 ? null : str(Backend.object(loyalties.get(0).getAsJsonObject(), "securityInfo"), "username");
        String id = token == null ? null : verificationTokens.get(token);
        Member m = id == null ? null : members.get(id);
        if (m == null || email == null || !email.equalsIgnoreCase(m.email)) {
            return refusal("309", "The verification link is not valid or was used");
        }
        verificationTokens.remove(token);
        m.verified = true;
        return o("success", o(), "echoToken", token);
    }

    private static Object resendVerification(Backend.Req req) {
        String email = Backend.require(req.query("email"), "email");
        for (Member m : members.values()) {
            if (email.equalsIgnoreCase(m.email)) {
                String token = UUID.randomUUID().toString();
                verificationTokens.put(token, m.id);
                return o("token", null, "expiry", Instant.now().plusSeconds(86400).toString());
            }
        }
        throw fail(404, "service.profile.notFound", "No profile for " + email);
    }

    private static Object verify(Backend.Req req) {
        String token = Backend.require(req.query("token"), "token");
        String id = verificationTokens.remove(token);
        if (id == null || !members.containsKey(id)) {
            return refusal("309", "The verification link is not valid or was used");
        }
        members.get(id).verified = true;
        return data(o("verified", true));
    }

    private static Object username(Backend.Req req) {
        String email = Backend.require(req.query("email"), "email");
        for (Member m : members.values()) {
            if (email.equalsIgnoreCase(m.email)) {
                return profiles(m);
            }
        }
        throw fail(404, "service.profile.notFound", "No profile for " + email);
    }

    /** Joins the club: the member gets a club number (Luhn-checked, 12 digits, as Payments.luhn takes). */
    private static Object joinClub(Backend.Req req) {
        Member m = member(req);
        synchronized (m) {
            apply(m, customer(req.json()));
            if (m.clubNumber == null) {
                String base = String.format(Locale.ROOT, "%011d", Math.abs((long) m.id.hashCode()) % 100_000_000_000L);
                for (int check = 0; check < 10; check++) {
                    if (Payments.luhn(base + check)) {
                        m.clubNumber = base + check;
                    }
                }
            }
        }
        return data(profiles(m));
    }

    /** Links an existing club account (membershipID query) to the profile. */
    private static Object linkClub(Backend.Req req) {
        Member m = member(req);
        String number = Backend.require(req.query("membershipID"), "membershipID");
        if (!number.matches("\\d{8,12}") || !Payments.luhn(number)) {
            throw fail(400, "service.profile.clubNumber", "The club number " + number + " is not valid");
        }
        for (Member other : members.values()) {
            if (other != m && number.equals(other.clubNumber)) {
                throw fail(409, "service.profile.clubLinked", "This club number is linked to another profile");
            }
        }
        synchronized (m) {
            m.clubNumber = number;
            apply(m, customer(req.json()));
        }
        return data(profiles(m));
    }

    private static Object findAccount(Backend.Req req) {
        JsonObject body = req.json();
        String number = str(body, "membershipID");
        String email = str(body, "email");
        for (Member m : members.values()) {
            if (number != null && number.equals(m.clubNumber) || email != null && email.equalsIgnoreCase(m.email)) {
                return profiles(m);
            }
        }
        throw fail(404, "service.profile.notFound", "No club account matches");
    }

    private static Object deleteEntry(Backend.Req req, String path, String id) {
        Member m = member(req);
        synchronized (m) {
            if (path.toLowerCase(Locale.ROOT).contains("companion") || path.toLowerCase(Locale.ROOT).contains("related")) {
                m.companions.removeIf(c -> id == null || id.equals(str(c, "rph")) || id.equals(str(c, "id")));
            } else if (path.toLowerCase(Locale.ROOT).contains("phone")) {
                m.phone = null;
            } else {
                throw fail(404, "service.notFound", "Nothing to delete at " + path);
            }
        }
        return data(profileResponse(m));
    }

    /** The profile with the member's point transactions where the app reads them: the customer's tpaextensions. */
    private static Object transactions(Backend.Req req) {
        Member m = member(req);
        JsonObject profiles = profiles(m);
        JsonArray list = new JsonArray();
        synchronized (m) {
            for (JsonObject t : m.transactions) {
                int points = t.get("points").getAsInt();
                list.add(o("type", points < 0 ? "Debit" : "Credit", "dateMade", str(t, "date") + "T00:00:00.000",
                        "description", str(t, "description"), "amount", Math.abs(points), "currency", "Avios"));
            }
        }
        profiles.getAsJsonObject("profiles").getAsJsonArray("profileInfos").get(0).getAsJsonObject()
                .getAsJsonObject("profile").getAsJsonObject("customer").add("tpaextensions", o("transactions", list));
        return profiles;
    }

    /** A partner programme number against the programme's pattern. */
    private static Object validateNumber(Backend.Req req) {
        String code = req.var("code");
        String number = req.var("number");
        for (JsonElement element : ReferenceData.get().list("loyaltyProgrammes")) {
            JsonObject programme = element.getAsJsonObject();
            if (code.equalsIgnoreCase(str(programme, "code"))) {
                if (!number.matches(str(programme, "regex"))) {
                    throw fail(400, "module.loyalty.invalidNumber", "Not a valid " + str(programme, "name") + " number");
                }
                return data(o("valid", true, "code", code, "number", number));
            }
        }
        throw fail(404, "module.loyalty.unknownProgramme", "Unknown programme " + code);
    }

    private static Object session(Backend.Req req) {
        Member m = member(req);
        return o("profileCorrelationId", req.session.id + ":" + m.id);
    }

    // ---- points on a fare

    private static JsonObject pricePoints(Backend.Req req, Member m) {
        Shopping.Basket basket = req.session.basket();
        if (m.clubNumber == null) {
            throw fail(409, "module.loyalty.notMember", "Join the club to pay with points");
        }
        BigDecimal fares = basket.fareTotal();
        JsonArray points = new JsonArray();
        for (int percent : new int[] {25, 50, 100}) {
            BigDecimal amount = fares.multiply(BigDecimal.valueOf(percent)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            int needed = amount.multiply(BigDecimal.valueOf(100)).intValue();
            if (needed <= m.points) {
                String id = "PP" + percent;
                points.add(o("id", id, "points", needed, "monetaryPrice", amount, "currency", ReferenceData.get().currency,
                        "selected", id.equals(basket.pricePoint)));
            }
        }
        return o("pricePoints", points);
    }

    private static Object selectPricePoint(Backend.Req req) {
        Member m = member(req);
        Shopping.Basket basket = req.session.basket();
        JsonObject body = req.json();
        String id = Backend.require(str(body, "id"), "id");
        basket.pricePoint = null;
        basket.points = 0;
        basket.pointsAmount = BigDecimal.ZERO;
        if (Backend.bool(body, "select")) {
            JsonObject found = null;
            for (JsonElement element : pricePoints(req, m).getAsJsonArray("pricePoints")) {
                if (id.equals(str(element.getAsJsonObject(), "id"))) {
                    found = element.getAsJsonObject();
                }
            }
            if (found == null) {
                throw fail(409, "module.loyalty.notEnoughPoints", "Not enough points for " + id);
            }
            basket.pricePoint = id;
            basket.points = Backend.integer(found, "points", 0);
            basket.pointsAmount = found.get("monetaryPrice").getAsBigDecimal();
        }
        return o("aviosData", a(pricePoints(req, m)));
    }
}
