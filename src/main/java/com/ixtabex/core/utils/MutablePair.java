/*
 * Holds two values of possibly different types that can be read and replaced one at a time. Nulls
 * are accepted, and equals isn't overridden, so pairs compare by identity.
 */
package com.ixtabex.core.utils;

public final class MutablePair<A, B> {
    private A first;
    private B second;

    public MutablePair(A a, B b) {
        this.first = a;
        this.second = b;
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    public final void setFirst(A a) {
        this.first = a;
    }

    public final void setSecond(B b) {
        this.second = b;
    }
}
