/*
 * Maps a path string to a java.io.File through one shared instance. The static ints state and
 * counter are advanced from each other in the initializer, getInstance and apply.
 */
package com.welrorel.protection.android;

import java.io.File;

import com.welrorel.protection.functional.UnaryFunction;

final class FileFunction implements UnaryFunction {
    private static int counter;
    private static final FileFunction INSTANCE;
    private static int state;

    static {
        state = 1;
        INSTANCE = new FileFunction();
        int sum = counter + 32;
        // (sum & ~0) is sum and (sum | -1) is -1, so v is sum - 1. With counter at 0 this is 31,
        // which is odd, so the initializer completes.
        int v = (sum & ~0) + (sum | -1);
        state = v % 128;
        if ((v % 2 == 0 ? 0 : 1) != 1) {
            throw null;
        }
    }

    public static UnaryFunction getInstance() {
        int a = state;
        int b = a & 99;
        int c = a | 99;
        // b + c via xor plus shifted and, i.e. a + 99.
        int r = (b ^ c) + ((b & c) << 1);
        counter = r % 128;
        int q = r % 2;
        FileFunction instance = INSTANCE;
        int y1 = a & 105;
        int s1 = y1 + (a ^ 105 | y1);
        counter = s1 % 128;
        if ((s1 % 2 != 0 ? 99 : 19) != 19) {
            int t1 = 37 / 0;
        }
        return instance;
    }

    private FileFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        // Only builds the path object; the file is not opened or checked. A non-String argument
        // fails the cast, and a null one makes the File constructor throw NullPointerException.
        File file = new File((String) obj);
        int r1 = counter;
        int n1 = (r1 ^ 105) + ((r1 & 105) << 1);
        state = n1 % 128;
        int m1 = n1 % 2;
        return file;
    }
}
