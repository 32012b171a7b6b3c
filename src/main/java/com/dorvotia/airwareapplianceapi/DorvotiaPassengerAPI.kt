/*
 * Runs a passenger session with a BLE appliance and drives its peripherals. The constructor splits
 * the account key into an RSA public key and a certificate thumbprint and creates a 256-bit AES
 * key. connect scans by device name and opens a GATT client. onServicesDiscovered then maps the
 * characteristics and starts gattQueue, a FIFO of named operations that nextGattOperation hands to
 * runGattOperation on the main thread one at a time, with GATT callbacks moving it along.
 * startSession queues the session exchange, a signature read checks the appliance, and
 * connection-update notifications deliver appliance info or errors to connectionCallback. The
 * peripheral start and stop methods send AES-encrypted, possibly chunked commands, guarded by
 * dataExchangeInProgress and writeHandler timeouts.
 */
package com.dorvotia.airwareapplianceapi

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Queue
import java.util.UUID
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

const val DORVOTIA_PASSENGER_API_TAG = "DorvotiaPassengerAPI"

/**
 * accountSigningKey must be Base64 that decodes to at least 202 bytes (162 for the public key, 40
 * for the thumbprint). serviceSubscriptionKey must be exactly 44 characters; it becomes the
 * identifier sent inside the encrypted session key. Construction throws if either rule fails.
 */
