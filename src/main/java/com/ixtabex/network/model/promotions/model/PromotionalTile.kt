/*
 * Describes one promotional tile: image, texts, ordering value and deeplink, all strings.
 */
package com.ixtabex.network.model.promotions.model

data class PromotionalTile(
    val type: String,
    val order: String,
    val image: String,
    val title: String,
    val herotext: String,
    val buttontext: String,
    val deeplink: String
)
