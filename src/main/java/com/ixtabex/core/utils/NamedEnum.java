/*
 * Gives named values a comparator that orders them by their name() text, case-sensitively; nulls
 * sort after every non-null value.
 */
package com.ixtabex.core.utils;

import androidx.annotation.NonNull;

import java.util.Comparator;

public interface NamedEnum {

    Comparator<NamedEnum> BY_NAME = (left, right) -> compareByName(left, right);

    private static int compareByName(NamedEnum left, NamedEnum right) {
        // Two nulls compare equal, which keeps the comparator consistent.
        if (right == null && left == null) {
            return 0;
        }
        if (right == null) {
            return -1;
        }
        if (left == null) {
            return 1;
        }
        return left.name().compareTo(right.name());
    }

    /**
     * @return friendly name of the enum value
     */
    @NonNull
    String name();
}
