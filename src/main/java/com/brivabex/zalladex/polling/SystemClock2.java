package com.brivabex.zalladex.polling;

/**
 * Wraps System.currentTimeMillis in a class so the time source can be swapped.
 */
public final class SystemClock2 {

    public final long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
