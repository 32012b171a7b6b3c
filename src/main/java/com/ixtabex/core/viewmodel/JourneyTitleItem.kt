package com.ixtabex.core.viewmodel

/**
 * Represents a journey title item.
 */
class JourneyTitleItem(
    val title: LocalizedMessage,
    var isAllChecked: Boolean = false
)
