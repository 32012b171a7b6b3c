/*
 * Drives the connection to a kiosk device for a selected bag. initialize reads the navigation
 * arguments and checks permissions and Bluetooth, and runs the connect use case only when both
 * allow it. Progress and outcome are published in connectionState. A successful connection object
 * goes into connection and is disconnected when the view model is cleared.
 */
package com.ixtabex.module.dorvotia.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtabex.module.dorvotia.domain.usecases.CheckDorvotiaPermissionsUseCase
import com.ixtabex.module.dorvotia.domain.usecases.ConnectToDorvotiaDeviceUseCase
import com.ixtabex.module.dorvotia.presentation.DorvoTiaViewModel
import com.ixtabex.module.dorvotia.presentation.fragments.DorvoTiaConnectFragmentArgs
import com.ixtabex.module.dorvotia.presentation.models.DorvoTiaBag
import com.ixtabex.module.dorvotia.presentation.states.ConnectionState
import com.dorvotia.airwareapplianceapi.DorvotiaPassengerAPI
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class DorvoTiaConnectViewModel @Inject constructor(
        private val checkDorvotiaPermissionsUseCase: CheckDorvotiaPermissionsUseCase,
        private val connectUseCase: ConnectToDorvotiaDeviceUseCase
) : DorvoTiaViewModel() {

    /**
     * Set by initialize; connect reads args.kioskid, so using it before initialize throws.
     */
    lateinit var args: DorvoTiaConnectFragmentArgs
    private val _selectedBag = MutableLiveData<DorvoTiaBag>()
    private val _connectionState = MutableLiveData<ConnectionState>()
    val connectionState: LiveData<ConnectionState>
        get() = _connectionState

    private val _connection = MutableLiveData<DorvotiaPassengerAPI>()
    val connection: LiveData<DorvotiaPassengerAPI>
        get() = _connection

    /**
     * Reads the list kept on the use case's companion, so it is the same for every instance.
     */
    val requiredPermissions: List<String>
        get() = CheckDorvotiaPermissionsUseCase.requiredPermissions

    private fun connect() {
        viewModelScope.launch {
            // Published before the flow starts, so observers see progress for the whole attempt.
            _connectionState.value = ConnectionState.Connecting
            connectUseCase.invoke(args.kioskid)
                    // The SDK refuses keys it cannot use by throwing from its constructor: a failed connection too.
                    .catch { _connectionState.value = ConnectionState.ConnectionFailed }
                    .collect {
                        // Any result other than ConnectionSuccessful counts as a failure; each
                        // emission overwrites the state, so the last one wins.
                        when (it) {
                            is ConnectToDorvotiaDeviceUseCase.ConnectionState.ConnectionSuccessful -> {
                                _connection.value = it.connection
                                _connectionState.value = ConnectionState.Connected
                            }
                            else -> {
                                _connectionState.value = ConnectionState.ConnectionFailed
                            }
                        }
                        it.toString()
                    }
        }
    }

    fun initialize(bundle: Bundle) {
        args = DorvoTiaConnectFragmentArgs.fromBundle(bundle)
        _selectedBag.value = args.selectedBag
        // Set first so that a repeat initialize starts from Disconnected again before the
        // permission check picks the next state.
        _connectionState.value = ConnectionState.Disconnected
        when (val state = checkDorvotiaPermissionsUseCase.invoke()) {
            is CheckDorvotiaPermissionsUseCase.DorvotiaPermissionState.PermissionsGranted -> connect()
            is CheckDorvotiaPermissionsUseCase.DorvotiaPermissionState.BluetoothDisabled -> _connectionState.value =
                    ConnectionState.BluetoothDisabled
            is CheckDorvotiaPermissionsUseCase.DorvotiaPermissionState.MissingPermission -> _connectionState.value =
                    ConnectionState.RequestPermissions(state.permissions)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the device connection, if one was made, when the view model goes away.
        _connection.value?.disconnect()
    }

    fun resetState() {
        // Only changes the published state; it neither touches connection nor starts a new
        // attempt.
        _connectionState.value = ConnectionState.Disconnected
    }
}
