/*
 * Runs the bag-tag screen's issue and print steps and publishes their progress as LiveData.
 * initialize reads the fragment arguments from a Bundle, runs the issue use case and maps its
 * Loading, Success and Error results onto state, bagTagInfo and the base class's error message.
 * onPrintBagTag collects the print use case and maps its states onto DorvotiaPrintState. On
 * completion it stops the printer and disconnects before reporting PrintCompleted. Both coroutines
 * run in viewModelScope, so they end when the view model is cleared.
 */
package com.ixtabex.module.dorvotia.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.ixtabex.data.repository.DorvoTiaRepositoryImpl
import com.ixtabex.module.dorvotia.domain.usecases.IssueBagTagUseCase
import com.ixtabex.module.dorvotia.domain.usecases.PrintBagTagUseCase
import com.ixtabex.module.dorvotia.presentation.DorvoTiaViewModel
import com.ixtabex.module.dorvotia.presentation.fragments.DorvoTiaPrintFragmentArgs
import com.ixtabex.module.dorvotia.presentation.models.DorvoTiaBagTagInfo
import com.ixtabex.module.common.Resource
import com.dorvotia.airwareapplianceapi.DorvotiaPassengerAPI
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class DorvoTiaPrintViewModel @Inject constructor(
    private val issueBagTagUseCase: IssueBagTagUseCase,
    private val printBagTagUseCase: PrintBagTagUseCase,
) : DorvoTiaViewModel() {

    private val _state = MutableLiveData<DorvotiaPrintState>()
    /**
     * Each read builds a new distinctUntilChanged wrapper, so observe it once. Observers of that
     * wrapper skip consecutive equal states, such as two Idle values in a row.
     */
    val state: LiveData<DorvotiaPrintState>
        get() = _state.distinctUntilChanged()

    private val _bagTagInfo = MutableLiveData<DorvoTiaBagTagInfo>()
    val bagTagInfo: LiveData<DorvoTiaBagTagInfo> = _bagTagInfo


    fun initialize(bundle: Bundle) {
        val args = DorvoTiaPrintFragmentArgs.fromBundle(bundle)
        // viewModelScope dispatches on the main thread, which lets the handlers below assign
        // LiveData values directly.
        issueBagTagUseCase(args.selectedBag, args.weight, args.weightUnit).onEach { resource ->
            when (resource) {
                is Resource.Loading -> _state.value = DorvotiaPrintState.Loading
                is Resource.Success -> _bagTagInfo.value = resource.data
                is Resource.Error -> {
                    _state.value = DorvotiaPrintState.ErrorOnIssuingBagTag
                    val exception = resource.exception
                    // Only the repository's response error carries a string resource id. Other
                    // exceptions leave the message state untouched.
                    if(exception is DorvoTiaRepositoryImpl.DorvoTiaResponseError){
                        dorvoTiaErrorMessageState.value = exception.errorStringId
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    fun onPrintBagTag(connection: DorvotiaPassengerAPI, info: DorvoTiaBagTagInfo? = null) {
        viewModelScope.launch {
            printBagTagUseCase(connection, info).collect { state ->
                when (state) {
                    PrintBagTagUseCase.PrintBagTagState.InProgress -> {
                        _state.value = DorvotiaPrintState.Printing
                    }
                    PrintBagTagUseCase.PrintBagTagState.Completed -> {
                        // These pauses suspend collection, so later print states wait.
                        // PrintCompleted is set only after stopping and disconnecting return.
                        delay(1000)
                        connection.stopBagTagPrinter()
                        delay(1000)
                        connection.disconnect()
                        _state.value = DorvotiaPrintState.PrintCompleted
                    }
                    is PrintBagTagUseCase.PrintBagTagState.Error -> {
                        _state.value = DorvotiaPrintState.PrintError
                    }
                    PrintBagTagUseCase.PrintBagTagState.Idle -> {
                        _state.value = DorvotiaPrintState.Idle
                    }
                }
            }
        }
    }

    /**
     * Setting Idle again leaves the state observer silent, because equal consecutive values are
     * filtered.
     */
    fun reset() {
        _state.value = DorvotiaPrintState.Idle
    }

    enum class DorvotiaPrintState {
        ErrorOnIssuingBagTag,
        PrintCompleted,
        PrintError,
        Loading,
        Printing,
        Idle
    }
}
