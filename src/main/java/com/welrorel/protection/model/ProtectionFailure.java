package com.welrorel.protection.model;

import com.welrorel.protection.functional.Optional;

/**
 * A failed exchange (bad response, unreadable payload), or any fault handed on to the caller with
 * its code and detail.
 */
public final class ProtectionFailure extends ProtectionFault {
    private final int errorCode;

    public ProtectionFailure(Exception cause, long timestamp, Optional<Long> retryAfter) {
        super(cause, timestamp, retryAfter);
        this.errorCode = 2;
    }

    public ProtectionFailure(ProtectionFault cause, int errorCode, String errorDetail) {
        super(cause, cause.getTimestamp(), cause.getRetryAfter());
        this.errorCode = errorCode;
    }

    @Override
    public final int getErrorCode() {
        return errorCode;
    }
}
