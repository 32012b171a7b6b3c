package com.ixtabex.core.model

import androidx.annotation.n_2

/**
 * Each field holds an integer color value, not a resource id.
 */
data class Colors(
    @field:n_2
    val fillColor: Int,
    @field:n_2
    val secondaryColor: Int,
    @field:n_2
    val titleColor: Int
)
