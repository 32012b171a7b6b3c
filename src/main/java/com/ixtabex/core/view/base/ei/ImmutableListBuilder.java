/*
 * Copies an array into a read-only list.
 */
package com.ixtabex.core.view.base.ei;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ImmutableListBuilder {
    public static List<Object> toUnmodifiableList(Object[] array) {
        List<Object> list = new ArrayList<>(array.length);
        for (Object object : array) {
            // Any null element throws, so the returned list never holds a null.
            Objects.requireNonNull(object);
            list.add(object);
        }
        return Collections.unmodifiableList(list);
    }
}
