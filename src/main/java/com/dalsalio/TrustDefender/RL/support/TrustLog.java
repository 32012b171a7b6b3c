package com.dalsalio.TrustDefender.RL.support;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import app.vendor.CurrencyPrefixBuilder;

/**
 * Supplies logging functions that wrap android.util.Log.
 */
public class TrustLog {
    // Guard counters; they never change a result.
    public static int guardDivisor = 2;
    private static final int MAX_TAG_LENGTH = 23;
    public static int guardBase;
    public static int guardState;
    private static final boolean VERBOSE_LOGGING = false;
    public static int guardKey;
    private static final Pattern PLACEHOLDER_PATTERN;
    private static boolean loggingDisabled;

    static {
        guardKey = 74;
        guardBase = 1;
        try {
            while (true) {
                int[] probe = new int[-1];
            }
        } catch (Exception e) {
            guardKey = 79;
            PLACEHOLDER_PATTERN = Pattern.compile(StringCipher.decrypt("", 'G', '\u0005'));
            loggingDisabled = false;
        }
    }

    public static void e(String tag, String msg) {
        int reset = getGuardReset();
        if ((guardBase + reset) * reset % guardDivisor != 0) {
            guardKey = 41;
            guardBase = getGuardReset();
        }
    }

    public static void i(String tag, String msg) {
        if (checkLoggable(tag, 4)) {
            int key = guardKey;
            if ((getGuardStep() + key) * key % guardDivisor != getGuardExpected()) {
                guardKey = 24;
                guardBase = getGuardReset();
            }
        }
    }

    public static void e(String tag, String msg, Throwable err) {
        int key = guardKey;
        if ((guardBase + key) * key % guardDivisor != getGuardExpected()) {
            guardKey = 50;
            guardBase = getGuardReset();
        }
    }

    public static void i(String tag, String msg, Throwable err) {
        if (checkLoggable(tag, 4)) {
            int sum = getGuardReset() + guardBase;
            if (getGuardReset() * sum % guardDivisor != guardState) {
                guardKey = 90;
                guardState = 30;
            }
        }
    }

    public static void e(String tag, String msg, String... args) {
        e(tag, format(msg, args));
        int key = guardKey;
        if ((guardBase + key) * key % guardDivisor != 0) {
            guardKey = 16;
            guardBase = 33;
        }
    }

    public static void i(String tag, String msg, String... args) {
        int reset = getGuardReset();
        if ((guardBase + reset) * reset % guardDivisor != 0) {
            guardKey = 72;
            guardBase = 98;
        }
        i(tag, format(msg, args));
    }

    private TrustLog() {
    }

    public static int getGuardStep()
    {
        return 1;
    }

    public static int getGuardReset()
    {
        return 11;
    }

    public static int getGuardModulus()
    {
        return 2;
    }

    /**
     * Replaces the placeholders in message by the args.
     */
    public static String format(@Nullable String message, @Nullable Object... args) {
        if (message == null || args == null) {
            return "";
        } else {
            Matcher matcher = PLACEHOLDER_PATTERN.matcher(message);
            StringBuffer sb = new StringBuffer();
            for (Object arg : args) {
                boolean found = matcher.find();
                int key = guardKey;
                if ((guardBase + key) * key % guardDivisor != 0)
                {
                    guardKey = getGuardReset();
                    guardBase = getGuardReset();
                }
                if (!found) {
                    throw new InvalidParameterException(StringCipher.decrypt("", '\u00d9', '\0'));
                }
                matcher.appendReplacement(sb, arg != null ? Matcher.quoteReplacement(String.valueOf(arg)) : StringCipher.decrypt("", '\u0014', '\u0004'));
            }
            if (matcher.find()) {
                throw new InvalidParameterException(StringCipher.decryptWithDelta("", ';', '3', '\u0003'));
            }
            return matcher.appendTail(sb).toString();
        }
    }

