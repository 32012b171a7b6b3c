package com.ixtabex.core.utils;

import org.jetbrains.annotations.Nullable;

/**
 * This wrapper keeps the value and ensures that it can be used only once.
 */
public final class SingleUseValue<T> {

    /**
     * consume() returns the value on the first call and null on every later one; peekValue() reads
     * it without consuming.
     */
    private final T value;
    private boolean consumed;

    public SingleUseValue(T value) {
        this.value = value;
    }

    @Nullable
    public final T consume() {
        T res;
        // Not synchronized, so two threads consuming at once can both get the value.
        if (consumed) {
            res = null;
        } else {
            consumed = true;
            res = value;
        }
        return res;
    }

    public final boolean isConsumed() {
        return consumed;
    }

    public final T peekValue() {
        return value;
    }
}
