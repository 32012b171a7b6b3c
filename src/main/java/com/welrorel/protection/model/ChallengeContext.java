package com.welrorel.protection.model;

import com.welrorel.protection.functional.Optional;

/**
 * The answer to one challenge: the session it belongs to, the solution, and the client's options.
 */
public final class ChallengeContext {
    private final SessionToken session;
    private final ChallengeSpec spec;
    private final Optional<ChallengeOptions> options;

    public ChallengeContext(SessionToken session, ChallengeSpec spec, Optional<ChallengeOptions> options) {
        this.session = session;
        this.spec = spec;
        this.options = options;
    }

    public final SessionToken getSession() {
        return session;
    }

    public final ChallengeSpec getSpec() {
        return spec;
    }

    public final Optional<ChallengeOptions> getOptions() {
        return options;
    }
}
