/*
 * Consumer that captures a ScanEventDispatcher and the ProtectionEvent being handled. Each
 * ChallengeConfig it accepts is forwarded, together with both, to
 * ScanEventDispatcher.dispatchEvent. create builds one consumer per dispatcher and event pair.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.challenge.ChallengeConfig;
import com.welrorel.protection.functional.ValueConsumer;
import com.welrorel.protection.model.ProtectionEvent;

final class ResponseConsumer implements ValueConsumer {
    private static int TokenRefiner = 0;
    private static int getCode = 1;
    private final ScanEventDispatcher provider;
    private final ProtectionEvent request;

    private ResponseConsumer(ScanEventDispatcher scanEventDispatcher, ProtectionEvent protectionEvent) {
        this.provider = scanEventDispatcher;
        this.request = protectionEvent;
    }

    public static ValueConsumer create(final ScanEventDispatcher scanEventDispatcher, final ProtectionEvent protectionEvent) {
        ResponseConsumer responseConsumer = new ResponseConsumer(scanEventDispatcher, protectionEvent);
        int i = getCode;
        int i2 = i ^ 43;
        int i3 = (i & 43) << 1;
        // Equals i + 43. getCode only gets TokenRefiner + 89 or TokenRefiner + 119 while
        // TokenRefiner is even, so getCode stays odd and i4 stays even. From 1 it gives 44.
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        TokenRefiner = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return responseConsumer;
    }

    @Override
    public final void accept(final Object config) {
        int i = TokenRefiner;
        int i2 = i & 89;
        int i3 = i2 + (i ^ 89 | i2);
        getCode = i3 % 128;
        int i4 = i3 % 2;
        // The config argument must be a ChallengeConfig; the dispatcher and event come from the
        // fields fixed at create.
        ScanEventDispatcher.dispatchEvent(this.provider, this.request, (ChallengeConfig) config);
        int i5 = TokenRefiner;
        int i6 = i5 & 119;
        int i7 = i6 + (i5 ^ 119 | i6);
        getCode = i7 % 128;
        int i8 = i7 % 2;
    }
}
