/*
 * Exposes the promotional tile as read-only LiveData whose value may be null.
 */
package com.ixtabex.network.model.promotions.viewmodel

import androidx.lifecycle.LiveData
import com.ixtabex.network.model.promotions.model.PromotionalTile

interface PromotionalTileViewModel {
    val promotionalTileLiveData: LiveData<PromotionalTile?>
}
