/*
 * Opens a Bluetooth connection to a kiosk through DorvotiaPassengerAPI and reports its progress as
 * a Flow of ConnectionState values. Each collection builds a new API instance from the system
 * Bluetooth adapter and calls connect. Each status from the callback is mapped to one sealed-class
 * case. Only the success case carries the connected API instance to the collector.
 */
package com.ixtabex.module.dorvotia.domain.usecases

import android.bluetooth.BluetoothManager
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import com.dorvotia.airwareapplianceapi.DorvotiaPassengerAPI
import com.dorvotia.airwareapplianceapi.ConnectionStatus
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class ConnectToDorvotiaDeviceUseCase @Inject constructor(
    @ApplicationContext val appContext: Context
) {
    /**
     * Every collection starts a separate connection attempt.
     */
    operator fun invoke(kioskId: String): Flow<ConnectionState> = callbackFlow {
        val bluetoothManager = appContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val passengerAPI = DorvotiaPassengerAPI(
            bluetoothManager.adapter,
            "DORVOTIA_PUBLIC_KEY_PLACEHOLDER",
            "DORVOTIA_SECRET_KEY_PLACEHOLDER",
            appContext
        )
        // Any status other than the three matched ones becomes ConnectionFailed.
        passengerAPI.connect(kioskId) { result ->
            when (result.status) {
                ConnectionStatus.CONNECTION_SUCCESSFUL -> {
                    // trySend never suspends; a value is dropped if the buffer is full or the flow
                    // is closed.
                    trySend(ConnectionState.ConnectionSuccessful(passengerAPI))
                }
                ConnectionStatus.SESSION_ENDED -> {
                    trySend(ConnectionState.SessionEnded)
                }
                ConnectionStatus.SESSION_TIMEOUT -> {
                    trySend(ConnectionState.SessionTimeout)
                }
                else -> {
                    trySend(ConnectionState.ConnectionFailed)
                }
            }
        }
        // Suspends until the collector cancels, so statuses arriving after the first one are still
        // delivered.
        awaitClose { channel.close() }
    }

    sealed class ConnectionState {
        data class ConnectionSuccessful(val connection: DorvotiaPassengerAPI) : ConnectionState()
        object ConnectionFailed : ConnectionState()
        object SessionTimeout : ConnectionState()
        object SessionEnded : ConnectionState()
    }
}
