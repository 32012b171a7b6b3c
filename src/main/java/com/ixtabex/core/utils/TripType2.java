/*
 * Three trip kinds in ordinal order: one way, return, then multi-city.
 */
package com.ixtabex.core.utils;

public enum TripType2 {
    ONEWAY,
    RETURN,
    MULTICITY
}
