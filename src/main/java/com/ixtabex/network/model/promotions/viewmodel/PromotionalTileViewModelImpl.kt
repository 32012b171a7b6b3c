/*
 * Asks the interactor for the airport's tile once, when the view model is constructed. The
 * identity map only widens the element type to nullable PromotionalTile to match the interface,
 * passing each value through a new LiveData.
 */
package com.ixtabex.network.model.promotions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.ixtabex.network.model.promotions.model.PromotionalTile
import com.ixtabex.network.model.promotions.model.PromotionalTileInteractor

class PromotionalTileViewModelImpl(
    promotionalTileInteractor: PromotionalTileInteractor,
    nearestAirport: String
) : ViewModel(), PromotionalTileViewModel {

    override val promotionalTileLiveData: LiveData<PromotionalTile?> =
        promotionalTileInteractor.retrievePromotionalTile(nearestAirport).map<PromotionalTile, PromotionalTile?> { x -> x }
}
