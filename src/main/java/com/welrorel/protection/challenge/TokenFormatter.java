/*
 * Renders a ChallengeConfig as JSON text with token and expires_in fields, plus debug_information
 * when the config carries a result.
 */
package com.welrorel.protection.challenge;

import util.failure.ManifestRequestBuilder;

public final class TokenFormatter {
    // Opaque-predicate state; the parity of each update selects trap branches.
    private static int lastValue;
    private static int counter = 1;

    public static String format(ChallengeConfig tokenConfig) {
        int entryState = TokenFormatter.counter;
        int entryShared = entryState & 0x25;
        int entryMixed = entryState ^ 0x25 | entryShared;
        int entryNext = (entryShared & entryMixed) + (entryMixed | entryShared);
        TokenFormatter.lastValue = entryNext % 128;
        int entryParity = entryNext % 2;
        // These key names match the ones TokenResponseMapper reads.
        ManifestRequestBuilder builder = ManifestRequestBuilder.create().putPair("token", tokenConfig.getKey()).put("expires_in", tokenConfig.getVersion());
        tokenConfig.getResult().ifPresent(DebugInfoConsumer.create(builder));
        String json = builder.build().toString();
        int exitState = TokenFormatter.lastValue;
        // This equals lastValue + 1, and an even value throws before the text is returned.
        int exitNext = ((exitState ^ 1 | exitState & 1) << 1) - (~exitState & 1 | exitState & ~1);
        TokenFormatter.counter = exitNext % 128;
        if ((exitNext % 2 == 0 ? 0 : 1) == 0) {
            throw null;
        }
        return json;
    }

}
