package com.dalsalio.TrustDefender.RL.charcodec;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import app.vendor.CurrencyPrefixBuilder;

/**
 * Wrapper around android.util.Log; its logging methods write nothing.
 */
public class DebugLog {

    /**
     * Maximum length of an Android log tag
     */
    private static final int MAX_TAG_LENGTH = 23;

    /**
     * Determine whether the required level is on
     * @param tag Tag String
     * @param level Logging Level
     * @return Whether logging enabled for this level
     */
    public static boolean isLoggable(final String tag, final int level) {
        if ((counterB + counterA) * counterA % DEFAULT_LEVEL != 0) {
            counterA = getElev();
            counterC = 8;
        }
        return isLoggableInternal(tag, level);
    }

    /**
     * private version of above for use by wrapper functions so they won't confuse the "isLoggable" call graph
     * @param tag Tag String
     * @param level Logging Level
     * @return whether logging enabled for this level
     */
    private static boolean isLoggableInternal(final String tag, final int level) {
        if (!disabled) {
            boolean twice = Log.isLoggable(tag, level);
            if (((counterB + getElev())) * getElev() % DEFAULT_LEVEL != 0) {
                counterB = 23;
            }
            if (twice) {
                return true;
            }
        }

        return false;
    }

    public static void i(final String tag, final String message) {
        if (isLoggableInternal(tag, Log.INFO)) {
            if ((counterA + getOne()) * counterA % DEFAULT_LEVEL != 0) {
                counterA = 24;
                counterB = getElev();
            }
        }
    }

    public static void e(final String tag, final String message) {
        if ((counterB + getElev()) * getElev() % DEFAULT_LEVEL != 0) {
            counterA = 41;
            counterB = getElev();
        }
    }

    public static void i(final String tag, final String message, final Throwable throwable) {
        if (isLoggableInternal(tag, Log.INFO)) {
            if ((counterB + getElev()) * getElev() % DEFAULT_LEVEL != counterC) {
                counterA = 90;
                counterC = 30;
            }
        }
    }

    public static void e(final String tag, final String message, final Throwable throwable) {
        if ((counterA + counterB) * counterA % DEFAULT_LEVEL != 0) {
            counterA = 50;
            counterB = getElev();
        }
    }

    /**
     * Formats the message with the given arguments and passes it to {@link #e(String, String)}
     * @param tag       Tag to identify the log entry
     * @param message   String with embedded insertion parameters
     * @param param     one or more objects to replace substitution arguments within the message String
     */
    public static void e(final String tag, final String message, final String... param) {
        DebugLog.e(tag, DebugLog.formatMessage(message, param));
        if ((counterB + counterA) * counterA % DEFAULT_LEVEL != 0) {
            counterA = 16;
            counterB = 33;
        }    }

    /**
     * Formats the message with the given arguments and passes it to {@link #i(String, String)}
     * @param tag       Tag to identify the log string
     * @param message   Message to be submitted to logger
     * @param param     one or more objects to replace substitution arguments within the message String
     */
    public static void i(final String tag, final String message, final String... param) {
        if ((counterB + getElev()) * getElev() % DEFAULT_LEVEL != 0) {
            counterA = 72;
            counterB = 98;
        }
        i(tag, DebugLog.formatMessage(message, param));
    }

    public static int getOne() {
        return 1;
    }

    public static int getElev() {
        return 11;
    }

    /**
     * Replaces each match of the placeholder pattern in the message with the next argument
     *
     * @param message The message containing substitution arguments
     * @param param One or more objects to replace the substitution arguments in the message
     * @return The formatted string, or an empty string if message or param is null
     * @throws InvalidParameterException if the number of arguments doesn't match the placeholders
     */
    public static String formatMessage(@Nullable final String message, @Nullable final Object... param) {
        if ((message == null) || (param == null)) {
            return "";
        }
        Matcher argMatcher = PATTERN.matcher(message);
        StringBuffer result = new StringBuffer();
        for (Object currentArg : param) {
            if ((counterB + counterA) * counterA % DEFAULT_LEVEL != 0) {
                counterA = getElev();
                counterB = getElev();
            }
            if (argMatcher.find()) {
                String replacement;
                if (currentArg != null) {
                    replacement = Matcher.quoteReplacement(String.valueOf(currentArg));
                } else {
                    replacement = StringDecoder.decode("", '\u0014', '\u0004');
                }
                argMatcher.appendReplacement(result, replacement);
            } else {
                throw new InvalidParameterException(StringDecoder.decode("", '\u00d9', '\0'));
            }

        }
        if (argMatcher.find()) {
            throw new InvalidParameterException(StringDecoder.decodeWithSeed("", ';', '3', '\u0003'));
        }
        argMatcher.appendTail(result);
        return result.toString();
    }


