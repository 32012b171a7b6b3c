/*
 * Declares a final class with no fields or methods.
 */
package com.ixtabex.info.model;

public final class FlightInfoMarker {
}