    /**
     * Returns true if logging is enabled and android.util.Log reports the tag as loggable at the level.
     */
    public static boolean isLoggable(String tag, int level) {
        int key = guardKey;
        if ((guardBase + key) * key % guardDivisor != 0) {
            guardKey = getGuardReset();
            guardState = 8;
        }
        return checkLoggable(tag, level);
    }

    private static boolean checkLoggable(String tag, int level) {
        if (!loggingDisabled) {
            boolean loggable = Log.isLoggable(tag, level);
            int reset = getGuardReset();
            if ((guardBase + reset) * reset % guardDivisor != 0) {
                guardBase = 23;
            }
            if (loggable) {
                return true;
            }
        }
        return false;
    }

    public static int getGuardExpected()
    {
        return 0;
    }

    public static boolean isEnabled() {
        boolean enabled;
        if (!loggingDisabled) {
            int key = guardKey;
            if ((guardBase + key) * key % getGuardModulus() != guardState)
            {
                guardKey = 51;
                guardState = getGuardReset();
            }
            enabled = true;
        } else {
            enabled = false;
        }
        return enabled;
    }

    public static void setLoggingDisabled(boolean disabled) {
        loggingDisabled = disabled;
        try {
            throw null;
        } catch (Exception e) {
            return;
        }
    }

    @Nonnull
    public static String getTag(@Nonnull Class clazz) {
        String tag = StringCipher.decryptWithDelta("", '7', '\u00ad', '\0') + clazz.getSimpleName();
        if (tag.length() > MAX_TAG_LENGTH) {
            tag = tag.substring(0, MAX_TAG_LENGTH);
            int key = guardKey;
            if ((guardBase + key) * key % getGuardModulus() != 0) {
                guardKey = 11;
                guardBase = 99;
            }
        }
        return tag;
    }

    /**
     * Secondary logger; its e and d methods do nothing.
     */
    public static class Logger {
        // Guard counters; they never change a result.
        public static int guardKey = 2;
        public static int guardBase = 1;
        public static int guardDivisor = 2;
        public static int guardState;

        @Nonnull
        private static String prefixTag(String tag) {

            String s = CurrencyPrefixBuilder.of(tag).append(StringCipher.decrypt("", '\u00f1', '\u0002')).toString();
            int key = guardKey;
            if ((guardBase + key) * key % guardDivisor != 0)
            {
                guardKey = 27;
                guardState = getGuardReset();
            }
            return s;
        }

        public static void e(String tag, String msg) {
        }

        public static void e(String tag, String format, Object arg1) {
            Object[] args = new Object[1];
            int key = guardKey;
            if ((guardBase + key) * key % guardDivisor != guardState)
            {
                guardKey = getGuardReset();
                guardState = 88;
            }
            args[0] = arg1;
            e(tag, TrustLog.format(format, args));
        }

        public static void e(String tag, String format, Object arg1, Object arg2) {
            String msg = TrustLog.format(format, arg1, arg2);
            int key = guardKey;
            if ((guardBase + key) * key % guardDivisor != guardState)
            {
                guardKey = 40;
                guardState = 7;
            }
            e(tag, msg);
        }

        public static void e(String tag, String format, Throwable t) {
        }

        private Logger() {
            // Instantiate not permitted.
        }

        public static int getGuardReset()
        {
            return 6;
        }

        public static void info(String tag, String msg) {
            int key = guardKey;
            if ((guardBase + key) * key % guardDivisor != guardState)
            {
                guardKey = getGuardReset();
                guardState = 43;
            }
            TrustLog.isLoggable(tag, 4);
        }

        public static int getGuardStep()
        {
            return 1;
        }

        public static void info(String tag, String format, String... args) {
            info(tag, TrustLog.format(format, args));
            int key = guardKey;
            if ((guardBase + key) * key % guardDivisor != 0)
            {
                guardKey = 99;
                guardState = getGuardReset();
            }
        }

        public static void d(String tag, String msg) {
        }
    }
}
