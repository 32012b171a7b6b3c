/*
 * Gson-mapped pair of optional text and visibility flag read from JSON keys.
 */
package com.ixtabex.core.model

import com.google.gson.annotations.SerializedName

data class CheckInMissingDocsData(
    @field:SerializedName("text")
    val text: String?,
    @field:SerializedName("visible")
    val visible: Boolean?
)
