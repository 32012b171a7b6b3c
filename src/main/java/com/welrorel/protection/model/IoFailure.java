package com.welrorel.protection.model;

import com.welrorel.protection.functional.Optional;

import java.io.IOException;

/**
 * A network failure, or a token that arrived already expired; no retry delay is attached.
 */
public final class IoFailure extends ProtectionFault {
    public IoFailure(IOException cause, long timestamp) {
        super(cause, timestamp, Optional.<Long>empty());
    }

    @Override
    public final int getErrorCode() {
        return 1;
    }
}
