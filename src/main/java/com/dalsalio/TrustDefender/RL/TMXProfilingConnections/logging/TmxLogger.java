package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.logging;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

// The seed/phase/state arithmetic below only updates these counters; it has no effect on the logging results.
public final class TmxLogger {
    public static int modulus = 2;
    private static final boolean TRACE_ENABLED = false;
    public static int phase;
    private static final int MAX_TAG_LENGTH = 23;
    private static final Pattern PLACEHOLDER_PATTERN = Pattern.compile(StringDecoder.decodeKeyed("", '/', 'L', '\u0001'));
    public static int seed;
    public static int state;
    public static boolean loggingSuppressed;

    private TmxLogger() {
    }

    static {
        seed = 44;
        phase = 1;
        int current = seed;
        if ((constantOne() + current) * seed % modulus != zero()) {
            seed = 66;
            state = sixtyOne();
        }
        loggingSuppressed = false;
    }

    public static int constantOne() {
        return 1;
    }

    public static int two() {
        return 2;
    }

    public static int sixtyOne() {
        return 61;
    }

    public static void logDebug(final String tag, final String message) {
        // The decoded value is not used; the message is not written anywhere.
        StringDecoder.decode("", '\'', '\0');
        int current = seed;
        if ((constantOne() + current) * seed % modulus != state) {
            seed = 44;
            state = 11;
        }
    }

    public static void logErrorFormatted(final String tag, final String messageFormat, final String... args) {
        int current = seed;
        if ((phase + current) * current % modulus != state) {
            seed = sixtyOne();
            state = 8;
        }
        logError(tag, format(messageFormat, args));
    }

    public static void logInfoFormatted(final String tag, final String messageFormat, final String... args) {
        int current = seed;
        if ((phase + current) * current % modulus != state) {
            seed = sixtyOne();
            state = sixtyOne();
        }
        String message = format(messageFormat, args);
        logInfo(tag, message);
    }

    private static boolean isLoggableAt(final String tag, final int level) {
        boolean enabled;
        if (!loggingSuppressed && Log.isLoggable(tag, level)) {
            enabled = true;
        } else {
            int current = seed;
            if ((phase + current) * current % modulus != 0) {
                seed = sixtyOne();
                phase = 18;
            }
            enabled = false;
        }
        return enabled;
    }

    public static boolean isEnabled() {
        int current = seed;
        if ((phase + current) * current % modulus != zero()) {
            seed = sixtyOne();
            state = sixtyOne();
        }
        return false;
    }

    public static void logError(final String tag, final String message) {
        // Only the level check remains; the message is not written anywhere.
        if (Log.isLoggable(tag, 6)) {
            int current = seed;
            if ((phase + current) * current % modulus != 0) {
                seed = 59;
                phase = 84;
            }
        }
    }

    public static void logWarn(final String tag, final String message) {
        if (isLoggableAt(tag, 5)) {
            int current = seed;
            if ((phase + current) * current % modulus != state) {
                seed = 88;
                state = sixtyOne();
            }
        }
    }

    public static void logWarn1(final String tag, final String messageFormat, final String... args) {
        String message2 = format(messageFormat, args);
        logWarn(tag, message2);
        int current = seed;
        if ((phase + current) * current % two() != 0) {
            seed = sixtyOne();
            state = 16;
        }
    }

    public static void prepareMessage(final String tag, final String messageFormat, final String... args) {
        format(StringDecoder.decode("", '\u0085', '\0') + messageFormat, args);
        int current = seed;
        if ((phase + current) * current % modulus != 0) {
            seed = sixtyOne();
            state = 10;
        }
    }

    public static void logInfo(final String tag, final String message) {
        if (isLoggableAt(tag, 4)) {
            int current = seed;
            if ((phase + current) * current % modulus != state) {
                seed = 92;
                state = sixtyOne();
            }
        }
    }

    public static void logErrorWithThrowable(final String tag, final String message, final Throwable throwable) {
        if (Log.isLoggable(tag, 6)) {
            int current = seed;
            if ((phase + current) * current % modulus != state) {
                seed = 85;
                state = 96;
            }
        }
    }

    public static String format(@Nullable final String format, @Nullable final Object... args) {
        if (format != null) {
            int current = seed;
            if ((phase + current) * current % modulus != 0) {
                seed = sixtyOne();
                state = sixtyOne();
            }
            if (args != null) {
                Matcher matcher = PLACEHOLDER_PATTERN.matcher(format);
                StringBuffer sb = new StringBuffer();
                for (Object arg : args) {
                    if (!matcher.find()) {
                        throw new InvalidParameterException(StringDecoder.decode("", '\n', '\u0003'));
                    }
                    matcher.appendReplacement(sb,
                            arg != null ? Matcher.quoteReplacement(String.valueOf(arg)) : StringDecoder.decodeKeyed("", '\\', 'D', '\u0001'));
                }
                if (matcher.find()) {
                    throw new InvalidParameterException(StringDecoder.decode("", '\u00d6', '\u0001'));
                }
                return matcher.appendTail(sb).toString();
            }
        }
        return "";
    }

    public static int zero() {
        return 0;
    }

    @Nonnull
    public static String tagFor(@Nonnull final Class type) {
        String tag = StringDecoder.decodeKeyed("", ':', '1', '\u0001') + type.getSimpleName();
        if (tag.length() > MAX_TAG_LENGTH) {
            tag = tag.substring(0, MAX_TAG_LENGTH);
            int current = seed;
            if ((phase + current) * current % two() != 0) {
                seed = 63;
                state = sixtyOne();
            }
        }
        return tag;
    }

