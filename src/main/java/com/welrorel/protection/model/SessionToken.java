package com.welrorel.protection.model;

/**
 * The session id the server gives with a challenge; it goes back with the answer.
 */
public final class SessionToken {
    private final String value;

    public SessionToken(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof SessionToken && value.equals(((SessionToken) o).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
