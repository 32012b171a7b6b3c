/*
 * Builds a promotional tile request for the given airport, stamps it with the Boxever browser id,
 * and passes it to the repository.
 */
package com.ixtabex.network.model.promotions.model

import androidx.lifecycle.LiveData
import com.ixtabex.network.interfaces.BoxeverRepository
import com.ixtabex.network.model.boxever.messages.Params
import com.ixtabex.network.model.boxever.messages.PromotionalTileMessage
import com.ixtabex.network.utils.Boxever

class PromotionalTileInteractorImpl(
    val boxeverRepository: BoxeverRepository
) : PromotionalTileInteractor {

    override fun retrievePromotionalTile(nearestAirport: String): LiveData<PromotionalTile> {
        val promotionalTileMessage = PromotionalTileMessage(params = Params(nearestAirport))
        // The browser id is assigned after construction, before the message reaches the
        // repository.
        promotionalTileMessage.browserId = Boxever.getBrowserId()
        // The repository's LiveData is returned untransformed, so timing and failures depend on
        // it.
        return boxeverRepository.getPromotionalTile(promotionalTileMessage)
    }
}
