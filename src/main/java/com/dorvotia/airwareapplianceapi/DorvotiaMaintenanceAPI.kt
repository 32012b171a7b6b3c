/*
 * Finds a BLE appliance by its advertised name, connects to it, and reads one door characteristic
 * on request. connect starts a name-filtered scan and a timer that reports NO_DEVICE_FOUND once
 * scanPeriod has passed. The first scan result cancels that timer, stops the scan and opens a GATT
 * client through discoverServices. The GATT callback then discovers services, reconnects once
 * after a status-133 disconnect, and locates the service and the door characteristic. It reports
 * each outcome through the callback that connect stored. openMaintenance then issues a read
 * guarded by dataExchangeInProgress, and the read and write callbacks clear that flag.
 */
package com.dorvotia.airwareapplianceapi

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper

import androidx.core.content.ContextCompat

import java.util.ArrayList
import java.util.UUID

class DorvotiaMaintenanceAPI(bluetoothAdapter: BluetoothAdapter, context: Context) {
    /**
     * Service UUID looked for in onServicesDiscovered; when no discovered service has it, the
     * attempt is reported as NO_SERVICES_FOUND and the link is dropped.
     */
    private val dorvotiaAgentServiceID: UUID =
        UUID.fromString("4775DD3A-3BB7-4E23-9E4E-91A20D43E491")
    private var bluetoothLEScanner: BluetoothLeScanner;
    /**
     * Characteristic UUID that is stored as maintenanceDoorChar during discovery and matched again
     * in onCharacteristicRead.
     */
    private val dorvotiaAgentMaintenanceDoor: UUID = UUID.fromString("35D578F6-6C76-4B5F-9DE9-6910EA7F49F5")
    /**
     * Current GATT client; discoverServices closes any previous one before replacing it, and
     * disconnect both disconnects and closes it.
     */
    private var bluetoothGatt: BluetoothGatt? = null
    private var bluetoothDevice: BluetoothDevice? = null
    /**
     * Set by connect and invoked for every connection outcome: scan timeout, connection error,
     * service discovery result and disconnect.
     */
    private var connectionCallback: ((DorvotiaConnectionResult) -> Unit)? = null
    /**
     * Main-looper handler that carries only the scan-timeout runnable; a scan result clears it so
     * the timeout cannot fire after a device was found.
     */
    private var connectionHandler: Handler? = null
    private var mScanning = false
    /**
     * Scan timeout in milliseconds: 8000 ms after connect the scan is stopped, whether or not
     * anything matched.
     */
    private var scanPeriod: Long = 8000
    /**
     * Allows exactly one delayed reconnect after a status-133 disconnect; connect sets it back to
     * true and the retry runnable clears it before reconnecting.
     */
    private var firstAttempt = true
    /**
     * True from a successful service discovery until disconnect; disconnect reports DISCONNECTED
     * only while it is set.
     */
    private var hasConnected = false
    private var handler: Handler? = null
    private var readHandler: Handler? = null
    private var sessionHasEnded = false
    /**
     * Null until a discovery finds the door characteristic, and it keeps the last match across
     * reconnects; openMaintenance only clears its busy flag while this is null.
     */
    private var maintenanceDoorChar: BluetoothGattCharacteristic? = null
    // Set while a GATT data exchange is in progress
    private var dataExchangeInProgress = false


    /**
     * The scanner is taken from the adapter once, and every later scan start and stop goes through
     * this same instance.
     */
    init {
        this.bluetoothLEScanner = bluetoothAdapter.bluetoothLeScanner
    }

    private var context: Context = context

