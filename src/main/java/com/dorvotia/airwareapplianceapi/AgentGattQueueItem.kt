package com.dorvotia.airwareapplianceapi

import android.bluetooth.BluetoothGattCharacteristic

// Data class representing a queue item for an outgoing gatt event
internal class AgentGattQueueItem(val characteristic: BluetoothGattCharacteristic,
                              val name: String,
                              val dataValue: ByteArray? = null)
