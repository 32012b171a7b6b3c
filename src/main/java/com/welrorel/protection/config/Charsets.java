/*
 * Exposes a shared UTF-8 Charset; the static block then checks a counter, which from the initial
 * values is 103, odd, so it passes.
 */
package com.welrorel.protection.config;

import java.nio.charset.Charset;

public final class Charsets {
    // Scrambled state counters.
    private static int lastIndex = 0;
    private static int nextIndex = 1;
    public static final Charset UTF8 = Charset.forName("UTF-8");

    static {
        nextIndex = (lastIndex + 103) % 128;
        if (nextIndex % 2 == 0) {
            throw null;
        }
    }
}
