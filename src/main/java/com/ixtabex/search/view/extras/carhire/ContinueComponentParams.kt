package com.ixtabex.search.view.extras.carhire

/**
 * State for the continue component; totalPrice is shown as given, already formatted text.
 */
data class ContinueComponentParams(
    val isDoneVisible: Boolean,
    val isCarHireDetailsVisible: Boolean,
    val totalPrice: String
)
