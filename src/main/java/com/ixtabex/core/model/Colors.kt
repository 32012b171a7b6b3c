/*
 * Three color resource ids, annotated so lint checks they are color resources.
 */
package com.ixtabex.core.model

import androidx.annotation.ColorRes

data class Colors(
    @field:ColorRes
    val fillColor: Int,
    @field:ColorRes
    val secondaryColor: Int,
    @field:ColorRes
    val titleColor: Int
)
