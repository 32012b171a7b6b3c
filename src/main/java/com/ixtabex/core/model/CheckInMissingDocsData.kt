package com.ixtabex.core.model

import ra.c_2

/**
 * Both fields are nullable, so a missing key arrives as null.
 */
data class CheckInMissingDocsData(
    @field:c_2("text")
    val text: String?,
    @field:c_2("visible")
    val visible: Boolean?
)
