/*
 * Drives a bag-selection screen in steps: retrieveDorvoTiaData loads the boarding pass,
 * onBoardingPassLoadFinished turns it into trip info and fetches the bag allowance, and each step
 * reports progress through dataState. The UI then calls onSelectDorvoTiaBag, which stores the
 * choice privately and toggles continueButtonEnabling, and onConfirmSelection, which hands that
 * choice to observers through proceedToConnect. A reload clears the stored selection first. When
 * an error is a DorvoTiaResponseError, its string id is also written to the inherited
 * dorvoTiaErrorMessageState.
 */
package com.ixtabex.module.dorvotia.presentation.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixtabex.core.utils.CountryUtils
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.data.local.dao.model.BoardingPass
import com.ixtabex.data.repository.DorvoTiaRepositoryImpl
import com.ixtabex.module.dorvotia.domain.usecases.RetrieveDorvoTiaBoardingPassUseCase
import com.ixtabex.module.dorvotia.domain.usecases.RetrieveBagsAllowanceUseCase
import com.ixtabex.module.dorvotia.presentation.DorvoTiaViewModel
import com.ixtabex.module.dorvotia.presentation.fragments.DorvoTiaSelectFragmentArgs
import com.ixtabex.module.dorvotia.presentation.models.DorvoTiaBag
import com.ixtabex.module.dorvotia.presentation.models.DorvoTiaTripInfo
import com.ixtabex.module.dorvotia.presentation.states.DataState
import com.ixtabex.module.common.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
@HiltViewModel
class DorvoTiaSelectViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analytics: AnalyticsTracker,
    private val retrieveBagsAllowanceUseCase: RetrieveBagsAllowanceUseCase,
    private val retrieveDorvoTiaBoardingPassUseCase: RetrieveDorvoTiaBoardingPassUseCase
) : DorvoTiaViewModel() {

    /**
     * Navigation arguments are read from the saved state once, when the view model is built.
     */
    val args = DorvoTiaSelectFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * The user's current pick. Only onConfirmSelection reads it, and every write sits next to a
     * matching continueButtonEnabling update.
     */
    private var _dorvoTiaSelectedBag: DorvoTiaBag? = null

    /**
     * dataState is RETRIEVING while either load runs and SUCCESS only once the bag list arrives.
     * It is ERROR after any failed step, including a missing pass or an unknown airport code.
     */
    private val _dataState = MutableLiveData<DataState>()
    val dataState: LiveData<DataState> get() = _dataState

    private val _tripInfo = MutableLiveData<DorvoTiaTripInfo>()
    val tripInfo: LiveData<DorvoTiaTripInfo> get() = _tripInfo

    private val _dorvoTiaAvailableBags = MutableLiveData<List<DorvoTiaBag>>()
    val dorvoTiaAvailableBags: LiveData<List<DorvoTiaBag>> get() = _dorvoTiaAvailableBags

    /**
     * A bag stays here only for an instant per confirmation; otherwise the value is null.
     */
    private val _proceedToConnect = MutableLiveData<DorvoTiaBag?>()
    val proceedToConnect: LiveData<DorvoTiaBag?> get() = _proceedToConnect

    private val _continueButtonEnabling = MutableLiveData<Boolean>()
    val continueButtonEnabling: LiveData<Boolean> get() = _continueButtonEnabling

    /**
     * Receives the Success payload of the boarding-pass flow. A null pass leaves nothing to look
     * up, so it goes straight to ERROR.
     */
    private fun onBoardingPassLoadFinished(pass: BoardingPass?) {
        if (pass != null) {
            val pnr = pass.pnr
            // The pass stores the name as "first family" (BoardingPassMapper.getPassengerFullName),
            // so the surname for the lookup follows the first space.
            val passengerSurname = pass.passengerName.substringAfter(" ")
            val originCode = pass.fromCode
            // If either airport code is missing from airportMeanings, the retrieval stops and
            // reaches the ERROR state.
            val originName = CountryUtils.getInstance().getAirportMeanings()[pass.fromCode]
                ?: return run { _dataState.value = DataState.ERROR }
            val destinationName = CountryUtils.getInstance().getAirportMeanings()[pass.toCode]
                ?: return run { _dataState.value = DataState.ERROR }

            // Trip info uses both airport codes and their display names. It is published
            // separately from the bag request, which needs only the code.
            viewModelScope.launch {
                _tripInfo.value =
                    DorvoTiaTripInfo(
                        pnr,
                        originCode,
                        pass.toCode,
                        originName,
                        destinationName,
                    )
            }

            // The bag lookup is keyed by booking reference, surname and origin airport code, not
            // by the airport name.
            retrieveBagsAllowance(
                pnr,
                passengerSurname,
                originCode
            )
        } else {
            viewModelScope.launch {
                _dataState.value = DataState.ERROR
            }
        }
    }

    private fun retrieveBagsAllowance(
        pnr: String,
        lastName: String,
        origin: String,
    ) {
        // The flow is collected in viewModelScope, so collection stops when the view model is
        // cleared.
        retrieveBagsAllowanceUseCase(pnr, lastName, origin).onEach {
            when (it) {
                is Resource.Loading -> {
                    _dataState.value = DataState.RETRIEVING
                }
                is Resource.Success -> {
                    // The list is set before SUCCESS, so an observer reacting to SUCCESS already
                    // finds the bags populated.
                    _dorvoTiaAvailableBags.value = it.data
                    _dataState.value = DataState.SUCCESS
                }
                is Resource.Error -> {
                    _dataState.value = DataState.ERROR
                    val error = it.exception
                    if (error is DorvoTiaRepositoryImpl.DorvoTiaResponseError) {
                        // The specific message is set only for DorvoTiaResponseError. Any other
                        // exception leaves the previous dorvoTiaErrorMessageState value unchanged.
                        dorvoTiaErrorMessageState.value = error.errorStringId
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    fun onConfirmSelection() {
        if (_dorvoTiaSelectedBag != null) {
            viewModelScope.launch {
                // Emit the selection once, then reset so it is not re-delivered
                _proceedToConnect.value = _dorvoTiaSelectedBag
                _proceedToConnect.value = null
            }
        }
    }

    fun onSelectDorvoTiaBag(bag: DorvoTiaBag?) {
        _dorvoTiaSelectedBag = bag
        // Selecting a bag enables the continue button; passing null (a deselection) disables it.
        _continueButtonEnabling.value = bag != null
    }

    /**
     * Clearing the selection first means a bag from an earlier list can't be confirmed while the
     * new data loads.
     */
    fun retrieveDorvoTiaData() {
        _dorvoTiaSelectedBag = null
        _continueButtonEnabling.value = false
        viewModelScope.launch {
            _dataState.value = DataState.RETRIEVING
        }

        retrieveDorvoTiaBoardingPassUseCase().onEach {
            when (it) {
                is Resource.Loading -> {
                    _dataState.value = DataState.RETRIEVING
                }
                is Resource.Success -> {
                    // Success here does not mean SUCCESS on screen. Only the bag flow started from
                    // onBoardingPassLoadFinished can set it.
                    onBoardingPassLoadFinished(it.data)
                }
                is Resource.Error -> {
                    // Uses the same error mapping as the bag flow: ERROR always, plus the specific
                    // message only for a DorvoTiaResponseError.
                    _dataState.value = DataState.ERROR
                    val error = it.exception
                    if (error is DorvoTiaRepositoryImpl.DorvoTiaResponseError) {
                        dorvoTiaErrorMessageState.value = error.errorStringId
                    }
                }
            }
        }.launchIn(viewModelScope)
    }
}
