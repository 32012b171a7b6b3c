/*
 * Keeps one private timeout constant in a final class.
 */
package com.ixtabex.di;

public final class TimeoutConfig {

    /**
     * 120_000 milliseconds is two minutes.
     */
    private static final long TIMEOUT_MILLIS = 120_000L;
}
