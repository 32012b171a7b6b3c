/*
 * Shared supplier that returns SystemClock.elapsedRealtime(), the milliseconds since boot
 * including deep sleep, boxed as a Long. The single instance comes from getInstance.
 */
package com.welrorel.protection.android;

import android.os.SystemClock;

import com.welrorel.protection.functional.Supplier2;

final class ElapsedTimeProvider implements Supplier2 {
    private static final ElapsedTimeProvider instance = new ElapsedTimeProvider();
    private static int getCode = 1;
    private static int getSignature = 0;

    static {
        int i = getCode;
        int i2 = i & 109;
        int i3 = ((i | 109) & ~i2) + (i2 << 1);
        getSignature = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    private ElapsedTimeProvider() {
    }

    public static Supplier2 getInstance() {
        int i = getCode;
        int i2 = i & 19;
        // Works out to i + 19. getCode is 1 at start and get2 restores it to 1 after each call, so
        // i3 is 20 and the even value skips the throw.
        int i3 = i2 - ~-(-(i ^ 19 | i2)) - 1;
        getSignature = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        ElapsedTimeProvider elapsedTimeProvider = instance;
        int i4 = i & 77;
        int i5 = -(-(i ^ 77 | i4));
        int i6 = (i4 & i5) + (i5 | i4);
        getSignature = i6 % 128;
        int i7 = i6 % 2;
        return elapsedTimeProvider;
    }

    @Override
    public final Object get2() {
        int i = getCode;
        int i2 = (i & ~87 | ~i & 87) + ((i & 87) << 1);
        getSignature = i2 % 128;
        int i3 = i2 % 2;
        Long elapsedRealtime = Long.valueOf(SystemClock.elapsedRealtime());
        int i4 = getSignature;
        // Equals i4 + 41. From 88, 88 + 41 = 129, and 129 % 128 puts getCode back to 1.
        int i5 = (i4 ^ 42) + ((i4 & 42) << 1) - 1;
        getCode = i5 % 128;
        int i6 = i5 % 2;
        return elapsedRealtime;
    }
}