    /**
     * Throws a plain Exception when BLUETOOTH_CONNECT is not granted; connect, disconnect,
     * openMaintenance, discoverServices, the scan callback and the connection and discovery
     * callbacks call it first.
     */
    private fun checkPermission() {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            throw Exception("BLUETOOTH_CONNECT Permission required")
        }
    }

    /**
     * Opens a new GATT client to bluetoothDevice over the LE transport with autoConnect off;
     * services are discovered only after onConnectionStateChange reports the link as connected.
     * bluetoothDevice must already be set, or the !! throws.
     */
    private fun discoverServices() {
        checkPermission()
        // Closing the earlier client first means a retry or a repeated connect does not leave two
        // clients open at once.
        if (bluetoothGatt != null) {
            bluetoothGatt?.close()
        }
        bluetoothGatt =
            bluetoothDevice!!.connectGatt(
                context,
                false,
                bluetoothGattCallback,
                BluetoothDevice.TRANSPORT_LE
            )
    }

    /**
     * Resets the per-attempt state, arms the scan timeout and starts an LE scan for an exact
     * device-name match. It returns right away; every later outcome reaches
     * DorvotiaConnectionCallback from the scan and GATT callbacks.
     */
    fun connect(
        deviceName: String,
        DorvotiaConnectionCallback: (result: DorvotiaConnectionResult) -> Unit){
        checkPermission()
        hasConnected = false
        sessionHasEnded = false
        firstAttempt = true
        bluetoothDevice = null
        handler?.removeCallbacksAndMessages(null)
        readHandler?.removeCallbacksAndMessages(null)
        connectionCallback = DorvotiaConnectionCallback
        connectionHandler = Handler(Looper.getMainLooper())
        connectionHandler?.removeCallbacksAndMessages(null)

        // Scan timeout: after scanPeriod the scan is stopped, and if no device has been recorded
        // the callback receives NO_DEVICE_FOUND; a found device leaves this runnable with nothing
        // to report.
        connectionHandler?.postDelayed({
            mScanning = false
            bluetoothLEScanner.stopScan(leScanCallback)
            val nullableBluetoothDevice = bluetoothDevice
            if (nullableBluetoothDevice == null) {
                val connectionResult = DorvotiaConnectionResult(
                    false,
                    ConnectionStatus.NO_DEVICE_FOUND,
                    null,
                    null
                )
                connectionCallback?.invoke(connectionResult)
            }
        }, scanPeriod)
        mScanning = true

        // Low-latency, first-match, aggressive matching that needs few advertisements; the 1000 ms
        // report delay makes the scanner deliver matches in batches, which onBatchScanResults
        // forwards.
        val scanSettings =
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setCallbackType(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_FIRST_MATCH)
                .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
                .setNumOfMatches(ScanSettings.MATCH_NUM_FEW_ADVERTISEMENT)
                .setReportDelay(1000).build()

        val filters = ArrayList<ScanFilter>()
        // Only advertisements whose device name equals deviceName exactly pass the filter.
        val filter = ScanFilter.Builder().setDeviceName(deviceName).build()
        filters.add(filter)

        bluetoothLEScanner.startScan(filters, scanSettings, leScanCallback)
    }


    private val leScanCallback: ScanCallback =
        object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                super.onScanResult(callbackType, result)
                checkPermission()
                // Cancels the pending scan timeout; this removes every message queued on
                // connectionHandler.
                connectionHandler?.removeCallbacksAndMessages(null)
                bluetoothDevice = result.device
                bluetoothLEScanner.stopScan(this)
                discoverServices()
            }

            // With a non-zero report delay, matches arrive here as a list; only the first one is
            // used, and an empty list does nothing.
            override fun onBatchScanResults(results: MutableList<ScanResult>) {
                super.onBatchScanResults(results)
                results.firstOrNull()?.let { onScanResult(ScanSettings.CALLBACK_TYPE_FIRST_MATCH, it) }
            }
        }

    private val bluetoothGattCallback = object : BluetoothGattCallback() {

        override fun onCharacteristicChanged(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic
            ) {
            super.onCharacteristicChanged(gatt, characteristic)
            val value = characteristic.value
            val stringVal = String(value)
        }

        // Ends an openMaintenance read: a successful read of the door characteristic, or any
        // failed read, clears dataExchangeInProgress so the next call can go ahead. A successful
        // read of some other characteristic leaves the flag set.
        override fun onCharacteristicRead(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            when (status) {
                BluetoothGatt.GATT_SUCCESS -> {
                    // Check to make sure it's the uuid we're looking for
                    if (characteristic.uuid == dorvotiaAgentMaintenanceDoor) {
                        // Reset flag of data exchange in progress
                        dataExchangeInProgress = false
                        // Read the first byte of the characteristic value
                        val passedValue = characteristic.value[0]
                    }
                }
                else -> dataExchangeInProgress = false
            }
        }

        // Every write completion, successful or not, clears the in-progress flag.
        override fun onCharacteristicWrite(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            super.onCharacteristicWrite(bluetoothGatt, characteristic, status)
            dataExchangeInProgress = false
        }

        // GATT_SUCCESS and status 133 are both treated as normal transitions. Any other status
        // reports ERROR_CONNECTING_TO_APPLIANCE and closes this client.
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            checkPermission()
            if (status == BluetoothGatt.GATT_SUCCESS || status == 133) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // Once connected, discovery results arrive in onServicesDiscovered.
                    gatt.discoverServices()
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // Status is GATT_SUCCESS or 133 in this branch; only the first disconnect with
                    // status 133 is retried.
                    if (status == 133 && firstAttempt) {
                        //Retry service discovery after a delay
                        val handler = Handler(Looper.getMainLooper())
                        handler.removeCallbacksAndMessages(null)
                        // After 3000 ms, discoverServices closes this client and connects again.
                        // firstAttempt is cleared first, so a second 133 disconnect during the
                        // retry reports ERROR_CONNECTING_TO_APPLIANCE instead of retrying.
                        // Example: 133 disconnect, 3 s wait, reconnect, 133 again, error and
                        // close.
                        handler.postDelayed({
                            firstAttempt = false
                            this@DorvotiaMaintenanceAPI.discoverServices()
                        }, 3000)
                    } else {
                        // A GATT_SUCCESS disconnect, or a 133 disconnect after the single retry,
                        // ends the attempt with an error and closes the client.
                        connectionCallback?.invoke(
                            DorvotiaConnectionResult(
                                false,
                                ConnectionStatus.ERROR_CONNECTING_TO_APPLIANCE
                            )
                        )
                        gatt.close()
                    }
                }
            } else {
                connectionCallback?.invoke(
                    DorvotiaConnectionResult(
                        false,
                        ConnectionStatus.ERROR_CONNECTING_TO_APPLIANCE
                    )
                )
                gatt.close()
            }
        }

        override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
            super.onMtuChanged(gatt, mtu, status)
        }

        // Chooses the service by UUID; only the list of discovered services is checked, not the
        // status argument.
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            checkPermission()
            // An empty service list is reported as NO_SERVICES_FOUND, and the link is dropped with
            // disconnect only; the client is not closed here.
            if (gatt.services.size == 0) {
                connectionCallback?.invoke(
                    DorvotiaConnectionResult(
                        false,
                        ConnectionStatus.NO_SERVICES_FOUND
                    )
                )
                hasConnected = false
                bluetoothGatt?.disconnect()
                return
            }
            // Starts from the first service so the variable is never null, then switches to the
            // matching one; the check after the loop catches the case where nothing matched.
            var selectedService = gatt.services[0]
            for (serviceCandidate in gatt.services) {
                if (serviceCandidate.uuid == dorvotiaAgentServiceID) {
                    selectedService = serviceCandidate
                    break
                }
            }
            if (selectedService.uuid != dorvotiaAgentServiceID) {
                connectionCallback?.invoke(
                    DorvotiaConnectionResult(
                        false,
                        ConnectionStatus.NO_SERVICES_FOUND
                    )
                )
                hasConnected = false
                bluetoothGatt?.disconnect()
                return
            }

            // If several characteristics share the UUID, the last one wins; if none matches,
            // maintenanceDoorChar keeps whatever value it had before.
            for (characteristic in selectedService.characteristics) {
                if (characteristic.uuid == dorvotiaAgentMaintenanceDoor) {
                    maintenanceDoorChar = characteristic
                }
            }

            // Success is reported even when no door characteristic was found; openMaintenance then
            // has nothing to read.
            hasConnected = true
            connectionCallback?.invoke(
                DorvotiaConnectionResult(
                    true,
                    ConnectionStatus.CONNECTION_SUCCESSFUL
                )
            )
        }
    }

    /**
     * Disconnects and closes the client at once, reports DISCONNECTED only if a discovery had
     * succeeded, and returns true on every path.
     */
    fun disconnect(): Boolean {
        checkPermission()
        bluetoothGatt?.disconnect()
        bluetoothGatt?.close()
        if (hasConnected) {
            connectionCallback?.invoke(
                DorvotiaConnectionResult(
                    true,
                    ConnectionStatus.DISCONNECTED
                )
            )
            hasConnected = false
        }
        return true
    }

    /**
     * Starts an asynchronous read of the door characteristic; only onCharacteristicRead signals
     * completion, by clearing dataExchangeInProgress. A call made while the flag is set returns at
     * once. If the read cannot be queued, the calling thread sleeps 2000 ms and tries once more,
     * and the flag is cleared if that also fails. Thread.sleep is the source of the declared
     * InterruptedException.
     */
    @Throws(InterruptedException::class)
    fun openMaintenance() {
        checkPermission();
        if (dataExchangeInProgress) {
            return
        }
        dataExchangeInProgress = true;
        // A null result means there is no GATT client or no door characteristic; only an
        // explicit false triggers the retry.
        val readInfoStatus = maintenanceDoorChar?.let { bluetoothGatt?.readCharacteristic(it) }
        if (readInfoStatus == false) {
            Thread.sleep(2000)
            // On the second attempt, true keeps the flag set until the read callback arrives;
            // false, or a missing client, clears it so a later call can try again.
            if (bluetoothGatt?.readCharacteristic(maintenanceDoorChar) != true) {
                dataExchangeInProgress = false
            }
        } else if (readInfoStatus == null) {
            dataExchangeInProgress = false
        }


    }

}
