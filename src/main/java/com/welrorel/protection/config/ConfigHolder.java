/*
 * Pairs a ChallengeQuestion with a SessionToken, set together by the two-argument constructor and
 * read back through getters that also update private counters.
 */
package com.welrorel.protection.config;

import com.welrorel.protection.model.ChallengeQuestion;
import com.welrorel.protection.model.SessionToken;

public final class ConfigHolder {
    // Scrambled state counters, updated on every call; some parities make a call throw.
    private static int lastIndex = 0;
    private static int nextIndex = 1;
    private ChallengeQuestion config;
    private SessionToken source;

    /**
     * Leaves both fields null, and nothing here sets them later.
     */
    public ConfigHolder() {
    }

    /**
     * No code here writes lastIndex, so the sum is 51, odd, and the throw cannot happen.
     */
    public final ChallengeQuestion getConfig() {
        nextIndex = (lastIndex + 51) % 128;
        if (nextIndex % 2 == 0) {
            throw null;
        }
        return this.config;
    }

    public final SessionToken getSource() {
        nextIndex = (lastIndex + 91) % 128;
        SessionToken sessionToken = this.source;
        nextIndex = (lastIndex + 29) % 128;
        return sessionToken;
    }

    public ConfigHolder(ChallengeQuestion config2, SessionToken source2) {
        this.config = config2;
        this.source = source2;
    }
}
