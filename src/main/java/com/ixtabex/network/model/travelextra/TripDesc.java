/*
 * Trip descriptions that TripDetail parcels by ordinal, so their order matters.
 */
package com.ixtabex.network.model.travelextra;

public enum TripDesc {
    TICKET_LHR,
    TICKET_PADDINGTON,
    RETURN_TICKET_FOR
}
