/*
 * Wraps the list of promotional tiles carried by one response.
 */
package com.ixtabex.network.model.promotions.model

data class PromotionalTileResponse(
    val mobAppHPtile: List<PromotionalTile>
)
