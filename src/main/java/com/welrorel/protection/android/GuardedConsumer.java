/*
 * Binds an enabled flag, a delegate Consumer and a sink Supplier into one Consumer. Each accepted
 * event is cast to ScanEvent and handed, with all three, to ScanEventDispatcher.dispatch.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.functional.Consumer;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.model.ScanEvent;

final class GuardedConsumer implements Consumer {
    private final boolean enabled;

    private final Consumer delegate;

    private final Supplier sink;

    public static Consumer create(boolean enabled, Consumer delegate, Supplier sink) {
        return new GuardedConsumer(enabled, delegate, sink);
    }

    private GuardedConsumer(boolean enabled, Consumer delegate, Supplier sink) {
        this.enabled = enabled;
        this.delegate = delegate;
        this.sink = sink;
    }

    @Override
    public final void accept(Object event) {
        // An argument that is not a ScanEvent fails the cast with ClassCastException before
        // dispatch runs.
        ScanEventDispatcher.dispatch(enabled, delegate, sink, (ScanEvent) event);
    }
}
