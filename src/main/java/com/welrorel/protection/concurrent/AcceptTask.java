/*
 * Carries one value and the ExecutorConsumer that received it onto the executor. There, run hands
 * the value to that consumer's delegate through ExecutorConsumer.deliver. create and run advance
 * the static ints sequence and counter from each other.
 */
package com.welrorel.protection.concurrent;

final class AcceptTask implements Runnable {
    private static int counter;
    private static int sequence = 1;
    private final ExecutorConsumer consumer;
    private final Object value;

    public static Runnable create(ExecutorConsumer consumer, Object value) {
        AcceptTask task = new AcceptTask(consumer, value);
        // Equals sequence + 121, stored modulo 128 in counter.
        int computed = (sequence + 121 + 1 - 1);
        counter = computed % 128;
        if ((computed % 2 != 0 ? 0 : 1) != 0) {
            return task;
        }
        int dummy = 59 / 0;
        return task;
    }

    private AcceptTask(ExecutorConsumer consumer, Object value) {
        this.consumer = consumer;
        this.value = value;
    }

    @Override
    public final void run() {
        int seq = counter;
        int t1 = seq & 71;
        int t4 = (seq | 71) & ~t1;
        int t6 = -(-(t1 << 1));
        // t4 is seq ^ 71 and t6 the carry, so state is seq + 71.
        int state = ((t4 | t6) << 1) - (t4 ^ t6);
        sequence = state % 128;
        int path = state % 2 == 0 ? 0 : 1;
        // The delegate receives the value before the parity check below.
        ExecutorConsumer.deliver(consumer, value);
        if (path == 0) {
            throw null;
        }
    }
}
