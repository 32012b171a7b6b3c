/*
 * Wraps a single object in a one-element read-only list; null throws.
 */
package com.ixtabex.core.view.base.ei;

import java.util.List;

public final class SingletonListHelper {
    public static List<?> singletonList(Object object) {
        return ImmutableListBuilder.toUnmodifiableList(new Object[]{object});
    }
}