public class DorvotiaPassengerAPI(
    bluetoothAdapter: BluetoothAdapter,
    accountSigningKey: String,
    serviceSubscriptionKey: String,
    context: Context

) {
    // dorvotiaServiceId -> The primary Dorvotia GATT service ID
    private val dorvotiaServiceId: UUID = UUID.fromString("4775DD3A-3BB7-4E23-9E4E-91A20D43E491")
    // dorvotiaServiceDeviceManufacturer -> The characteristic ID of the device manufacturer name
    private val dorvotiaServiceDeviceManufacturer: UUID = UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb")



    // Peripheral characteristic IDs
    private val dorvotiaBagTagPeripheral = UUID.fromString("3BF1E5E2-2618-4759-AF53-49F9C3F48AB1")
    /**
     * Peripheral UUIDs are matched against each characteristic in onServicesDiscovered. A
     * peripheral whose characteristic is missing leaves its lateinit field unset, and the start
     * and stop methods test for that with isInitialized.
     */
    private val dorvotiaScalePeripheral = UUID.fromString("8325F309-2C00-4202-8D88-8A797B2DE470")
    private val dorvotiaBarcodeReaderPeripheral = UUID.fromString("0325F309-2C00-4202-8D88-8A797B2DE470")
    private val dorvotiaConveyorBeltPeripheral = UUID.fromString("8325F309-2C00-4202-8D88-8A797B2DE471")
    private val dorvotiaGatePeripheral = UUID.fromString("8325F309-2C00-4202-8D88-8A797B2DE472")


    /**
     * Used for permission checks and for connectGatt.
     */
    private var context: Context = context
    // The bluetooth appliance scanner.
    private var bluetoothLEScanner: BluetoothLeScanner = bluetoothAdapter.bluetoothLeScanner

    // Appliance bluetooth device, tracked globally.
    private var bluetoothDevice: BluetoothDevice? = null

    /**
     * Current GATT client, replaced by discoverServices and used by every write helper; while it
     * is null, writes report false.
     */
    internal var bluetoothGatt: BluetoothGatt? = null

    // Client Characteristic Config UUID - Required to enable gatt notifications
    internal val notificationUUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    /*
        manufacturerChar - Characteristic of the device manufacturer
        notifyChar - Status update characteristic, subscribed to for notifications
     */
    private lateinit var manufacturerChar: BluetoothGattCharacteristic
    /**
     * Status-update characteristic. It is nullable, yet disconnect, startSession and the
     * connection-update failure path read it with !!, so they need discovery to have found it.
     */
    internal var notifyChar: BluetoothGattCharacteristic? = null

    /**
     * Target of the startSession queue step, which carries sessionData; reading it before
     * discovery has set it throws.
     */
    internal lateinit var startSessionChar: BluetoothGattCharacteristic
    /**
     * A successful read of this characteristic yields the appliance's signature, which
     * onCharacteristicRead checks against sessionData.
     */
    private lateinit var verifyChar: BluetoothGattCharacteristic

    /**
     * Its pending messages are dropped whenever a descriptor write completes.
     */
    internal var statusUpdateHandler: Handler? = null

    // Bag Tag Printer characteristic instances
    internal lateinit var dorvotiaPrintChar: BluetoothGattCharacteristic
    /**
     * Set by startBagTagPrinter and invoked for status notifications whose first byte is 1;
     * stopBagTagPrinter returns without writing while it is still null.
     */
    internal var bagTagPrinterStatusCallback: ((BagTagPrinterStatusResult) -> Unit)? = null

    // Conveyor Belt characteristic instances
    internal lateinit var dorvotiaConveyorBeltChar: BluetoothGattCharacteristic
    /**
     * Set by startConveyorBelt and invoked for status notifications whose first byte is 6.
     */
    internal var conveyorBeltStatusCallback: ((ConveyorBeltStatusResult) -> Unit)? = null

    // Gate characteristic instances
    private lateinit var dorvotiaGateChar: BluetoothGattCharacteristic
    /**
     * Set by startGate and invoked for status notifications whose first byte is 7.
     */
    private var gateStatusCallback: ((GateStatusResult) -> Unit)? = null

    // Scale characteristic instances
    private lateinit var dorvotiaScaleChar: BluetoothGattCharacteristic
    /**
     * Set by startScale and invoked for status notifications whose first byte is 2.
     */
    internal var scaleStatusCallback: ((ScaleStatusResult) -> Unit)? = null

    // Barcode Reader characteristic instances
    private lateinit var dorvotiaBarcodeReaderChar: BluetoothGattCharacteristic
    /**
     * Set by startBarcodeReader and invoked for status notifications whose first byte is 3.
     */
    internal var barcodeReaderStatusCallback: ((BarcodeReaderStatusResult) -> Unit)? = null




    /**
     * Null until discovery finds it; disconnect takes null to mean there is nothing to tear down
     * and returns at once.
     */
    internal var stopSessionChar: BluetoothGattCharacteristic? = null
    // GATT characteristic IDs
    private val dorvotiaServiceStatusUpdate: UUID = UUID.fromString("431820F6-79F3-434B-996A-7D1F984DE1B7")
    /**
     * A successful read of this UUID triggers the signature check in onCharacteristicRead.
     */
    private val dorvotiaServiceApplianceVerification: UUID = UUID.fromString("11853493-DEC7-476D-AF65-4A82249E9CA1")
    private val dorvotiaServiceSendSessionData: UUID = UUID.fromString("CF0ABAD5-C8B4-4138-BF36-64E3940BFA64")
    private val dorvotiaServiceEndSession: UUID = UUID.fromString("6D26EA35-28BC-4291-B52A-DE24DE67C960")
    /**
     * Notifications on this UUID carry a connection status in byte 2 and an appliance-info flag in
     * byte 3.
     */
    private val dorvotiaServiceConnectionUpdate: UUID = UUID.fromString("0D036A4C-E652-4C8D-B250-94338B209CB0")

    /**
     * Target of the RSA-encrypted AES-key message. onServicesDiscovered queues it without a check,
     * so the appliance must expose it.
     */
    internal lateinit var sendSessionKeyChar: BluetoothGattCharacteristic
    /**
     * Nullable: onServicesDiscovered queues SetConnectionUpdate only when this was found, but the
     * failure and disconnect paths dereference it with !!.
     */
    internal var connectionUpdateChar: BluetoothGattCharacteristic? = null

    private val dorvotiaServiceSendSecureSessionData: UUID = UUID.fromString("A34D40E9-DB21-4043-BBC6-22C3CCA4AC88")
    /**
     * A read of this characteristic only clears dataExchangeInProgress.
     */
    private val dorvotiaServiceMaintenanceDoor: UUID = UUID.fromString("35D578F6-6C76-4B5F-9DE9-6910EA7F49F5")



    private var mScanning = false
    private var handler: Handler? = null
    private var connectionHandler: Handler? = null
    /**
     * Its pending messages are cleared by connect and whenever appliance info arrives.
     */
    internal var sendSessionKeyHandler: Handler? = null
    /**
     * Holds the current write timeout. Write and descriptor-write completions cancel it, and so
     * does nextGattOperation when the queue is empty. Each start, stop and startSession call
     * replaces it with a new handler.
     */
    internal var writeHandler: Handler? = null
    private var readHandler: Handler? = null

    /**
     * Scan timeout in milliseconds: 10000 ms after connect the scan is stopped.
     */
    private var scanPeriod: Long = 10000

    private var firstAttempt: Boolean = true

    /**
     * Filled by the constructor with bytes 0–161 of the decoded account key and read as an
     * X.509-encoded RSA public key, for signature checks and session-key encryption.
     */
    private var dorvotiaPublicKey = ByteArray(162)
    /**
     * Bytes 162–201 of the decoded account key; startSession copies them into sessionData at
     * offset 1.
     */
    private var dorvotiaCertificateThumbprint = ByteArray(40)

    /**
     * FIFO of pending operations. Only nextGattOperation removes items, always from the head, and
     * several paths clear it before queuing a fresh sequence.
     */
    internal val gattQueue: Queue<PassengerGattQueueItem> = LinkedList<PassengerGattQueueItem>()

    internal var connectionCallback: ((DorvotiaConnectionResult) -> Unit)? = null

    // Time Logging
    private var connectionDiagnostics: ConnectionDiagnostics = ConnectionDiagnostics(-1, -1,-1,-1)
    /**
     * Timings are System.nanoTime differences from startTime, which connect sets; -1 means not yet
     * recorded. For example, a connected callback 1.5 s after connect gives connectionTime =
     * 1,500,000,000.
     */
    private var startTime = -1L
    private var connectionTime = -1L
    private var discoveryTime = -1L
    private var startSessionTime = -1L
    private var getInfoTime = -1L

    /**
     * Set once appliance info has been reported; it decides whether a connection-update status of
     * 1 ends the session or counts as a failure.
     */
    internal var hasConnected = false
    /**
     * Busy flag for peripheral commands. The start and stop methods set it; write completions,
     * maintenance-door reads and the timeouts clear it. While it is set, further start and stop
     * calls report "Write already in progress".
     */
    internal var dataExchangeInProgress = false

    /**
     * Initialised to 256 bits in init, so the encoded key is 32 bytes, which matches the IV offset
     * of 32 used in startSession.
     */
    private val keyGenerator: KeyGenerator = KeyGenerator.getInstance("AES")
    /**
     * Created once per instance and reused for every session; it travels inside the RSA-encrypted
     * session key and encrypts every peripheral payload.
     */
    private var aesKey: SecretKey? = null
    private val secureRandom: SecureRandom = SecureRandom()
    /**
     * Declared after secureRandom on purpose: property initialisers run in declaration order, and
     * generateIV needs secureRandom. startSession makes a new IV each time.
     */
    private var aesIV: Array<Byte> = generateIV()
    /**
     * Rebuilt as 150 bytes by startSession; the appliance's signature must verify over exactly
     * these bytes.
     */
    private var sessionData = ByteArray(0)

    /**
     * The 44-character subscription key; its UTF-8 bytes are placed at offset 48 of the
     * session-key data.
     */
    private val identifier: String = serviceSubscriptionKey

    /**
     * Makes sure appliance info is parsed and reported only once per connection; discoverServices
     * resets it.
     */
    private var receivedApplianceInfo = false
    /**
     * Makes sure the session-end report is delivered at most once; connect resets it.
     */
    private var sessionHasEnded = false

    init {
        checkPermission()
        try {
            keyGenerator.init(256)
            aesKey = keyGenerator.generateKey()
            // The account signing key holds the public key followed by the certificate thumbprint
            try {
                val dorvotiaKeyData = Base64.decode(accountSigningKey, Base64.DEFAULT)
                // Needs at least 202 decoded bytes. A shorter key, or invalid Base64, makes this
                // throw, which is reported as "Error parsing Dorvotia Key!". Bytes past 202 are
                // ignored.
                dorvotiaKeyData.copyInto(dorvotiaPublicKey, 0, 0, 162)
                dorvotiaKeyData.copyInto(dorvotiaCertificateThumbprint, 0, 162, 202)
            }
            catch (e: Exception) {
                throw Exception("Error parsing Dorvotia Key!")
            }
            try {
                // Parsed only to check that it is valid; the key object is thrown away and rebuilt
                // wherever it is needed.
                val x509EncodedKeySpec = X509EncodedKeySpec(dorvotiaPublicKey)
                KeyFactory.getInstance("RSA").generatePublic(x509EncodedKeySpec)
            }
            catch (e: Exception) {
                throw Exception("Error extracting public Key!")
            }
            // Checked after the key parsing, so a bad key is reported before a bad identifier.
            if(serviceSubscriptionKey.length != 44) {
                throw Exception("Invalid identifier passed")
            }
        }
        catch (e: Exception) {
            e.toString()
            throw e
        }
    }

    /**
     * Takes the head item off the queue and hands it to processGattOperations on the main
     * dispatcher, returning before that runs. With an empty queue it cancels the pending
     * writeHandler timeout instead, so draining the queue counts as finishing in time. Each call
     * starts at most one operation, so every step needs another call to move past it.
     */
    internal fun nextGattOperation() {
        if(gattQueue.size == 0) {
            writeHandler?.removeCallbacksAndMessages(null)

            // Nothing left to process
            return
        }

        val nextOperation = gattQueue.element()
        gattQueue.poll()
        // GlobalScope is not tied to any lifecycle, so a launched operation runs even if the
        // object that started it is no longer in use.
        GlobalScope.launch(Dispatchers.Main) {
            processGattOperations(nextOperation)
        }

    }

    /**
     * coroutineScope suspends until the launched runGattOperation child finishes, and an exception
     * from the child propagates out of it.
     */
    private suspend fun processGattOperations(gattItem: PassengerGattQueueItem) {
        coroutineScope {
            checkPermission()
            launch {
                runGattOperation(gattItem, this@DorvotiaPassengerAPI)
            }

            println("GATT queue processing")
        }
    }

    private var bluetoothGattCallback: BluetoothGattCallback = object : BluetoothGattCallback() {

        // Path for Android versions before 13, reading the bytes from characteristic.value. Its
        // body mirrors the value-parameter overload below, so any change to the parsing must be
        // made in both.
        @Deprecated("Deprecated in Java")
        override fun onCharacteristicChanged(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic
        ) {
            super.onCharacteristicChanged(gatt, characteristic)
            var value = characteristic!!.value
            var valueAsString = value.decodeToString()


            // Status-update format: byte 0 selects the peripheral, byte 1 is its status, and the
            // bytes from index 2 are UTF-8 text, either error detail or a JSON body. Bytes 0 and 1
            // are read without a length check, so a shorter value throws.
            if(characteristic?.uuid!! == dorvotiaServiceStatusUpdate) {
                // This is data for the bag tag printer
                if(characteristic.value[0] == 1.toByte()) {
                    var additionalData = ""
                    if(characteristic.value.size > 2) {
                        additionalData = characteristic.value.decodeToString(2)
                    }
                    // The printer's status is reported for every value, with the text after byte 1
                    // as extra data; for example [1, s, 'O', 'K'] gives fromByte(s) and "OK".
                    bagTagPrinterStatusCallback?.invoke(BagTagPrinterStatusResult(BagTagPrinterPeripheralStatus.fromByte(characteristic.value[1]), additionalData))
                }
                // This is data for the scale
                if(characteristic.value[0] == 2.toByte()) {
                    // Return debug information on error
                    if(ScalePeripheralStatus.fromByte(characteristic.value[1]) == ScalePeripheralStatus.ERROR) {
                        var additionalData = ""
                        if(characteristic.value.size > 2) {
                            additionalData = characteristic.value.decodeToString(2)
                        }
                        scaleStatusCallback?.invoke(ScaleStatusResult(ScalePeripheralStatus.fromByte(characteristic.value[1]), null, additionalData))
                        return
                    }
                    // A non-error scale status needs a JSON body after byte 1, parsed into
                    // ApplianceScaleData, whose w field and unit byte u (through
                    // WeightUnit.fromByte) fill ScaleData. A two-byte value produces no callback,
                    // and Gson parse errors are not caught in this branch.
                    if(characteristic.value.size > 2) {
                        var decodedRhinoString = characteristic.value.decodeToString(2)
                        val defaultApplianceScaleData = Gson().fromJson(decodedRhinoString, ApplianceScaleData::class.java)
                        var scaleData = ScaleData(defaultApplianceScaleData.w, WeightUnit.fromByte(defaultApplianceScaleData.u))
                        scaleStatusCallback?.invoke(ScaleStatusResult(ScalePeripheralStatus.fromByte(characteristic.value[1]), scaleData))
                    }

                }
                // This is data for the barcode reader
                if(characteristic.value[0] == 3.toByte()) {
                    // Return debug information on error
                    if(BarcodeReaderPeripheralStatus.fromByte(characteristic.value[1]) == BarcodeReaderPeripheralStatus.ERROR) {
                        var additionalData = ""
                        if(characteristic.value.size > 2) {
                            additionalData = characteristic.value.decodeToString(2)
                        }
                        barcodeReaderStatusCallback?.invoke(BarcodeReaderStatusResult(BarcodeReaderPeripheralStatus.fromByte(characteristic.value[1]), null, additionalData))
                        return
                    }
                    // Missing d or t fields in the JSON become empty strings; with no body, the
                    // callback receives null data.
                    if(characteristic.value.size > 2) {
                        var decodedRhinoString = characteristic.value.decodeToString(2)
                        val defaultApplianceBarcodeData = Gson().fromJson(decodedRhinoString, ApplianceBarcodeData::class.java)
                        var barcodeData = BarcodeReaderData(defaultApplianceBarcodeData.d ?: "", defaultApplianceBarcodeData.t ?: "")
                        barcodeReaderStatusCallback?.invoke(BarcodeReaderStatusResult(BarcodeReaderPeripheralStatus.fromByte(characteristic.value[1]), barcodeData))
                    }
                    else {
                        barcodeReaderStatusCallback?.invoke(BarcodeReaderStatusResult(BarcodeReaderPeripheralStatus.fromByte(characteristic.value[1]), null))
                    }


                }
                // This is data for the conveyor belt
                if(characteristic.value[0] == 6.toByte()) {
                    // Return debug information on error
                    if(ConveyorBeltPeripheralStatus.fromByte(characteristic.value[1]) == ConveyorBeltPeripheralStatus.ERROR) {
                        var additionalData = ""
                        if(characteristic.value.size > 2) {
                            additionalData = characteristic.value.decodeToString(2)
                        }
                        conveyorBeltStatusCallback?.invoke(ConveyorBeltStatusResult(ConveyorBeltPeripheralStatus.fromByte(characteristic.value[1]), null, additionalData))
                        return
                    }
                    // Outside the ERROR case, conveyor belt results carry null data whatever the
                    // value's length.
                    if(characteristic.value.size > 2) {
                        conveyorBeltStatusCallback?.invoke(ConveyorBeltStatusResult(ConveyorBeltPeripheralStatus.fromByte(characteristic.value[1]), null))
                    }
                    else {
                        conveyorBeltStatusCallback?.invoke(ConveyorBeltStatusResult(ConveyorBeltPeripheralStatus.fromByte(characteristic.value[1]), null))
                    }

                }
                // This is data for the gate
                if(characteristic.value[0] == 7.toByte()) {
                    // Return debug information on error
                    if(GatePeripheralStatus.fromByte(characteristic.value[1]) == GatePeripheralStatus.ERROR) {
                        var additionalData = ""
                        if(characteristic.value.size > 2) {
                            additionalData = characteristic.value.decodeToString(2)
                        }
                        gateStatusCallback?.invoke(GateStatusResult(GatePeripheralStatus.fromByte(characteristic.value[1]), additionalData))
                        return
                    }
                    // Outside the ERROR case, gate results carry empty text whatever the value's
                    // length.
                    if(characteristic.value.size > 2) {
                        gateStatusCallback?.invoke(GateStatusResult(GatePeripheralStatus.fromByte(characteristic.value[1]), ""))
                    }
                    else {
                        gateStatusCallback?.invoke(GateStatusResult(GatePeripheralStatus.fromByte(characteristic.value[1]), ""))
                    }

                }
            }
            else if(characteristic?.uuid!! == dorvotiaServiceConnectionUpdate) {
                // Connection-update format: byte 2 is a status and byte 3 flags appliance info
                // whose JSON starts at byte 4. The cases are tried in order. Status 1 after
                // connecting ends the session. Any other non-zero status, including 1 before
                // connecting, is a failure. Status 0 with byte 3 set delivers appliance info.
                // Anything else only advances the queue.
                var connectionStatus = ConnectionStatus.fromByte(characteristic.value[2])
                connectionStatus.toString()
                // Session end is reported once with success true; sessionHasEnded blocks repeats
                // until the next connect.
                if(hasConnected && characteristic.value[2] == 1.toByte()) {
                    if(sessionHasEnded) {
                        return
                    }
                    connectionDiagnostics = ConnectionDiagnostics(connectionTime, discoveryTime, startSessionTime, getInfoTime)
                    sessionHasEnded = true
                    connectionCallback?.invoke(DorvotiaConnectionResult(true, ConnectionStatus.fromByte(characteristic.value[2])))
                    nextGattOperation()
                    return
                }
                else if(characteristic.value[2] != 0.toByte()) {
                    // On failure: report it, drop the pending steps, and queue teardown of both
                    // notifications followed by the "disconnect" step. connectionUpdateChar and
                    // notifyChar must be non-null here.
                    hasConnected = false
                    connectionCallback?.invoke(DorvotiaConnectionResult(false,ConnectionStatus.fromByte(characteristic.value[2])))
                    gattQueue.clear()
                    gattQueue.add(PassengerGattQueueItem(connectionUpdateChar!!, "connectionUpdateDisconnect"))
                    gattQueue.add(PassengerGattQueueItem(notifyChar!!, "statusUpdateDisconnect"))
                    gattQueue.add(PassengerGattQueueItem(notifyChar!!, "disconnect"))
                    nextGattOperation()
                    return
                }
                else if(characteristic.value[3] != 0.toByte()) {
                    // sendSessionKeyHandler messages are cancelled and getInfoTime is recorded on
                    // every notification of this kind, repeats included.
                    sendSessionKeyHandler?.removeCallbacksAndMessages(null)
                    getInfoTime = System.nanoTime() - startTime
                    if(!receivedApplianceInfo) {
                        // Reads the JSON after byte 4 as APIApplianceInfo. Each entry in p becomes
                        // an AvailablePeripheral, from Peripheral.fromByte(t),
                        // PeripheralStatus.fromByte(s), and its optional c list of k/v pairs
                        // turned into a map where a repeated key keeps the last value. An entry
                        // that throws during conversion is skipped. If the whole parse fails, the
                        // info is null, yet CONNECTION_SUCCESSFUL is still reported.
                        var decodedRhinoString = characteristic.value.decodeToString(4)
                        "ApplianceInfoData = ${characteristic.value.decodeToString()}"
                        var applianceInfo: ApplianceInfo? = null
                        try {
                            val defaultApplianceInfo: APIApplianceInfo = Gson().fromJson(decodedRhinoString, APIApplianceInfo::class.java)
                            var peripherals = ArrayList<AvailablePeripheral>()
                            // Build the appliance info data
                            for(periph in defaultApplianceInfo.p) {
                                try {
                                    var availablePeriphConfig = mutableMapOf<String, String>()
                                    if(periph.c != null) {
                                        for(config in periph.c) {
                                            availablePeriphConfig[config.k] = config.v
                                        }
                                    }
                                    peripherals.add(AvailablePeripheral(Peripheral.fromByte(periph.t), PeripheralStatus.fromByte(periph.s), availablePeriphConfig))
                                }
                                catch (e: Exception) {
                                    "Found unknown peripheral with index: ${periph.t} - ${periph.s}"
                                    e.message
                                }
                            }

                            // Metadata takes l, n and v from MD, in that order.
                            val metaData = Metadata(defaultApplianceInfo.MD.l, defaultApplianceInfo.MD.n, defaultApplianceInfo.MD.v)
                            applianceInfo = ApplianceInfo(metaData, peripherals)
                        }
                        catch(e: Exception) {
                            e.message
                            applianceInfo = null
                        }
                        connectionDiagnostics = ConnectionDiagnostics(connectionTime, discoveryTime, startSessionTime, getInfoTime)
                        // connectionCallback is invoked with !! here, so it must have been set by
                        // connect.
                        connectionCallback!!.invoke(DorvotiaConnectionResult(true, ConnectionStatus.CONNECTION_SUCCESSFUL, applianceInfo,connectionDiagnostics))
                        receivedApplianceInfo = true
                        // hasConnected becomes true only at this point, so any later notification
                        // with status 1 is read as the end of the session.
                        hasConnected = true
                    }
                    nextGattOperation()
                    return
                }
                else {
                    // Status 0 with no info flag: nothing to report, so only the queue moves on.
                    nextGattOperation()
                }
            }

        }

        // Path for Android 13 and later, which receives the bytes directly; its logic matches the
        // overload above.
        override fun onCharacteristicChanged(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            value: ByteArray
        ) {
            var valueAsString = value.decodeToString()


            if(characteristic?.uuid!! == dorvotiaServiceStatusUpdate) {
                // This is data for the bag tag printer
                if(value!![0] == 1.toByte()) {
                    var additionalData = ""
                    if(value.size > 2) {
                        additionalData = value.decodeToString(2)
                    }
                    bagTagPrinterStatusCallback?.invoke(BagTagPrinterStatusResult(BagTagPrinterPeripheralStatus.fromByte(value!![1]), additionalData))
                }
                // This is data for the scale
                if(value!![0] == 2.toByte()) {
                    // Return debug information on error
                    if(ScalePeripheralStatus.fromByte(value!![1]) == ScalePeripheralStatus.ERROR) {
                        var additionalData = ""
                        if(value.size > 2) {
                            additionalData = value.decodeToString(2)
                        }
                        scaleStatusCallback?.invoke(ScaleStatusResult(ScalePeripheralStatus.fromByte(value!![1]), null, additionalData))
                        return
                    }
                    // Example: [2, s] with s not ERROR has no body, so no scale callback is made.
                    if(value!!.size > 2) {
                        var decodedRhinoString = value!!.decodeToString(2)
                        val defaultApplianceScaleData = Gson().fromJson(decodedRhinoString, ApplianceScaleData::class.java)
                        var scaleData = ScaleData(defaultApplianceScaleData.w, WeightUnit.fromByte(defaultApplianceScaleData.u))
                        scaleStatusCallback?.invoke(ScaleStatusResult(ScalePeripheralStatus.fromByte(value!![1]), scaleData))
                    }

                }
                // This is data for the barcode reader
                if(value!![0] == 3.toByte()) {
                    // Return debug information on error
                    if(BarcodeReaderPeripheralStatus.fromByte(value!![1]) == BarcodeReaderPeripheralStatus.ERROR) {
                        var additionalData = ""
                        if(value.size > 2) {
                            additionalData = value.decodeToString(2)
                        }
                        barcodeReaderStatusCallback?.invoke(BarcodeReaderStatusResult(BarcodeReaderPeripheralStatus.fromByte(value!![1]), null, additionalData))
                        return
                    }
                    if(value!!.size > 2) {
                        var decodedRhinoString = value!!.decodeToString(2)
                        val defaultApplianceBarcodeData = Gson().fromJson(decodedRhinoString, ApplianceBarcodeData::class.java)
                        var barcodeData = BarcodeReaderData(defaultApplianceBarcodeData.d ?: "", defaultApplianceBarcodeData.t ?: "")
                        barcodeReaderStatusCallback?.invoke(BarcodeReaderStatusResult(BarcodeReaderPeripheralStatus.fromByte(value!![1]), barcodeData))
                    }
                    else {
                        barcodeReaderStatusCallback?.invoke(BarcodeReaderStatusResult(BarcodeReaderPeripheralStatus.fromByte(value!![1]), null))
                    }


                }
                // This is data for the conveyor belt
                if(value!![0] == 6.toByte()) {
                    // Return debug information on error
                    if(ConveyorBeltPeripheralStatus.fromByte(value[1]) == ConveyorBeltPeripheralStatus.ERROR) {
                        var additionalData = ""
                        if(value.size > 2) {
                            additionalData = value.decodeToString(2)
                        }
                        conveyorBeltStatusCallback?.invoke(ConveyorBeltStatusResult(ConveyorBeltPeripheralStatus.fromByte(value!![1]), null, additionalData))
                        return
                    }
                    if(value!!.size > 2) {
                        conveyorBeltStatusCallback?.invoke(ConveyorBeltStatusResult(ConveyorBeltPeripheralStatus.fromByte(value!![1]), null))
                    }
                    else {
                        conveyorBeltStatusCallback?.invoke(ConveyorBeltStatusResult(ConveyorBeltPeripheralStatus.fromByte(value!![1]), null))
                    }

                }
                // This is data for the gate
                if(value!![0] == 7.toByte()) {
                    // Return debug information on error
                    if(GatePeripheralStatus.fromByte(value[1]) == GatePeripheralStatus.ERROR) {
                        var additionalData = ""
                        if(value.size > 2) {
                            additionalData = value.decodeToString(2)
                        }
                        gateStatusCallback?.invoke(GateStatusResult(GatePeripheralStatus.fromByte(value!![1]), additionalData))
                        return
                    }
                    if(value!!.size > 2) {
                        gateStatusCallback?.invoke(GateStatusResult(GatePeripheralStatus.fromByte(value!![1]), ""))
                    }
                    else {
                        gateStatusCallback?.invoke(GateStatusResult(GatePeripheralStatus.fromByte(value!![1]), ""))
                    }

                }
            }
            else if(characteristic?.uuid!! == dorvotiaServiceConnectionUpdate) {
                var connectionStatus = ConnectionStatus.fromByte(value!![2])
                connectionStatus.toString()
                // Before appliance info arrives hasConnected is false, so a value such as [x, x,
                // 1, 0] skips this case and goes to the failure branch.
                if(hasConnected && value!![2] == 1.toByte()) {
                    if(sessionHasEnded) {
                        return
                    }
                    connectionDiagnostics = ConnectionDiagnostics(connectionTime, discoveryTime, startSessionTime, getInfoTime)
                    sessionHasEnded = true
                    connectionCallback?.invoke(DorvotiaConnectionResult(true, ConnectionStatus.fromByte(value!![2])))
                    nextGattOperation()
                    return
                }
                else if(value!![2] != 0.toByte()) {
                    hasConnected = false
                    connectionCallback?.invoke(DorvotiaConnectionResult(false, ConnectionStatus.fromByte(value!![2])))
                    gattQueue.clear()
                    gattQueue.add(PassengerGattQueueItem(connectionUpdateChar!!, "connectionUpdateDisconnect"))
                    gattQueue.add(PassengerGattQueueItem(notifyChar!!, "statusUpdateDisconnect"))
                    gattQueue.add(PassengerGattQueueItem(notifyChar!!, "disconnect"))
                    nextGattOperation()
                    return
                }
                else if(value!![3] != 0.toByte()) {
                    sendSessionKeyHandler?.removeCallbacksAndMessages(null)
                    getInfoTime = System.nanoTime() - startTime
                    if(!receivedApplianceInfo) {
                        // The text after byte 4 is decoded as UTF-8; only the first such
                        // notification per connection is parsed.
                        var decodedRhinoString = value!!.decodeToString(4)
                        "ApplianceInfoData = ${value.decodeToString()}"
                        var applianceInfo: ApplianceInfo? = null
                        try {
                            val defaultApplianceInfo: APIApplianceInfo = Gson().fromJson(decodedRhinoString, APIApplianceInfo::class.java)
                            var peripherals = ArrayList<AvailablePeripheral>()
                            // Build the appliance info data
                            for(periph in defaultApplianceInfo.p) {
                                try {
                                    var availablePeriphConfig = mutableMapOf<String, String>()
                                    if(periph.c != null) {
                                        for(config in periph.c) {
                                            availablePeriphConfig[config.k] = config.v
                                        }
                                    }
                                    peripherals.add(AvailablePeripheral(Peripheral.fromByte(periph.t), PeripheralStatus.fromByte(periph.s), availablePeriphConfig))
                                }
                                catch (e: Exception) {
                                    "Found unknown peripheral with index: ${periph.t} - ${periph.s}"
                                    e.message
                                }
                            }

                            val metaData = Metadata(defaultApplianceInfo.MD.l, defaultApplianceInfo.MD.n, defaultApplianceInfo.MD.v)
                            applianceInfo = ApplianceInfo(metaData, peripherals)
                        }
                        catch(e: Exception) {
                            e.message
                            applianceInfo = null
                        }
                        connectionDiagnostics = ConnectionDiagnostics(connectionTime, discoveryTime, startSessionTime, getInfoTime)
                        connectionCallback!!.invoke(DorvotiaConnectionResult(true, ConnectionStatus.CONNECTION_SUCCESSFUL, applianceInfo,connectionDiagnostics))
                        receivedApplianceInfo = true
                        hasConnected = true
                    }
                    nextGattOperation()
                    return
                }
                else {
                    nextGattOperation()
                }
            }

        }

        // Older platforms call this form; it forwards characteristic.value to the four-argument
        // overload, so both paths share one handler.
        @Deprecated("Deprecated in Java")
        override fun onCharacteristicRead(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            onCharacteristicRead(gatt, characteristic, characteristic.value, status)
        }

        // Only GATT_SUCCESS reads are handled; a failed read clears no flag and does not advance
        // the queue.
        @Override
        override fun onCharacteristicRead(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            value: ByteArray,
            status: Int
        ) {

            checkPermission()

            if (status == BluetoothGatt.GATT_SUCCESS) {
                if(characteristic!!.uuid == dorvotiaServiceApplianceVerification) {

                    "Message signature length: ${value.size}"
                    // A valid signature moves on to the next queued step, which in startSession's
                    // order is sendSessionKey. An invalid one empties the queue and reports
                    // INVALID_APPLIANCE, with the time until verification in the third diagnostics
                    // slot, then disconnects and closes the client.
                    if(verifyingDorvotiaAppliance(value)) {
                        nextGattOperation()
                    }
                    else {
                        // Dorvotia Appliance not verified
                        gattQueue.clear()
                        connectionDiagnostics = ConnectionDiagnostics(connectionTime, discoveryTime, System.nanoTime() - startTime, -1)
                        connectionCallback?.invoke(DorvotiaConnectionResult(false, ConnectionStatus.INVALID_APPLIANCE, null, connectionDiagnostics))
                        hasConnected = false
                        bluetoothGatt?.disconnect()
                        bluetoothGatt?.close()
                    }
                }
                else if(characteristic.uuid == dorvotiaServiceMaintenanceDoor) {
                    // Completes a maintenance-door read by clearing the busy flag.
                    dataExchangeInProgress = false
                    var maintenanceStatus = value[0]
                }
            }
        }

        @Override
        override fun onCharacteristicWrite(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            // Every write completion, whatever its status, clears the busy flag and cancels the
            // pending write timeout; it does not advance gattQueue.
            super.onCharacteristicWrite(bluetoothGatt, characteristic, status)

            characteristic?.uuid.toString()

            dataExchangeInProgress = false

            writeHandler?.removeCallbacksAndMessages(null)
        }


        // Only GATT_SUCCESS transitions are acted on. Any other status reports
        // ERROR_CONNECTING_TO_APPLIANCE and closes this client without a retry. A clean disconnect
        // is not reported from here.
        @Override
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            checkPermission()

            if (status == BluetoothGatt.GATT_SUCCESS) {
                when (newState) {
                    BluetoothProfile.STATE_CONNECTED -> {
                        // Time from connect until the link came up.
                        connectionTime = System.nanoTime() - startTime
                        // Connected to the appliance; discover its services on the main thread

                        var handler = Handler(Looper.getMainLooper())
                        handler.removeCallbacksAndMessages(null)
                        // Posting with zero delay runs discoverServices on the main thread once
                        // this callback has returned.
                        handler.postDelayed({gatt.discoverServices()}, 0)
                    }
                    BluetoothProfile.STATE_DISCONNECTED -> {
                        // Nothing to do once disconnected
                    }
                    else -> {
                        "Connection status updated: BluetoothProfile state - ${newState}"
                    }
                }
            }
            else {
                "Failed to connect to appliance: BLE Status - ${status}"
                connectionCallback?.invoke(DorvotiaConnectionResult(false, ConnectionStatus.ERROR_CONNECTING_TO_APPLIANCE))
                gatt.close()
            }
        }

        // Cancels the write and status-update timeouts and moves the queue on when steps remain;
        // the status argument is not checked.
        @Override
        override fun onDescriptorWrite(
            gatt: BluetoothGatt?,
            descriptor: BluetoothGattDescriptor?,
            status: Int
        ) {
            super.onDescriptorWrite(gatt, descriptor, status)

            writeHandler?.removeCallbacksAndMessages(null)
            statusUpdateHandler?.removeCallbacksAndMessages(null)

            if(gattQueue.size > 0) {
                nextGattOperation()
            }
        }

        @Override
        override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
            super.onMtuChanged(gatt, mtu, status)
        }


        // Records the discovery time, picks the service with dorvotiaServiceId, and assigns each
        // known characteristic UUID to its field. It then queues SetConnectionUpdate (only if that
        // characteristic exists) and CreateSession, and starts the queue.
        @Override
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            checkPermission()

            discoveryTime = System.nanoTime() - startTime

            // No services found: report the failure and drop the connection
            if(gatt.services.count() == 0) {
                // Reported as NO_SERVICES_FOUND; unlike the maintenance class, the client is both
                // disconnected and closed.
                connectionCallback?.invoke(DorvotiaConnectionResult(false, ConnectionStatus.NO_SERVICES_FOUND))
                hasConnected = false
                bluetoothGatt?.disconnect()
                bluetoothGatt?.close()
                return
            }
            // Starts from the first service so the variable is set; the check below rejects it
            // unless it actually matched.
            var service = gatt.services[0]
            for(foundService in gatt.services) {
                if(foundService.uuid == dorvotiaServiceId) {
                    service = foundService
                    break
                }
            }
            if(service.uuid != dorvotiaServiceId) {
                connectionCallback?.invoke(DorvotiaConnectionResult(false, ConnectionStatus.NO_SERVICES_FOUND))
                hasConnected = false
                bluetoothGatt?.disconnect()
                bluetoothGatt?.close()
                return
            }
            // A characteristic that is not found keeps its value from an earlier connection or
            // stays unset; if a UUID repeats, the last match is kept.
            for(characteristic in service!!.characteristics) {
                if(characteristic?.uuid == dorvotiaServiceDeviceManufacturer) {
                    manufacturerChar = characteristic
                }
                else if(characteristic?.uuid == dorvotiaServiceStatusUpdate) {
                    notifyChar = characteristic
                }
                else if(characteristic?.uuid == dorvotiaServiceApplianceVerification) {
                    verifyChar = characteristic
                }
                else if(characteristic?.uuid == dorvotiaServiceSendSessionData) {
                    startSessionChar = characteristic
                }
                else if(characteristic?.uuid == dorvotiaServiceEndSession) {
                    stopSessionChar = characteristic
                }
                else if(characteristic?.uuid == dorvotiaBagTagPeripheral) {
                    dorvotiaPrintChar = characteristic
                }
                else if(characteristic?.uuid == dorvotiaScalePeripheral) {
                    dorvotiaScaleChar = characteristic
                }
                else if(characteristic?.uuid == dorvotiaBarcodeReaderPeripheral) {
                    dorvotiaBarcodeReaderChar = characteristic
                }
                else if(characteristic?.uuid == dorvotiaServiceConnectionUpdate) {
                    connectionUpdateChar = characteristic
                }
                else if(characteristic?.uuid == dorvotiaServiceSendSecureSessionData) {
                    sendSessionKeyChar = characteristic
                }
                else if(characteristic?.uuid == dorvotiaConveyorBeltPeripheral) {
                    dorvotiaConveyorBeltChar = characteristic
                }
                else if(characteristic?.uuid == dorvotiaGatePeripheral) {
                    dorvotiaGateChar = characteristic
                }
            }

            connectionUpdateChar?.let { gattQueue.add(PassengerGattQueueItem(it, "SetConnectionUpdate")) }
            // sendSessionKeyChar is lateinit, so this line throws if no connection has ever found
            // it.
            gattQueue.add(PassengerGattQueueItem(sendSessionKeyChar, "CreateSession"))
            nextGattOperation()
        }
    }

    private val leScanCallback: ScanCallback = object: ScanCallback() {
        // Batch results are ignored; with the default ScanSettings used by connect, matches arrive
        // through onScanResult.
        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            super.onBatchScanResults(results)
        }

        @Override
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)

            checkPermission()

            // Once an appliance has been discovered:
            // 1. End the scan
            // 2. Connect to the GATT Server on that appliance

            if(connectionHandler != null) {
                // Cancels the scan timeout so it cannot report NO_DEVICE_FOUND.
                connectionHandler!!.removeCallbacksAndMessages(null)
            }

            val foundDevice: BluetoothDevice = result.device
            val deviceAddress: String = foundDevice.getAddress()

            "Device Found: ${deviceAddress}"

            bluetoothDevice = result.device

            bluetoothLEScanner.stopScan(this)

            // Opens the GATT client; services are discovered after onConnectionStateChange reports
            // the link as connected.
            discoverServices()

        }
    }

    /**
     * Blocks the caller for 500 ms. It then resets the session state, clears the queue and pending
     * timers, arms a 10 s scan timeout and scans for an exact device-name match. It returns once
     * the scan has started or failed to start; everything after that arrives through
     * connectionCallback.
     */
    public fun connect(deviceName: String, connectionCallback: (DorvotiaConnectionResult) -> Unit) {
        checkPermission()

        Thread.sleep(500)

        // Reference point for every diagnostic timing of this attempt.
        startTime = System.nanoTime()
        hasConnected = false
        sessionHasEnded = false
        firstAttempt = true
        this.connectionCallback = connectionCallback
        gattQueue.clear()
        bluetoothDevice = null

        handler?.removeCallbacksAndMessages(null)
        writeHandler?.removeCallbacksAndMessages(null)
        readHandler?.removeCallbacksAndMessages(null)
        sendSessionKeyHandler?.removeCallbacksAndMessages(null)

        connectionHandler = Handler(Looper.getMainLooper())
        connectionHandler?.removeCallbacksAndMessages(null)
        // Scan timeout: after scanPeriod the scan stops, and if no device was found the callback
        // receives NO_DEVICE_FOUND.
        connectionHandler?.postDelayed( {
            // Scan period elapsed: stop scanning and report if no appliance was found
            mScanning = false
            bluetoothLEScanner.stopScan(leScanCallback)
            if(bluetoothDevice == null) {
                this.connectionCallback?.invoke(DorvotiaConnectionResult(false, ConnectionStatus.NO_DEVICE_FOUND))
            }
            else {
                "FOUND DEVICE ${bluetoothDevice?.name}"
            }
        } , scanPeriod)

        mScanning = true

        val settings = ScanSettings.Builder().build()
        val filters = ArrayList<ScanFilter>()
        val filter = ScanFilter.Builder().setDeviceName(deviceName).build()
        filters.add(filter)

        // A SecurityException leads to a second startScan with newly built default settings. If
        // that also fails, or any other exception occurs, the callback receives
        // ERROR_CONNECTING_TO_APPLIANCE.
        try {
            bluetoothLEScanner.startScan(filters, settings, leScanCallback)
        }
        catch (e: SecurityException) {
            "Missing permission: ${e.message}"
            val retrySettings = ScanSettings.Builder().build()
            try {
                bluetoothLEScanner.startScan(filters, retrySettings, leScanCallback)
            }
            catch (e1: Exception) {
                "Failed to scan for dorvotia appliances after changing scan mode${e1.message}"
                connectionCallback.invoke(DorvotiaConnectionResult(false, ConnectionStatus.ERROR_CONNECTING_TO_APPLIANCE))
            }
        }
        catch (e: Exception) {
            connectionCallback.invoke(DorvotiaConnectionResult(false, ConnectionStatus.ERROR_CONNECTING_TO_APPLIANCE))
        }
    }

    /**
     * Returns true on every path. Without a discovered stopSessionChar it only clears the queue.
     * Otherwise it writes the stop bytes at once, then queues the status-update teardown, a second
     * stopSession write, the connection-update teardown and the "disconnect" step. It then waits
     * 500 ms on the caller's thread and starts the queue. notifyChar and connectionUpdateChar must
     * be non-null at that point.
     */
    public fun disconnect(): Boolean {
        checkPermission()

        gattQueue.clear()

        if(stopSessionChar == null) {
            return true
        }

        // The result of this direct write is not checked; the queued stopSession step sends the
        // same four zero bytes again.
        writeToCharacteristic(stopSessionChar!!, byteArrayOf(0, 0, 0, 0), BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)

        gattQueue.add(PassengerGattQueueItem(notifyChar!!, "statusUpdateDisconnect"))
        gattQueue.add(PassengerGattQueueItem(stopSessionChar!!, "stopSession", byteArrayOf(0, 0, 0, 0)))
        gattQueue.add(PassengerGattQueueItem(connectionUpdateChar!!, "connectionUpdateDisconnect"))
        gattQueue.add(PassengerGattQueueItem(notifyChar!!, "disconnect"))

        Thread.sleep(500)

        nextGattOperation()
        return true
    }

    /**
     * Resets receivedApplianceInfo so the next connection reports appliance info again, closes any
     * earlier client, and connects with autoConnect off and the default transport. bluetoothDevice
     * must already be set.
     */
    private fun discoverServices() {
        checkPermission()
        receivedApplianceInfo = false
        if(bluetoothGatt != null) {
            bluetoothGatt?.close()
        }


        bluetoothGatt = bluetoothDevice!!.connectGatt(context, false, bluetoothGattCallback)
    }

    /**
     * Arms a 6 s SESSION_TIMEOUT and builds sessionData and the encrypted session-key message. It
     * then replaces the queue with four steps, in order: statusUpdate, startSession, verify,
     * sendSessionKey. It always returns true; the outcome arrives through the GATT callbacks.
     */
    @SuppressLint("SimpleDateFormat")
    internal fun startSession(): Boolean {
        gattQueue.clear()

        writeHandler = Handler(Looper.getMainLooper())

        writeHandler?.removeCallbacksAndMessages(null)

        // Reports SESSION_TIMEOUT unless a write or descriptor-write completion, or the queue
        // draining, cancels it first.
        writeHandler?.postDelayed( {
            hasConnected = false
            connectionCallback?.invoke(DorvotiaConnectionResult(false, ConnectionStatus.SESSION_TIMEOUT))
            dataExchangeInProgress = false
        } , 6000)

        // Session data: leading zero, certificate thumbprint, then the current timestamp
        sessionData = ByteArray(150)
        // Layout of the 150 bytes: byte 0 is zero, bytes 1–40 hold the thumbprint, and bytes 41–58
        // hold the 18-character timestamp; bytes 59–149 stay zero. The signature check covers all
        // 150 bytes, the zero padding included.
        sessionData[0] = 0
        // SimpleDateFormat formats in the device's default time zone.
        val simpleDateFormat = SimpleDateFormat("yyyy.MM.ddHH:mm:ss")
        val timestampBytes = simpleDateFormat.format(Date()).toByteArray(Charsets.UTF_8)
        val identifierBytes = identifier.toByteArray(Charsets.UTF_8)
        dorvotiaCertificateThumbprint.copyInto(sessionData, 1, 0, dorvotiaCertificateThumbprint.size)
        timestampBytes.copyInto(sessionData, dorvotiaCertificateThumbprint.size + 1, 0, timestampBytes.size)

        // Session key data: AES key, IV at offset 32, identifier at offset 48
        aesIV = generateIV()
        // Sized from its parts: with a 32-byte key, a 16-byte IV and a 44-character ASCII
        // identifier the buffer is 92 bytes. The fixed offsets 32 and 48 assume exactly those key
        // and IV sizes.
        val sessionKeyData = ByteArray((aesKey?.encoded?.size ?: 0) + aesIV.size + identifierBytes.size)
        aesKey?.encoded?.let { it.copyInto(sessionKeyData, 0, 0, it.size) }
        aesIV.toByteArray().copyInto(sessionKeyData, 32, 0, 16)
        identifierBytes.copyInto(sessionKeyData, 48, 0, identifierBytes.size)

        // RSA PKCS#1 encryption under the account public key; the message sent is a zero byte
        // followed by the ciphertext.
        val encryptedSessionKey = encryptSessionData(sessionKeyData)
        val sessionKeyMessage = ByteArray(encryptedSessionKey.size + 1)
        sessionKeyMessage[0] = 0
        encryptedSessionKey.copyInto(sessionKeyMessage, 1, 0, encryptedSessionKey.size)

        gattQueue.add(PassengerGattQueueItem(notifyChar!!, "statusUpdate"))
        gattQueue.add(PassengerGattQueueItem(startSessionChar, "startSession", sessionData))
        gattQueue.add(PassengerGattQueueItem(verifyChar, "verify"))
        gattQueue.add(PassengerGattQueueItem(sendSessionKeyChar, "sendSessionKey", sessionKeyMessage))
        nextGattOperation()
        return true
    }

    /**
     * Requires the printer characteristic and turns away overlapping commands through the
     * callback. It then arms a 10 s timeout, waits 500 ms, encrypts the payload, and sends it
     * either in one write or as queued 120-byte chunks. The callback is stored for later status
     * notifications.
     */
    public fun startBagTagPrinter(data: DorvotiaPrintData, bagTagPrinterCallback: (BagTagPrinterStatusResult) -> Unit) {
        checkPermission()

        if(!this::dorvotiaPrintChar.isInitialized) {
            throw Exception("Dorvotia Bag Tag Printer connection not available")
        }

        if(dataExchangeInProgress) {
            bagTagPrinterCallback.invoke(BagTagPrinterStatusResult(BagTagPrinterPeripheralStatus.ERROR, "Write already in progress"))
            return
        }

        dataExchangeInProgress = true
        bagTagPrinterStatusCallback = bagTagPrinterCallback

        writeHandler = Handler(Looper.getMainLooper())

        writeHandler?.removeCallbacksAndMessages(null)

        writeHandler?.postDelayed( {
            bagTagPrinterCallback.invoke(BagTagPrinterStatusResult(BagTagPrinterPeripheralStatus.ERROR, "Sending print data timed out"))
            dataExchangeInProgress = false
        } , 10000)

        Thread.sleep(500)

        gattQueue.clear()

        var dataSet = packageAndEncryptData(data)
        // If the packaged and encrypted data is less than 145 bytes, then it can be fit into a single message
        // If not, the data needs to be chunked at a size of 120 bytes per chunk
        if(dataSet.size < 145) {
            // Single-message header: [1, 0, 1, 1, length], followed by the ciphertext; for
            // example, 80 encrypted bytes give an 85-byte write with byte 4 = 80. AES output is a
            // multiple of 16, so the single-message limit is 144 bytes.
            var startData = ByteArray(dataSet.size + 5)
            startData[0] = 0x01.toByte()
            startData[1] = 0x00.toByte()
            startData[2] = 0x01.toByte()
            startData[3] = 0x01.toByte()
            startData[4] = dataSet.size.toByte()
            dataSet.toByteArray().copyInto(startData, destinationOffset = 5, startIndex = 0, endIndex = dataSet.size)
            var result = false
            // A refused write is retried once after 2000 ms on the calling thread; the final
            // result is not passed back to the caller.
            result = writeToCharacteristic(dorvotiaPrintChar, startData, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)

            if(!result) {
                Thread.sleep(2000)
                result = writeToCharacteristic(dorvotiaPrintChar, startData, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
            }
            "Write result was ${result}"
        }
        else {
            // Ceiling division: 160 encrypted bytes give (160 + 119) / 120 = 2 chunks, of 120 and
            // 40 bytes, with indices starting at 1 in byte 2 and the total in byte 3.
            var numberOfSends = (dataSet.size + 119) / 120
            var currentSend = 1
            for(chunk in dataSet.chunked(120)) {
                var startData = ByteArray(chunk.size + 5)
                startData[0] = 0x01.toByte()
                startData[1] = 0x00.toByte()
                startData[2] = currentSend.toByte()
                startData[3] = numberOfSends.toByte()
                startData[4] = chunk.size.toByte()
                chunk.toByteArray().copyInto(startData, destinationOffset = 5, startIndex = 0, endIndex = chunk.size)
                // Chunks are queued rather than written directly, so each one waits for the queue
                // to advance.
                gattQueue.add(PassengerGattQueueItem(dorvotiaPrintChar, "PrintBagTag", startData))
                currentSend++
            }
            nextGattOperation()
        }
    }

    /**
     * Same guard and timeout pattern as the printer, with a 5 s timeout; it sends the fixed,
     * unencrypted five-byte start command [1, 0, 0, 0, 0].
     */
    @Throws(Exception::class)
    public fun startBarcodeReader(barcodeReaderCallback: (BarcodeReaderStatusResult) -> Unit) {
        checkPermission()

        if(!this::dorvotiaBarcodeReaderChar.isInitialized) {
            throw Exception("Dorvotia barcode reader connection not available")
        }

        if(dataExchangeInProgress) {
            barcodeReaderCallback.invoke(BarcodeReaderStatusResult(BarcodeReaderPeripheralStatus.ERROR, null, "Write already in progress"))
            return
        }

        Thread.sleep(500)

        dataExchangeInProgress = true
        barcodeReaderStatusCallback = barcodeReaderCallback

        writeHandler = Handler(Looper.getMainLooper())

        writeHandler?.removeCallbacksAndMessages(null)

        writeHandler?.postDelayed( {
            barcodeReaderCallback.invoke(BarcodeReaderStatusResult(BarcodeReaderPeripheralStatus.ERROR, null, "Sending start barcode data timed out"))
            dataExchangeInProgress = false
        } , 5000)

        var startData = ByteArray(5)
        startData[0] = 0x01.toByte()
        var result = writeToCharacteristic(dorvotiaBarcodeReaderChar, startData, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)

        if(!result) {
            Thread.sleep(2000)
            result = writeToCharacteristic(dorvotiaBarcodeReaderChar, startData, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
        }
        "Write result was ${result}"
    }

    /**
     * Works like startBagTagPrinter, but with a 5 s timeout and conveyor packaging. The default
     * data has no elements, so the plaintext is empty and AES-CBC with PKCS5 padding yields one
     * 16-byte block, sent as a 21-byte single message.
     */
    public fun startConveyorBelt(conveyorBeltCallback: (ConveyorBeltStatusResult) -> Unit, data: DorvotiaConveyorBeltData = DorvotiaConveyorBeltData("", Array<DorvotiaDataElement>(0) { DorvotiaDataElement(0x00.toByte(), ByteArray(0)) })) {
        checkPermission()

        if(!this::dorvotiaConveyorBeltChar.isInitialized) {
            throw Exception("Dorvotia conveyor belt connection not available")
        }

        if(dataExchangeInProgress) {
            conveyorBeltCallback.invoke(ConveyorBeltStatusResult(ConveyorBeltPeripheralStatus.ERROR, null, "Write already in progress"))
            return
        }

        Thread.sleep(500)

        dataExchangeInProgress = true
        conveyorBeltStatusCallback = conveyorBeltCallback

        writeHandler = Handler(Looper.getMainLooper())

        writeHandler?.removeCallbacksAndMessages(null)

        writeHandler?.postDelayed( {
            // Reads the stored callback with !!; it was assigned just before the timer was armed.
            conveyorBeltStatusCallback!!.invoke(ConveyorBeltStatusResult(ConveyorBeltPeripheralStatus.ERROR, null, "Sending start data to conveyor belt timed out"))
            dataExchangeInProgress = false
        } , 5000)

        var dataSet = packageAndEncryptConveyorBeltData(data)
        // If the packaged and encrypted data is less than 145 bytes, then it can be fit into a single message
        // If not, the data needs to be chunked at a size of 120 bytes per chunk
        if(dataSet.size < 145) {
            var startData = ByteArray(dataSet.size + 5)
            startData[0] = 0x01.toByte()
            startData[1] = 0x00.toByte()
            startData[2] = 0x01.toByte()
            startData[3] = 0x01.toByte()
            startData[4] = dataSet.size.toByte()
            dataSet.toByteArray().copyInto(startData, destinationOffset = 5, startIndex = 0, endIndex = dataSet.size)
            var result = writeToCharacteristic(dorvotiaConveyorBeltChar, startData, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)

            if(!result) {
                Thread.sleep(2000)
                result = writeToCharacteristic(dorvotiaConveyorBeltChar, startData, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
            }
            "Write result was ${result}"
        }
        else {
            var numberOfSends = (dataSet.size + 119) / 120
            var currentSend = 1
            for(chunk in dataSet.chunked(120)) {
                var startData = ByteArray(chunk.size + 5)
                // Send byte
                startData[0] = 0x01.toByte()
                // Sub-type
                startData[1] = 0x00.toByte()
                // Chunk index
                startData[2] = currentSend.toByte()
                // Total number of chunks
                startData[3] = numberOfSends.toByte()
                // Size of instance data
                startData[4] = chunk.size.toByte()
                chunk.toByteArray().copyInto(startData, destinationOffset = 5, startIndex = 0, endIndex = chunk.size)
                gattQueue.add(PassengerGattQueueItem(dorvotiaConveyorBeltChar, "StartConveyorBelt", startData))
                currentSend++
            }
            nextGattOperation()
        }
    }

    /**
     * Sends the fixed start command [1, 0, 0, 0, 0] with a 5 s timeout; gate status notifications
     * then reach gateCallback.
     */
    @Throws(Exception::class)
    public fun startGate(gateCallback: (GateStatusResult) -> Unit) {
        checkPermission()

        if(!this::dorvotiaGateChar.isInitialized) {
            throw Exception("Dorvotia gate connection not available")
        }

        if(dataExchangeInProgress) {
            gateCallback.invoke(GateStatusResult(GatePeripheralStatus.ERROR, "Write already in progress"))
            return
        }

        Thread.sleep(500)

        dataExchangeInProgress = true
        gateStatusCallback = gateCallback

        writeHandler = Handler(Looper.getMainLooper())

        writeHandler?.removeCallbacksAndMessages(null)

        writeHandler?.postDelayed( {
            gateStatusCallback!!.invoke(GateStatusResult(GatePeripheralStatus.ERROR, "Sending start data to gate timed out"))
            dataExchangeInProgress = false
        } , 5000)

        var startData = ByteArray(5)
        startData[0] = 0x01.toByte()
        var result = writeToCharacteristic(dorvotiaGateChar, startData, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)

        if(!result) {
            Thread.sleep(2000)
            result = writeToCharacteristic(dorvotiaGateChar, startData, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
        }
        "Write result was ${result}"
    }

    /**
     * Sends the fixed start command [1, 0, 0, 0, 0] with a 5 s timeout; scale readings then arrive
     * as status notifications.
     */
    public fun startScale(scaleCallback: (ScaleStatusResult) -> Unit) {
        checkPermission()

        if(!this::dorvotiaScaleChar.isInitialized) {
            throw Exception("Dorvotia Scale connection not available")
        }

        if(dataExchangeInProgress) {
            scaleCallback.invoke(ScaleStatusResult(ScalePeripheralStatus.ERROR, null, "Write already in progress"))
            return
        }

        Thread.sleep(500)

        dataExchangeInProgress = true
        scaleStatusCallback = scaleCallback

        writeHandler = Handler(Looper.getMainLooper())

        writeHandler?.removeCallbacksAndMessages(null)

        writeHandler?.postDelayed( {
            scaleStatusCallback!!.invoke(ScaleStatusResult(ScalePeripheralStatus.ERROR, null, "Sending start data to scale timed out"))
            dataExchangeInProgress = false
        } , 5000)

        var startData = ByteArray(5)
        startData[0] = 0x01.toByte()
        var result = writeToCharacteristic(dorvotiaScaleChar, startData, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)

        if(!result) {
            Thread.sleep(2000)
            result = writeToCharacteristic(dorvotiaScaleChar, startData, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
        }
        "Write result was ${result}"
    }

    /**
     * Returns silently if the printer was never started, meaning no callback is stored. Otherwise
     * it uses the same busy guard with a 10 s timeout, clears gattQueue (which drops any unsent
     * chunks) and writes [0, 0, 1, 1, 0]: a single-message header with command byte 0 and an empty
     * payload.
     */
    public fun stopBagTagPrinter() {
        checkPermission()

        if(bagTagPrinterStatusCallback == null) {
            return
        }

        if(!this::dorvotiaPrintChar.isInitialized) {
            throw Exception("Dorvotia Bag Tag Printer connection not available")
        }

        if(dataExchangeInProgress) {
            bagTagPrinterStatusCallback?.invoke(BagTagPrinterStatusResult(BagTagPrinterPeripheralStatus.ERROR, "Write already in progress"))
            return
        }

        Thread.sleep(500)

        dataExchangeInProgress = true

        writeHandler = Handler(Looper.getMainLooper())

        writeHandler?.removeCallbacksAndMessages(null)

        writeHandler?.postDelayed( {
            bagTagPrinterStatusCallback!!.invoke(BagTagPrinterStatusResult(BagTagPrinterPeripheralStatus.ERROR, "Stop bag tag printer request timed out"))
            dataExchangeInProgress = false
        } , 10000)

        gattQueue.clear()

        var stopData = byteArrayOf(0x00.toByte(), 0x00.toByte(), 0x01.toByte(), 0x01.toByte(), 0x00.toByte())
        var result = writeToCharacteristic(dorvotiaPrintChar, stopData, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)

        if(!result) {
            Thread.sleep(2000)
            result = writeToCharacteristic(dorvotiaPrintChar, stopData, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
        }
        "Write result was ${result}"
    }

    /**
     * Five zero bytes stop the reader. Guards and timeout match startBarcodeReader, and nothing
     * happens if the reader was never started.
     */
    @Throws(Exception::class)
    public fun stopBarcodeReader() {
        checkPermission()

        if(barcodeReaderStatusCallback == null) {
            return
        }

        if(!this::dorvotiaBarcodeReaderChar.isInitialized) {
            throw Exception("Dorvotia barcode reader connection not available")
        }

        if(dataExchangeInProgress) {
            barcodeReaderStatusCallback?.invoke(BarcodeReaderStatusResult(BarcodeReaderPeripheralStatus.ERROR, null, "Write already in progress"))
            return
        }

        Thread.sleep(500)

        dataExchangeInProgress = true

        writeHandler = Handler(Looper.getMainLooper())

        writeHandler?.removeCallbacksAndMessages(null)

        writeHandler?.postDelayed( {
            barcodeReaderStatusCallback?.invoke(BarcodeReaderStatusResult(BarcodeReaderPeripheralStatus.ERROR, null, "Sending stop barcode reader timed out"))
            dataExchangeInProgress = false
        } , 5000)

        var stopData = ByteArray(5)
        stopData[0] = 0x00.toByte()
        var result = writeToCharacteristic(dorvotiaBarcodeReaderChar, stopData, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)

        if(!result) {
            Thread.sleep(2000)
            result = writeToCharacteristic(dorvotiaBarcodeReaderChar, stopData, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
        }
        "Write result was ${result}"
    }

    /**
     * Five zero bytes stop the belt with a 5 s timeout; it returns silently if startConveyorBelt
     * never ran.
     */
    public fun stopConveyorBelt() {
        checkPermission()

        if(conveyorBeltStatusCallback == null) {
            return
        }

        if(!this::dorvotiaConveyorBeltChar.isInitialized) {
            throw Exception("Dorvotia conveyor belt connection not available")
        }

        if(dataExchangeInProgress) {
            conveyorBeltStatusCallback?.invoke(ConveyorBeltStatusResult(ConveyorBeltPeripheralStatus.ERROR, null, "Write already in progress"))
            return
        }

        Thread.sleep(500)

        dataExchangeInProgress = true

        writeHandler = Handler(Looper.getMainLooper())

        writeHandler?.removeCallbacksAndMessages(null)

        writeHandler?.postDelayed( {
            conveyorBeltStatusCallback!!.invoke(ConveyorBeltStatusResult(ConveyorBeltPeripheralStatus.ERROR, null, "Sending conveyor belt stop data timed out"))
            dataExchangeInProgress = false
        } , 5000)

        var stopData = ByteArray(5)
        stopData[0] = 0x00.toByte()
        var result = writeToCharacteristic(dorvotiaConveyorBeltChar, stopData, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)

        if(!result) {
            Thread.sleep(2000)
            result = writeToCharacteristic(dorvotiaConveyorBeltChar, stopData, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
        }
        "Write result was ${result}"
    }

    /**
     * Five zero bytes stop the gate with a 5 s timeout; it returns silently if startGate never
     * ran.
     */
    @Throws(Exception::class)
    public fun stopGate() {
        checkPermission()

        if(gateStatusCallback == null) {
            return
        }

        if(!this::dorvotiaGateChar.isInitialized) {
            throw Exception("Dorvotia gate connection not available")
        }

        if(dataExchangeInProgress) {
            gateStatusCallback?.invoke(GateStatusResult(GatePeripheralStatus.ERROR, "Write already in progress"))
            return
        }

        Thread.sleep(500)

        dataExchangeInProgress = true

        writeHandler = Handler(Looper.getMainLooper())

        writeHandler?.removeCallbacksAndMessages(null)

        writeHandler?.postDelayed( {
            gateStatusCallback!!.invoke(GateStatusResult(GatePeripheralStatus.ERROR, "Sending gate stop data timed out"))
            dataExchangeInProgress = false
        } , 5000)

        var stopData = ByteArray(5)
        stopData[0] = 0x00.toByte()
        var result = writeToCharacteristic(dorvotiaGateChar, stopData, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)

        if(!result) {
            Thread.sleep(2000)
            result = writeToCharacteristic(dorvotiaGateChar, stopData, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
        }
        "Write result was ${result}"
    }

    /**
     * Five zero bytes stop the scale with a 5 s timeout; it returns silently if startScale never
     * ran.
     */
    public fun stopScale() {
        checkPermission()

        if(scaleStatusCallback == null) {
            return
        }

        if(!this::dorvotiaScaleChar.isInitialized) {
            throw Exception("Dorvotia Scale connection not available")
        }

        if(dataExchangeInProgress) {
            scaleStatusCallback?.invoke(ScaleStatusResult(ScalePeripheralStatus.ERROR, null, "Write already in progress"))
            return
        }

        Thread.sleep(500)

        dataExchangeInProgress = true

        writeHandler = Handler(Looper.getMainLooper())

        writeHandler?.removeCallbacksAndMessages(null)

        writeHandler?.postDelayed( {
            scaleStatusCallback!!.invoke(ScaleStatusResult(ScalePeripheralStatus.ERROR, null, "Sending scale stop data timed out"))
            dataExchangeInProgress = false
        } , 5000)

        var stopData = ByteArray(5)
        stopData[0] = 0x00.toByte()
        var result = writeToCharacteristic(dorvotiaScaleChar, stopData, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)

        if(!result) {
            Thread.sleep(2000)
            result = writeToCharacteristic(dorvotiaScaleChar, stopData, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
        }
        "Write result was ${result}"
    }

    /**
     * SHA256withRSA check, with the account public key, of the signature read from the appliance
     * over the current sessionData. It returns false on a mismatch, while a badly encoded
     * signature makes verify throw instead.
     */
    private fun verifyingDorvotiaAppliance(signature: ByteArray): Boolean {
        val x509EncodedKeySpec = X509EncodedKeySpec(dorvotiaPublicKey)
        val signingKey = KeyFactory.getInstance("RSA").generatePublic(x509EncodedKeySpec)

        val verifier = Signature.getInstance("SHA256withRSA")
        verifier.initVerify(signingKey)
        verifier.update(sessionData)

        return verifier.verify(signature)
    }

    /**
     * Version-dependent descriptor write that returns true only for status 0. Below Android 13 the
     * legacy boolean call is mapped to 0 or 201; from 13 on, the platform's status code is used. A
     * missing client gives null and therefore false.
     */
    internal fun writeDescriptorToCharacteristic(descriptor: BluetoothGattDescriptor, byteArray: ByteArray): Boolean {
        val status: Int? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            writeDescriptorToCharacteristicLegacy(descriptor, byteArray)
        } else {
            if (ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
                throw SecurityException("Permission denied for BLUETOOTH_CONNECT")
            }
            bluetoothGatt?.writeDescriptor(descriptor, byteArray)
        }
        if (status == null || status != 0) {
            "Bluetooth write failed with status code: ${status}"
            return false
        }
        return true
    }

    // Legacy writes report 0 on success and 201 on failure
    private fun writeDescriptorToCharacteristicLegacy(descriptor: BluetoothGattDescriptor, byteArray: ByteArray): Int {
        if (ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
            throw SecurityException("Permission denied for BLUETOOTH_CONNECT")
        }
        // The legacy API writes the value stored on the descriptor object, so the value is set on
        // it first.
        descriptor.value = byteArray
        val written = bluetoothGatt?.writeDescriptor(descriptor) ?: false
        return if (written) 0 else 201
    }

    /**
     * Version-dependent characteristic write that returns true only for status 0, and false when
     * no client exists. On Android 13 and later the writeType argument is not passed on, and the
     * write always uses WRITE_TYPE_DEFAULT.
     */
    internal fun writeToCharacteristic(characteristic: BluetoothGattCharacteristic, byteArray: ByteArray, writeType: Int): Boolean {
        val status: Int? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            writeToCharacteristicLegacy(characteristic, byteArray, writeType)
        } else {
            if (ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
                throw SecurityException("Permission denied for BLUETOOTH_CONNECT")
            }
            bluetoothGatt?.writeCharacteristic(characteristic, byteArray, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
        }
        if (status == null || status != 0) {
            "Bluetooth write failed with status code: ${status}"
            return false
        }
        return true
    }

    // Legacy writes report 0 on success and 201 on failure
    private fun writeToCharacteristicLegacy(characteristic: BluetoothGattCharacteristic, byteArray: ByteArray, writeType: Int): Int {
        if (ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
            throw SecurityException("Permission denied for BLUETOOTH_CONNECT")
        }
        // The legacy API sends the value and write type stored on the characteristic object, so
        // both are set before the write.
        characteristic.value = byteArray
        characteristic.writeType = writeType
        val written = bluetoothGatt?.writeCharacteristic(characteristic) ?: false
        return if (written) 0 else 201
    }

    /**
     * Rebuilds the RSA public key from dorvotiaPublicKey on every call and encrypts with PKCS#1
     * v1.5 padding; a message longer than the padding allows for the key makes doFinal throw.
     */
    private fun encryptSessionData(message: ByteArray): ByteArray {

        val x509EncodedKeySpec = X509EncodedKeySpec(dorvotiaPublicKey)
        val keyFactory = KeyFactory.getInstance("RSA")

        val signingKey = keyFactory.generatePublic(x509EncodedKeySpec)

        val cipher = Cipher.getInstance("RSA/NONE/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, signingKey)


        return cipher.doFinal(message)
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * AES-CBC with PKCS5 padding under the session key and the current aesIV. The output is the
     * input rounded up to the next multiple of 16, always growing by at least one byte: 20 bytes
     * become 32, and 32 become 48. The IV is not included in the output.
     */
    private fun encryptProcessData(message: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        val key = SecretKeySpec(aesKey?.encoded, "AES")

        val ivSpec = IvParameterSpec(aesIV.toByteArray())
        cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec)

        val cipherText = cipher.doFinal(message)

        return cipherText
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Serialises each element as its key byte, ':', the value bytes, then ','. For example, key 5
     * with value [0x41, 0x42] gives [5, 0x3A, 0x41, 0x42, 0x2C]. All elements are joined, trailing
     * comma included, then AES-encrypted; ':' or ',' bytes inside a value are not escaped.
     */
    private fun packageAndEncryptData(data: DorvotiaDataClass): List<Byte> {
        var dataList = mutableListOf<Byte>()
        for (element in data.dorvotiaData) {
            var byteArray = mutableListOf<Byte>()
            element.value.toCollection(byteArray)
            dataList.add(element.key)
            dataList.addAll(":".toByteArray(Charsets.UTF_8).toList())
            dataList.addAll(byteArray)
            dataList.addAll(",".toByteArray(Charsets.UTF_8).toList())
        }
        var encryptedData = encryptProcessData(dataList.toByteArray())
        return encryptedData.toList()
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Serialises each element as [0, value length, key, value bytes] and AES-encrypts the joined
     * bytes; key 3 with a 2-byte value gives [0, 2, 3, v0, v1]. A length above 255 wraps, since
     * toByte keeps only the low 8 bits (300 becomes 44).
     */
    private fun packageAndEncryptConveyorBeltData(data: DorvotiaDataClass): List<Byte> {
        var dataList = mutableListOf<Byte>()
        for (element in data.dorvotiaData) {
            var byteArray = mutableListOf<Byte>()
            element.value.toCollection(byteArray)
            dataList.add(0x00.toByte())
            dataList.add(byteArray.size.toByte())
            dataList.add(element.key)
            dataList.addAll(byteArray)
        }
        var encryptedData = encryptProcessData(dataList.toByteArray())
        return encryptedData.toList()
    }

    /**
     * Sixteen random bytes from the shared SecureRandom, boxed into an Array<Byte>; callers
     * convert them back with toByteArray.
     */
    private fun generateIV(): Array<Byte> {
        val iv = ByteArray(16)
        secureRandom.nextBytes(iv)
        return iv.toTypedArray()
    }

    private fun checkPermission() {
    }
}
