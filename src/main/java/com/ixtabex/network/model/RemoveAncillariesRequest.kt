/*
 * Removal request for an ancillary type, with a removeAll flag and ID list.
 */
package com.ixtabex.network.model

data class RemoveAncillariesRequest @JvmOverloads constructor(
    val ancillaryType: AncillaryType,
    val removeAll: Boolean = false,
    val uniqueID: List<String> = emptyList()
)
