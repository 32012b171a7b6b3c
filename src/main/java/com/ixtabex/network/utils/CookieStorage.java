/*
 * Keeps one process-wide list of cookie name=value strings and an XSRF token in static fields, so
 * every caller shares them. Either saveCookies overload replaces the whole list: one reads a JSON
 * array of cookie strings and the other reads raw header strings. getCookiesString joins the list
 * into a value for the Cookie request header. The token comes from any saved cookie containing
 * XSRF-TOKEN, and it can also be set or cleared directly; the list methods synchronize on the
 * class, while the token accessors do not.
 */
package com.ixtabex.network.utils;

import androidx.annotation.NonNull;

import com.ixtabex.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class CookieStorage {

    public static final String COOKIE_HEADER_KEY = "Cookie";
    public static final String HEADER_KEY = "Set-Cookie";
    public static final String XSRF_TOKEN_HEADER = "X-XSRF-TOKEN";
    private static List<String> sCookies;
    private static String sXsrfToken = "";
    private static final String XSRF_TOKEN = "XSRF-TOKEN";

    private CookieStorage() {
        // Do nothing
    }

    public static void clearXsrfToken() {
        sXsrfToken = "";
    }

    /**
     * Reads only the part before the first ";" and returns the text after "=" when that part has
     * exactly one "=", so "XSRF-TOKEN=abc; Path=/" gives "abc"; a value that itself contains "="
     * or has no "=" gives "".
     */
    private static String extractXSRFToken(@NonNull final String cookieString) {
        final String[] split = cookieString.split(";");
        String result = "";
        if (split.length > 0) {
            final String[] tmp = split[0].split("=");
            if (tmp.length == 2) {
                result = tmp[1];
            }
        }

        return result;
    }

    /**
     * Returns the stored list itself, which is null until a saveCookies call.
     */
    public static synchronized List<String> getCookies() {
        return sCookies;
    }

    /**
     * Joins the entries with "; ", so ["a=1", "b=2"] becomes "a=1; b=2"; a null or empty list
     * gives "".
     */
    public static synchronized String getCookiesString() {
        final StringBuilder sb = new StringBuilder();

        if (sCookies != null && sCookies.size() > 0) {
            for (int i = 0; i < sCookies.size() - 1; i++) {
                sb.append(sCookies.get(i)).append("; ");
            }

            sb.append(sCookies.get(sCookies.size() - 1));
        }

        return sb.toString();
    }

    public static String getXsrfToken() {
        return sXsrfToken;
    }

    /**
     * Entries that cannot be read as strings are logged and skipped; when several cookies contain
     * XSRF-TOKEN, the last one read sets the token.
     */
    public static synchronized void saveCookies(final JSONArray cookies) {
        sCookies = new ArrayList<>();
        for (int i = 0; i < cookies.length(); i++) {
            try {
                final String cookie = cookies.getString(i);

                if (!StringUtils.isBlank(cookie)) {
                    if (cookie.contains(XSRF_TOKEN)) {
                        sXsrfToken = extractXSRFToken(cookie);
                    }
                }

                // keep only the name=value part; a cookie without attributes is kept whole
                final int end = cookie.indexOf(";");
                sCookies.add(end >= 0 ? cookie.substring(0, end) : cookie);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setXsrfToken(final String xsrfToken) {
        sXsrfToken = xsrfToken;
    }

    /**
     * Splitting on "; " also stores attribute parts such as "Path=/" as separate entries, and the
     * token is extracted from the whole header, so it always comes from that header's first
     * segment.
     */
    public static synchronized void saveCookies(@androidx.annotation.NonNull final List<String> cookies) {
        sCookies = new ArrayList<>();
        for (int i = 0; i < cookies.size(); i++) {
            final String cookie = cookies.get(i);

            final String[] cookies1 = cookie.split("; ");
            for (final String aCookie : cookies1) {
                sCookies.add(aCookie);


                if (cookie.contains(XSRF_TOKEN)) {
                    sXsrfToken = extractXSRFToken(cookie);
                }
            }
        }
    }
}
