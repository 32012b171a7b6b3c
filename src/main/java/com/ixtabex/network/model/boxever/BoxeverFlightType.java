/*
 * Names the two trip kinds a search event can store in its flight_type field.
 */
package com.ixtabex.network.model.boxever;

public enum BoxeverFlightType {
    RT,
    OW
}
