/*
 * Turns the add-seats result into UI effects on the view model. Loading shows the progress dialog.
 * Error hides it and emits DisplaySeatSelectionUnavailable. Success hides it and emits
 * OpenSeatsScreen. The Success bundle gets the dashboard response, trip summary and change mode 2
 * directly. A working booking and the core journey data go in through BundleValueCache.
 */
package com.ixtabex.module.myTripDetails.presentation

import android.os.Bundle
import com.ixtabex.core.utils.BundleValueCache
import com.ixtabex.module.common.Resource
import com.ixtabex.module.myTripDetails.domain.usecase.AddSeatsData
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger
import kotlinx.coroutines.flow.FlowCollector

class AddSeatsResourceCollector(private val viewModel: MyTripDetailsViewModel) : FlowCollector<Resource<AddSeatsData>> {
    override suspend fun emit(value: Resource<AddSeatsData>) {
        when (value) {
            is Resource.Error -> {
                viewModel.internetActionManager.hideProgressDialog()
                viewModel._actions.emit(Action.DisplaySeatSelectionUnavailable)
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
                // Work on a copy so the trip's own booking stays untouched
                val workBookFlight = BookFlight(viewModel.bookFlight)
                workBookFlight.passengers = viewModel.bookFlight.passengers.map { Passenger(it) }
                // Passenger counts come from the dashboard fare info when core journey data
                // exists; otherwise the constructor's counts stay.
                viewModel.coreJourneyData?.passengerNumbers?.let { workBookFlight.passengerNumbers = it }
                // The trip contact comes from the reservation when complete, else from the
                // booking's own mobile number.
                viewModel.updateTripContacts(workBookFlight, viewModel.reservationBookFlight)
                BundleValueCache.putBundleValue(intent, "bookFlight", workBookFlight)
                BundleValueCache.putBundleValue(intent, "coreJourneyData", viewModel.coreJourneyData)
                // Carries the seat data returned by the use case; null when Success has no data.
                workBookFlight.travelEssentials = value.data?.datum
                viewModel._actions.emit(Action.OpenSeatsScreen(intent))
            }
        }
    }
}
