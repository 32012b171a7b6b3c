package com.welrorel.protection.model;

import com.welrorel.protection.functional.Optional;

/**
 * A fault of the SDK itself rather than of the exchange; it is never retried.
 */
public final class ProtectionError extends ProtectionFault {
    public ProtectionError(Throwable cause, long timestamp) {
        super(cause, timestamp, Optional.<Long>empty());
    }

    @Override
    public final int getErrorCode() {
        return 3;
    }
}
