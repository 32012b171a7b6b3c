/*
 * From/to values that TripDetail parcels by ordinal; reordering them breaks reads.
 */
package com.ixtabex.network.model.travelextra;

public enum TripFromTo {
    ROUNDTRIP,
    SINGLE_PADDINGTON,
    SINGLE_LHR
}
