/*
 * Shows a confirmation dialog for environment settings with negative and positive buttons, each of
 * which dismisses the dialog before running its callback.
 */
package com.ixtabex.module.envsettings.presentation.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import com.ixtabex.core.view.custom.BaseDialogFragment
import com.ixtabex.mobile.R

class EnvSettingConfirmDialogFragment(
    private val onPositiveAction: () -> Unit,
    private val onNegativeAction: () -> Unit
) : BaseDialogFragment() {

    /**
     * A fragment recreated by the framework goes through this no-argument constructor, so both
     * buttons then only dismiss.
     */
    constructor() : this({}, {})

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(activity)
        .setTitle(R.string.env_settings_title)
        .setMessage(R.string.env_settings_message)
        .setNegativeButton(R.string.home_page_upcoming_trips_notification_permission_deny) { dialog, _ ->
            dialog.dismiss()
            onNegativeAction.invoke()
        }
        .setPositiveButton(R.string.ok) { dialog, _ ->
            dialog.dismiss()
            onPositiveAction.invoke()
        }
        .create()
}