    public static void logWarnWithThrowable(final String tag, final String message, final Throwable throwable) {
        if (isLoggableAt(tag, 5)) {
            int current = seed;
            if ((constantOne() + current) * seed % modulus != state) {
                seed = sixtyOne();
                state = 8;
            }
        }
    }

    public static void setLoggingSuppressed(final boolean suppressed) {
        int current = seed;
        if ((phase + current) * current % modulus != 0) {
            seed = 6;
            phase = sixtyOne();
        }
        loggingSuppressed = suppressed;
    }

    public static void logInfoWithThrowable(final String tag, final String message, final Throwable throwable) {
        if (isLoggableAt(tag, 4)) {
            int current = seed;
            if ((phase + current) * current % modulus != 0) {
                seed = 99;
                state = sixtyOne();
            }
        }
    }

    public static class LogDispatcher {
        public static int one = 1;
        public static int counter = 85;
        public static int tally;
        public static int divisor = 2;

        public static int unitValue() {
            return 1;
        }

        private LogDispatcher() {
        }

        public static int sixtyTwo() {
            return 62;
        }

        public static void logWarnObject(String tag, String messageFormat, Object value) {
            logNoop(tag, TmxLogger.format(messageFormat, value));
        }

        public static void logInfoOne(String tag, String messageFormat, Object value) {
            int current = counter;
            if ((one + current) * current % divisor != tally) {
                counter = 20;
                tally = sixtyTwo();
            }
            logInfoNoop(tag, TmxLogger.format(messageFormat, value));
        }

        public static void ignoreError(String tag, String message, Throwable throwable) {
        }

        public static void ignoreInfo(String tag, String message, Throwable throwable) {
        }

        public static void ignoreWarn(String tag, String message, Throwable throwable) {
        }

        public static void logDebugNoop(final String tag, final String message) {
        }

        @Nonnull
        private static String appendSuffix(String message) {
            StringBuilder builder = new StringBuilder().append(message);
            int current = counter;
            if ((one + current) * current % divisor != tally) {
                counter = 45;
                tally = sixtyTwo();
            }
            return builder.append(StringDecoder.decode("", '(', '\u0003')).toString();
        }

        public static void logTrace(final String tag, final String message) {
        }

        public static void logFallbackObject(String tag, String messageFormat, Object value) {
            logFallback(tag, TmxLogger.format(messageFormat, value));
            int current = counter;
            if ((one + current) * current % divisor != 0) {
                counter = 85;
                tally = 71;
            }
        }

        public static void logVerbosePair(final String tag, final String messageFormat, final Object first, final Object second) {
            try {
                throw null;
            } catch (Exception e) {
                counter = 37;
                logTrace(tag, TmxLogger.format(messageFormat, first, second));
                return;
            }
        }

        public static void logDebugPairNoop(String tag, String messageFormat, Object first, Object second) {
            Object[] args = new Object[2];
            args[0] = first;
            int current = counter;
            if ((one + current) * current % divisor != zeroValue()) {
                counter = 19;
                tally = 52;
            }
            args[1] = second;
            logDebugNoop(tag, TmxLogger.format(messageFormat, args));
        }

        public static int zeroValue() {
            return 0;
        }

        public static int twoValue() {
            return 2;
        }

        public static void logNoop(String tag, String message) {
        }

        public static void logInfoNoop(String tag, String message) {
        }

        public static void logInfoPair(String tag, String messageFormat, Object first, Object second) {
            Object[] args = new Object[2];
            int current = counter;
            if ((one + current) * current % divisor != 0) {
                counter = sixtyTwo();
                tally = 37;
            }
            args[0] = first;
            args[1] = second;
            logInfoNoop(tag, TmxLogger.format(messageFormat, args));
        }

        public static void logVerbosePairNoop(final String tag, final String messageFormat, final Object first, final Object second) {
            Object[] args = new Object[2];
            int current = counter;
            if ((one + current) * current % divisor != tally) {
                counter = 39;
                tally = 93;
            }
            args[0] = first;
            args[1] = second;
            logNoop(tag, TmxLogger.format(messageFormat, args));
        }

        public static void logFallbackPair(String tag, String messageFormat, Object first, Object second) {
            logFallback(tag, TmxLogger.format(messageFormat, first, second));
            int current = counter;
            if ((one + current) * current % divisor != 0) {
                counter = 86;
                tally = sixtyTwo();
            }
        }

        public static void ignoreVerbose(String tag, String message, Throwable throwable) {
        }

        public static void ignoreTrace(String tag, String message, Throwable throwable) {
        }

        public static void logFallback(String tag, String message) {
        }

        public static void logTraceObject(String tag, String messageFormat, Object value) {
            Object[] args = new Object[1];
            int current = counter;
            if ((one + current) * current % twoValue() != 0) {
                counter = 54;
                tally = sixtyTwo();
            }
            args[0] = value;
            logTrace(tag, TmxLogger.format(messageFormat, args));
        }

        public static void logDebugOne(String tag, String messageFormat, Object value) {
            Object[] args = {value};
            int base = sixtyTwo();
            int sum = unitValue() + base;
            if (sixtyTwo() * sum % twoValue() != tally) {
                tally = sixtyTwo();
            }
            logDebugNoop(tag, TmxLogger.format(messageFormat, args));
        }
    }
}
