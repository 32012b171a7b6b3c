/*
 * Returns wall-clock milliseconds from System.currentTimeMillis through an instance method.
 */
package com.brivabex.zalladex.polling;

public final class TimestampProvider {

    public final long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
