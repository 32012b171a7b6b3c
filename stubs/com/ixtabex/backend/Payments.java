// Stands in for the airline's backend (see Backend): payments. Card types, the tokeniser's
// authentication key and tokenisation (a Luhn-valid card number becomes a token), payment creation
// answered with a signed payment token (JWT) for the basket's total (for the pay button, PCRV, with
// an order at the pay-button company, PayButton, that must be paid there), 3-D Secure 2 authentication
// (cards ending in 3220 need a challenge, the others are frictionless) and its challenge
// notification, vouchers, currency conversion offers, and the purchase that checks the payment
// and turns the basket into a reservation (or adds to the one being managed).
package com.ixtabex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static com.ixtabex.backend.Backend.a;
import static com.ixtabex.backend.Backend.data;
import static com.ixtabex.backend.Backend.fail;
import static com.ixtabex.backend.Backend.o;
import static com.ixtabex.backend.Backend.route;
import static com.ixtabex.backend.Backend.routeWithoutSession;
import static com.ixtabex.backend.Backend.str;

final class Payments {

    private static final byte[] SECRET = new byte[32];
    private static final String TOKENISER_CLIENT = "tokeniser-client";
    private static final String TOKEN_SCHEME = "sixANTOKENfour";

    static {
        new SecureRandom().nextBytes(SECRET);
    }

    private Payments() {
    }

    /** A tokenised card: only what is kept of it. */
    static final class Card {
        final String brand;
        final String firstSix;
        final String lastFour;
        final boolean cvvGiven;

        Card(String brand, String firstSix, String lastFour, boolean cvvGiven) {
            this.brand = brand;
            this.firstSix = firstSix;
            this.lastFour = lastFour;
            this.cvvGiven = cvvGiven;
        }
    }

    static final class Payment {
        final String id = UUID.randomUUID().toString();
        final String sessionId;
        final BigDecimal amount;
        final String currency;
        final String method;
        final Card card;
        final boolean challengeRequired;
        /** The pay-button company's order (payment method PCRV). */
        PayButton.Order order;
        String threeDsStatus;
        String acsTransId;
        String serverTransId;
        boolean used;

        Payment(String sessionId, BigDecimal amount, String currency, String method, Card card) {
            this.sessionId = sessionId;
            this.amount = amount;
            this.currency = currency;
            this.method = method;
            this.card = card;
            this.challengeRequired = card != null && card.lastFour.equals("3220");
        }

        boolean authorised() {
            if (order != null) {
                return PayButton.completed(order.token);
            }
            return card == null || !challengeRequired || "Y".equals(threeDsStatus);
        }
    }

    private static final Map<String, Card> tokens = new ConcurrentHashMap<>();
    private static final Map<String, Payment> payments = new ConcurrentHashMap<>();
    private static final Map<String, BigDecimal> voucherBalance = new ConcurrentHashMap<>();

    static void register() {
        route("GET", "/mobile/reference-data/v1/refdata/paymenttypes", req -> ReferenceData.get().list("paymentTypes"));
        route("GET", "/mobile/payments/v1/methods", req -> data(a(o("paymentOptions", cards(null)))));
        route("GET", "/mobile/payments/v1/paymentCards/{code}", req -> data(a(o("paymentOptions", cards(req.var("code"))))));
        route("POST", "/mobile/payments/v1/authenticationkey", Payments::authenticationKey);
        routeWithoutSession("POST", "/sdk/Tokenize", req -> tokenize(req, false));
        routeWithoutSession("POST", "/sdk/TokenizeWithCVV", req -> tokenize(req, true));
        route("POST", "/mobile/payments/v1/payments", Payments::createPayment);
        routeWithoutSession("POST", "/mobile/payments/v1/threeds-authenticate", Payments::threeDsAuthenticate);
        routeWithoutSession("POST", "/mobile/payments/v1/threeds/notifications/challenge/{jwt}", Payments::challengeNotification);
        route("PUT", "/mobile/payments/v1/vouchers", Payments::addVoucher);
        route("DELETE", "/mobile/payments/v1/vouchers", Payments::removeVoucher);
        route("POST", "/mobile/payments/v1/dcc", Payments::dcc);
        route("POST", "/mobile/payments/v1/dccrates", Payments::dccRates);
        route("GET", "/mobile/reservations/v1/make/purchase/data", req -> data(Shopping.summary(req.session.basket(), req)));
        route("POST", "/mobile/reservations/v1/make/prepare/reservation", Payments::prepare);
        route("POST", "/mobile/reservations/v1/{mode}/purchase/reservation", Payments::purchase);
    }

