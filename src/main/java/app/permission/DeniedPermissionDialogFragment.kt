/*
 * Shows an alert dialog saying the notification permission was denied, and runs a callback only
 * when the user accepts. The Deny button just dismisses the dialog. The accept button dismisses
 * the dialog first and then runs the callback given at construction. The click handlers sit in a
 * private companion object, so the positive handler receives the fragment as an argument to reach
 * its private callback.
 */
package app.permission

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import com.ixtabex.core.view.custom.BaseDialogFragment
import com.ixtabex.mobile.R

class DeniedPermissionDialogFragment(private val onPositiveAction: () -> Unit) : BaseDialogFragment() {

    /**
     * With this constructor the callback does nothing, so the accept button only dismisses the
     * dialog.
     */
    constructor() : this({})

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(activity)
            .setTitle(R.string.home_page_upcoming_trips_notification_permission_title)
            .setMessage(R.string.home_page_upcoming_trips_notification_permission_denied_message)
            .setNegativeButton(R.string.home_page_upcoming_trips_notification_permission_deny) { di, i ->
                onNegativeClick(di, i)
            }
            .setPositiveButton(R.string.home_page_upcoming_trips_notification_permission_denied_accept) { di, i ->
                onPositiveClick(this, di, i)
            }
            .create()

    private companion object {
        private fun onNegativeClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }

        private fun onPositiveClick(fragment: DeniedPermissionDialogFragment, di: DialogInterface, i: Int) {
            di.dismiss()
            // The callback runs after dismiss, so any screen it opens appears once the dialog is
            // already closing.
            fragment.onPositiveAction()
        }
    }
}
