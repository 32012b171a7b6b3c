/*
 * Adapts FileDigests.digestFile to the two-argument BiFunction interface: apply takes a
 * DigestConfig first and a File second, casts both and returns the digest result.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.digest.DigestConfig;
import com.welrorel.protection.digest.FileDigests;
import com.welrorel.protection.functional.BiFunction;
import java.io.File;

final class FileDigestFunction implements BiFunction {
    private static final FileDigestFunction INSTANCE = new FileDigestFunction();

    public static BiFunction getInstance() {
        return INSTANCE;
    }

    private FileDigestFunction() {
    }

    @Override
    public final Object apply(Object digestConfig, Object file) {
        try {
            // Argument order matters, because swapping the two makes the casts throw
            // ClassCastException.
            return FileDigests.digestFile((DigestConfig) digestConfig, (File) file);
        } catch (Throwable throwable) {
            // Whatever digestFile throws leaves unwrapped, so callers catch the original type
            // rather than a RuntimeException.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions that the interface method does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
