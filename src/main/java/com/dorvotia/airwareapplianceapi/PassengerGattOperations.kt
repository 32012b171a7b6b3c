package com.dorvotia.airwareapplianceapi

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.delay

// Time given to a plain write before the next queued operation is sent
private const val WRITE_SETTLE_MILLIS = 500L
// Time allowed for the appliance to answer a subscription or the session key
private const val RESPONSE_TIMEOUT_MILLIS = 6000L

/**
 * Runs one queued GATT operation of the passenger API. Subscriptions, reads and the session key
 * continue in the GATT callbacks (onDescriptorWrite, onCharacteristicRead, the connection update);
 * plain writes go on to the next queued operation themselves.
 */
@SuppressLint("MissingPermission")
internal suspend fun runGattOperation(gattItem: PassengerGattQueueItem, api: DorvotiaPassengerAPI) {
    val gatt = api.bluetoothGatt ?: return
    when (gattItem.name) {
        "CreateSession" -> api.startSession()
        "SetConnectionUpdate" -> setNotification(gattItem, api, true)
        "statusUpdate" -> {
            api.statusUpdateHandler = Handler(Looper.getMainLooper())
            api.statusUpdateHandler?.postDelayed({
                api.hasConnected = false
                api.connectionCallback?.invoke(DorvotiaConnectionResult(false, ConnectionStatus.UNABLE_TO_CONFIGURE_STATUS_UPDATE))
            }, RESPONSE_TIMEOUT_MILLIS)
            setNotification(gattItem, api, true)
        }
        "connectionUpdateDisconnect", "statusUpdateDisconnect" -> setNotification(gattItem, api, false)
        "verify" -> if (!gatt.readCharacteristic(gattItem.characteristic)) {
            api.connectionCallback?.invoke(DorvotiaConnectionResult(false, ConnectionStatus.INVALID_APPLIANCE))
        }
        "disconnect" -> {
            api.hasConnected = false
            gatt.disconnect()
            gatt.close()
        }
        "sendSessionKey" -> {
            api.sendSessionKeyHandler = Handler(Looper.getMainLooper())
            api.sendSessionKeyHandler?.postDelayed({
                api.hasConnected = false
                api.connectionCallback?.invoke(DorvotiaConnectionResult(false, ConnectionStatus.SESSION_KEY_SEND_TIMEOUT))
            }, RESPONSE_TIMEOUT_MILLIS)
            if (!api.writeToCharacteristic(gattItem.characteristic, gattItem.dataValue ?: ByteArray(0), BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)) {
                api.sendSessionKeyHandler?.removeCallbacksAndMessages(null)
                api.connectionCallback?.invoke(DorvotiaConnectionResult(false, ConnectionStatus.UNABLE_TO_START_SESSION))
            }
        }
        else -> {
            // startSession, stopSession and the chunks of a bag tag print are plain writes
            val data = gattItem.dataValue ?: ByteArray(0)
            if (!api.writeToCharacteristic(gattItem.characteristic, data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)) {
                delay(WRITE_SETTLE_MILLIS)
                if (!api.writeToCharacteristic(gattItem.characteristic, data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT) && gattItem.name == "startSession") {
                    api.connectionCallback?.invoke(DorvotiaConnectionResult(false, ConnectionStatus.UNABLE_TO_START_SESSION))
                    return
                }
            }
            delay(WRITE_SETTLE_MILLIS)
            api.nextGattOperation()
        }
    }
}

// Turns notifications of the item's characteristic on or off; onDescriptorWrite then runs the next operation
@SuppressLint("MissingPermission")
private suspend fun setNotification(gattItem: PassengerGattQueueItem, api: DorvotiaPassengerAPI, enable: Boolean) {
    val gatt = api.bluetoothGatt ?: return
    gatt.setCharacteristicNotification(gattItem.characteristic, enable)
    val descriptor = gattItem.characteristic.getDescriptor(api.notificationUUID)
    val value = if (enable) BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE else BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
    if (descriptor == null || !api.writeDescriptorToCharacteristic(descriptor, value)) {
        // No descriptor write will be answered, so go on without waiting for one
        delay(WRITE_SETTLE_MILLIS)
        api.nextGattOperation()
    }
}
