/*
 * Keeps one shared function that turns a URL into the HttpRequest built by
 * ChallengeFlow.createGetRequest.
 */
package com.welrorel.protection.adapter;

import com.welrorel.protection.functional.UnaryFunction;
import com.welrorel.protection.http.HttpRequest;

import java.net.URL;

final class UrlResolver implements UnaryFunction {

    private static final UrlResolver instance = new UrlResolver();

    // Obfuscation counters, mixed on every call; odd/even results guard throws.
    private static int sequence;
    private static int cursor = 1;

    static {
        int base = sequence;
        int tmp = ((base | 109) << 1) - (base ^ 109);
        cursor = tmp % 128;
        boolean namedOdd = tmp % 2 != 0;
    }

    public static UnaryFunction getInstance() {
        int w = cursor;
        int sum = ((w | 30) << 1) - (w ^ 30);
        // sum | -1 is -1, so n is sum - 1, that is w + 29; from cursor 109 it is 138, which is
        // even, so the instance is returned with sequence 10.
        int n = (sum & ~0) + (sum | 0xffffffff);
        sequence = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        return instance;
    }

    @Override
    public Object apply(final Object arg) {
        // mixed is sequence + 67; from 10 it is 77, which is odd, so the request is built once on
        // the path below.
        int mixed = (sequence + 68 + 0 - 1);
        cursor = mixed % 128;
        boolean right = mixed % 2 != 0;
        URL url = (URL) arg;
        if (!right) {
            ChallengeFlow.createGetRequest(url);
            throw null;
        }
        HttpRequest h = ChallengeFlow.createGetRequest(url);
        int c = cursor;
        // adj is c + 123: 77 gives 200, which is even, so h is returned and sequence becomes 72.
        int adj = (c & ~123 | ~c & 123) - ~((c & 123) << 1) - 1;
        sequence = adj % 128;
        if (adj % 2 != 0) {
            throw null;
        }
        return h;
    }

    private UrlResolver() {
    }
}
