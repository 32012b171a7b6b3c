/*
 * Maps an android Signature to the Item that PackageQueries.getSignature builds for it, through
 * one shared instance. The static block, getInstance and apply advance the static ints state and
 * counter from each other.
 */
package com.welrorel.protection.android;

import android.content.pm.Signature;

import com.welrorel.protection.functional.UnaryFunction;
import com.welrorel.protection.model.Item;

final class SignatureFunction implements UnaryFunction {
    private static int state = 1;
    private static final SignatureFunction INSTANCE = new SignatureFunction();
    private static int counter;

    static {
        int s = state;
        int x = s ^ 109;
        // Works out to s + 109, so from state 1 the initializer leaves counter at 110.
        int v = ((s & 109 | x) << 1) - ~-x - 1;
        counter = v % 128;
        int r = v % 2;
    }

    public static UnaryFunction getInstance() {
        int a = state;
        int q = (a & 74) + (a | 74) - 1;
        counter = q % 128;
        int r = q % 2;
        SignatureFunction instance = INSTANCE;
        // a + 47 from the same state read above, overwriting the a + 73 stored just before.
        int p = (a & 47) + (a | 47);
        counter = p % 128;
        if ((p % 2 != 0 ? 0 : 1) == 0) {
            throw null;
        }
        return instance;
    }

    @Override
    public final Object apply(Object obj) {
        int a = state;
        // Equals a + 115, stored in counter.
        int p = ((a ^ 116) + ((a & 116) << 1) + 0 - 1);
        counter = p % 128;
        int o = p % 2;
        Item result = PackageQueries.getSignature((Signature) obj);
        int k = counter;
        int j = k & 107;
        int h = -(-(k ^ 107 | j));
        // j is a subset of h = k | 107, so g = (k & 107) + (k | 107) = k + 107.
        int g = (j & h) + (h | j);
        state = g % 128;
        int e = g % 2;
        return result;
    }

    private SignatureFunction() {
    }
}
