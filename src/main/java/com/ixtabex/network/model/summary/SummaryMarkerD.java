/*
 * Declares an empty final class with no fields, methods or declared constructors.
 */
package com.ixtabex.network.model.summary;

public final class SummaryMarkerD {
}
