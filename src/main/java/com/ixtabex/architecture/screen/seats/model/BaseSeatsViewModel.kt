/*
 * Serves as a seats repository that publishes the booking's air journeys and currency code as
 * LiveData. Both values are set once from bookFlight at construction. It also acts as a coroutine
 * scope for subclasses, running on the main dispatcher.
 */
package com.ixtabex.architecture.screen.seats.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtabex.network.model.AirJourney
import com.ixtabex.search.model.book.BookFlight
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.booking.viewmodel.SeatsApi
import app.booking.viewmodel.SeatsRepository

abstract class BaseSeatsViewModel(
    protected val bookFlight: BookFlight,
    protected val seatsAPI: SeatsApi
) : SeatsRepository, CoroutineScope {
    /**
     * CoroutineScope adds a Job here, so coroutines launched from this object share that Job and
     * run on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    private val _journeys = MutableLiveData<List<AirJourney>>()
    override fun getJourneys(): LiveData<List<AirJourney>> = _journeys

    private val currencyCodeSource = MutableLiveData<String>()
    override fun getCurrencyCode(): LiveData<String> = currencyCodeSource

    init {
        _journeys.value = bookFlight.airJourneys
        currencyCodeSource.value = bookFlight.currencyCode
    }
}
