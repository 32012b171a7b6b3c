/*
 * Declares a final class with no fields, methods or constructors of its own.
 */
package com.ixtabex.trips.view;

public final class TripsViewConstants {
}
