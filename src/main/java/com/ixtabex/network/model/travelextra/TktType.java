package com.ixtabex.network.model.travelextra;

/**
 * Two ticket types, stored in parcels by ordinal: EXPRESS 0, BUSINESS 1.
 */
public enum TktType {
    EXPRESS, BUSINESS
}
