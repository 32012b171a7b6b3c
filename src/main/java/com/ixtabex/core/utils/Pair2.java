/*
 * Immutable pair of two values; equality and hash come from both fields, and either field may be
 * null.
 */
package com.ixtabex.core.utils;

public class Pair2<F, L> {

    public final F first;
    public final L second;

    public Pair2(F first, L last) {
        this.first = first;
        this.second = last;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requiring the exact same class means a subclass instance never equals a plain Pair2.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        Pair2 pair2 = (Pair2) other;
        if (first != null ? !first.equals(pair2.first) : pair2.first != null) {
            return false;
        }
        return second != null ? second.equals(pair2.second) : pair2.second == null;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, so a pair of two nulls hashes to 0.
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);
        return result;
    }
}
