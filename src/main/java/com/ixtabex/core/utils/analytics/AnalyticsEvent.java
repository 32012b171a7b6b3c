/*
 * Base for analytics events: subclasses fill the protected params map, addParams copies every
 * entry into the caller's map, replacing entries with the same key, and the final reinitialize
 * flag is readable only within the package.
 */
package com.ixtabex.core.utils.analytics;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsEvent {

    protected Map<String, Object> params = new HashMap<>();
    private final boolean reinitialize;

    public AnalyticsEvent(boolean reinitialize) {
        this.reinitialize = reinitialize;
    }

    protected void addParams(@NonNull Map<String, Object> bundle) {
        bundle.putAll(params);
    }

    boolean isReinitialize() {
        return reinitialize;
    }

}
