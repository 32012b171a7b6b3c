/*
 * Holds an optional ChallengeConfig and parses token responses. fetchToken runs text through
 * JsonObjectParser and then ChallengeSessionParser, each wrapped by SafeCall.wrapFunction with
 * JSONException.class. equals and hashCode both use only the result field, so they stay
 * consistent. Each method also moves the shared statics counter and lastValue by fixed offsets mod
 * 128, and getResult, equals and hashCode throw NullPointerException on a rejected parity.
 */
package com.welrorel.protection.challenge;

import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.SafeCall;
import com.welrorel.protection.config.ConfigHolder;
import org.json.JSONException;

public final class TokenHolder {
    // Opaque-predicate state; the parity of each update selects trap branches.
    private static int lastValue;
    private static int counter = 1;
    /**
     * This field is null when the holder is built with the no-argument constructor. Set it through
     * the other constructor before calling equals or hashCode, both of which dereference it.
     */
    private Optional<ChallengeConfig> result;

    public TokenHolder() {
    }

    public static Result<ConfigHolder, JSONException> fetchToken(String str) {
        int entryState = TokenHolder.lastValue;
        // This reduces to lastValue + 23, and that counter is replaced by lastValue + 59 after
        // parsing.
        int entryNext = ((entryState ^ 0x17 | entryState & 0x17) << 1) - (~entryState & 0x17 | entryState & ~0x17);
        counter = entryNext % 128;
        int entryParity = entryNext % 2;
        Result<ConfigHolder, JSONException> result = Result.of(str).flatMap(SafeCall.wrapFunction(JsonObjectParser.getInstance(), JSONException.class)).flatMap(SafeCall.wrapFunction(ChallengeSessionParser.getInstance(), JSONException.class));
        int exitState = TokenHolder.lastValue;
        int exitNext = ((exitState ^ 0x3b | exitState & 0x3b) << 1) - (~exitState & 0x3b | exitState & ~0x3b);
        counter = exitNext % 128;
        int exitParity = exitNext % 2;
        return result;
    }

    public final Optional<ChallengeConfig> getResult() {
        int entryState = TokenHolder.counter;
        int entryShared = entryState & 0x1b;
        // This equals counter + 27, which is 28 from the starting 1.
        int entryNext = entryShared + (entryState ^ 0x1b | entryShared);
        int reduced = entryNext % 128;
        lastValue = reduced;
        int entryParity = entryNext % 2;
        Optional<ChallengeConfig> optional = this.result;
        int exitShared = reduced & 0x1f;
        // This adds 31 to the reduced value, giving 59 on a first call, which is odd. An even
        // value throws before the result is returned.
        int exitNext = ((reduced | 0x1f) & ~exitShared) - ~-(-(exitShared << 1)) - 1;
        TokenHolder.counter = exitNext % 128;
        if ((exitNext % 2 == 0 ? 0 : 1) != 1) {
            throw null;
        }
        return optional;
    }

    @Override
    public final boolean equals(Object obj) {
        int state = TokenHolder.lastValue;
        int one = 1;
        // counter becomes lastValue + 121. An even sum throws at once, before any comparison.
        int sum = state + 122 - 1;
        int reduced = sum % 128;
        TokenHolder.counter = reduced;
        int parity = sum % 2;
        int zero = 0;
        if ((parity == 0 ? 1 : 0) != 0) {
            throw null;
        }
        if ((this == obj ? 1 : 0) != 1) {
            if ((obj != null ? 1 : 0) == 1) {
                // This uses the entry lastValue plus 73.
                int mixed = ((state & 0x4a) + (state | 0x4a) + 0 - 1);
                TokenHolder.counter = mixed % 128;
                int mixedParity = mixed % 2;
                Class<?> otherClass = obj.getClass();
                if ((TokenHolder.class != otherClass ? 0 : 1) != 0) {
                    TokenHolder other = (TokenHolder) obj;
                    boolean equals = this.result.equals(other.result);
                    int matchState = TokenHolder.lastValue;
                    int matchShared = matchState & 3;
                    // This equals lastValue + 3. An even value throws instead of returning the
                    // comparison.
                    int matchNext = ((matchState ^ 3 | matchShared) << 1) - ((matchState | 3) & ~matchShared);
                    TokenHolder.counter = matchNext % 128;
                    if ((matchNext % 2 != 0 ? 1 : zero) != 1) {
                        throw null;
                    }
                    return equals;
                }
            }
            int missSum = TokenHolder.lastValue + 109 - 1;
            // This works out to lastValue + 107. It is reached for null or another class, and it
            // throws when even.
            int missNext = ~missSum + ((missSum & ~0) << 1);
            TokenHolder.counter = missNext % 128;
            if ((missNext % 2 != 0 ? 0 : one) != 0) {
                throw null;
            }
            return false;
        }
        int sameShared = reduced & 9;
        int sameDoubled = (reduced ^ 9 | sameShared) << 1;
        int sameNegated = -(~sameShared & (reduced | 9));
        int sameNext = ((sameDoubled | sameNegated) << 1) - (sameDoubled ^ sameNegated);
        TokenHolder.lastValue = sameNext % 128;
        int sameParity = sameNext % 2;
        reduced += 100;
        int finalSum = reduced - 1;
        // Identical references return true. The lastValue written just above is replaced with
        // reduced + 99.
        TokenHolder.lastValue = finalSum % 128;
        int finalParity = finalSum % 2;
        return true;
    }

    @Override
    public final int hashCode() {
        int state = TokenHolder.lastValue;
        // This equals lastValue + 43. An even value throws after computing the hash; an odd one
        // returns the optional's hash.
        int next = ((state ^ 0x2c) + ((state & 0x2c) << 1) + 0 - 1);
        counter = next % 128;
        int even = next % 2 != 0 ? 0 : 1;
        Optional<ChallengeConfig> optional = this.result;
        if (even != 0) {
            optional.hashCode();
            throw null;
        }
        return optional.hashCode();
    }

    public TokenHolder(Optional<ChallengeConfig> optional) {
        this.result = optional;
    }

}
