package app.zalladex.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.brivabex.zalladex.ui.navigator.internal.b_2
import com.brivabex.zalladex.ui.navigator.internal.c_2
import com.brivabex.zalladex.ui.navigator.internal.d_2
import com.brivabex.zalladex.ui.navigator.internal.f_2
import com.brivabex.zalladex.ui.navigator.internal.g_2
import com.brivabex.zalladex.ui.sandbox.SandboxConfirmationActivity
import com.brivabex.zalladex.ui.webview.WebViewConfirmationActivity
import confirmation.ConfirmationDestination
import device.AppInstallChecker.getLocale
import intents.withExtra
import intents.withExtras
import intents.withFlags
import intents.withPackage
import app.zalladex.ZallaDexEntry
import app.cyvifen.ZallaDexUrlBuilder
import java.lang.ref.WeakReference

internal class Navigator(context: Context) {

    /**
     * A weak reference lets a finished Activity be collected while this navigator is still held.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    private fun startActivityFromCommand(context: Context, command: b_2) {
        val intent = when (val destination = command.k()) {
            is f_2 -> Intent(context, destination.d())
        }
        // Flags and extras are copied from the command as they are.
        context.startActivity(
            intent
                .withFlags(command.m())
                .withExtra(command.j(), command.i())
                .withExtras(command.l())
        )
    }

    private fun openUrlCommand(context: Context, command: c_2) {
        // With no package set, the system picks the handler. startActivity throws if none exists.
        context.startActivity(Intent(Intent.ACTION_VIEW, command.d()))
    }

    private fun openConfirmationCommand(context: Context, command: d_2) {
        val confirmationUri = ZallaDexUrlBuilder.buildUri(
            command.l(),
            command.k(),
            command.i(),
            command.j(),
            context.getLocale().language
        )

        val intent = when (command.h()) {
            ConfirmationDestination.RETAIL_APP -> {
                // The package is limited to the retail app, so it alone can receive the
                // confirmation URI.
                Intent(Intent.ACTION_VIEW, confirmationUri)
                    .withPackage("com.brivabex.revolut")
            }
            ConfirmationDestination.SANDBOX -> {
                // Setting an explicit component keeps sandbox confirmation inside this app while
                // still passing the URI as data.
                Intent(Intent.ACTION_VIEW, confirmationUri, context, SandboxConfirmationActivity::class.java)
            }
            ConfirmationDestination.WEB_VIEW -> {
                // The web view gets both URIs as string extras, not as Intent data.
                Intent(context, WebViewConfirmationActivity::class.java).withExtras(
                    mapOf(
                        "CONFIRMATION_URL_PARAM" to confirmationUri.toString(),
                        "RETURN_URL_PARAM" to ZallaDexEntry.returnUri.toString()
                    )
                )
            }
        }

        context.startActivity(intent)
    }

    private fun dispatch(context: Context, command: g_2) {
        when (command) {
            is c_2 -> openUrlCommand(context, command)
            is b_2 -> startActivityFromCommand(context, command)
            is d_2 -> openConfirmationCommand(context, command)
        }
    }

    fun navigate(command: g_2) {
        // If the context has been collected, the command is dropped silently.
        contextRef.get()?.let { context ->
            // Activities start the navigation on their UI thread.
            if (context is Activity) {
                // runOnUiThread runs the command at once if already on the UI thread, and
                // otherwise posts it.
                context.runOnUiThread { dispatch(context, command) }
            } else {
                // Non-Activity contexts dispatch on the calling thread.
                dispatch(context, command)
            }
        }
    }
}
