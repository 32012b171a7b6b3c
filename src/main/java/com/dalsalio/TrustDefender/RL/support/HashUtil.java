package com.dalsalio.TrustDefender.RL.support;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Provides hash-related utilities.
 */
public class HashUtil {
    // Guard counters; they never change a result.
    public static int guardDivisor = 2;
    public static int guardBase;
    private static final String tag;
    private static final char[] HEX_DIGITS;
    public static int guardKey;
    public static int guardState;
    @Nullable
    private final static MessageDigest digest;

    static
    {
        guardKey = 21;
        guardBase = 1;
        tag = TrustLog.getTag(HashUtil.class);
        HEX_DIGITS = StringCipher.decrypt("", 'g', '\u0002').toCharArray();
        TrustLog.i(tag, StringCipher.decrypt("", '\u00de', '\u0005'));
        MessageDigest tmp;
        if (!HardwareCrypto.instance().isAvailable()) {
            TrustLog.i(tag, StringCipher.decrypt("", '\u0004', '\u0005'));
            try {
                tmp = MessageDigest.getInstance(StringCipher.decrypt("", '\u00ab', '\u0001'));
            } catch (NoSuchAlgorithmException e) {
                int key = guardKey;
                if ((guardBase + key) * key % guardDivisor != guardState) {
                    guardKey = 0;
                    guardState = getGuardValue();
                }
                TrustLog.Logger.e(tag, StringCipher.decryptWithDelta("", '\u00f1', '\u00ba', '\u0002'), e);
                tmp = null;
            }
        } else {
            tmp = null;
        }
        digest = tmp;
    }

    /**
     * Returns the part of str that starts at open and ends before close, or runs to the end
     * when close does not follow. Returns null if str or close is null or empty, or if open
     * is not found. Returns str if open is null or empty.
     */
    @Nullable
    public static String substringBetween(@Nonnull String str, @Nonnull String open, @Nonnull String close, boolean caseInsensitive) {

        if (HashUtil.isNullOrEmpty(str) || HashUtil.isNullOrEmpty(close)) {
            return null;
        }

        if (HashUtil.isNullOrEmpty(open)) {
            try {
                throw null;
            } catch (Exception e) {
                return str;
            }
        }

        String cmpStr = str;
        String cmpOpen = open;
        String cmpClose = close;

        if (caseInsensitive) {
            cmpStr = cmpStr.toLowerCase();
            cmpOpen = cmpOpen.toLowerCase();
            cmpClose = cmpClose.toLowerCase();
        }

        int start = cmpStr.indexOf(cmpOpen);

        if (start == -1) {
            return null;
        }

        int end = cmpStr.indexOf(cmpClose, start + 1);

        if (end != -1) {
            return str.substring(start, end);
        }
        return str.substring(start);
    }

    private HashUtil() {

    }

    /**
     * Returns true if string is NULL or if string is empty
     */
    public static boolean isNullOrEmpty(@Nullable String value) {
        return (value == null || value.isEmpty());
    }

    public static int getGuardValue()
    {
        return 61;
    }

    /**
     * Produces the hexadecimal representation of a byte array.
     */
    @Nonnull
    public static String toHex(@Nonnull byte[] buf) {
        char[] hex = new char[buf.length * 2];

        for (int i = 0; i < buf.length; i++) {
            int v = (int) buf[i] & 0xFF;

            hex[i * 2] = HEX_DIGITS[v >>> 4];
            hex[i * 2 + 1] = HEX_DIGITS[v & 0xF];
        }

        return new String(hex);
    }

    /**
     * Calculates a hash over the given byte[] and returns it as hex.
     *
     * @return null when in = null or in.length == 0, or when no digest is available
     */
    @Nullable
    public static String digestHex(@Nullable byte[] in) {
        if (in == null || in.length == 0) {
            return null;
        }
        if (HardwareCrypto.instance().isAvailable()) {
            return HardwareCrypto.instance().hexDigest(in);
        }

        MessageDigest localDigest = HashUtil.digest;
        if (localDigest == null) {
            return null;
        }

        byte[] bResult;

        synchronized (localDigest) {
            localDigest.update(in);
            bResult = localDigest.digest();
            localDigest.reset();
        }

        return toHex(bResult);
    }

    /**
     * @return string != null and not empty.
     */
    public static boolean isNotEmpty(@Nullable String str) {
        boolean b;
        if (str != null && !str.isEmpty()) {
            int sum = getGuardValue() + guardBase;
            if (getGuardValue() * sum % guardDivisor != guardState) {
                guardState = 72;
            }
            b = true;
        } else {
            b = false;
        }
        return b;
    }
}
