/*
 * Product kinds a search event can name; FLIGHT is the only one.
 */
package com.ixtabex.network.model.boxever;

public enum BoxeverProductType {
    FLIGHT
}
