/*
 * Singleton function that casts its argument to String and returns UrlBuilder.parseParameter of
 * it; a non-String argument throws ClassCastException.
 */
package com.welrorel.protection.http;

import com.welrorel.protection.functional.UnaryFunction;

final class StringFunction implements UnaryFunction {
    private static final StringFunction instance = new StringFunction();

    public static UnaryFunction getInstance() {
        return instance;
    }

    private StringFunction() {
    }

    @Override public final Object apply(Object arg) {
        return UrlBuilder.parseParameter((String) arg);
    }
}
