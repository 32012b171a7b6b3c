/*
 * Singleton function that casts its argument to URL and returns HttpRequestExecutor.openConnection
 * for it. Any exception from that call, checked or not, reaches the caller as is.
 */
package com.welrorel.protection.http;

import com.welrorel.protection.functional.ThrowingFunction;

import java.net.URL;

final class UrlFetcher implements ThrowingFunction {
    private static final UrlFetcher instance = new UrlFetcher();

    public static ThrowingFunction getInstance() {
        return instance;
    }

    private UrlFetcher() {
    }

    @Override public final Object apply(Object arg) {
        try {
            return HttpRequestExecutor.openConnection((URL) arg);
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; this throw only lets the method end without a
            // return value.
            throw UrlFetcher.<RuntimeException>sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // E is erased at run time, so the cast does no check and the original throwable is thrown.
        throw (E) thrown;
    }
}
