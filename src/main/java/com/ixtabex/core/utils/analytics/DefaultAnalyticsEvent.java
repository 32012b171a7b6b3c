/*
 * Analytics event adding nothing to the base class; it passes false upward.
 */
package com.ixtabex.core.utils.analytics;

public class DefaultAnalyticsEvent extends AnalyticsEvent {

    public DefaultAnalyticsEvent() {
        super(false);
    }

}
