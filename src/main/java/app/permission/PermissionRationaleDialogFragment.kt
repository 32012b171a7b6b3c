/*
 * Explains why the notification permission is needed, before it is requested, and runs a callback
 * only on acceptance. Deny just dismisses the dialog. Accept dismisses it and then runs the
 * callback given at construction. The handlers live in a private companion object, and the
 * fragment is passed in explicitly so they can reach its private callback.
 */
package app.permission

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import com.ixtabex.core.view.custom.BaseDialogFragment
import com.ixtabex.mobile.R

class PermissionRationaleDialogFragment(private val onPositiveAction: () -> Unit) : BaseDialogFragment() {

    /**
     * With this constructor the callback does nothing, so the accept button only dismisses the
     * dialog.
     */
    constructor() : this({})

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(activity).apply {
            setTitle(R.string.home_page_upcoming_trips_notification_permission_title)
            setMessage(R.string.home_page_upcoming_trips_notification_permission_message)
            setNegativeButton(R.string.home_page_upcoming_trips_notification_permission_deny) { di, i ->
                onNegativeClick(di, i)
            }
            setPositiveButton(R.string.home_page_upcoming_trips_notification_permission_accept) { di, i ->
                onPositiveClick(this@PermissionRationaleDialogFragment, di, i)
            }
        }.create()

    private companion object {
        private fun onNegativeClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }

        private fun onPositiveClick(fragment: PermissionRationaleDialogFragment, di: DialogInterface, i: Int) {
            di.dismiss()
            fragment.onPositiveAction()
        }
    }
}
