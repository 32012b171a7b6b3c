/*
 * Lists the connection outcomes a view model can publish; only the permission request carries
 * data, the names of the permissions still needed.
 */
package com.ixtabex.module.dorvotia.presentation.states

sealed class ConnectionState {
    object ConnectionFailed : ConnectionState()
    object Connecting : ConnectionState()
    object Connected : ConnectionState()
    object Disconnected : ConnectionState()
    object BluetoothDisabled : ConnectionState()
    data class RequestPermissions(val permissions: List<String>) : ConnectionState()
}
