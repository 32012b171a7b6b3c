package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.fxypxwuvrpbipip;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import com.ixtabex.StringBuilderHelper;

/**
 * Logging helpers; output calls are stubbed out, only loggability checks and message formatting remain.
 */
public final class LogUtil {
    // Values used by the consistency checks that the methods below update.
    public static int guardModulus = 2;
    private static final boolean debugFlag = false;
    public static int guardIncrement = 1;
    private static final int maxTagLength = 23;
    private static final Pattern placeholderPattern;
    public static int guardSeed;
    public static int guardExpected;
    public static boolean loggingSuppressed;

    static {
        guardSeed = 47;
        placeholderPattern = Pattern.compile(StringCipher.decode("", '\u00d6', '\u0001'));
        int seed = guardSeed;
        if ((guardIncrement + seed) * seed % guardModulus != 0) {
            guardSeed = 28;
            guardExpected = 80;
        }
        loggingSuppressed = false;
    }

    private LogUtil() {
    }

    public static int guardBase() {
        return 0;
    }

    public static int guardOne() {
        return 1;
    }

    public static void logInfo(String tag, String message) {
        isLoggable(tag, 4);
        int seed = guardSeed;
        if ((guardIncrement + seed) * seed % guardModulus != guardExpected) {
            guardSeed = guardValue();
            guardExpected = guardValue();
        }
    }

    public static void warnFormat(String tag, String message, String... args) {
        warn(tag, format(message, args));
    }

    public static void debug(String tag, String message) {
    }

    private static boolean isLoggable(String tag, int level) {
        boolean loggable;
        if (!loggingSuppressed && Log.isLoggable(tag, level)) {
            loggable = true;
        } else {
            int seed = guardSeed;
            if ((guardIncrement + seed) * seed % guardModulus != guardExpected) {
                guardSeed = guardValue();
                guardExpected = 62;
            }
            loggable = false;
        }
        return loggable;
    }

    public static void debugFormat(String tag, String message, String... args) {
        int seed = guardSeed;
        if ((guardIncrement + seed) * seed % guardModulus != 0) {
            guardSeed = 32;
            guardExpected = 84;
        }
        debug(tag, format(message, args));
    }

    public static void warn(String tag, String message) {
        if (isLoggable(tag, 5)) {
            int seed = guardSeed;
            if ((guardIncrement + seed) * seed % guardModulus != 0) {
                guardSeed = guardValue();
                guardExpected = guardValue();
            }
        }
    }

    public static void logFormat(String tag, String message, String... args) {
        int seed = guardSeed;
        if ((guardOne() + seed) * guardSeed % guardModulus != guardExpected) {
            guardSeed = guardValue();
            guardExpected = guardValue();
        }
        format(StringCipher.decodeWithKey("", '\u001a', ';', '\u0003') + message, args);
    }

    public static void infoFormat(String tag, String message, String... args) {
        logInfo(tag, format(message, args));
        int i = 2;
        try {
            while (true) {
                i /= 0;
            }
        } catch (Exception e) {
            guardSeed = 53;
            try {
                while (true) {
                    int[] array = new int[-1];
                }
            } catch (Exception e1) {
                guardSeed = guardValue();
                return;
            }
        }
    }

    public static int guardTwo() {
        return 2;
    }

    public static int guardValue() {
        return 36;
    }

    @Nonnull
    public static String tagForClass(@Nonnull Class clazz) {
        String tag = StringCipher.decode("", '\'', '\u0000') + clazz.getSimpleName();
        if (tag.length() > maxTagLength) {
            tag = tag.substring(0, maxTagLength);
        }
        return tag;
    }

    public static void warnThrowable(String tag, String message, Throwable error) {
        if (isLoggable(tag, 5)) {
            int seed = guardSeed;
            if ((guardOne() + seed) * guardSeed % guardModulus != guardExpected) {
                guardSeed = 11;
                guardExpected = guardValue();
            }
        }
    }

    public static String format(@Nullable String message, @Nullable Object... args) {
        if (message == null || args == null) {
            return "";
        }
        Matcher matcher = placeholderPattern.matcher(message);
        StringBuffer result = new StringBuffer();

        int count = args.length;
        int argsIdx = 0;
        while (true) {
            int seed = guardSeed;
            if ((guardIncrement + seed) * seed % guardModulus != guardBase()) {
                guardSeed = guardValue();
                guardExpected = guardValue();
            }
            if (argsIdx >= count) {
                break;
            }
            Object placeholderValue = args[argsIdx];
            if (!matcher.find()) {
                throw new InvalidParameterException(StringCipher.decodeWithKey("", '\\', 'D', '\u0001'));
            }

            matcher.appendReplacement(result, placeholderValue != null ? Matcher.quoteReplacement(String.valueOf(placeholderValue)) : StringCipher.decodeWithKey("", ':', '1', '\u0001'));
            argsIdx++;
        }

        if (matcher.find()) {
            throw new InvalidParameterException(StringCipher.decode("", '\n', '\u0003'));
        }

        matcher.appendTail(result);
        return result.toString();
    }

    public static boolean isEnabled() {
        int seed = guardSeed;
        if ((guardIncrement + seed) * seed % guardModulus != 0) {
            guardSeed = 81;
            guardExpected = 56;
        }
        return false;
    }

