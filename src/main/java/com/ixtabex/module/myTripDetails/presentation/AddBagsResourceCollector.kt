/*
 * Turns the add-bags result into UI effects on the view model. Loading shows the progress dialog.
 * Error hides it and emits DisplayBagsSelectionUnavailable. Success hides it and emits
 * OpenBagsScreen with a bundle. That bundle carries the dashboard response, the trip summary,
 * change mode 2 and the long-haul flag directly. It also carries a working booking and the core
 * journey data through BundleValueCache. The working booking starts from the view model's booking
 * and is then given the returned bag data.
 */
package com.ixtabex.module.myTripDetails.presentation

import android.os.Bundle
import com.ixtabex.core.utils.BundleValueCache
import com.ixtabex.module.common.Resource
import com.ixtabex.module.myTripDetails.domain.usecase.AddBagsData
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger
import com.ixtabex.search.services.BagItemsLoader
import kotlinx.coroutines.flow.FlowCollector

class AddBagsResourceCollector(private val viewModel: MyTripDetailsViewModel) : FlowCollector<Resource<AddBagsData>> {
    override suspend fun emit(value: Resource<AddBagsData>) {
        when (value) {
            is Resource.Error -> {
                viewModel.internetActionManager.hideProgressDialog()
                viewModel._actions.emit(Action.DisplayBagsSelectionUnavailable)
            }

            Resource.Loading -> {
                viewModel.internetActionManager.showProgressDialog()
            }

            is Resource.Success -> {
                viewModel.internetActionManager.hideProgressDialog()
                val intent = Bundle()
                intent.putParcelable("dashboardResponse", viewModel.dashboardResponse)
                intent.putParcelable("tripSummary", value.data?.tripsSummary)
                intent.putInt("changeMode", 2)
                intent.putBoolean("LH", viewModel.bookFlight.isLonghaul)
                // Work on a copy so the trip's own booking stays untouched
                val workBookFlight = BookFlight(viewModel.bookFlight)
                workBookFlight.passengers = viewModel.bookFlight.passengers.map { Passenger(it) }
                // Passenger counts come from the dashboard fare info when core journey data
                // exists; otherwise passengerNumbers stays as the BookFlight constructor left it.
                viewModel.coreJourneyData?.passengerNumbers?.let { workBookFlight.passengerNumbers = it }
                // Fills the working booking's trip contact, either from the reservation or from
                // its own mobile number, before it is cached.
                viewModel.updateTripContacts(workBookFlight, viewModel.reservationBookFlight)
                // Bag holders are built from the returned per-segment bag list; when data is null
                // the builder receives null.
                workBookFlight.bagItemHolders = BagItemsLoader.BagItemsBuilder().buildHolders(value.data?.datum?.bagsOnSegmentsList, null)
                workBookFlight.travelEssentials = value.data?.datum
                // The booking and journey data are stored through BundleValueCache, so the
                // receiving screen must read them back under these keys.
                BundleValueCache.putBundleValue(intent, "bookFlight", workBookFlight)
                BundleValueCache.putBundleValue(intent, "coreJourneyData", viewModel.coreJourneyData)
                viewModel._actions.emit(Action.OpenBagsScreen(intent))
            }
        }
    }
}
