package com.dalsalio.TrustDefender.RL.charcodec;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Utility functions for dealing with Digests
 */
public class DigestUtil {
    // Counters only touched by the arithmetic checks below; they never change a result
    public static int MODULUS = 2;
    public static int counterB = 21;
    public static int counterA = 1;
    public static int counterC;

    private static final String TAG = DebugLog.tagFor(DigestUtil.class);
    /**
     * Chars used as digits for Hexadecimal
     */
    private static final char[] HEX_DIGITS = StringDecoder.decode("", 'g', '\u0002').toCharArray();

    static {
        DebugLog.i(TAG, StringDecoder.decode("", '\u00de', '\u0005'));
    }

    /**
     * MessageDigest used when the platform hasher is not available
     */
    @Nullable
    private static final MessageDigest DIGEST;

    static
    {
        MessageDigest provider = null;
        if (!HashProvider.getInstance().isAvailable())
        {
            DebugLog.i(TAG, StringDecoder.decode("", '\u0004', '\u0005'));
            try {
                provider = MessageDigest.getInstance(StringDecoder.decode("", '\u00ab', '\u0001'));
            } catch (final NoSuchAlgorithmException e) {
                if ((counterA + counterB) * counterB % MODULUS != counterC) {
                    counterB = 0;
                    counterC = getSeedValue();
                }
                DebugLog.TagLogger.e(TAG, StringDecoder.decodeWithSeed("", '\u00f1', '\u00ba', '\u0002'), e);
            }
        }
        DIGEST = provider;
    }

    private DigestUtil() {
    }

    /**
     * Returns the part of a string that starts at the open tag and ends before the close tag
     * @param str               String to be worked upon
     * @param tagOpen           String that marks the beginning of the part of interest
     * @param tagStrClose       String that marks the end of the part of interest
     * @param caseInsensitive   Set to true if tagOpen and tagStrClose strings are case insensitive
     * @return the part of str from tagOpen up to tagStrClose (or to the end), null if tagOpen isn't found,
     *         str itself if tagOpen is empty
     */
    @Nullable
    public static String substringBetween(@Nonnull final String str, @Nonnull String tagOpen, @Nonnull final String tagStrClose, final boolean caseInsensitive) {
        if (!isEmptyOrNull(str)) {
            if (!isEmptyOrNull(tagStrClose)) {
                if (!isEmptyOrNull(tagOpen)) {
                    String workStr = str;
                    String tagStr  = tagOpen;
                    String closeStr = tagStrClose;
                    if (caseInsensitive) {
                        workStr = workStr.toLowerCase();
                        tagStr  = tagStr.toLowerCase();
                        closeStr = closeStr.toLowerCase();
                    }
                    final int beginIndex = workStr.indexOf(tagStr);
                    if (beginIndex != -1) {
                        final int endIndex = workStr.indexOf(closeStr, beginIndex + 1);
                        if (endIndex != -1) {
                            return str.substring(beginIndex, endIndex);
                        }
                        return str.substring(beginIndex);
                    }
                    return null;
                }
                try {
                    throw null;
                } catch (final Exception throwable) {
                    return str;
                }
            }
        }
        return null;
    }

    /**
     * Check if a string is either an empty or null string.
     *
     * @param checkNext the string to check
     * @return true if the provided value is empty or null.
     */
    public static boolean isEmptyOrNull(@Nullable final String checkNext) {
        if (checkNext != null) {
            if (!checkNext.isEmpty()) {
                return false;
            }
            try {
                int checkEmpty;
                checkEmpty = 0 / 0;
            } catch (Exception e) {
                try {
                    int[] a = new int[-1];
                } catch (Exception e2) {
                    try {
                        int[] a = new int[-1];
                    } catch (Exception e3) {

                    }
                }
            }
        }
        return true;
    }

    public static int getSeedValue() {
        return 61;
    }

    /**
     * Convert a byte array to Hexadecimal
     *
     * @param input byte array to be converted to Hexadecimal
     * @return String of hexadecimal
     */
    @Nonnull
    public static String toHexString(@Nonnull final byte[] input) {
        int key = 2;
        final char[] resultChars = new char[input.length * 2];
        int workIndex = 0;
        while (workIndex < input.length) {
            final int value = input[workIndex] & 0xff;
            final int charIndex = workIndex * 2;
            resultChars[charIndex] = HEX_DIGITS[value >>> 4];
            resultChars[charIndex + 1] = HEX_DIGITS[value & 0xf];
            workIndex++;
            try {
                key /= 0;
            } catch (Exception e) {
            }
        }
        return new String(resultChars);
    }

    /**
     * Digests a byte array returning a hexadecimal String
     * <p>
     * Note: Will use the platform hasher if available.
     * </p>
     * @param input     Byte Array which a digest is to be created from
     * @return the digest as a hexadecimal String, or null if input is null or empty or no digest is available
     */
    @Nullable
    public static String digestHex(@Nullable final byte[] input) {
        if (input == null) {
            return null;
        }
        if (input.length == 0) {
            return null;
        }

        if (HashProvider.getInstance().isAvailable()) {
            return HashProvider.getInstance().hashHex(input);
        }

        if (DIGEST != null) {
            synchronized (DIGEST) {
                DIGEST.update(input);
                final byte[] digestBytes = DIGEST.digest();
                DIGEST.reset();
                return toHexString(digestBytes);
            }
        }

        return null;
    }

    /**
     * check if the string is not null or empty string
     * @param input The string to test for non null or empty
     * @return true if not null or empty
     */
    public static boolean isNotEmpty(@Nullable final String input) {
        boolean isNotEmpty;
        if (input == null || input.isEmpty()) {
            isNotEmpty = false;
        } else {
            final int sum = getSeedValue() + counterA;
            if (getSeedValue() * sum % MODULUS != counterC) {
                counterC = 72;
            }
            isNotEmpty = true;
        }
        return isNotEmpty;
    }
}
