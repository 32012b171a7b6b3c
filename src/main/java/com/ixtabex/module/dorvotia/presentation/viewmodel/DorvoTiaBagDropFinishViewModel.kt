/*
 * Runs the bag-drop finish screen: it checks permissions, connects to the belt named in the
 * navigation arguments, weighs the bag, confirms the drop allowance with the stable weight, and
 * then runs the conveyor for the returned tag. The steps run in a fixed chain. initialize calls
 * connectToBelt, each successful connection starts startWeightingBag, a stable weight calls
 * confirmBagDropServiceAllowance, and a successful confirmation calls startBeltAndFinishFlow. The
 * connection field and the weight and unit LiveData are shared state that later steps read from
 * earlier ones. The screen sees every outcome only through the exposed LiveData.
 */
package com.ixtabex.module.dorvotia.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixtabex.data.local.dao.model.DorvoTiaBagTag
import com.ixtabex.data.repository.DorvoTiaRepositoryImpl
import com.ixtabex.module.dorvotia.domain.usecases.DorvoTiaDropBagUseCase
import com.ixtabex.module.dorvotia.domain.usecases.CheckDorvotiaPermissionsUseCase
import com.ixtabex.module.dorvotia.domain.usecases.CheckDorvotiaPermissionsUseCase.DorvotiaPermissionState
import com.ixtabex.module.dorvotia.domain.usecases.ConnectToDorvotiaDeviceUseCase
import com.ixtabex.module.dorvotia.domain.usecases.ConnectToDorvotiaDeviceUseCase.ConnectionState.ConnectionSuccessful
import com.ixtabex.module.dorvotia.domain.usecases.ConnectToDorvotiaDeviceUseCase.ConnectionState.SessionEnded
import com.ixtabex.module.dorvotia.domain.usecases.StartConveyorBeltUseCase
import com.ixtabex.module.dorvotia.domain.usecases.WeightBagOnDorvotiaDeviceUseCase
import com.ixtabex.module.dorvotia.domain.usecases.WeightBagOnDorvotiaDeviceUseCase.ScaleBagState.Cancelled
import com.ixtabex.module.dorvotia.domain.usecases.WeightBagOnDorvotiaDeviceUseCase.ScaleBagState.Completed
import com.ixtabex.module.dorvotia.domain.usecases.WeightBagOnDorvotiaDeviceUseCase.ScaleBagState.Error
import com.ixtabex.module.dorvotia.domain.usecases.WeightBagOnDorvotiaDeviceUseCase.ScaleBagState.Idle
import com.ixtabex.module.dorvotia.domain.usecases.WeightBagOnDorvotiaDeviceUseCase.ScaleBagState.ItemRemoved
import com.ixtabex.module.dorvotia.domain.usecases.WeightBagOnDorvotiaDeviceUseCase.ScaleBagState.Offline
import com.ixtabex.module.dorvotia.domain.usecases.WeightBagOnDorvotiaDeviceUseCase.ScaleBagState.Receive
import com.ixtabex.module.dorvotia.domain.usecases.WeightBagOnDorvotiaDeviceUseCase.ScaleBagState.Running
import com.ixtabex.module.dorvotia.domain.usecases.WeightBagOnDorvotiaDeviceUseCase.ScaleBagState.WeightChanged
import com.ixtabex.module.dorvotia.domain.usecases.WeightBagOnDorvotiaDeviceUseCase.ScaleBagState.WeightStable
import com.ixtabex.module.dorvotia.presentation.DorvoTiaViewModel
import com.ixtabex.module.dorvotia.presentation.fragments.DorvoTiaBagDropFinishFragmentArgs
import com.ixtabex.module.dorvotia.presentation.states.ConnectionState
import com.ixtabex.module.common.Resource
import com.ixtabex.network.model.AirCheckInResponse
import com.dorvotia.airwareapplianceapi.DorvotiaPassengerAPI
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class DorvoTiaBagDropFinishViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val checkDorvotiaPermissionsUseCase: CheckDorvotiaPermissionsUseCase,
    private val connectUseCase: ConnectToDorvotiaDeviceUseCase,
    private val weightBagUseCase: WeightBagOnDorvotiaDeviceUseCase,
    private val startConveyorBeltUseCase: StartConveyorBeltUseCase,
    private val dorvoTiaDropBagUseCase: DorvoTiaDropBagUseCase
) : DorvoTiaViewModel() {
    /**
     * Read from the saved state: beltId picks the device to connect to, and bagSerialNumber is
     * sent with the weight when the allowance is confirmed.
     */
    val args = DorvoTiaBagDropFinishFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Set only when a connection succeeds. While it is null, weighing and the conveyor flow do
     * nothing and onCleared skips the disconnect.
     */
    private var connection: DorvotiaPassengerAPI? = null

    private val _connectionState = MutableLiveData<ConnectionState>()
    private val _weight = MutableLiveData<Float>()
    private val _weightUnit = MutableLiveData<String>()
    private val _bagWeightingFinished = MutableLiveData<Boolean>()
    private val _bagDropAllowanceError = MutableLiveData<Boolean>()
    private val _bagDropFinished = MutableLiveData<Boolean>()
    private val _finishButtonEnabling = MutableLiveData<Boolean>()

    private val _finish = MutableLiveData<Boolean>()

    val weight: LiveData<Float> = _weight
    val weightUnit: LiveData<String> = _weightUnit
    val bagWeightingFinished: LiveData<Boolean> = _bagWeightingFinished
    val connectionState: LiveData<ConnectionState> = _connectionState
    val bagDropAllowanceError: LiveData<Boolean> = _bagDropAllowanceError
    val bagDropFinished: LiveData<Boolean> = _bagDropFinished
    val finish: LiveData<Boolean> = _finish
    val finishButtonEnabling: LiveData<Boolean> = _finishButtonEnabling
    /**
     * Passes on the companion list of CheckDorvotiaPermissionsUseCase, so the screen can request
     * the same permissions the check looks for.
     */
    val requiredPermissions: List<String>
        get() = CheckDorvotiaPermissionsUseCase.requiredPermissions

    init {
        // These two flags get explicit starting values before initialize runs, so observers read
        // false instead of no value.
        _finishButtonEnabling.value = false
        _bagDropAllowanceError.value = false
        initialize()
    }

    /**
     * Runs from init and is public, so it can be called again. Each call whose check reports
     * PermissionsGranted launches another connection collection. A result other than the three
     * handled states leaves connectionState unchanged.
     */
    fun initialize() {
        val result = checkDorvotiaPermissionsUseCase.invoke()
        if (result is DorvotiaPermissionState.PermissionsGranted) {
            connectToBelt()
        } else if (result is DorvotiaPermissionState.BluetoothDisabled) {
            _connectionState.value = ConnectionState.BluetoothDisabled
        } else if (result is DorvotiaPermissionState.MissingPermission) {
            _connectionState.value = ConnectionState.RequestPermissions(result.permissions)
        }
    }

    private fun connectToBelt() {
        // Connecting is set inside the coroutine, so it is published on the scope's dispatcher
        // just before the connect flow is collected.
        viewModelScope.launch {
            _connectionState.value = ConnectionState.Connecting
            // A failed or timed-out connection, or the SDK refusing to start, is shown as
            // ConnectionFailed; an ended session (as after the disconnect of a finished drop) leaves
            // the state as it is. Each success replaces the stored connection and starts a new
            // weighing collection.
            connectUseCase(args.beltId)
                .catch { _connectionState.value = ConnectionState.ConnectionFailed }
                .collect { connectResult ->
                    if (connectResult is ConnectionSuccessful) {
                        connection = connectResult.connection
                        _connectionState.value = ConnectionState.Connected
                        startWeightingBag()
                    } else if (connectResult != SessionEnded) {
                        _connectionState.value = ConnectionState.ConnectionFailed
                    }
                }
        }
    }

    private fun startWeightingBag() {
        viewModelScope.launch {
            // The connection is captured once at launch, so every later state in this collection
            // uses that same instance even if a reconnect replaces the field.
            connection?.let { connection ->
                weightBagUseCase(connection).collect { state ->
                    when (state) {
                        is WeightStable -> {
                            // After a stable reading, the scale is stopped between two one-second
                            // waits. Only then are the weight, unit and finished flag published.
                            // The weight and unit must be set before
                            // confirmBagDropServiceAllowance, because that method reads both with
                            // !!.
                            delay(1000)
                            connection.stopScale()
                            delay(1000)
                            _weight.value = state.weight
                            _weightUnit.value = state.weightUnit
                            _bagWeightingFinished.value = true
                            confirmBagDropServiceAllowance()
                        }
                        is WeightChanged -> {
                            // Live readings only update the displayed weight and unit; weighing
                            // continues until a stable state arrives.
                            _weight.value = state.weight
                            _weightUnit.value = state.weightUnit
                        }
                        // These states change nothing on this screen.
                        Running -> { }
                        Receive -> { }
                        Offline -> { }
                        ItemRemoved -> { }
                        Idle -> { }
                        Error -> { }
                        Completed -> { }
                        Cancelled -> { }
                    }
                }
            }
        }
    }

    private fun confirmBagDropServiceAllowance() {
        // Reads the weight and unit that startWeightingBag set just before calling this. Each call
        // starts a separate collection in viewModelScope.
        dorvoTiaDropBagUseCase(args.bagSerialNumber, weight.value!!, weightUnit.value!!)
            .onEach { result ->
                when (result) {
                    is Resource.Error -> {
                        // Errors of type DorvoTiaResponseError carry their own message resource and
                        // go to the shared error state. Any other failure sets the generic
                        // allowance error flag.
                        if (result.exception is DorvoTiaRepositoryImpl.DorvoTiaResponseError) {
                            // dorvoTiaErrorMessageState is inherited from DorvoTiaViewModel and
                            // receives the string resource id carried by the error.
                            dorvoTiaErrorMessageState.value =
                                result.exception.errorStringId
                        } else {
                            _bagDropAllowanceError.value = true
                        }

                    }
                    is Resource.Loading -> { }
                    is Resource.Success -> {
                        // A Success with null data is ignored. Otherwise the second element of the
                        // pair is the bag tag that drives the conveyor.
                        result.data?.let {
                            startBeltAndFinishFlow(it.second)
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun startBeltAndFinishFlow(tag: DorvoTiaBagTag) {
        // The serial number sent to the belt is tag.type + tag.issuerCode + tag.serialNumber in
        // that order. For example, if they are the strings "A", "BC" and "123", it becomes
        // "ABC123". Nothing happens when no connection is stored.
        connection?.let { connection ->
            startConveyorBeltUseCase(
                connection = connection,
                serialNumber = tag.type + tag.issuerCode + tag.serialNumber
            ).onEach { conveyorState ->
                when(conveyorState) {
                    StartConveyorBeltUseCase.ConveyorState.Cancelled -> { }
                    StartConveyorBeltUseCase.ConveyorState.Completed -> {
                        // The belt is stopped between two one-second waits. The finished state is
                        // published and the finish button enabled before the disconnect. The
                        // resulting SessionEnded leaves connectionState untouched in
                        // connectToBelt.
                        delay(1000)
                        connection.stopConveyorBelt()
                        delay(1000)
                        _bagDropFinished.value = true
                        _finishButtonEnabling.value = true
                        connection.disconnect()
                    }
                    StartConveyorBeltUseCase.ConveyorState.Error -> {
                        // An error raises the allowance error only while the drop is not finished.
                        // If bagDropFinished is true the flag is set to false; if it is false or
                        // unset the flag is set to true.
                        _bagDropAllowanceError.value = bagDropFinished.value != true
                    }
                    StartConveyorBeltUseCase.ConveyorState.Idle -> { }
                    StartConveyorBeltUseCase.ConveyorState.NotReady -> { }
                    StartConveyorBeltUseCase.ConveyorState.Offline -> { }
                    StartConveyorBeltUseCase.ConveyorState.Oversize -> { }
                    StartConveyorBeltUseCase.ConveyorState.Receive -> { }
                    StartConveyorBeltUseCase.ConveyorState.Running -> { }
                }
            }.launchIn(viewModelScope)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disconnects when the ViewModel is cleared, whichever step the flow had reached, as long
        // as a connection was stored.
        connection?.disconnect()
    }

    fun onFinishButtonClicked() {
        viewModelScope.launch {
            // Sets finish inside a coroutine on viewModelScope; the screen reacts to the true
            // value to leave the flow.
            _finish.value = true
        }
    }
}
