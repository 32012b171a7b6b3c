/*
 * Declares an empty final utility class with no members.
 */
package com.ixtabex.trips.adapter;

public final class TripsAdapterUtils {

}
