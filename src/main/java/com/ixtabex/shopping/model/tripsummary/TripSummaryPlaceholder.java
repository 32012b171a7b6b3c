/*
 * Final class with no members; it carries no data or behaviour.
 */
package com.ixtabex.shopping.model.tripsummary;

public final class TripSummaryPlaceholder {
}
