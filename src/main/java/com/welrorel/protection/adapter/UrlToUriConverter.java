/*
 * Keeps one shared function that converts a URL to a URI with URL.toURI. Every Throwable in apply,
 * including a URISyntaxException or the exceptions from the parity checks, is caught and rethrown
 * unchanged through rethrow.
 */
package com.welrorel.protection.adapter;

import com.welrorel.protection.functional.ThrowingFunction;

import java.net.URI;
import java.net.URL;

final class UrlToUriConverter implements ThrowingFunction {

    private static final UrlToUriConverter instance = new UrlToUriConverter();

    // Obfuscation counters, mixed on every call; odd/even results guard throws.
    private static int sequence = 1;
    private static int cursor;

    static {
        int a = sequence;
        int x;
        x = (a ^ 59) + ((a & 59) << 1);
        cursor = x % 128;
        boolean ok = x % 2 == 0;
    }

    public static ThrowingFunction getInstance() {
        int c = cursor;
        int xor = c ^ 31;
        // sum is c + 31, because ~-xor equals xor - 1; from cursor 60 it is 91, which is odd, so
        // the instance is returned with sequence 91.
        int sum = ((c & 31 | xor) << 1) - ~-xor - 1;
        sequence = sum % 128;
        boolean even = sum % 2 == 0;
        UrlToUriConverter result = instance;
        if (even) {
            int fault = 20 / 0;
        }
        return result;
    }

    @Override
    public Object apply(final Object arg) {
        try {
            int k = cursor;
            int n = k + 98 - 1;
            sequence = n % 128;
            // n is k + 97 and reads cursor, not the sequence getInstance wrote; from 60 it is 157,
            // which is odd, so toURI runs once below and sequence becomes 29.
            boolean even = n % 2 == 0;
            URL url = (URL) arg;
            if (even) {
                url.toURI();
                throw null;
            }
            URI uri = url.toURI();
            int s = sequence;
            int and = s & 51;
            int doubled = (s ^ 51 | and) << 1;
            int neg = -((s | 51) & ~and);
            // mix is s + 51: 29 gives 80, which is even, so uri is returned with cursor 80.
            int mix = (doubled ^ neg) + ((neg & doubled) << 1);
            cursor = mix % 128;
            boolean b = mix % 2 != 0;
            if (b) {
                throw null;
            }
            return uri;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private UrlToUriConverter() {
    }

    // Rethrows checked exceptions (such as URISyntaxException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
