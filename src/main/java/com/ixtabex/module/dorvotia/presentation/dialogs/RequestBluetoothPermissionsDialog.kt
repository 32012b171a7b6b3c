/*
 * Shows a two-button alert asking the user to grant Bluetooth permissions. It dismisses itself and
 * then reports the choice through the positive or negative callback.
 */
package com.ixtabex.module.dorvotia.presentation.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.ixtabex.core.view.custom.BaseDialogFragment
import com.ixtabex.mobile.R

@StabilityInferred(parameters = 0)
class RequestBluetoothPermissionsDialog(
    private val onPositiveAction: () -> Unit,
    private val onNegativeAction: () -> Unit
) : BaseDialogFragment() {

    /**
     * The framework uses this no-argument form when it recreates the fragment. Such an instance
     * has empty callbacks, so pressing a button only dismisses the dialog.
     */
    constructor() : this({}, {})

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(activity).apply {
            setTitle(R.string.dorvotia_bluetooth_permission_request_title)
            setMessage(R.string.dorvotia_bluetooth_permission_request_message)
            setNegativeButton(R.string.home_page_upcoming_trips_notification_permission_deny) { dialog, _ ->
                dialog.dismiss()
                onNegativeAction()
            }
            setPositiveButton(R.string.dorvotia_bluetooth_permission_request_positive_button) { dialog, _ ->
                dialog.dismiss()
                // Runs only after dismiss, in the same order as the negative button.
                onPositiveAction()
            }
        }.create()
}
