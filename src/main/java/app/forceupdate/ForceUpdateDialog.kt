/*
 * Builds a non-cancelable alert that asks the user to update the app, and can send them to the
 * store listing. create connects each button to its ForceUpdateAnalytics click event, then shows
 * the dialog and records the shown event, so the dialog it returns is already on screen. openStore
 * tries the store app link first and falls back to the web listing.
 */
package app.forceupdate

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import com.ixtabex.MainActivity
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.mobile.R

object ForceUpdateDialog {
    private fun openStore(activity: Activity) {
        val packageName = activity.packageName
        val uri = Uri.parse("market://details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        val packageManager = activity.packageManager
        // If neither the store scheme nor the web URL resolves to an activity, nothing is launched
        // and no error is raised.
        if (intent.resolveActivity(packageManager) != null) {
            activity.startActivity(intent)
        } else {
            val url = "https://play.google.com/store/apps/details?id=$packageName"
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (intent.resolveActivity(packageManager) != null) {
                activity.startActivity(intent)
            }
        }
    }

    fun create(
        activity: MainActivity,
        analyticsTracker: AnalyticsTracker,
        onDismiss: Boolean,
    ): AlertDialog {
        // With setCancelable(false), back presses and outside taps cannot close the dialog, so the
        // two buttons are the only way to close it.
        return AlertDialog.Builder(activity)
            .setTitle(R.string.force_upgrade_title)
            .setMessage(R.string.force_upgrade_message)
            .setCancelable(false)
            .setNegativeButton(R.string.force_upgrade_dismiss) { dialogInterface, _ ->
                ForceUpdateAnalytics.trackDismissClick(analyticsTracker)
                dialogInterface.dismiss()

                // Navigation home happens only when onDismiss is true; otherwise the button just
                // closes the dialog.
                if (onDismiss) {
                    activity.openHomeScreen()
                }
            }
            .setPositiveButton(R.string.force_upgrade_confirm) { dialogInterface, _ ->
                ForceUpdateAnalytics.trackUpgradeClick(analyticsTracker)
                dialogInterface.dismiss()
                openStore(activity)
            }
            .create()
            .apply {
                show()
                val message = activity.getString(R.string.force_upgrade_message)
                ForceUpdateAnalytics.trackAlertShown(analyticsTracker, message)
            }
    }
}