    // ---- card types

    private static JsonArray cards(String code) {
        JsonArray all = ReferenceData.get().list("paymentTypes");
        if (code == null || code.isEmpty() || code.equalsIgnoreCase("all")) {
            return all;
        }
        String brand = code.matches("\\d{4,}") ? brand(code) : code.toUpperCase(Locale.ROOT);
        JsonArray matching = new JsonArray();
        for (JsonElement element : all) {
            JsonObject card = element.getAsJsonObject();
            if (brand.equals(str(card, "paymentCardCode")) || brand.equals(str(card, "code"))) {
                matching.add(card);
            }
        }
        return matching.size() == 0 ? all : matching;
    }

    /** Whether the payment type of the card type asks for the security code (cvvRequired). */
    private static boolean cvvRequired(String brand) {
        for (JsonElement element : ReferenceData.get().list("paymentTypes")) {
            JsonObject type = element.getAsJsonObject();
            if (brand.equals(str(type, "code")) && Backend.bool(type, "cvvRequired")) {
                return true;
            }
        }
        return false;
    }

    /** The card type code of a card number (its first digits). */
    static String brand(String number) {
        if (number.startsWith("34") || number.startsWith("37")) {
            return "AX";
        } else if (number.startsWith("4")) {
            return "VI";
        } else if (number.matches("5[1-5].*") || number.matches("2[2-7].*")) {
            return "CA";
        }
        return "XX";
    }

    static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (twice) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    // ---- tokeniser

    private static Object authenticationKey(Backend.Req req) {
        String timestamp = Instant.now().toString().replaceAll("[^0-9]", "").substring(0, 14);
        return o("authenticationKey", authenticationKey(TOKENISER_CLIENT, timestamp, TOKEN_SCHEME), "timestamp", timestamp,
                "tokProviderClientId", TOKENISER_CLIENT, "tokenScheme", TOKEN_SCHEME,
                "origin", "http://127.0.0.1:8080", "configData", o("allowUnknownCardTypes", false, "cvv", true));
    }

    private static String authenticationKey(String client, String timestamp, String scheme) {
        return Base64.getEncoder().encodeToString(hmac(client + "|" + timestamp + "|" + scheme));
    }

    /** TokenizeRequestParams: the card number (data), checked against the key given out. */
    private static Object tokenize(Backend.Req req, boolean withCvv) {
        JsonObject body = req.json();
        String client = str(body, "tokenExID");
        String timestamp = str(body, "timestamp");
        String scheme = str(body, "tokenScheme");
        String key = str(body, "authenticationKey");
        String number = str(body, "data") == null ? "" : str(body, "data").replaceAll("[\\s-]", "");
        if (client == null || timestamp == null || key == null || !key.equals(authenticationKey(client, timestamp, scheme))) {
            return tokenizeError("7000 : Invalid authentication key");
        }
        if (!luhn(number)) {
            return tokenizeError("3000 : Data is not a valid card number");
        }
        String cvv = str(body, "cvv");
        if (withCvv && (cvv == null || !cvv.matches("\\d{3,4}"))) {
            return tokenizeError("3001 : Invalid CVV");
        }
        String token = number.substring(0, 6) + UUID.randomUUID().toString().replace("-", "").substring(0, 6) + number.substring(number.length() - 4);
        tokens.put(token, new Card(brand(number), number.substring(0, 6), number.substring(number.length() - 4), withCvv));
        return o("Error", "", "Success", true, "ReferenceNumber", UUID.randomUUID().toString().substring(0, 18),
                "Token", token, "TokenHMAC", Base64.getEncoder().encodeToString(hmac(token)));
    }

    private static JsonObject tokenizeError(String message) {
        return o("Error", message, "Success", false, "ReferenceNumber", null, "Token", null, "TokenHMAC", null);
    }

    // ---- payments

