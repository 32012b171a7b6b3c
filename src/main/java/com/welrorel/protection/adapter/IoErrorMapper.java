/*
 * Wraps a captured Supplier so that a later IOException can be turned into a ProtectionFault:
 * create stores the Supplier, and apply casts its argument to IOException and hands both to
 * ChallengeFlow.toIoFailure. Two static counters are remixed on each create and apply call; offset
 * is only read here, so it stays 1 and every mixed value is fixed.
 */
package com.welrorel.protection.adapter;

import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.functional.UnaryFunction;
import com.welrorel.protection.model.ProtectionFault;
import java.io.IOException;

/**
 * Adapts a Supplier and an IOException into a ProtectionFault by delegating to
 * ChallengeFlow.toProtectionFault.
 */
final class IoErrorMapper implements UnaryFunction {
    // Counters scrambled on every call
    private static int offset = 1;
    private static int getContentLength = 0;
    private final Supplier request;

    private IoErrorMapper(Supplier request) {
        this.request = request;
    }

    public static UnaryFunction create(Supplier function) {
        IoErrorMapper ioErrorMapper = new IoErrorMapper(function);
        int read = offset + 120 - 1;
        getContentLength = read % 128;
        int length = read % 2;
        return ioErrorMapper;
    }

    @Override
    public final Object apply(Object obj) {
        // The steps below reduce to state + 0x73, so with offset at 1 this gives 116,
        // getContentLength becomes 116 and i2 is 0, which selects the else branch.
        int state = offset;
        int i = state & 0x73;
        int i1 = i - ~-(-(state ^ 0x73 | i)) - 1;
        getContentLength = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 0;
        ProtectionFault protectionFault;
        if ((i2 != 0 ? 1 : 0) != 0) {
            protectionFault = ChallengeFlow.toIoFailure(this.request, (IOException) obj);
            int i4 = 2 / 0;
        } else {
            protectionFault = ChallengeFlow.toIoFailure(this.request, (IOException) obj);
        }
        int next = offset;
        int i4 = ((next | 0x53) << 1) - (next ^ 0x53);
        getContentLength = i4 % 128;
        if ((i4 % 2 == 0 ? 1 : i3) != 1) {
            throw null;
        }
        return protectionFault;
    }
}