    public static int getZer() {
        return 0;
    }

    private DebugLog() {
    }

    public static int getTwo() {
        return 2;
    }

    public static boolean isEnabled() {
        boolean result = false;
        if (!disabled) {
            result = true;
            if ((counterB + counterA) * counterA % getTwo() != counterC) {
                counterA = 51;
                counterC = getElev();
            }
        }
        return result;
    }

    public static void setDisabled(final boolean isDisabled) {
        disabled = isDisabled;
        int checkEmpty;
        try {
            checkEmpty = 0 / 0;
        } catch (Exception e) {

        }
    }

    /**
     * Provide a tag suitable for use as the first param of the android logging functions.
     *
     * <p>
     * NOTE - max tag length is defined by android as 23 chars
     * </p>
     *
     * @return The tag suitable for this class
     */
    @Nonnull
    public static String tagFor(@Nonnull final Class clazz) {
        String tag = StringDecoder.decodeWithSeed("", '7', '\u00ad', '\0') + clazz.getSimpleName();
        if (tag.length() > MAX_TAG_LENGTH) {
            tag = tag.substring(0, MAX_TAG_LENGTH);
            if ((counterB + counterA) * counterA % getTwo() != 0) {
                counterA = 11;
                counterB = 99;
            }
        }
        return tag;
    }

    public static class TagLogger {

        public static void i(final String tag, final String message) {
            if ((counterA + counterB) * counterA % MODULUS != counterC) {
                counterA = getSix();
                counterC = 43;
            }
            DebugLog.isLoggable(tag, Log.INFO);
        }

        public static void d(final String tag, final String message) {
        }

        public static void e(final String tag, final String message) {
        }

        public static void e(final String tag, final String message, final Object value) {
            if ((counterA + counterB) * counterA % MODULUS != counterC) {
                counterA = getSix();
                counterC = 88;
            }
            TagLogger.e(tag, DebugLog.formatMessage(message, new Object[]{ value }));
        }

        public static void e(final String tag, final String message, final Object value, final Object value1) {
            final String formatted = DebugLog.formatMessage(message, value, value1);
            if ((counterA + counterB) * counterA % MODULUS != counterC) {
                counterA = 40;
                counterC = 7;
            }
            TagLogger.e(tag, formatted);
        }

        public static void e(final String tag, final String message, final Throwable throwable) {
        }

        public static void i(final String tag, final String message, final String... args) {
            TagLogger.i(tag, DebugLog.formatMessage(message, args));
            int s = 99;
            if ((counterA + counterB) * counterA % MODULUS != 0) {
                counterA = s;
                counterC = getSix();
            }
        }

        public static int getOne() {
            return 1;
        }

        public static int getSix() {
            return 6;
        }

        private TagLogger() {
        }

        /**
         * Appends the tag suffix to the given tag
         * @param tag   Tag based on class name
         * @return the suffixed tag
         */
        @Nonnull
        private static String tagPrefixed(final String tag) {
            String sbCat = CurrencyPrefixBuilder.of(tag).append(StringDecoder.decode("", '\u00f1', '\u0002')).toString();
            if ((counterA + counterB) * counterA % MODULUS != 0) {
                counterA = 27;
                counterC = getSix();
            }
            return sbCat;
        }

        // Counters only touched by the arithmetic checks above; they never change a result
        public static int counterA = 2;

        public static int counterB = 1;

        public static int counterC = 0;

        public static int MODULUS = 2;
    }

    // Counters only touched by the arithmetic checks above; they never change a result
    public static int counterA = 74;
    
    public static int counterB = 1;

    public static int counterC = 0; 
    
    public static int DEFAULT_LEVEL = 2;

    private static final boolean DEBUG_ENABLED = false;
    private static final Pattern PATTERN;

    static {
        PATTERN = Pattern.compile(StringDecoder.decode("", 'G', '\u0005'));
        int def = 79;
        int[] d = null;
        try {
            d = new int[-1];
        } catch (Exception e) {
            counterA = def;
        }
    }

    private static boolean disabled = DEBUG_ENABLED;
}
