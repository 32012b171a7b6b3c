/*
 * Exposes one LiveData stream of UI events and runs a two-step reservation flow. The reservation
 * use case's flow is collected, and each success starts collection of the booking confirmation
 * flow with the returned correlation id. Errors from either step are only logged, and loading
 * states are ignored, so the flow sends no event to observers. The event setters assign value
 * directly, so they must be called on the main thread.
 */
package com.ixtabex.module.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtabex.core.utils.LogUtils2
import com.ixtabex.module.common.domain.usecase.BookingConfirmationUseCase
import com.ixtabex.module.common.domain.usecase.RevolutInitUseCase
import com.ixtabex.module.common.domain.usecase.RevolutReservationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    private val revolutReservationUseCase: RevolutReservationUseCase,
    internal val bookingConfirmationUseCase: BookingConfirmationUseCase,
    private val revolutInitUseCase: RevolutInitUseCase,
) : ViewModel() {

    /**
     * Only this class writes the holder. Observers read it through events, which exposes it as
     * read-only LiveData.
     */
    private val _actions = MutableLiveData<Event>()
    val events: LiveData<Event>
        get() = _actions

    fun onLoginClicked() {
        // LiveData re-delivers the latest value to new observers, so this event stays current
        // until resetEvents or another setter replaces it.
        _actions.value = Event(loginClicked = true)
    }

    fun onPurchaseLoggedIn(isLoyaltyUser: Boolean) {
        // isLoyaltyUser is passed as Event's first positional constructor argument.
        _actions.value = Event(isLoyaltyUser)
    }

    fun resetEvents() {
        // Replaces the last event with one built from Event's defaults, so a re-attached observer
        // gets that default instead of the earlier action.
        _actions.value = Event()
    }

    fun completeRevolutReservation() {
        viewModelScope.launch {
            // Collection suspends inside viewModelScope, so it is cancelled when the ViewModel is
            // cleared.
            revolutReservationUseCase.invoke().collect { it ->
                when (it) {
                    is Resource.Error -> {
                        LogUtils2.logWarning(it.exception.toString())
                    }
                    Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        // data is nullable, so the correlation id may be null. Because collect is
                        // nested, the outer flow's next value is handled only after this
                        // confirmation flow completes.
                        bookingConfirmationUseCase.invoke(correlationId = it.data?.correlationId)
                            .collect { it ->
                                when (it) {
                                    is Resource.Error -> {
                                        LogUtils2.logWarning(it.exception.toString())
                                    }
                                    Resource.Loading -> {
                                    }
                                    is Resource.Success -> {
                                    }
                                }
                            }
                    }
                }
            }
        }
    }

    fun initRevolut() {
        // Called directly, outside any coroutine, so it runs on the caller's thread.
        revolutInitUseCase.invoke()
    }
}
