/*
 * Holds two flags for a direction: whether it has loaded and whether it is allowed.
 */
package com.ixtabex.module.flightSearchResult.presentation.viewmodels

data class FlexDirection(
    val isDirectionLoaded: Boolean,
    val isDirectionAllowed: Boolean
)
