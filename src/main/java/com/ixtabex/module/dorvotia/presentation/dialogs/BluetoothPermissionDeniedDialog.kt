/*
 * Shows a two-button alert after Bluetooth permission has been denied. It dismisses itself first
 * and then passes the user's choice back through one of two callbacks.
 */
package com.ixtabex.module.dorvotia.presentation.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.ixtabex.core.view.custom.BaseDialogFragment
import com.ixtabex.mobile.R

@StabilityInferred(parameters = 0)
class BluetoothPermissionDeniedDialog(
    private val onPositiveAction: () -> Unit,
    private val onNegativeAction: () -> Unit
) : BaseDialogFragment() {

    /**
     * The framework uses this no-argument form when it recreates the fragment. Both callbacks are
     * then empty, so either button only dismisses the dialog.
     */
    constructor() : this({}, {})

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(activity)
            .setTitle(R.string.dorvotia_bluetooth_permission_denied_title)
            .setMessage(R.string.dorvotia_bluetooth_permission_denied_message)
            .setNegativeButton(R.string.home_page_upcoming_trips_notification_permission_deny) { dialog, _ ->
                dialog.dismiss()
                // Runs after dismiss, so the callback acts while the dialog is already closing.
                onNegativeAction()
            }
            .setPositiveButton(R.string.home_page_upcoming_trips_notification_permission_denied_accept) { dialog, _ ->
                dialog.dismiss()
                onPositiveAction()
            }
            .create()
}
