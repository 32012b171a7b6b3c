/*
 * Fetches the dates a route has no service and exposes them to observers as read-only LiveData.
 */
package com.ixtabex.noservicedates

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtabex.network.refactor.service.DateService

import kotlinx.coroutines.launch

class NoServiceDatesViewModel : ViewModel() {

    private val mutableDates = MutableLiveData<List<String>>()
    val dates: LiveData<List<String>> = mutableDates

    fun getNoServicesDates(
        originCode: String,
        destinationCode: String,
    ) {

        // Failures are ignored; the dates are simply not updated
        val exceptionHandler = kotlinx.coroutines.CoroutineExceptionHandler { _, exception ->
            exception.message
        }

        // Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared;
        // exceptions go to the handler.
        viewModelScope.launch(exceptionHandler) {
            val noServicesDates = DateService().getNoServicesDates(originCode, destinationCode)
            // A null response sets dates to null rather than keeping the earlier list.
            mutableDates.value = noServicesDates?.values
        }

    }
}