    /** Any token this backend issued that the (possibly Base64-wrapped) payment data names. */
    private static Card findCard(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                Card card = findCard(entry.getValue());
                if (card != null) {
                    return card;
                }
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                Card card = findCard(item);
                if (card != null) {
                    return card;
                }
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            String text = element.getAsString();
            if (tokens.containsKey(text)) {
                return tokens.get(text);
            }
            if (text.length() > 16 && text.matches("[A-Za-z0-9+/=_-]+")) {
                try {
                    String decoded = new String(Base64.getMimeDecoder().decode(text.replace('-', '+').replace('_', '/')), StandardCharsets.UTF_8);
                    if (decoded.trim().startsWith("{")) {
                        return findCard(JsonParser.parseString(decoded));
                    }
                } catch (RuntimeException ignored) {
                    // not Base64 JSON
                }
            }
        }
        return null;
    }

    /** PaymentRequest: creates a payment of the basket's total, answered with a payment token (JWT). */
    private static Object createPayment(Backend.Req req) {
        JsonObject body = req.json();
        String method = str(body, "paymentMethod") != null ? str(body, "paymentMethod") : str(body, "type");
        String currency = str(body, "currencyCode") != null ? str(body, "currencyCode") : str(body, "currency");
        BigDecimal amount = new BigDecimal(Backend.require(str(body, "amount"), "amount")).setScale(2, RoundingMode.HALF_UP);
        // A check-in payment (channel type AMOBCK) pays check-in's extras, not a basket: the check-in that carries its
        // token prices them.
        BigDecimal due = "AMOBCK".equals(str(body, "channelType")) ? amount : req.session.basket().total();
        if (amount.compareTo(due) != 0) {
            throw fail(409, "module.payment.amountMismatch", "The amount " + amount + " is not the " + due + " due");
        }
        if (currency != null && !currency.equalsIgnoreCase(ReferenceData.get().currency)) {
            throw fail(400, "module.payment.currency", "Payments are taken in " + ReferenceData.get().currency);
        }
        Card card = null;
        if (method == null || method.equalsIgnoreCase("CARD")) {
            card = findCard(body);
            if (card == null) {
                throw fail(402, "module.payment.invalidCard", "The card was not tokenised here");
            }
            if (!card.cvvGiven && cvvRequired(card.brand)) {
                throw fail(402, "module.payment.cvvRequired", "The card's security code is needed");
            }
        }
        Payment payment = new Payment(req.session.id, amount, ReferenceData.get().currency,
                method == null ? "CARD" : method.toUpperCase(Locale.ROOT), card);
        payments.put(payment.id, payment);
        long now = Instant.now().getEpochSecond();
        if (payment.method.equals("PCRV")) {
            // The pay button: an order at the pay-button company, which the customer pays there.
            payment.order = PayButton.createOrder(amount, payment.currency, PayButton.MERCHANT_PUBLIC_KEY);
            return o("token", jwt(o("paymentId", payment.id, "paymentMethod", payment.method, "amount", amount,
                    "currencyCode", payment.currency, "statusCode", "CREATED", "publicId", payment.order.token,
                    "publicApiKey", payment.order.publicKey, "mode", "MAKE",
                    "checkoutUrl", "http://127.0.0.1:8080/zalladex-page/page-revolut-pay.html",
                    "iss", "ixtabex-payments", "iat", now, "exp", now + 1800)));
        }
        JsonObject claims = o("paymentId", payment.id, "amount", amount, "currencyCode", payment.currency,
                "paymentMethod", payment.method, "statusCode", "CREATED",
                "paymentSubType", card == null ? payment.method : card.brand, "paymentCardType", card == null ? null : card.brand,
                "enrolled", card != null, "messageVersion", card == null ? "" : "2.2.0",
                "iss", "ixtabex-payments", "iat", now, "exp", now + 1800);
        return o("token", jwt(claims));
    }

    static String jwt(JsonObject claims) {
        Base64.Encoder url = Base64.getUrlEncoder().withoutPadding();
        String header = url.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = url.encodeToString(Backend.GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        return header + "." + payload + "." + url.encodeToString(hmac(header + "." + payload));
    }

    /** The claims of a payment token this backend signed, or null. */
    static JsonObject verifyJwt(String token) {
        String[] parts = token == null ? new String[0] : token.trim().split("\\.");
        if (parts.length != 3) {
            return null;
        }
        byte[] expected = hmac(parts[0] + "." + parts[1]);
        byte[] given;
        try {
            given = Base64.getUrlDecoder().decode(parts[2]);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (!MessageDigest.isEqual(expected, given)) {
            return null;
        }
        JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        return Backend.integer(claims, "exp", 0) < Instant.now().getEpochSecond() ? null : claims;
    }

    static Payment payment(String idOrToken) {
        if (idOrToken == null) {
            return null;
        }
        Payment payment = payments.get(idOrToken);
        if (payment == null) {
            JsonObject claims = verifyJwt(idOrToken);
            payment = claims == null ? null : payments.get(str(claims, "paymentId"));
        }
        return payment;
    }

    /** ThreeDSAuthenticateRequest: 3-D Secure 2 authentication of a card payment. */
    private static Object threeDsAuthenticate(Backend.Req req) {
        JsonObject body = req.json();
        Payment payment = payment(str(body, "paymentId"));
        if (payment == null) {
            payment = payment(str(body, "paymentToken"));
        }
        if (payment == null || payment.card == null) {
            throw fail(404, "module.payment.notFound", "No card payment " + str(body, "paymentId"));
        }
        String sdkData = str(body, "sdkInformation") != null ? str(body, "sdkInformation") : str(body, "clientThreeDSReferenceData");
        String sdkTransId = null;
        try {
            JsonObject sdk = JsonParser.parseString(new String(Base64.getDecoder().decode(sdkData), StandardCharsets.UTF_8)).getAsJsonObject();
            sdkTransId = str(sdk, "ThreeDsServerTransId");
        } catch (RuntimeException ignored) {
            // SDK data that is not Base64 JSON: the transaction gets an id of its own
        }
        payment.serverTransId = UUID.randomUUID().toString();
        payment.acsTransId = UUID.randomUUID().toString();
        String creq = Base64.getEncoder().encodeToString(Backend.GSON.toJson(o("messageVersion", "2.2.0",
                "threeDSServerTransID", payment.serverTransId, "acsTransID", payment.acsTransId,
                "messageType", "CReq", "challengeWindowSize", "04")).getBytes(StandardCharsets.UTF_8));
        if (!payment.challengeRequired) {
            payment.threeDsStatus = "Y";
        }
        String notification = jwt(o("paymentId", payment.id, "exp", Instant.now().getEpochSecond() + 900));
        return o("acsReferenceNumber", "ACS-REF-" + payment.card.brand, "challengeRequired", payment.challengeRequired,
                "authenticateStatus", payment.challengeRequired ? "C" : "Y", "encodedCReq", payment.challengeRequired ? creq : "",
                "acsRenderingType", o("acsUiTemplate", "01", "acsInterface", "01"), "paymentId", payment.id,
                "serverTransId", payment.serverTransId, "challengeRequestUrl", payment.challengeRequired
                        ? "http://127.0.0.1:8080/api/mobile/payments/v1/threeds/acs/" + payment.acsTransId : null,
                "acsSignedContent", "", "sdkTransId", sdkTransId == null ? UUID.randomUUID().toString() : sdkTransId,
                "notificationUrlJwt", notification, "acsTransId", payment.acsTransId);
    }

    /** The challenge result (form field cres, Base64 JSON with transStatus) for a payment. */
    private static Object challengeNotification(Backend.Req req) {
        JsonObject claims = verifyJwt(req.var("jwt"));
        Payment payment = claims == null ? null : payments.get(str(claims, "paymentId"));
        if (payment == null) {
            throw fail(404, "module.payment.notFound", "Unknown or expired notification");
        }
        List<String> cresValues = req.form().get("cres");
        if (cresValues == null || cresValues.isEmpty()) {
            throw fail(400, "service.badRequest", "cres is missing");
        }
        JsonObject cres = JsonParser.parseString(new String(Base64.getDecoder().decode(cresValues.get(0)), StandardCharsets.UTF_8)).getAsJsonObject();
        if (!payment.acsTransId.equals(str(cres, "acsTransID"))) {
            throw fail(409, "module.payment.threeDs", "The challenge answer is for another transaction");
        }
        payment.threeDsStatus = str(cres, "transStatus");
        return data(o("paymentId", payment.id, "transStatus", payment.threeDsStatus));
    }

    // ---- vouchers, DCC

    private static Object addVoucher(Backend.Req req) {
        JsonObject body = req.json();
        Shopping.Basket basket = req.session.basket();
        String number = Backend.require(str(body, "voucherNumber"), "voucherNumber");
        String pin = Backend.require(str(body, "voucherPin"), "voucherPin");
        JsonObject voucher = voucher(number);
        if (voucher == null) {
            throw fail(404, "module.voucher.error.voucher_not_found", "No voucher has this number");
        }
        if (!pin.equals(str(voucher, "pin"))) {
            throw fail(400, "module.voucher.error.pin_incorrect", "The voucher's PIN is wrong");
        }
        if (LocalDate.parse(str(voucher, "expiryDate")).isBefore(LocalDate.now())) {
            throw fail(409, "module.voucher.expired", "The voucher expired on " + str(voucher, "expiryDate"));
        }
        BigDecimal balance = voucherBalance.computeIfAbsent(number, k -> new BigDecimal(str(voucher(number), "value")));
        basket.voucherNumber = number;
        basket.voucherAmount = BigDecimal.ZERO;
        BigDecimal due = basket.total();
        basket.voucherAmount = balance.min(due);
        return data(o("number", number, "voucherCurrency", str(voucher, "currency"), "valueInPricingCurrency", balance,
                "expiryDate", str(voucher, "expiryDate"), "totalAllocatedToVoucher", basket.voucherAmount));
    }

    private static JsonObject voucher(String number) {
        for (JsonElement element : ReferenceData.get().list("vouchers")) {
            if (number.equals(str(element.getAsJsonObject(), "number"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static Object removeVoucher(Backend.Req req) {
        Shopping.Basket basket = req.session.basket();
        basket.voucherNumber = null;
        basket.voucherAmount = BigDecimal.ZERO;
        return data(Shopping.summary(basket, req));
    }

    private static String dccCurrency(String firstDigits) {
        JsonObject bins = ReferenceData.get().section("dcc").getAsJsonObject("bins");
        return firstDigits == null || firstDigits.length() < 6 ? null : str(bins, firstDigits.substring(0, 6));
    }

    private static Object dcc(Backend.Req req) {
        JsonObject body = req.json();
        Shopping.Basket basket = req.session.basket();
        String number = str(body, "cardNumber");
        Card card = number == null ? null : tokens.get(number);
        String first = card != null ? card.firstSix : number;
        String foreign = dccCurrency(first);
        JsonObject dcc = ReferenceData.get().section("dcc");
        BigDecimal due = basket.total();
        String home = ReferenceData.get().currency;
        BigDecimal rate = foreign == null ? null : dcc.getAsJsonObject("rates").get(foreign).getAsBigDecimal();
        return o("originalAmount", due.toPlainString(), "originalCurrencySymbol", str(dcc.getAsJsonObject("symbols"), home),
                "originalCurrencyCode", home, "foreignAmount", rate == null ? null : due.multiply(rate).setScale(2, RoundingMode.HALF_UP).toPlainString(),
                "foreignCurrencyCode", foreign, "foreignCurrencySymbol", foreign == null ? null : str(dcc.getAsJsonObject("symbols"), foreign),
                "rateOfExchange", rate == null ? null : rate.toPlainString(), "dccoffered", rate != null,
                "dateOfOfferedExchangeRate", LocalDate.now().toString());
    }

    private static Object dccRates(Backend.Req req) {
        JsonObject body = req.json();
        String token = str(body, "token");
        Card card = token == null ? null : tokens.get(token);
        String first = card != null ? card.firstSix : str(body, "paymentAccountFirstDigits");
        String foreign = dccCurrency(first);
        if (foreign == null) {
            return o("dccEligible", false, "dccTransactionId", "", "dccInfo", null, "dateOfOfferedExchangeRate", "", "products", a(), "pasRef", "");
        }
        BigDecimal rate = ReferenceData.get().section("dcc").getAsJsonObject("rates").get(foreign).getAsBigDecimal();
        BigDecimal amount = new BigDecimal(str(body, "totalAmount") != null ? str(body, "totalAmount") : Backend.require(str(body, "amount"), "amount"));
        JsonArray products = new JsonArray();
        for (JsonElement element : Backend.array(body, "products")) {
            JsonObject product = element.getAsJsonObject();
            BigDecimal each = new BigDecimal(Backend.require(str(product, "amount"), "amount"));
            products.add(o("productType", str(product, "productType"), "amount", each,
                    "foreignAmount", each.multiply(rate).setScale(2, RoundingMode.HALF_UP)));
        }
        return o("dccEligible", true, "dccTransactionId", UUID.randomUUID().toString(),
                "dccInfo", o("cardHolderCurrency", foreign, "cardHolderAmount", amount.multiply(rate).setScale(2, RoundingMode.HALF_UP),
                        "exchangeRate", rate, "marginRatePercentage", "3.0", "merchantCurrency", ReferenceData.get().currency,
                        "merchantAmount", amount),
                "dateOfOfferedExchangeRate", LocalDate.now().toString(), "products", products, "pasRef", UUID.randomUUID().toString());
    }

    // ---- purchase

    private static Object prepare(Backend.Req req) {
        Shopping.Basket basket = req.session.basket();
        if (basket.passengers.isEmpty()) {
            throw fail(409, "module.purchase.passengers", "The passengers are not entered yet");
        }
        return o("messages", a());
    }

    /**
     * PurchaseRequest (or PaymentToken): a signed payment token for this session's basket that is
     * authorised (3-D Secure done when asked), or, for a card not taken through the payment hub,
     * a valid card number. Creates the reservation, or adds to the one being managed.
     */
    private static Object purchase(Backend.Req req) {
        JsonObject body = req.json();
        Shopping.Basket basket = req.session.basket();
        if (basket.passengers.isEmpty()) {
            throw fail(409, "module.purchase.passengers", "The passengers are not entered yet");
        }
        BigDecimal due = basket.total();
        String cardType;
        String lastFour;
        String token = str(body, "paymentToken");
        if (due.signum() == 0) {
            cardType = basket.voucherNumber != null ? "VOUCHER" : "POINTS";
            lastFour = null;
        } else if (token != null && !token.isEmpty()) {
            Payment payment = payment(token);
            if (payment == null || !payment.sessionId.equals(req.session.id) || payment.used) {
                throw fail(402, "module.payment.invalidToken", "The payment token is not valid for this booking");
            }
            if (payment.amount.compareTo(due) != 0) {
                throw fail(409, "module.payment.amountMismatch", "The basket changed after payment; " + due + " is due");
            }
            if (!payment.authorised() && payment.order != null) {
                throw fail(402, "module.payment.notPaid", "The order was not paid");
            }
            if (!payment.authorised()) {
                // Strong customer authentication is asked in a 200 reply with statusCode "error",
                // as the app's ReservationErrorFilter reads it.
                return o("statusCode", "error", "data", a(), "messages", a(o("code", "strong.customer.authentication.required",
                        "msg", "3-D Secure authentication was not completed", "severity", "ERROR")));
            }
            payment.used = true;
            cardType = payment.card == null ? payment.method : payment.card.brand;
            lastFour = payment.card == null ? null : payment.card.lastFour;
        } else {
            String number = str(body, "cardNumber") == null ? "" : str(body, "cardNumber").replaceAll("\\s", "");
            if (!luhn(number)) {
                throw fail(402, "module.payment.invalidCard", "The card number is not valid");
            }
            String month = str(body, "expMonth");
            String year = str(body, "expYear");
            if (month != null && year != null && month.matches("\\d{1,2}") && year.matches("\\d{2,4}")) {
                int y = Integer.parseInt(year.length() == 2 ? "20" + year : year);
                if (LocalDate.of(y, Integer.parseInt(month), 1).plusMonths(1).isBefore(LocalDate.now().plusDays(1))) {
                    throw fail(402, "module.payment.expiredCard", "The card has expired");
                }
            }
            cardType = brand(number);
            lastFour = number.substring(number.length() - 4);
        }
        Reservations.Reservation reservation;
        if (basket.pnr != null && Reservations.get(basket.pnr) != null) {
            reservation = Reservations.get(basket.pnr);
            Reservations.addPurchase(reservation, basket, cardType, lastFour);
        } else {
            reservation = Reservations.create(basket, cardType, lastFour, req.session.memberId);
        }
        if (basket.voucherNumber != null) {
            voucherBalance.computeIfPresent(basket.voucherNumber, (k, v) -> v.subtract(basket.voucherAmount));
        }
        if (basket.points > 0 && req.session.memberId != null) {
            Loyalty.spend(req.session.memberId, basket.points);
        }
        Loyalty.earn(req.session.memberId, reservation, due);
        // What was bought is the reservation's now; the session goes on managing it.
        req.session.basket = Reservations.manageBasket(reservation);
        JsonObject result = o("pnr", reservation.pnr, "surName", reservation.surname(), "totalPrice", due,
                "currency", reservation.currency, "email", reservation.email);
        return o("config", o(), "correlationId", req.session.id, "data", a(result), "exceptionIdList", "",
                "extensions", a(), "messages", a(), "profile", null, "redirectUrl", "", "statusCode", "OK");
    }

    static byte[] hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
