/*
 * Captures a URI at create time; apply casts its argument to ChallengeEnvelope and returns the
 * Result of ChallengeFlow.buildChallengeUrl for that URI and envelope. create sets offset to
 * getContentLength + 25, and apply sets getContentLength from offset + 115 and then offset + 31,
 * each mod 128.
 */
package com.welrorel.protection.adapter;

import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.UnaryFunction;
import com.welrorel.protection.model.ChallengeEnvelope;
import java.net.URI;

/**
 * Binds a URI so that a ChallengeEnvelope can later be mapped through ChallengeFlow.mapUri.
 */
final class UriRequestMapper implements UnaryFunction {
    // Counters scrambled on every call
    private static int getContentLength = 0;
    private static int offset = 1;
    private final URI uri;

    private UriRequestMapper(URI uri) {
        this.uri = uri;
    }

    public static UnaryFunction create(URI uri) {
        UriRequestMapper uriRequestMapper = new UriRequestMapper(uri);
        int i1 = getContentLength + 26;
        // i1 | 0xffffffff is -1, so this is -2 - ~i1, which is i1 - 1; from 0 it gives 25.
        int i = ((i1 | 0xffffffff) << 1) - ~i1;
        offset = i % 128;
        int i2 = i % 2;
        return uriRequestMapper;
    }

    @Override // com.welrorel.protection.functional.UnaryFunction
    public final Object apply(Object obj) {
        int state = offset;
        int i1 = state & 115;
        int i2 = (state | 115) & ~i1;
        int i3 = i1 << 1;
        // From offset 25: 25 & 115 is 17 and the other part 106, so the sum is 140 and
        // getContentLength becomes 12.
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        getContentLength = i4 % 128;
        int i5 = i4 % 2;
        int i6 = 0;
        if ((i5 != 0 ? 1 : 0) == 1) {
            ChallengeFlow.buildChallengeUrl(this.uri, (ChallengeEnvelope) obj);
            throw null;
        }
        final Result mapUri = ChallengeFlow.buildChallengeUrl(this.uri, (ChallengeEnvelope) obj);
        int next = offset;
        int i7 = next & 31;
        int i8 = ((next ^ 31 | i7) << 1) - ((next | 31) & ~i7);
        getContentLength = i8 % 128;
        if ((i8 % 2 != 0 ? 1 : i6) == 1) {
            throw null;
        }
        return mapUri;
    }
}
