/*
 * Captures a BinaryFunction and a URL at create time and, on apply, passes them with the
 * ChallengeEnvelope argument to ChallengeFlow.buildSubmitRequest, returning its result unchanged.
 * offset is never assigned in this class, so it stays 1: create sets getContentLength to 44 and
 * apply to 24, both even.
 */
package com.welrorel.protection.adapter;

import com.welrorel.protection.functional.BinaryFunction;
import com.welrorel.protection.functional.UnaryFunction;
import com.welrorel.protection.model.ChallengeEnvelope;
import java.net.URL;

/**
 * Binds a BinaryFunction and a URL so that a ChallengeEnvelope can later be sent through
 * ChallengeFlow.executeRequest.
 */
final class RequestMapper implements UnaryFunction {
    // Counters scrambled on every call
    private static int getContentLength = 0;
    private static int offset = 1;
    private final BinaryFunction resolver;
    private final URL url;

    private RequestMapper(BinaryFunction resolver, URL url) {
        this.resolver = resolver;
        this.url = url;
    }

    public static UnaryFunction create(BinaryFunction binaryFunction, URL url) {
        RequestMapper requestMapper = new RequestMapper(binaryFunction, url);
        int mixed = (offset + 45 - 1 - 1);
        getContentLength = mixed % 128;
        if ((mixed % 2 != 0 ? 66 : 28) != 28) {
            int i = 68 / 0;
        }
        return requestMapper;
    }

    @Override // com.welrorel.protection.functional.UnaryFunction
    public final Object apply(Object obj) {
        int state = offset;
        // Adding via xor and the shifted and gives 1 + 23 = 24, so the branch guarded by 68 is
        // skipped.
        int i = (state ^ 23) + ((state & 23) << 1);
        getContentLength = i % 128;
        if ((i % 2 != 0 ? 68 : 11) == 68) {
            ChallengeFlow.buildSubmitRequest(this.resolver, this.url, (ChallengeEnvelope) obj);
            throw null;
        }
        // A non-ChallengeEnvelope argument fails the cast with ClassCastException.
        return ChallengeFlow.buildSubmitRequest(this.resolver, this.url, (ChallengeEnvelope) obj);
    }
}
