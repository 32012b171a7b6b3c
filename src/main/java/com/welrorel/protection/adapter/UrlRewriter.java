/*
 * Rebuilds a URL keeping its scheme, raw authority, raw query and raw fragment but putting the
 * String second argument in place of the path, and returns the new URL. getInstance hands out one
 * shared instance; the counter steps only move the static counters and do not change the string
 * being built. Any exception inside apply leaves through rethrow with its original type.
 */
package com.welrorel.protection.adapter;

import com.welrorel.protection.functional.ThrowingBiFunction;
import java.net.URI;
import java.net.URL;

final class UrlRewriter implements ThrowingBiFunction {
    // Counters scrambled on every call
    private static int getContentLength = 0;
    private static int offset = 1;
    private static final UrlRewriter INSTANCE = new UrlRewriter();

    static {
        int state = offset;
        int i = (state ^ 50) + ((state & 50) << 1);
        int i1 = (i & ~0) + (i | 0xffffffff);
        getContentLength = i1 % 128;
        if ((i1 % 2 != 0 ? 37 : 58) == 37) {
            throw null;
        }
    }

    private UrlRewriter() {
    }

    public static ThrowingBiFunction getInstance() {
        int i7 = (getContentLength + 35) - 1;
        int i8 = (i7 & (~0)) + (i7 | (~0));
        offset = i8 % 128;
        if ((i8 % 2 == 0 ? 20 : 31) == 20) {
            throw null;
        }
        return INSTANCE;
    }

    @Override // com.welrorel.protection.functional.ThrowingBiFunction
    public final Object apply(Object first, Object second) {
        try {
            URL url = (URL) first;
            String str = (String) second;
            // URL.toURI throws URISyntaxException when the URL is not a valid URI; like a failed
            // cast, it reaches the catch below.
            URI uri = url.toURI();
            String rawQuery = uri.getRawQuery();
            String rawFragment = uri.getRawFragment();
            StringBuilder sb = new StringBuilder().append(uri.getScheme()).append("://")
                    .append(uri.getRawAuthority()).append(str);
            String fragment = "";
            int flag = 1;
            String query;
            // A present query, even an empty one, gets a leading ?; a missing one adds nothing.
            if (rawQuery != null) {
                query = "?".concat(rawQuery);
                int i = getContentLength;
                int i2 = i & 117;
                int i3 = (i ^ 117 | i2) << 1;
                int i4 = -((i | 117) & ~i2);
                int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
                offset = i5 % 128;
                int i6 = i5 % 2;
            } else {
                int i = getContentLength;
                int i2 = i & 45;
                int i3 = ((i | 45) & ~i2) - ~-(-(i2 << 1)) - 1;
                offset = i3 % 128;
                int i4 = i3 % 2;
                query = "";
            }
            StringBuilder append = sb.append(query);
            // A # and the fragment are added only when the URI has one; otherwise the empty
            // default adds nothing.
            if ((rawFragment != null ? 21 : 16) != 16) {
                int i = offset;
                int i5 = (i ^ 51) + ((i & 51) << 1);
                getContentLength = i5 % 128;
                if ((i5 % 2 == 0 ? 0 : flag) != 0) {
                    fragment = "#".concat(String.valueOf(rawFragment));
                    int i6 = 8 / 0;
                } else {
                    fragment = "#".concat(String.valueOf(rawFragment));
                }
                int next = offset;
                int i6 = (next & 59) + (next | 59);
                getContentLength = i6 % 128;
                int i7 = i6 % 2;
            } else {
                int i = offset;
                int i7 = i & ~31 | ~i & 31;
                int i8 = (i & 31) << 1;
                int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
                getContentLength = i9 % 128;
                int i10 = i9 % 2;
            }
            String spec = append.append(fragment).toString();
            // new URL throws MalformedURLException if the joined string is not a usable URL.
            return new URL(spec);
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw never runs; it only tells the compiler apply
            // cannot end here.
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the caught Throwable is thrown exactly as it
        // was.
        throw (T) thrown;
    }
}
