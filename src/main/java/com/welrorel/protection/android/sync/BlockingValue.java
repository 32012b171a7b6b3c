/*
 * One-shot hand-off between threads: a caller of get waits on this object's monitor until another
 * thread calls accept, which stores the value and wakes a waiter. Later accepts overwrite the
 * stored value.
 */
package com.welrorel.protection.android.sync;

import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.functional.ValueConsumer;

final class BlockingValue<T> implements ValueConsumer<T>, Supplier<T> {
    private Optional<T> value = Optional.empty();

    // Blocks until a value has been accepted; interrupts are ignored and the wait goes on.
    @Override public final synchronized T get() {
        while (true) {
            if (!value.isEmpty()) {
                return value.get();
            }
            try {
                wait();
            } catch (InterruptedException ignored) {
            }
        }
    }

    @Override public final synchronized void accept(T value) {
        this.value = Optional.of(value);
        // notify wakes only one waiting thread, so a second caller blocked in get sleeps until
        // another accept.
        notify();
    }
}
