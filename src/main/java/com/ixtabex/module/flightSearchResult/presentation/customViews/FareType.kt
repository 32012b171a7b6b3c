/*
 * Card styles that FareView can draw; their declaration order is also the integer value of the
 * view's layout attribute.
 */
package com.ixtabex.module.flightSearchResult.presentation.customViews

enum class FareType {
    ECONOMY,
    BUSINESS,
    ONLY_ECONOMY,
    ONLY_BUSINESS,
    ECONOMY_SOLD_OUT,
    BUSINESS_SOLD_OUT,
    ONLY_ECONOMY_SOLD_OUT,
    ONLY_BUSINESS_SOLD_OUT
}
