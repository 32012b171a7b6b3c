/*
 * Wraps one read-only string value in a type of its own.
 */
package com.ixtabex.core.utils.analytics

class AnalyticsText(val text: String)
