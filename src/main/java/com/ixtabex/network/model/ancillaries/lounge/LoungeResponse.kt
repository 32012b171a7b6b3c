/*
 * Wraps a list of LoungeData entries in its data field.
 */
package com.ixtabex.network.model.ancillaries.lounge

data class LoungeResponse(
    val data: List<LoungeData>,
)
