/*
 * Shows a DialogFragment only while the observed lifecycle is resumed, holding back a request made
 * while paused until the next onResume. It must be added as a lifecycle observer to work. Until
 * the first onResume, show only stores the dialog. Just one pending dialog is kept: a later
 * request replaces it, and onDestroy drops it.
 */
package com.ixtabex.module.common

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DialogFragmentSafeHelper(
    val context: FragmentActivity
) : DefaultLifecycleObserver {

    private var isAvailable = false
    private var pendingDialog: Pair<androidx.fragment.app.DialogFragment, String?>? = null

    fun show(dialogFragment: androidx.fragment.app.DialogFragment, tag: String? = null) {
        if (isAvailable) {
            dialogFragment.show(context.supportFragmentManager, tag)
        } else {
            pendingDialog = dialogFragment to tag
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        isAvailable = true
        pendingDialog?.let { pd ->
            // The deferred dialog is shown once only
            pendingDialog = null
            // Going back through show rereads isAvailable, which is already true at this point.
            show(pd.first, pd.second)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        isAvailable = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        pendingDialog = null
    }
}
