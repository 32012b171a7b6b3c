/*
 * Splits a raw query string on '&' and maps each piece through StringFunction's shared function.
 * It then flattens the per-piece iterables into one iterable of key/value entries.
 * UrlBuilder.buildUrl applies it to a base URI's raw query so existing parameters are kept.
 */
package com.welrorel.protection.http;

import com.welrorel.protection.functional.FlatteningIterable;
import com.welrorel.protection.functional.TransformingIterable;
import com.welrorel.protection.functional.UnaryFunction;

import java.util.Map;

final class QueryStringSplitter implements UnaryFunction<String, Iterable<Map.Entry<String, String>>> {
    private static int tick = 1;
    /**
     * Single shared instance, returned by getInstance; the private constructor keeps it the only
     * one.
     */
    private static final QueryStringSplitter INSTANCE = new QueryStringSplitter();
    private static int tock;

    static {
        int i = tick + 27;
        tock = i % 128;
        int i1 = i % 2;
    }

    @Override // com.welrorel.protection.functional.UnaryFunction
    public Iterable<Map.Entry<String, String>> apply(String queryString) {
        int tick = QueryStringSplitter.tick;
        int i = tick & 0x6d;
        int i1 = ((tick | 0x6d) & ~i) - ~-(-(i << 1)) - 1;
        tock = i1 % 128;
        // String.split drops trailing empty pieces, so "a=1&b=2&" gives two pieces, while
        // "a=1&&b=2" keeps an empty middle piece and "" gives one empty piece.
        String[] params = queryString.split("&");
        if ((i1 % 2 != 0 ? 1 : 0) == 1) {
            FlatteningIterable.flatten(TransformingIterable.transformArray(StringFunction.getInstance(), params));
            throw null;
        }
        Iterable entries = FlatteningIterable.flatten(TransformingIterable.transformArray(StringFunction.getInstance(), params));
        int tick1 = QueryStringSplitter.tick;
        int sum = ((tick1 & 0x2a) + (tick1 | 0x2a) + 0 - 1);
        tock = sum % 128;
        if ((sum % 2 != 0 ? 26 : 29) == 26) {
            throw null;
        }
        return entries;
    }

    public static UnaryFunction<String, Iterable<Map.Entry<String, String>>> getInstance() {
        int tick = QueryStringSplitter.tick;
        int i = tick & 0x3b;
        int i1 = tick ^ 0x3b | i;
        int i2 = ((i | i1) << 1) - (i ^ i1);
        tock = i2 % 128;
        if ((i2 % 2 != 0 ? 24 : 86) != 86) {
            throw null;
        }
        QueryStringSplitter instance = INSTANCE;
        int i3 = (tick ^ 0x1b) + ((tick & 0x1b) << 1);
        tock = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
        return instance;
    }

    private QueryStringSplitter() {
    }
}
