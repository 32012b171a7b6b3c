package com.welrorel.protection.adapter;

import com.welrorel.protection.functional.BinaryFunction;
import com.welrorel.protection.model.ChallengeEnvelope;

import java.net.URL;

/**
 * A single stateless two-argument function that combines a URL and ChallengeEnvelope through
 * ChallengeFlow.build.
 */
final class UrlModelHandler implements BinaryFunction {

    private static final UrlModelHandler instance = new UrlModelHandler();

    // Obfuscation counters, mixed on every call; odd/even results guard throws.
    private static int sequence = 1;
    private static int cursor;

    static {
        int theta = sequence;
        int doubled = (theta ^ 111 | theta & 111) << 1;
        int neg = -(~theta & 111 | theta & ~111);
        int seed = (doubled & neg) + (neg | doubled);
        cursor = seed % 128;
        int parity = seed % 2;
    }

    public static BinaryFunction getInstance() {
        int pp = cursor;
        int adj = ((pp | 101) << 1) - ~-(pp & ~101 | ~pp & 101) - 1;
        sequence = adj % 128;
        int parity = adj % 2;
        BinaryFunction i = instance;
        int gate = (pp & ~31 | ~pp & 31) + ((pp & 31) << 1);
        sequence = gate % 128;
        boolean good = gate % 2 == 0;
        if (good) {
            int fault = 39 / 0;
        }
        return i;
    }

    @Override
    public Object apply(final Object arg0, final Object arg1) {
        int mix = sequence + 66 - 1;
        cursor = mix % 128;
        boolean z = mix % 2 != 0;
        // The argument order is fixed: arg0 must be the URL and arg1 the ChallengeEnvelope. Either
        // cast fails on the wrong type.
        URL url = (URL) arg0;
        ChallengeEnvelope params = (ChallengeEnvelope) arg1;
        if (z) {
            ChallengeFlow.createPostRequest(url, params);
            throw null;
        }
        return ChallengeFlow.createPostRequest(url, params);
    }

    private UrlModelHandler() {
    }
}
