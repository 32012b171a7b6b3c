// Stands in for the sign-in service (Auth0), which cannot be had: its hosted login page
// (GET/POST /authorize), the token endpoint (/oauth/token: an authorization code with its PKCE
// verifier, a refresh token, or a password with its realm), /dbconnections/signup and
// /dbconnections/change_password (a member's request is kept; the login page links its reset form,
// /u/reset-password), /userinfo, /v2/logout and the key that signs the ID tokens
// (/.well-known/jwks.json). Its members are the profiles of the backend store (Loyalty), checked
// against the password they registered with; ID tokens are RS256 JWTs signed with a key made at
// start. The Auth0 SDK speaks HTTPS only, so a TLS front on https://127.0.0.1:8443 (the auth0
// domain of res/raw/configs.json) hands every request on to the backend's port; its self-signed
// certificate, made at first start with the JDK's keytool, is kept in the PKCS12 file that the
// system property "ixtabex.signin.truststore" names (password "changeit"), for the host to trust.
package com.ixtabex.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static com.ixtabex.backend.Backend.a;
import static com.ixtabex.backend.Backend.o;
import static com.ixtabex.backend.Backend.route;
import static com.ixtabex.backend.Backend.str;

final class Auth0 {

    static final int TLS_PORT = 8443;
    static final String TRUST_STORE_PROPERTY = "ixtabex.signin.truststore";
    private static final char[] STORE_PASSWORD = "changeit".toCharArray();
    private static final String WRONG = "Wrong email or password.";

    /** What an authorization code stands for until it is exchanged. */
    private static final class Grant {
        final String memberId;
        final Map<String, String> request;

        Grant(String memberId, Map<String, String> request) {
            this.memberId = memberId;
            this.request = request;
        }
    }

    private static final KeyPair signingKey;
    private static final String keyId = "signin-" + UUID.randomUUID();
    private static final Map<String, Grant> codes = new ConcurrentHashMap<>();
    private static final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private static final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    /** The password resets asked for members, in order. */
    static final List<JsonObject> passwordResets = new java.util.concurrent.CopyOnWriteArrayList<>();

