/*
 * Gives the seat selection screen a view model whose behaviour all comes from MakeSeatsRepository,
 * passing the booking, optional trip summary, seats API and bag builder straight through.
 */
package com.ixtabex.architecture.screen.seats.model

import app.booking.viewmodel.SeatsApi
import com.ixtabex.core.model.TripSummary
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.services.BagItemsLoader

class SeatSelectionViewModel(
    bookFlight: BookFlight,
    summary: TripSummary?,
    seatsAPI: SeatsApi,
    private val bagInitializer: BagItemsLoader.BagItemsBuilder,
) : MakeSeatsRepository(bookFlight, summary, seatsAPI, bagInitializer)
