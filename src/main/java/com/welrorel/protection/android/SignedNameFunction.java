/*
 * Maps a ChallengeConfig to a name. Keys whose first dot-separated part parses to 3 or more get a
 * Base64 suffix of twelve packed bytes, and other keys come back unchanged. The counter belongs to
 * the instance, so repeated calls give different suffixes.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.challenge.ChallengeConfig;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Supplier;
import java.nio.ByteBuffer;

final class SignedNameFunction implements Function {
    /**
     * Incremented before each use, so the first encoded name uses 1.
     */
    private int counter;

    private final Supplier<Integer> idSupplier;

    private SignedNameFunction(Supplier<Integer> idSupplier) {
        this.idSupplier = idSupplier;
    }

    static Function<ChallengeConfig, String> create(Supplier<Integer> idSupplier) {
        return new SignedNameFunction(idSupplier);
    }

    @Override
    public final Object apply(Object o) {
        ChallengeConfig cfg = (ChallengeConfig) o;
        String key = cfg.getKey();
        // split takes a regex, hence the escaped dot; "3.1" passes while "3" or "2.9" does not,
        // and a non-numeric first part makes parseInt throw NumberFormatException.
        String[] keySplit = key.split("\\.");
        // Keys with a major version of 3 or more get an encoded suffix.
        if (keySplit.length > 1 && Integer.parseInt(keySplit[0]) >= 3) {
            int t = (this.idSupplier.get()).intValue();
            // Packs the id, the id XOR (counter times 73895173, cut to int) and the version as
            // big-endian ints; with id 0 on the first call, the middle int is 73895173.
            byte[] bytes = ByteBuffer.allocate(12)
                    .putInt(t)
                    .putInt(t ^ (int) (++this.counter * 73895173L))
                    .putInt(cfg.getVersion())
                    .array();
            return key + '.' + new String(org.apache.commons.codec.binary.Base64.encodeBase64(bytes));
        }
        return key;
    }
}
