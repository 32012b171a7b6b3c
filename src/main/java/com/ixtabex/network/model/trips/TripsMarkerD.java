/*
 * Declares an empty final class with no declared fields or methods.
 */
package com.ixtabex.network.model.trips;

public final class TripsMarkerD {
}
