/*
 * Return or single, which TripDetail parcels by ordinal as 0 or 1.
 */
package com.ixtabex.network.model.travelextra;

public enum TripType {
    RETURN,
    SINGLE
}