    static {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            signingKey = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private Auth0() {
    }

    static void register() {
        route("GET", "/authorize", req -> loginPage(params(req), null));
        route("POST", "/authorize", Auth0::logIn);
        route("POST", "/oauth/token", Auth0::token);
        route("POST", "/dbconnections/signup", Auth0::signUp);
        route("POST", "/dbconnections/change_password", Auth0::changePassword);
        route("GET", "/u/reset-password", req -> resetPage(params(req), 200, null));
        route("GET", "/userinfo", Auth0::userInfo);
        route("GET", "/v2/logout", Auth0::logOut);
        route("GET", "/.well-known/jwks.json", req -> jwks());
        startTlsFront();
    }

    // ---- the login page

    /** The request's query and form values (the JSON body's for the SDK's calls), one value each. */
    private static Map<String, String> params(Backend.Req req) {
        Map<String, String> values = new java.util.LinkedHashMap<>();
        for (String pair : String.valueOf(req.exchange.getRequestURI().getRawQuery()).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        String type = req.header("Content-Type");
        if (type != null && type.contains("json")) {
            for (Map.Entry<String, JsonElement> entry : req.json().entrySet()) {
                values.put(entry.getKey(), str(req.json(), entry.getKey()));
            }
        } else {
            for (Map.Entry<String, List<String>> entry : req.form().entrySet()) {
                values.put(entry.getKey(), entry.getValue().get(0));
            }
        }
        return values;
    }

    private static String decode(String value) {
        return java.net.URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private static String html(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The form the browser shows: the authorize request kept in hidden fields, email and password. */
    private static Backend.Reply loginPage(Map<String, String> request, String message) {
        if (!"code".equals(request.get("response_type")) || request.get("client_id") == null || request.get("redirect_uri") == null) {
            return new Backend.Reply(400, "text/html; charset=utf-8",
                    "<html><body><p>The sign-in request needs response_type=code, client_id and redirect_uri.</p></body></html>");
        }
        StringBuilder page = new StringBuilder("<html><body><form method=\"post\" action=\"/authorize\">");
        if (message != null) {
            page.append("<p class=\"error\">").append(html(message)).append("</p>");
        }
        for (Map.Entry<String, String> entry : request.entrySet()) {
            if (!entry.getKey().equals("username") && !entry.getKey().equals("password")) {
                page.append("<input type=\"hidden\" name=\"").append(html(entry.getKey())).append("\" value=\"")
                        .append(html(entry.getValue())).append("\">");
            }
        }
        String email = request.get("username") == null ? "" : request.get("username");
        page.append("<input type=\"email\" name=\"username\" value=\"").append(html(email)).append("\">")
                .append("<input type=\"password\" name=\"password\"><button type=\"submit\">Log in</button></form>")
                .append("<a href=\"/u/reset-password?client_id=").append(html(encode(request.get("client_id"))))
                .append("\">Don't remember your password?</a></body></html>");
        return new Backend.Reply(message == null ? 200 : 401, "text/html; charset=utf-8", page.toString());
    }

    private static Loyalty.Member check(String email, String password) {
        Loyalty.Member member = Loyalty.byEmail(email);
        return member != null && member.password != null && member.password.equals(password) ? member : null;
    }

    /** The login form sent: back to the app's redirect address with a one-time code, or the form again. */
    private static Object logIn(Backend.Req req) {
        Map<String, String> request = params(req);
        Loyalty.Member member = check(request.get("username"), request.get("password"));
        if (member == null) {
            return loginPage(request, WRONG);
        }
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, new Grant(member.id, request));
        String redirect = request.get("redirect_uri");
        String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + encode(code)
                + (request.get("state") == null ? "" : "&state=" + encode(request.get("state")));
        return new Backend.Reply(302, "text/html; charset=utf-8", "").header("Location", location);
    }

    // ---- tokens

    private static Backend.Reply oauthError(int status, String error, String description) {
        return Backend.Reply.json(status, o("error", error, "error_description", description));
    }

    private static Object token(Backend.Req req) {
        Map<String, String> p = params(req);
        String grantType = String.valueOf(p.get("grant_type"));
        switch (grantType) {
            case "authorization_code": {
                Grant grant = p.get("code") == null ? null : codes.remove(p.get("code"));
                if (grant == null || !String.valueOf(grant.request.get("client_id")).equals(p.get("client_id"))) {
                    return oauthError(403, "invalid_grant", "Invalid authorization code");
                }
                if (!grant.request.get("redirect_uri").equals(p.get("redirect_uri"))) {
                    return oauthError(403, "invalid_grant", "The redirect_uri differs from the authorize request's");
                }
                String challenge = grant.request.get("code_challenge");
                if (challenge != null && !challenge.equals(s256(String.valueOf(p.get("code_verifier"))))) {
                    return oauthError(403, "invalid_grant", "Failed to verify code verifier");
                }
                return tokens(req, Loyalty.byId(grant.memberId), p.get("client_id"), grant.request.get("scope"),
                        grant.request.get("nonce"));
            }
            case "refresh_token": {
                String memberId = p.get("refresh_token") == null ? null : refreshTokens.get(p.get("refresh_token"));
                if (memberId == null) {
                    return oauthError(403, "invalid_grant", "Unknown or invalid refresh token.");
                }
                return tokens(req, Loyalty.byId(memberId), p.get("client_id"), p.get("scope"), null);
            }
            case "password":
            case "http://auth0.com/oauth/grant-type/password-realm": {
                Loyalty.Member member = check(p.get("username"), p.get("password"));
                if (member == null) {
                    return oauthError(403, "invalid_grant", WRONG);
                }
                return tokens(req, member, p.get("client_id"), p.get("scope"), null);
            }
            default:
                return oauthError(403, "unsupported_grant_type", "Unsupported grant type: " + grantType);
        }
    }

    private static String s256(String verifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object tokens(Backend.Req req, Loyalty.Member member, String clientId, String scope, String nonce) {
        if (member == null) {
            return oauthError(403, "invalid_grant", "The user no longer exists.");
        }
        long now = Instant.now().getEpochSecond();
        String host = req.header("X-Forwarded-Host") != null ? req.header("X-Forwarded-Host") : req.header("Host");
        JsonObject claims = claims(member);
        claims.addProperty("iss", "https://" + host + "/");
        claims.addProperty("aud", clientId);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + 36000);
        if (nonce != null) {
            claims.addProperty("nonce", nonce);
        }
        String access = UUID.randomUUID().toString();
        accessTokens.put(access, member.id);
        JsonObject answer = o("access_token", access, "id_token", jwt(claims), "token_type", "Bearer", "expires_in", 86400,
                "scope", scope == null ? "openid" : scope);
        if (scope != null && scope.contains("offline_access")) {
            String refresh = UUID.randomUUID().toString();
            refreshTokens.put(refresh, member.id);
            answer.addProperty("refresh_token", refresh);
        }
        return answer;
    }

    private static JsonObject claims(Loyalty.Member m) {
        String name = ((m.firstName == null ? "" : m.firstName) + " " + (m.lastName == null ? "" : m.lastName)).trim();
        return o("sub", m.id, "email", m.email, "email_verified", m.verified, "given_name", m.firstName,
                "family_name", m.lastName, "name", name.isEmpty() ? m.email : name);
    }

    private static String base64Url(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String jwt(JsonObject claims) {
        String header = base64Url(Backend.GSON.toJson(o("alg", "RS256", "typ", "JWT", "kid", keyId)).getBytes(StandardCharsets.UTF_8));
        String body = base64Url(Backend.GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(signingKey.getPrivate());
            signature.update((header + "." + body).getBytes(StandardCharsets.US_ASCII));
            return header + "." + body + "." + base64Url(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        return base64Url(bytes[0] == 0 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes);
    }

    private static JsonObject jwks() {
        RSAPublicKey key = (RSAPublicKey) signingKey.getPublic();
        return o("keys", a(o("kty", "RSA", "use", "sig", "alg", "RS256", "kid", keyId,
                "n", unsigned(key.getModulus()), "e", unsigned(key.getPublicExponent()))));
    }

    // ---- the database connection, the user and the session

    private static Object signUp(Backend.Req req) {
        Map<String, String> p = params(req);
        String email = p.get("email");
        String password = p.get("password");
        if (email == null || !email.contains("@") || password == null || password.isEmpty()) {
            return Backend.Reply.json(400, o("code", "invalid_signup", "description", "An email and a password are needed"));
        }
        if (Loyalty.byEmail(email) != null) {
            return Backend.Reply.json(400, o("code", "user_exists", "description", "The user already exists."));
        }
        Loyalty.Member member = Loyalty.signUp(email, password, p.get("given_name"), p.get("family_name"));
        return o("_id", member.id, "email", member.email, "email_verified", false);
    }

    /** The login page's password reset: the address to send the reset email to. */
    private static Backend.Reply resetPage(Map<String, String> request, int status, String message) {
        StringBuilder page = new StringBuilder("<html><body><form method=\"post\" action=\"/dbconnections/change_password\">");
        if (message != null) {
            page.append("<p class=\"").append(status == 200 ? "success" : "error").append("\">").append(html(message)).append("</p>");
        }
        page.append("<input type=\"hidden\" name=\"client_id\" value=\"").append(html(String.valueOf(request.get("client_id"))))
                .append("\"><input type=\"hidden\" name=\"connection\" value=\"EI-Profiles\">")
                .append("<input type=\"email\" name=\"email\"><button type=\"submit\">Send email</button></form></body></html>");
        return new Backend.Reply(status, "text/html; charset=utf-8", page.toString());
    }

    /**
     * A reset asked for an address (by the SDK, or by the login page's form): the same answer for
     * every well-formed address, as the service gives; a member's request is kept, as the reset
     * email that would be sent.
     */
    private static Object changePassword(Backend.Req req) {
        Map<String, String> p = params(req);
        String email = p.get("email");
        String type = req.header("Content-Type");
        boolean page = type != null && type.contains("x-www-form-urlencoded");
        if (email == null || !email.contains("@")) {
            return page ? resetPage(p, 400, "Please enter a valid email address.")
                    : Backend.Reply.json(400, o("error", "bad.email", "error_description", "The email is not valid"));
        }
        Loyalty.Member member = Loyalty.byEmail(email);
        if (member != null) {
            passwordResets.add(o("email", member.email, "member", member.id, "connection", p.get("connection"),
                    "requested", Instant.now().toString()));
        }
        String sent = "We've just sent you an email to reset your password.";
        return page ? resetPage(p, 200, sent) : new Backend.Reply(200, "text/plain; charset=utf-8", sent);
    }

    private static Object userInfo(Backend.Req req) {
        String token = req.authToken();
        Loyalty.Member member = token == null ? null : Loyalty.byId(accessTokens.get(token));
        if (member == null) {
            return oauthError(401, "invalid_token", "The access token is not valid");
        }
        return claims(member);
    }

    /** Ends the browser's session at the service (it keeps none here) and sends the browser back to returnTo. */
    private static Object logOut(Backend.Req req) {
        Map<String, String> p = params(req);
        String returnTo = p.get("returnTo");
        if (returnTo == null) {
            return new Backend.Reply(200, "text/plain; charset=utf-8", "OK");
        }
        return new Backend.Reply(302, "text/html; charset=utf-8", "").header("Location", returnTo);
    }

    // ---- the TLS front

    /**
     * Listens on TLS_PORT once per process and hands each request on to the backend's port; a
     * front that another class loader started already does the same, so a taken port is left to it.
     */
    private static void startTlsFront() {
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keyStore())) {
                store.load(in, STORE_PASSWORD);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, STORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), TLS_PORT), 50);
            server.setHttpsConfigurator(new HttpsConfigurator(context));
            server.setExecutor(Executors.newFixedThreadPool(2, runnable -> {
                Thread thread = new Thread(runnable, "signin-tls");
                thread.setDaemon(true);
                return thread;
            }));
            server.createContext("/", Auth0::forward);
            server.start();
        } catch (BindException taken) {
            // another class loader's front listens there
        } catch (IOException | GeneralSecurityException | InterruptedException e) {
            throw new IllegalStateException("The sign-in service's TLS front cannot start", e);
        }
    }

    /** The key store with the front's key and certificate (made once per process); the trust store beside it. */
    private static synchronized String keyStore() throws IOException, GeneralSecurityException, InterruptedException {
        String trust = System.getProperty(TRUST_STORE_PROPERTY);
        if (trust != null) {
            return trust.replace("-trust.p12", "-key.p12");
        }
        Path dir = Files.createTempDirectory("ixtabex-signin");
        Path key = dir.resolve("signin-key.p12");
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "signin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=IP:127.0.0.1,DNS:localhost", "-storetype", "PKCS12",
                "-keystore", key.toString(), "-storepass", new String(STORE_PASSWORD), "-keypass", new String(STORE_PASSWORD))
                .redirectErrorStream(true).start();
        String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool: " + output);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(key.toFile())) {
            keys.load(in, STORE_PASSWORD);
        }
        KeyStore certificates = KeyStore.getInstance("PKCS12");
        certificates.load(null, STORE_PASSWORD);
        certificates.setCertificateEntry("signin", keys.getCertificate("signin"));
        Path trustFile = dir.resolve("signin-trust.p12");
        try (OutputStream out = new FileOutputStream(trustFile.toFile())) {
            certificates.store(out, STORE_PASSWORD);
        }
        System.setProperty(TRUST_STORE_PROPERTY, trustFile.toString());
        return key.toString();
    }

    private static void forward(HttpExchange exchange) throws IOException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + Backend.DEFAULT_PORT
                    + exchange.getRequestURI()).openConnection(Proxy.NO_PROXY);
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod(exchange.getRequestMethod());
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                if (!header.getKey().equalsIgnoreCase("Host") && !header.getKey().equalsIgnoreCase("Content-Length")) {
                    header.getValue().forEach(value -> connection.addRequestProperty(header.getKey(), value));
                }
            }
            connection.setRequestProperty("X-Forwarded-Host", exchange.getRequestHeaders().getFirst("Host"));
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (body.length > 0) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] answer = in == null ? new byte[0] : in.readAllBytes();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getKey().equalsIgnoreCase("Transfer-Encoding")
                        && !header.getKey().equalsIgnoreCase("Content-Length")) {
                    exchange.getResponseHeaders().put(header.getKey(), header.getValue());
                }
            }
            exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
            if (answer.length > 0) {
                exchange.getResponseBody().write(answer);
            }
        } finally {
            exchange.close();
        }
    }
}
