package com.ixtabex.module.dorvotia.domain.usecases

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Use case to check for both:
 *  1) Bluetooth being enabled
 *  2) All relevant runtime permissions being granted:
 *     - INTERNET
 *     - BLUETOOTH_SCAN, BLUETOOTH_CONNECT (Android 12+)
 *     - BLUETOOTH, BLUETOOTH_ADMIN (older SDKs)
 */
class CheckDorvotiaPermissionsUseCase @Inject constructor(
    @ApplicationContext
    val appContext: Context,
) {

    /**
     * Returns an [DorvotiaPermissionState] indicating:
     *  - [DorvotiaPermissionState.BluetoothDisabled] if Bluetooth is off.
     *  - [DorvotiaPermissionState.MissingPermission] if permissions are missing.
     *  - [DorvotiaPermissionState.PermissionsGranted] if everything is good.
     */
    operator fun invoke(): DorvotiaPermissionState {
        // 1) Check if the device supports Bluetooth & if it's enabled:
        val bluetoothManager = appContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // A device without Bluetooth gives a null adapter, which is treated the same as Bluetooth
        // turned off.
        val bluetoothAdapter: BluetoothAdapter? = bluetoothManager.adapter
        // Bluetooth state is checked before permissions, so a disabled adapter hides any missing
        // permissions.
        if (bluetoothAdapter?.isEnabled != true) {
            return DorvotiaPermissionState.BluetoothDisabled
        }

        // 2) Check all required permissions
        val missingPerms = requiredPermissions.filter { permission ->
            ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_DENIED
        }

        // 3) If any are missing, return a "MissingPermission" state listing them.
        return if (missingPerms.isNotEmpty()) {
            // Only the denied permissions are listed, in the order of requiredPermissions.
            DorvotiaPermissionState.MissingPermission(missingPerms)
        } else {
            // 4) Everything is set
            DorvotiaPermissionState.PermissionsGranted
        }
    }

    /**
     * Hierarchy representing the possible states after checking
     * permissions and Bluetooth.
     */
    sealed class DorvotiaPermissionState {
        /**
         * The device is missing Bluetooth altogether or has it turned off.
         */
        object BluetoothDisabled : DorvotiaPermissionState()

        /**
         * Some permissions are missing.
         */
        data class MissingPermission(
            val permissions: List<String>
        ) : DorvotiaPermissionState()

        /**
         * All required permissions are granted and Bluetooth is enabled.
         */
        object PermissionsGranted : DorvotiaPermissionState()
    }

    /**
     * The list is chosen once from the running SDK level, so it stays the same for the life of the
     * process.
     */
    companion object {
        /**
         * Permissions to check; includes BLUETOOTH_SCAN / CONNECT if API >= 31.
         */
        val requiredPermissions: List<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From API 31 the scan and connect permissions replace BLUETOOTH and
                // BLUETOOTH_ADMIN, so the older pair is not checked here.
                listOf(
                    Manifest.permission.INTERNET,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN
                )
            } else {
                // For Android < 12, older permissions
                listOf(Manifest.permission.INTERNET, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
            }
    }
}
