/*
 * Maps a PackageInfo to the Long from PackageQueries.getPunto, through one shared instance built
 * in the static block. Each method advances the static ints state and counter from each other.
 */
package com.welrorel.protection.android;

import android.content.pm.PackageInfo;

import com.welrorel.protection.functional.UnaryFunction;

final class PackageInfoVersionFunction implements UnaryFunction {
    private static int counter;
    private static final PackageInfoVersionFunction INSTANCE;
    private static int state;

    static {
        state = 1;
        INSTANCE = new PackageInfoVersionFunction();
        int r3 = counter;
        int pos = (r3 ^ 45 | r3 & 45) << 1;
        int negExpr = -(~r3 & 45 | r3 & ~45);
        // pos + negExpr is 2*(r3 | 45) - (r3 ^ 45) = r3 + 45. With counter at 0 this gives 45,
        // which is odd, so the initializer completes.
        int sum = (pos & negExpr) + (negExpr | pos);
        state = sum % 128;
        if ((sum % 2 == 0 ? 0 : 1) == 0) {
            throw null;
        }
    }

    @Override
    public final Object apply(Object obj) {
        int r5 = state;
        int r4 = r5 ^ 97;
        // Equals r5 + 97, stored as counter.
        int rResult = ((r5 & 97 | r4) << 1) - ~-r4 - 1;
        counter = rResult % 128;
        int b = rResult % 2;
        Long result = PackageQueries.getPunto((PackageInfo) obj);
        // state becomes counter + 3.
        int rInit = counter + 4 - 1;
        state = rInit % 128;
        int flag = rInit % 2;
        return result;
    }

    public static UnaryFunction getInstance() {
        int r2 = state;
        int r6 = (r2 & ~121 | ~r2 & 121) - ~((r2 & 121) << 1) - 1;
        counter = r6 % 128;
        int b1 = r6 % 2;
        PackageInfoVersionFunction r7 = INSTANCE;
        int r9 = r2 + 103 - 1;
        // (r9 | -1) is -1, so this is r9 - 1, i.e. state + 101.
        int negExpr2 = ((r9 | -1) << 1) - ~r9;
        counter = negExpr2 % 128;
        if ((negExpr2 % 2 != 0 ? 64 : 96) != 96) {
            throw null;
        }
        return r7;
    }

    private PackageInfoVersionFunction() {
    }
}
