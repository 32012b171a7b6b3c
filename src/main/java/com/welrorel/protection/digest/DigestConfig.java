package com.welrorel.protection.digest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The message digests the client computes, by algorithm name.
 */
public enum DigestConfig {
    MD5("MD5"),
    SHA1("SHA-1"),
    SHA256("SHA-256");

    private final String algorithm;

    DigestConfig(String algorithm) {
        this.algorithm = algorithm;
    }

    public final MessageDigest createDigest() {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform provides these three algorithms.
            throw new IllegalStateException(e);
        }
    }
}
