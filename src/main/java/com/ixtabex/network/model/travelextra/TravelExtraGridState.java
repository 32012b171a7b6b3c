/*
 * Five states used to label a travel-extra grid's condition.
 */
package com.ixtabex.network.model.travelextra;

public enum TravelExtraGridState {
    NONE, ONE, MANY, SUCCESS, ERROR
}
