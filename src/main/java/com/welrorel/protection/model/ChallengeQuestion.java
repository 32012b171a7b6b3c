package com.welrorel.protection.model;

/**
 * The question of a challenge, as the server sent it.
 */
public final class ChallengeQuestion {
    private final String value;

    public ChallengeQuestion(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ChallengeQuestion && value.equals(((ChallengeQuestion) o).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
