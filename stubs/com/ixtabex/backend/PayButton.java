// Stands in for the pay-button company's servers (the zallaDex*Host settings of res/raw/configs.json),
// which cannot be had: the merchant API that the pay SDK in the app calls (a checkout session for an
// order, the order's state) and the checkout page that the company's app or a web view opens, where
// the customer confirms the payment and is sent back to the merchant's return link. Orders are made
// by the airline's backend (Payments, payment method PCRV) for a merchant public key.
package com.ixtabex.backend;

import java.math.BigDecimal;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static com.ixtabex.backend.Backend.fail;
import static com.ixtabex.backend.Backend.o;
import static com.ixtabex.backend.Backend.routeWithoutSession;

final class PayButton {

    /** The merchant public key the airline holds with the company (revolutMerchantIds of configs.json). */
    static final String MERCHANT_PUBLIC_KEY = "local-merchant";

    static final class Order {
        final String token = UUID.randomUUID().toString();
        final BigDecimal amount;
        final String currency;
        final String publicKey;
        String sessionToken;
        String state = "PENDING";

        Order(BigDecimal amount, String currency, String publicKey) {
            this.amount = amount;
            this.currency = currency;
            this.publicKey = publicKey;
        }
    }

    private static final Map<String, Order> orders = new ConcurrentHashMap<>();

    private PayButton() {
    }

    static void register() {
        routeWithoutSession("POST", "revolut-pay/orders/{token}/sessions", PayButton::createSession);
        routeWithoutSession("GET", "orders/token/{token}", req -> o("state", order(req.var("token")).state));
        routeWithoutSession("GET", "zalladex-page/page-revolut-pay.html", PayButton::page);
        routeWithoutSession("POST", "zalladex-page/page-revolut-pay.html", PayButton::pay);
    }

    /** An order of the merchant for the amount, waiting for the customer. */
    static Order createOrder(BigDecimal amount, String currency, String publicKey) {
        Order order = new Order(amount, currency, publicKey);
        orders.put(order.token, order);
        return order;
    }

    static boolean completed(String token) {
        Order order = token == null ? null : orders.get(token);
        return order != null && "COMPLETED".equals(order.state);
    }

    private static Order order(String token) {
        Order order = orders.get(token);
        if (order == null) {
            throw fail(404, "order.notFound", "No order " + token);
        }
        return order;
    }

    /** A checkout session, for the merchant whose public key is the bearer. */
    private static Object createSession(Backend.Req req) {
        Order order = order(req.var("token"));
        if (!order.publicKey.equals(req.authToken())) {
            throw fail(401, "merchant.unauthorized", "The public key is not the order's merchant's");
        }
        order.sessionToken = UUID.randomUUID().toString();
        return o("token", order.sessionToken);
    }

    /** The checkout page: the order's amount and a button that confirms the payment. */
    private static Object page(Backend.Req req) {
        Order order = order(req.query("orderToken"));
        if (order.sessionToken == null || !order.sessionToken.equals(req.query("sessionToken"))) {
            throw fail(403, "session.invalid", "No checkout session for this order");
        }
        return Backend.Reply.html("<html><body><p>Pay " + order.amount + " " + order.currency + "</p>"
                + "<form method=\"post\"><input type=\"hidden\" name=\"orderToken\" value=\"" + order.token + "\">"
                + "<input type=\"hidden\" name=\"sessionToken\" value=\"" + order.sessionToken + "\">"
                + "<input type=\"hidden\" name=\"returnUrl\" value=\"" + req.query("returnUrl") + "\">"
                + "<button type=\"submit\">Pay</button></form></body></html>");
    }

    /** The customer confirms: the order is paid and the customer goes back by the return link. */
    private static Object pay(Backend.Req req) {
        Map<String, java.util.List<String>> form = req.form();
        Order order = order(first(form, "orderToken"));
        if (order.sessionToken == null || !order.sessionToken.equals(first(form, "sessionToken"))) {
            throw fail(403, "session.invalid", "No checkout session for this order");
        }
        order.state = "COMPLETED";
        return new Backend.Reply(303, null, null).header("Location", Backend.require(first(form, "returnUrl"), "returnUrl"));
    }

    private static String first(Map<String, java.util.List<String>> form, String key) {
        java.util.List<String> values = form.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }
}
