/*
 * Builds a stream of popular destinations that follows the airport title source. Each value it
 * emits for the activity becomes the origin of a new PopularDestinations request, and switchMap
 * moves the LiveData over to that request's result, dropping the previous one.
 */
package com.ixtabex.home.destinations.domain

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.ixtabex.airport.FragmentTitleSource
import com.ixtabex.home.destinations.model.PopularDestination
import com.ixtabex.network.interfaces.BoxeverRepository
import com.ixtabex.network.model.boxever.messages.PopularDestinations
import com.ixtabex.network.utils.Boxever
import kotlinx.coroutines.reactive.asFlow

class DestinationsRepositoryImpl(
    private val boxeverRepository: BoxeverRepository,
    private val airportRepository: FragmentTitleSource,
) : PopularDestinationsRepository {

    override fun getPopularDestinations(
        activity: FragmentActivity,
    ): LiveData<List<PopularDestination>> {
        return airportRepository
            .observeTitle(activity).asFlow().asLiveData()
            .switchMap { from ->
                val request = PopularDestinations(params = PopularDestinations.Params(from))
                // The browser id is read again for each new origin.
                request.browserId = Boxever.getBrowserId()
                boxeverRepository.getPopularDestinations(request)
            }
    }
}
