/*
 * Subclass of AnalyticsHandler that declares no members, so it behaves exactly as its parent.
 */
package com.ixtabex.core.utils.analytics;

public class BaseAnalyticsEventSubclass extends AnalyticsHandler {

}
