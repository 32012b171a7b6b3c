/*
 * Declares a final class with no fields, methods or declared constructors.
 */
package com.ixtabex.trips.utils;

public final class TripDefaults {}
