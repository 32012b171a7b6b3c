/*
 * Event with no parameters of its own; constructs with reinitialize false.
 */
package com.ixtabex.core.utils.analytics;

public class AnalyticsHandler extends AnalyticsEvent {

    AnalyticsHandler() {
        super(false);
    }
}
