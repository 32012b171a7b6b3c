package com.dorvotia.airwareapplianceapi

import android.bluetooth.BluetoothGattCharacteristic

/**
 * Holds GATT queue item information
 */
internal class PassengerGattQueueItem(
    /**
     * GATT characteristics to read/write
     */
    val characteristic: BluetoothGattCharacteristic,
    /**
     * Name of the queue item, to indicate process type.  Not all items use this property though.
     */
    val name: String,
    /**
     * Data value of the queue item, this property is null unless used for characteristic write.
     */
    val dataValue: ByteArray? = null
)
