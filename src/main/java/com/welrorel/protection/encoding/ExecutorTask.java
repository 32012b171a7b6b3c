/*
 * Adapts functions that throw checked exceptions for callers that cannot declare them, decodes
 * Base64 text into bytes, and pairs an Executor with a Runnable so that running the pair submits
 * the task to that executor. The two adapters rethrow a RuntimeException unchanged and wrap any
 * other Exception in a new RuntimeException. Every method, static or not, reads and reassigns the
 * two shared static counters, reducing each new value modulo 128.
 */
package com.welrorel.protection.encoding;

import com.welrorel.protection.config.Charsets;
import com.welrorel.protection.functional.ThrowingBiFunction;
import com.welrorel.protection.functional.ThrowingFunction;

import java.util.concurrent.Executor;

import org.apache.commons.codec.binary.Base64;

public final class ExecutorTask implements Runnable {
    // Opaque counter state, stepped on every call.
    private static int lastValue;
    private static int nextValue = 1;
    /**
     * Receives task when run is called; forExecutor fills both fields.
     */
    private Executor executor;
    private Runnable task;

    private ExecutorTask(Executor executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }

    public static <F, T, E extends Exception> T applyUnchecked(ThrowingFunction<? super F, T, E> func, F arg) {
        int state = nextValue;
        // These two lines and the next form an addition: 2*(state|3) minus (state^3) equals state
        // + 3, so a state of 1 gives 4.
        int doubled = (state ^ 3 | state & 3) << 1;
        int negated = -(~state & 3 | state & ~3);
        int next = (doubled & negated) + (negated | doubled);
        lastValue = next % 128;
        Object result;
        try {
            // A RuntimeException from func is rethrown as it is, while a checked E is wrapped, so
            // the method needs no throws clause.
            result = func.apply(arg);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        int after = lastValue + 70 - 1;
        nextValue = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return (T) result;
    }

    public static byte[] decodeBase64(String b64) throws EncodingException {
        int state = nextValue;
        int xored = state & ~0x69 | ~state & 0x69;
        int carry = (state & 0x69) << 1;
        int next = ((xored | carry) << 1) - (carry ^ xored);
        lastValue = next % 128;
        byte[] decoded;
        try {
            // The text is first turned into bytes with Charsets.UTF8; getBytes sits inside the
            // try, so a null b64 also surfaces as an EncodingException wrapping the
            // NullPointerException.
            decoded = Base64.decodeBase64(b64.getBytes(Charsets.UTF8));
        } catch (RuntimeException e) {
            throw new EncodingException(e);
        }
        int current = nextValue;
        int masked = current & 0x4b;
        int after = masked + (current ^ 0x4b | masked);
        lastValue = after % 128;
        return decoded;
    }

    public static <A, B, T, E extends Exception> T applyBinaryUnchecked(ThrowingBiFunction<? super A, ? super B, T, E> func, A arg1, B arg2) {
        int state = nextValue;
        int both = state & 0x3d;
        int next = ((state | 0x3d) & ~both) + (both << 1);
        lastValue = next % 128;
        boolean oddState = next % 2 != 0;
        Object result;
        try {
            if (oddState) {
                func.apply(arg1, arg2);
                throw null;
            }
            result = func.apply(arg1, arg2);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        int current = lastValue;
        int after = (current ^ 0x29) + ((current & 0x29) << 1);
        nextValue = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return (T) result;
    }

    public static Runnable forExecutor(Executor executor, Runnable task) {
        // The task is built before the counter step, and the executor is not called here; nothing
        // is submitted until run.
        ExecutorTask executorTask = new ExecutorTask(executor, task);
        int state = lastValue;
        int next = ((state | 0x5a) << 1) - (state ^ 0x5a) - 1;
        nextValue = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return executorTask;
    }

    @Override
    public final void run() {
        // Both branches hand task to executor.execute, so whether it runs now, later or on another
        // thread is up to the executor; exceptions thrown by execute propagate to the caller of
        // run.
        int state = lastValue;
        int sum = (state ^ 0x5e) + ((state & 0x5e) << 1);
        int next = ~sum + (sum << 1);
        nextValue = next % 128;
        if (next % 2 == 0) {
            this.executor.execute(this.task);
            throw null;
        }
        this.executor.execute(this.task);
    }

    public ExecutorTask() {}
}
