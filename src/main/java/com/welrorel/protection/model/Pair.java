package com.welrorel.protection.model;

import com.welrorel.protection.functional.Optional;

/**
 * Holds either a value or a list of observers waiting for one.
 */
public final class Pair<A, B> {
    private final Optional<A> value;
    private final Optional<B> observers;

    private Pair(Optional<A> value, Optional<B> observers) {
        this.value = value;
        this.observers = observers;
    }

    public static <A, B> Pair<A, B> ofValue(A value) {
        return new Pair<>(Optional.of(value), Optional.<B>empty());
    }

    public static <A, B> Pair<A, B> ofObservers(B observers) {
        return new Pair<>(Optional.<A>empty(), Optional.of(observers));
    }

    public static <A, B> Pair<A, B> withObservers(B observers) {
        return ofObservers(observers);
    }

    public final boolean hasValue() {
        return value.isPresent();
    }

    public final Optional<A> value() {
        return value;
    }

    public final Optional<B> observers() {
        return observers;
    }
}
