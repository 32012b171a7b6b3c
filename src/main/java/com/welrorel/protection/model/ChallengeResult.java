package com.welrorel.protection.model;

/**
 * Debug information the server returns with a token.
 */
public final class ChallengeResult {
    private final String value;

    public ChallengeResult(String value) {
        this.value = value;
    }

    public final String getDebugInfo() {
        return value;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ChallengeResult && value.equals(((ChallengeResult) o).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
