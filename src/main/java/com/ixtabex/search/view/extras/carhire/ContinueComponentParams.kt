/*
 * Holds the done and car hire details visibility flags and a total price string.
 */
package com.ixtabex.search.view.extras.carhire

data class ContinueComponentParams(
    val isDoneVisibleValue: Boolean,
    val isCarHireDetailsVisibleValue: Boolean,
    val totalPriceValue: String
)
