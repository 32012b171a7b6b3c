/*
 * Asks an activity for write-external-storage access. Above SDK 29 the granted callback runs at
 * once; otherwise the activity's permission check result goes to one of the two callbacks.
 */
package com.ixtabex.module.common.utils

import android.Manifest
import com.ixtabex.core.view.base.BaseIxtaBexActivity

fun BaseIxtaBexActivity.checkExternalWritePermission(
    onPermissionGranted: () -> Unit,
    onPermissionDenied: () -> Unit
) {
    // The check is strictly greater, so API 29 itself still goes through the permission request.
    if (sdkGreaterThan29) {
        onPermissionGranted()
        return
    }
    checkPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        object : BaseIxtaBexActivity.PermissionCallback {
            override fun onAccessGranted() {
                onPermissionGranted()
            }

            override fun onAccessDenied() {
                onPermissionDenied()
            }
        }
    )
}
