/*
 * Trip codes that TripDetail parcels by ordinal, so their declared order must stay fixed.
 */
package com.ixtabex.network.model.travelextra;

public enum TripCode {
    ROUND_TRIP,
    SINGLE_OUTBOUND,
    SINGLE_INBOUND
}
