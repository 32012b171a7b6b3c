/*
 * Caches one event from a source and hands it to consumers, fetching a new one through an executor
 * when needed. All state lives in one atomic pair holding either the stored event or the list of
 * waiting consumers. subscribe updates that pair in a compare-and-set retry loop, and Refresher
 * swaps in a new event and drains the waiting list it replaced. fetch and get wrap subscribe with
 * a BlockingValue so the caller blocks until an event arrives. While no event is stored,
 * subscribing never triggers a fetch; only refresh does that.
 */
package com.welrorel.protection.android.sync;

import com.welrorel.protection.encoding.ExecutorTask;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.functional.ValueConsumer;
import com.welrorel.protection.model.Pair;
import com.welrorel.protection.model.ProtectionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds either the latest event or the consumers waiting for one; accepted objects are consumers to subscribe.
 */
public final class ValuePublisher<T> implements ValueConsumer, Supplier {

    /**
     * Never changed in place: each update builds a new pair and list, so compareAndSet compares
     * whole snapshots.
     */
    private final AtomicReference<Pair<ProtectionEvent<T>, List<ValueConsumer<ProtectionEvent<T>>>>> observers;

    private final Supplier<Long> clock;
    /**
     * Built from the executor and a Refresher over the source; every refresh request goes through
     * it.
     */
    private final Runnable notifier;

    public ValuePublisher(final Supplier<ProtectionEvent<T>> source,
                          final Executor executor,
                          final Supplier<Long> clock) {
        this.observers = new AtomicReference<>(Pair.withObservers(Collections.emptyList()));
        this.clock = clock;
        this.notifier = ExecutorTask.forExecutor(executor, new Refresher(source));
    }

    /**
     * Blocks the calling thread; if no event is stored and nothing calls refresh, it waits
     * forever, because BlockingValue ignores interrupts.
     */
    public final ProtectionEvent<T> fetch() {
        BlockingValue<ProtectionEvent<T>> valueFuture = new BlockingValue<>();
        subscribe(valueFuture);
        return valueFuture.get();
    }

    public final void subscribe(final ValueConsumer<ProtectionEvent<T>> consumer) {
        Pair<ProtectionEvent<T>, List<ValueConsumer<ProtectionEvent<T>>>> oldState;
        Pair<ProtectionEvent<T>, List<ValueConsumer<ProtectionEvent<T>>>> newState;
        boolean refresh;
        // Retries from a fresh snapshot whenever another thread changed the state between get and
        // compareAndSet; the list is rebuilt on each pass, so no waiting consumer is lost.
        do {
            oldState = this.observers.get();
            if (!oldState.hasValue()) {
                // No event yet: queue the consumer behind the ones already waiting.
                List<ValueConsumer<ProtectionEvent<T>>> props = new ArrayList<>(oldState.observers().get().size() + 1);
                props.addAll(oldState.observers().get());
                props.add(consumer);
                newState = Pair.ofObservers(props);
                refresh = false;
            } else {
                final ProtectionEvent<T> value = oldState.value().get();
                if (value.isDue(clock.get())) {
                    // Delivered on the caller's thread without changing the state, so no
                    // compare-and-set is needed on this path.
                    consumer.accept(value);
                    return;
                }
                // The stored event is no longer usable: wait for a new one.
                newState = Pair.ofObservers(Collections.singletonList(consumer));
                refresh = true;
            }
        } while (!this.observers.compareAndSet(oldState, newState));
        // The notifier runs only after the compare-and-set succeeded, so Refresher finds this
        // consumer in the waiting list it drains.
        if (refresh) {
            notifier.run();
        }
    }

    /**
     * Returns this so a call can be chained, for example new ValuePublisher(...).refresh().
     */
    public final ValuePublisher<T> refresh() {
        notifier.run();
        return this;
    }

    /**
     * Same as fetch, for callers that see only the raw Supplier type.
     */
    @Override public final Object get() {
        BlockingValue<ProtectionEvent<T>> valueFuture = new BlockingValue<>();
        subscribe(valueFuture);
        return valueFuture.get();
    }

    @SuppressWarnings("unchecked")
    @Override public final void accept(Object consumer) {
        subscribe((ValueConsumer<ProtectionEvent<T>>) consumer);
    }

    // Fetches a new event when none is stored or the stored one is no longer usable, then hands it to the waiting consumers.
    final class Refresher implements Runnable {

        private ValuePublisher<T> owner;
        private final Supplier<ProtectionEvent<T>> source;

        private Refresher(Supplier<ProtectionEvent<T>> source) {
            this.owner = ValuePublisher.this;
            this.source = source;
        }

        @Override public final void run() {
            // Checks the snapshot first, so a run that finds an event passing isDue returns
            // without calling the source.
            Optional<ProtectionEvent<T>> current = owner.observers.get().value();
            if (current.isEmpty() || !current.get().isDue(owner.clock.get())) {
                ProtectionEvent<T> value = source.get();
                Pair<ProtectionEvent<T>, List<ValueConsumer<ProtectionEvent<T>>>> eventListingPair = Pair.ofValue(value);
                // getAndSet replaces the whole state at once; only consumers in the replaced
                // waiting list are notified here, and later subscribers see the new event.
                Optional<List<ValueConsumer<ProtectionEvent<T>>>> observers = owner.observers.getAndSet(eventListingPair).observers();
                if (observers.isPresent()) {
                    for (ValueConsumer<ProtectionEvent<T>> observer : observers.get()) {
                        // Consumers run one after another on this thread; an exception from one
                        // skips the rest.
                        observer.accept(value);
                    }
                }
            }
        }
    }
}
