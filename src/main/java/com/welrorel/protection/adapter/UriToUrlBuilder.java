/*
 * Keeps one shared two-argument function that builds a URL from a URI and a parameter Map with
 * UrlBuilder.buildUrl. Whatever the build or the casts throw, checked exceptions included, leaves
 * apply unwrapped through rethrow.
 */
package com.welrorel.protection.adapter;

import com.welrorel.protection.functional.ThrowingBiFunction;
import com.welrorel.protection.http.UrlBuilder;

import java.net.URI;
import java.net.URL;
import java.util.Map;

final class UriToUrlBuilder implements ThrowingBiFunction {

    private static final UriToUrlBuilder instance = new UriToUrlBuilder();

    // Obfuscation counters, mixed on every call.
    private static int sequence = 1;
    private static int cursor;

    static {
        int k = sequence;
        int inter = (k + 74) - 1;
        cursor = inter % 128;
        boolean parity = inter % 2 == 0;
    }

    public static ThrowingBiFunction getInstance() {
        int s = sequence;
        int and = s & 109;
        int doubled = (s ^ 109 | and) << 1;
        int neg = -((s | 109) & ~and);
        // n is s + 109 and m is n % 128 + 39; from sequence 1, cursor becomes 110 and sequence 21.
        int n = (doubled ^ neg) + ((neg & doubled) << 1);
        int low = n % 128;
        cursor = low;
        int parity = n % 2;
        UriToUrlBuilder result = instance;
        int m = (low ^ 39) + ((low & 39) << 1);
        sequence = m % 128;
        int parity2 = m % 2;
        return result;
    }

    @Override
    public Object apply(final Object uri, final Object params) {
        try {
            int x = sequence;
            int and = x & 41;
            int bitsOr = x ^ 41 | and;
            // n is x + 41; from sequence 21 it is 62. A non-URI or non-Map argument then fails its
            // cast and leaves as a ClassCastException.
            int n = (and ^ bitsOr) + ((bitsOr & and) << 1);
            cursor = n % 128;
            int parity = n % 2;
            URL url = UrlBuilder.buildUrl((URI) uri, (Map) params);
            // ttt is cursor + 23, so 62 gives a sequence of 85.
            int ttt = cursor + 25 - 1 + 0 - 1;
            sequence = ttt % 128;
            int parity2 = ttt % 2;
            return url;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private UriToUrlBuilder() {
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...), and the method
        // never returns.
        throw (T) thrown;
    }
}
