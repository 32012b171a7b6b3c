/*
 * Runs throwing suppliers and one- or two-argument functions so that an exception whose class is
 * assignable to a given type becomes an error Result, while any other RuntimeException is rethrown
 * unchanged and any other checked exception is wrapped in a RuntimeException. The public factories
 * return objects that apply this on each call: wrapBiFunction builds a SafeCall whose apply goes
 * through invokeCatching, valueSupplier builds a ResultSupplierImpl that uses supplyCatching, and
 * wrapFunction and catchingSupplier hand off to ResolvingFunction and ClassSupplier. readToString
 * reads a whole stream as text. All methods share the two package-visible static counters.
 */
package com.welrorel.protection.functional;

import com.welrorel.protection.config.Charsets;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public final class SafeCall implements BinaryFunction {
    // Opaque counter state, stepped on every call.
    static int lastState;
    static int nextState = 1;
    /**
     * The wrapped two-argument function, called once per apply through invokeCatching.
     */
    private ThrowingBiFunction function;
    /**
     * Raw Class used for the assignability test; subclasses of it count as matches.
     */
    private Class exceptionType;

    private SafeCall(ThrowingBiFunction function, Class exceptionType) {
        this.function = function;
        this.exceptionType = exceptionType;
    }

    // Like supplyCatching, but also unwraps the cause of an ExceptionInInitializerError.
    static Result supplyCatchingInit(ThrowingSupplier supplier, Class exceptionType) {
        // Differs from supplyCatching in its third catch: the error raised when a class fails
        // static initialization is examined through its cause instead of escaping.
        int step = nextState + 88 - 1;
        lastState = step % 128;
        Result result;
        try {
            // ofNonNull runs inside the try, so anything it throws is matched against
            // exceptionType just like the supplier's own exceptions.
            result = Result.ofNonNull(supplier.get());
        } catch (RuntimeException e) {
            // isAssignableFrom makes subclasses match: with exceptionType
            // IllegalArgumentException.class, a NumberFormatException becomes an error Result,
            // while an IllegalStateException is rethrown.
            if (!exceptionType.isAssignableFrom(e.getClass())) {
                throw e;
            }
            Result error = Result.ofError(e);
            int current = lastState;
            int both = current & 0x5b;
            int doubled = (current ^ 0x5b | both) << 1;
            int negated = -((current | 0x5b) & ~both);
            int mixed = ((doubled | negated) << 1) - (negated ^ doubled);
            nextState = mixed % 128;
            if (mixed % 2 == 0) {
                int trap = 42 / 0;
            }
            return error;
        } catch (Exception e) {
            if (!exceptionType.isAssignableFrom(e.getClass())) {
                // A checked exception that does not match cannot leave this method without a
                // throws clause, so it is wrapped.
                throw new RuntimeException(e);
            }
            Result error = Result.ofError(e);
            int current = lastState;
            int mixed = (current & ~0x37 | ~current & 0x37) - ~-(-((current & 0x37) << 1)) - 1;
            nextState = mixed % 128;
            if (mixed % 2 == 0) {
                throw null;
            }
            return error;
        } catch (ExceptionInInitializerError e) {
            // Example: a static initializer that throws IllegalStateException surfaces as
            // ExceptionInInitializerError with that cause; with exceptionType
            // RuntimeException.class it becomes an error Result, and with IOException.class it
            // leaves wrapped in a RuntimeException.
            Throwable cause = e.getCause();
            // With no cause there is nothing to match, so the original error is rethrown.
            if (cause == null) {
                throw e;
            }
            if (!exceptionType.isAssignableFrom(cause.getClass())) {
                throw new RuntimeException(cause);
            }
            int current = lastState;
            int sum = ((current | 0x6c) << 1) - (current ^ 0x6c);
            int mixed = ~sum + (sum << 1);
            nextState = mixed % 128;
            Result error = Result.ofError((Exception) cause);
            int latest = nextState;
            int after = (latest & ~0x57 | ~latest & 0x57) + ((latest & 0x57) << 1);
            lastState = after % 128;
            return error;
        }
        int last = nextState + 59;
        lastState = last % 128;
        if (last % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Two-argument counterpart of supplyCatching, used by apply: a matching exception becomes an
     * error Result, an unmatched unchecked one is rethrown and an unmatched checked one is
     * wrapped.
     */
    private static Result invokeCatching(ThrowingBiFunction function, Class exceptionType, Object first, Object second) {
        int state = nextState;
        int both = state & 5;
        int next = both - ~-(-(state ^ 5 | both)) - 1;
        lastState = next % 128;
        boolean oddState = next % 2 != 0;
        Result result;
        try {
            if (oddState) {
                Result.ofNonNull(function.apply(first, second));
                throw null;
            }
            result = Result.ofNonNull(function.apply(first, second));
        } catch (RuntimeException e) {
            if (!exceptionType.isAssignableFrom(e.getClass())) {
                throw e;
            }
            Result error = Result.ofError(e);
            // step is lastState + 95; from 33 that is 128, which modulo 128 sets nextState to 0.
            int step = lastState + 95;
            nextState = step % 128;
            if (step % 2 == 0) {
                int trap = 18 / 0;
            }
            return error;
        } catch (Exception e) {
            if (!exceptionType.isAssignableFrom(e.getClass())) {
                throw new RuntimeException(e);
            }
            Result error = Result.ofError(e);
            int current = nextState;
            int xored = current ^ 0x51;
            int carry = -(-((current & 0x51) << 1));
            int mixed = (xored ^ carry) + ((carry & xored) << 1);
            lastState = mixed % 128;
            if (mixed % 2 != 0) {
                throw null;
            }
            return error;
        }
        int latest = lastState;
        int masked = latest & 0x61;
        int doubled = (latest ^ 0x61 | masked) << 1;
        int negated = -((latest | 0x61) & ~masked);
        int after = (doubled ^ negated) + ((negated & doubled) << 1);
        nextState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Calls supplier once per call and sorts its outcome: a value goes through ofNonNull, a
     * matching exception becomes an error Result, and other exceptions propagate as in
     * invokeCatching.
     */
    static Result supplyCatching(ThrowingSupplier supplier, Class exceptionType) {
        int state = lastState;
        // The three lines add 67 (0x43): XOR gives the sum without carries and (state & 0x43) << 1
        // the carries, so a state of 4 gives 71.
        int xored = state & ~0x43 | ~state & 0x43;
        int carry = (state & 0x43) << 1;
        int next = (xored ^ carry) + ((carry & xored) << 1);
        nextState = next % 128;
        boolean evenState = next % 2 == 0;
        try {
            if (!evenState) {
                return Result.ofNonNull(supplier.get());
            }
            Result.ofNonNull(supplier.get());
            throw null;
        } catch (RuntimeException e) {
            if (!exceptionType.isAssignableFrom(e.getClass())) {
                throw e;
            }
            Result error = Result.ofError(e);
            int current = nextState;
            int masked = current & 9;
            int mixed = ((current ^ 9 | masked) << 1) - ((current | 9) & ~masked);
            lastState = mixed % 128;
            if (mixed % 2 != 0) {
                throw null;
            }
            return error;
        } catch (Exception e) {
            if (!exceptionType.isAssignableFrom(e.getClass())) {
                throw new RuntimeException(e);
            }
            Result error = Result.ofError(e);
            int current = lastState;
            int mixed = (current & 0x2f) + (current | 0x2f);
            nextState = mixed % 128;
            if (mixed % 2 == 0) {
                int trap = 23 / 0;
            }
            return error;
        }
    }

    /**
     * Single-argument version: function is applied to input and its outcome sorted the same way;
     * Errors such as ExceptionInInitializerError are not caught here.
     */
    static Result applyCatching(ThrowingFunction function, Class exceptionType, Object input) {
        int state = lastState;
        int next = (state ^ 0x43) + ((state & 0x43) << 1);
        nextState = next % 128;
        boolean evenState = next % 2 == 0;
        Result result;
        try {
            result = Result.ofNonNull(function.apply(input));
            if (evenState) {
                int trap = 9 / 0;
            }
        } catch (RuntimeException e) {
            if (!exceptionType.isAssignableFrom(e.getClass())) {
                throw e;
            }
            Result error = Result.ofError(e);
            int step = lastState + 79;
            nextState = step % 128;
            return error;
        } catch (Exception e) {
            if (!exceptionType.isAssignableFrom(e.getClass())) {
                throw new RuntimeException(e);
            }
            Result error = Result.ofError(e);
            int current = lastState;
            int both = current & 0x27;
            int either = current ^ 0x27 | both;
            int mixed = (both & either) + (either | both);
            nextState = mixed % 128;
            if (mixed % 2 == 0) {
                int trap = 80 / 0;
            }
            return error;
        }
        int latest = nextState;
        int after = (latest & ~0x1d | ~latest & 0x1d) - ~-(-((latest & 0x1d) << 1)) - 1;
        lastState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns a supplier built by ClassSupplier; no call to supplier happens until get.
     */
    public static <T, E extends Exception> ValueSupplier<Result<T, E>> catchingSupplier(ThrowingSupplier<T, E> supplier, Class<E> exceptionType) {
        int state = nextState;
        int next = (state ^ 0x61) + ((state & 0x61) << 1);
        lastState = next % 128;
        // Unlike valueSupplier, construction goes through ClassSupplier.of rather than
        // ResultSupplierImpl.
        ValueSupplier create = ClassSupplier.of(supplier, exceptionType);
        int current = nextState;
        int doubled = (current ^ 0x27 | current & 0x27) << 1;
        int negated = -(~current & 0x27 | current & ~0x27);
        int after = (doubled ^ negated) + ((negated & doubled) << 1);
        lastState = after % 128;
        return create;
    }

    public static <F, T, E extends Exception> UnaryFunction<F, Result<T, E>> wrapFunction(ThrowingFunction<F, T, E> function, Class<E> exceptionType) {
        int state = lastState;
        int next = (state ^ 0x4d) + ((state & 0x4d) << 1);
        nextState = next % 128;
        UnaryFunction of = ResolvingFunction.of(function, exceptionType);
        int step = lastState + 15;
        nextState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return of;
    }

    public static <A, B, T, E extends Exception> BinaryFunction<A, B, Result<T, E>> wrapBiFunction(ThrowingBiFunction<A, B, T, E> function, Class<E> exceptionType) {
        // Nothing is called yet; each later apply runs function through invokeCatching.
        SafeCall safeCall = new SafeCall(function, exceptionType);
        int state = lastState;
        int next = ((state & 0x32) + (state | 0x32) + 0 - 1);
        nextState = next % 128;
        return safeCall;
    }

    public static <T, E extends Exception> ValueSupplier<Result<T, E>> valueSupplier(ThrowingSupplier<T, E> supplier, Class<E> exceptionType) {
        int state = lastState;
        int next = ((state & 0x4c) + (state | 0x4c) + 0 - 1);
        nextState = next % 128;
        // The returned supplier calls the wrapped supplier through supplyCatching on each get.
        ValueSupplier create = ResultSupplierImpl.create(supplier, exceptionType);
        int current = lastState;
        int xored = current ^ 0x19;
        int after = ((current & 0x19 | xored) << 1) - ~-xored - 1;
        nextState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return create;
    }

    public static String readToString(InputStream stream) throws IOException {
        // Characters go into a StringWriter, so the whole text is held in memory before toString.
        Writer writer = new StringWriter();
        // Bytes are decoded with the Charsets.UTF8 setting rather than the platform default.
        Reader reader = new InputStreamReader(stream, Charsets.UTF8);
        // Each read fills at most 4096 chars; a 10,000-char stream takes at least three reads,
        // such as 4096, 4096 and 1808.
        char[] buffer = new char[4096];
        int state = nextState;
        int both = state & 0x23;
        int either = state ^ 0x23 | both;
        int next = (both & either) + (either | both);
        lastState = next % 128;
        while (true) {
            // read returns -1 only at end of stream and blocks until input is available; an
            // IOException propagates to the caller, and neither reader nor stream is closed here.
            int read = reader.read(buffer);
            if (read == -1) {
                break;
            }
            int current = lastState;
            int step = (current ^ 0x57) - ~-(-((current & 0x57) << 1)) - 1;
            nextState = step % 128;
            // Only the first read chars are written, since the tail of the buffer may still hold
            // data from an earlier, longer read.
            writer.write(buffer, 0, read);
            int latest = nextState;
            int masked = latest & 0x4f;
            int stepped = ((latest | 0x4f) & ~masked) + (masked << 1);
            lastState = stepped % 128;
        }
        String text = writer.toString();
        int after = (nextState + 87 + 1 - 1);
        lastState = after % 128;
        return text;
    }

    @Override
    public final Object apply(Object first, Object second) {
        int step = lastState + 68 - 1;
        nextState = step % 128;
        Result invokeCatching = invokeCatching(this.function, this.exceptionType, first, second);
        int after = nextState + 5;
        lastState = after % 128;
        return invokeCatching;
    }

    public SafeCall() {}
}
