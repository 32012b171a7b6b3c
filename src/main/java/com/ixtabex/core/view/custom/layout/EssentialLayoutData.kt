/*
 * Holds the type and texts that EssentialLayout shows in one row.
 */
package com.ixtabex.core.view.custom.layout

/**
 * Null or empty details hide the return line.
 */
class EssentialLayoutData(
    val type: EssentialItemView.EssentialType,
    val directTitle: String,
    val directDescription: String,
    val firstDetail: String? = null,
    val secondDetail: String? = null,
    val firstDetailDescription: String? = null,
    val secondDetailDescription: String? = null,
)
