/*
 * Singleton function that turns an array of android.content.pm.Signature into the Iterable built
 * by PackageQueries.getCertsFromSignatures. counter is never assigned, so it stays 0, and state is
 * only written from it. Every branch test therefore sees the same values on each call and takes
 * the path that continues.
 */
package com.welrorel.protection.android;

import android.content.pm.Signature;
import com.welrorel.protection.functional.UnaryFunction;

final class SignatureListMapper implements UnaryFunction {

    private static int counter;
    private static final SignatureListMapper instance;
    private static int state;

    static {
        state = 1;
        instance = new SignatureListMapper();
        int current = SignatureListMapper.counter;
        int i = (current ^ 0x27 | current & 0x27) << 1;
        int i1 = -(~current & 0x27 | current & ~0x27);
        // i2 reduces to counter + 39, which is 39 and odd, so the throw is skipped.
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        state = i2 % 128;
        if ((i2 % 2 == 0 ? 13 : 58) != 58) {
            throw null;
        }
    }

    private SignatureListMapper() {
    }

    public static UnaryFunction getInstance() {
        int current = SignatureListMapper.counter;
        // i is 41, which is odd, so there is no throw; state ends at counter + 33, which is 33.
        int i = current + 41;
        state = i % 128;
        if ((i % 2 == 0 ? 99 : 40) != 40) {
            throw null;
        }
        SignatureListMapper mapper = SignatureListMapper.instance;
        int i1 = (current & 0x21) + (current | 0x21);
        state = i1 % 128;
        int i2 = i1 % 2;
        return mapper;
    }

    @Override
    public final Object apply(Object input) {
        // i is 1, so i1 is 1 and the cast array goes straight to the second getCertsFromSignatures
        // call.
        int i = SignatureListMapper.counter + 1;
        state = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        Signature[] signatures = (Signature[]) input;
        if (i1 == 0) {
            PackageQueries.getCertsFromSignatures(signatures);
            throw null;
        }
        Iterable certs = PackageQueries.getCertsFromSignatures(signatures);
        int current = SignatureListMapper.counter;
        int i2 = ((current | 0x66) << 1) - (current ^ 0x66);
        // i3 reduces to counter + 101, which is 101 and odd, so the certificates are returned.
        int i3 = ((i2 | 0xffffffff) << 1) - ~i2;
        state = i3 % 128;
        if ((i3 % 2 == 0 ? 34 : 41) == 34) {
            throw null;
        }
        return certs;
    }
}