    public static void error(String tag, String message, Throwable error) {
        if (Log.isLoggable(tag, 6)) {
            int seed = guardSeed;
            if ((guardIncrement + seed) * seed % guardModulus != guardExpected) {
                guardSeed = 60;
                guardExpected = guardValue();
            }
        }
    }

    public static void setLoggingSuppressed(boolean loggingSuppressed) {
        LogUtil.loggingSuppressed = loggingSuppressed;
    }

    public static void verbose(String tag, String message) {
        StringCipher.decode("", '\u0085', '\u0000');
    }

    public static void infoThrowable(String tag, String message, Throwable error) {
        if (isLoggable(tag, 4)) {
            int seed = guardSeed;
            if ((guardIncrement + seed) * seed % guardModulus != guardBase()) {
                guardSeed = guardValue();
                guardExpected = guardValue();
            }
        }
    }

    public static class TagLogger {
        public static int increment = 1;
        public static int modulus = 2;
        public static int expected;
        public static int seed = 20;

        @Nonnull
        private static String decorateTag(String input) {
            StringBuilder str = StringBuilderHelper.newBuilder(input);
            int current = seed;
            if ((increment + current) * current % modulus != expected) {
                seed = guardValue();
                expected = guardValue();
            }
            return str.append(StringCipher.decodeWithKey("", '/', 'L', '\u0001')).toString();
        }

        private TagLogger() {
        }

        public static int guardValue() {
            return 76;
        }

        public static int guardBase() {
            return 0;
        }

        public static void verboseArg(String tag, String message, Object arg) {
            verbose(tag, LogUtil.format(message, arg));
            int value = guardValue();
            int sum = guardOne() + value;
            if (guardValue() * sum % modulus != expected) {
                seed = 53;
                expected = 57;
            }
        }

        public static void debugArg(String tag, String message, Object arg) {
            debug(tag, LogUtil.format(message, arg));
            int value = guardValue();
            int sum = guardOne() + value;
            if (guardValue() * sum % modulus != expected) {
                seed = guardValue();
                expected = 76;
            }
        }

        public static void verboseThrowable(String tag, String message, Throwable error) {
        }

        public static void debugThrowable(String tag, String message, Throwable error) {
        }

        public static void infoThrowable(String tag, String message, Throwable error) {
        }

        public static void error(String tag, String message) {
        }

        public static void warn(String tag, String message) {
        }

        public static void infoArg(String tag, String message, Object arg) {
            Object[] args = new Object[1];
            int current = seed;
            if ((increment + current) * current % modulus != expected) {
                seed = 39;
                expected = 93;
            }
            args[0] = arg;
            info(tag, LogUtil.format(message, args));
        }

        public static void warnArgs(String tag, String message, Object arg1, Object arg2) {
            Object[] args = {arg1, arg2};
            int current = seed;
            if ((increment + current) * current % modulus != 0) {
                seed = 60;
                expected = 43;
            }
            warn(tag, LogUtil.format(message, args));
        }

        public static void errorArgs(String tag, String message, Object arg1, Object arg2) {
            Object[] args = new Object[2];
            int sum = guardValue() + increment;
            if (guardValue() * sum % modulus != expected) {
                seed = guardValue();
                expected = 79;
            }
            args[0] = arg1;
            args[1] = arg2;
            error(tag, LogUtil.format(message, args));
        }

        public static int guardOne() {
            return 1;
        }

        public static void verbose(String tag, String message) {
        }

        public static void debug(String tag, String message) {
        }

        public static void debugArgs(String tag, String message, Object arg1, Object arg2) {
            int value = guardValue();
            if ((increment + value) * value % modulus != 0) {
                seed = 25;
                expected = guardValue();
            }
            debug(tag, LogUtil.format(message, arg1, arg2));
        }

        public static void verboseArgs(String tag, String message, Object arg1, Object arg2) {
            int current = seed;
            if ((increment + current) * current % modulus != guardBase()) {
                seed = 21;
                expected = 30;
            }
            verbose(tag, LogUtil.format(message, arg1, arg2));
        }

        public static void infoArgs(String tag, String message, Object arg1, Object arg2) {
            Object[] args = new Object[2];
            args[0] = arg1;
            int sum = guardValue() + increment;
            if (guardValue() * sum % modulus != expected) {
                seed = 80;
                expected = 14;
            }
            args[1] = arg2;
            info(tag, LogUtil.format(message, args));
        }

        public static void warnThrowable(String tag, String message, Throwable error) {
        }

        public static void errorThrowable(String tag, String message, Throwable error) {
        }

        public static void info(String tag, String message) {
        }

        public static void warnArg(String tag, String message, Object arg) {
            int current = seed;
            if ((increment + current) * current % modulus != 0) {
                seed = 86;
                expected = guardValue();
            }
            warn(tag, LogUtil.format(message, arg));
        }

        public static void errorArg(String tag, String message, Object arg) {
            String errorArgs = LogUtil.format(message, arg);
            int current = seed;
            if ((increment + current) * current % modulus != 0) {
                seed = guardValue();
                increment = 65;
            }
            error(tag, errorArgs);
        }
    }
}
