/*
 * Makes a ValueConsumer asynchronous. wrap pairs a delegate with an Executor, and accept packs
 * each value into an AcceptTask and submits it. The task later calls deliver on the executor's
 * thread, which passes the value to the delegate. accept returns once the task is submitted, so
 * the delegate runs later and its order across values follows the executor.
 */
package com.welrorel.protection.concurrent;

import com.welrorel.protection.functional.ValueConsumer;

import java.util.concurrent.Executor;

public final class ExecutorConsumer<T> implements ValueConsumer<T> {
    static int seed = 1;
    static int counter;
    private final Executor executor;
    /**
     * Package-visible so deliver, called from AcceptTask, can reach it.
     */
    final ValueConsumer<T> delegate;

    // passes the value on to the wrapped consumer; runs on the executor's thread
    static void deliver(ExecutorConsumer consumer, Object value) {
        // counter becomes seed + 63.
        int computed = seed + 63;
        counter = computed % 128;
        int parity = computed % 2 != 0 ? 0 : 1;
        consumer.delegate.accept(value);
        if (parity == 0) {
            throw null;
        }
    }

    public static <T> ValueConsumer<T> wrap(ValueConsumer<T> consumer, Executor executor) {
        ExecutorConsumer c = new ExecutorConsumer<>(consumer, executor);
        int sum = seed + 77 - 1;
        // (sum & ~0) + (sum | -1) is sum - 1, so counter becomes seed + 75.
        int decision = (sum & ~0) + (sum | -1);
        counter = decision % 128;
        if ((decision % 2 != 0 ? 0 : 1) == 0) {
            throw null;
        }
        return c;
    }

    @Override
    public final void accept(T t) {
        int seed1 = seed;
        int x = seed1 ^ 103;
        // 2*(seed | 103) - (seed ^ 103) = seed + 103.
        int x1 = ((seed1 & 103 | x) << 1) - x;
        counter = x1 % 128;
        int cond = x1 % 2;
        // If the executor rejects the task, the caller of accept sees RejectedExecutionException
        // here, and the delegate never gets that value.
        executor.execute(AcceptTask.create(this, t));
        int a = seed;
        int b = a ^ 51;
        int d = (a & 51) << 1;
        // Equals b + d, i.e. seed + 51.
        int g = ((b | d) << 1) - (d ^ b);
        counter = g % 128;
        if ((g % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
    }

    private ExecutorConsumer(ValueConsumer<T> delegate, Executor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }
}
