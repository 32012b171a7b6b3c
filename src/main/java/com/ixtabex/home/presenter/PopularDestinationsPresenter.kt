/*
 * Passes the repository's popular destinations LiveData straight to callers along with the
 * activity, with no filtering or mapping here.
 */
package com.ixtabex.home.presenter

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.ixtabex.home.destinations.domain.PopularDestinationsRepository
import com.ixtabex.home.destinations.model.PopularDestination

class PopularDestinationsPresenter(
    val interactor: PopularDestinationsRepository
) {
    fun getDestinations(activity: FragmentActivity): LiveData<List<PopularDestination>> =
        interactor.getPopularDestinations(activity)

}
