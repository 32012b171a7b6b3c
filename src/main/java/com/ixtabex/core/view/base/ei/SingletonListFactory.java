/*
 * Wraps a single object in a one-element read-only list; null throws.
 */
package com.ixtabex.core.view.base.ei;

import java.util.List;

public final class SingletonListFactory {
    public static List<?> listOf(Object object) {
        return ImmutableListBuilder.toUnmodifiableList(new Object[]{object});
    }
}
