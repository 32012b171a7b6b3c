/*
 * Turns navigation commands into started activities, using a context that is held only weakly.
 * navigate resolves the context and picks the thread. dispatch then routes each command type to
 * its handler: explicit activity launches with flags and extras, plain view intents for browser
 * URIs, and confirmation flows whose target depends on the command's destination. If the context
 * has already been collected, navigate does nothing.
 */
package app.zalladex.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.brivabex.zalladex.ui.navigator.internal.ActivityNavigateCommand
import com.brivabex.zalladex.ui.navigator.internal.BrowserCommand
import com.brivabex.zalladex.ui.navigator.internal.ConfirmationCommand
import com.brivabex.zalladex.ui.navigator.internal.ExplicitActivityDestination
import com.brivabex.zalladex.ui.navigator.internal.NavigationCommand
import com.brivabex.zalladex.ui.sandbox.SandboxConfirmationActivity
import com.brivabex.zalladex.ui.webview.WebViewConfirmationActivity
import confirmation.ConfirmationDestination
import installcheck.AppInstallChecker
import intents.withExtra
import intents.withExtras
import intents.withFlags
import intents.withPackage
import app.zalladex.ZallaDexEntry
import app.cyvifen.ZallaDexUrlBuilder
import java.lang.ref.WeakReference

internal class Navigator(context: Context) {

    /**
     * Weak so the navigator does not keep the context alive, and each navigate call reads it
     * again.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    private fun startActivityFromCommand(context: Context, command: ActivityNavigateCommand) {
        // Builds an explicit intent for the destination's class, then chains the flags, the config
        // extra under its configName and the extras map.
        val intent = when (val destination = command.destination) {
            is ExplicitActivityDestination -> Intent(context, destination.clazz)
        }
        context.startActivity(
            intent
                .withFlags(command.flags)
                .withExtra(command.configName, command.config)
                .withExtras(command.extras)
        )
    }

    private fun openUrlCommand(context: Context, command: BrowserCommand) {
        context.startActivity(Intent(Intent.ACTION_VIEW, command.uri))
    }

    private fun openConfirmationCommand(context: Context, command: ConfirmationCommand) {
        // The URI carries both tokens, the public key, the shipping flag and the language of the
        // context's locale.
        val confirmationUri = ZallaDexUrlBuilder.buildUri(
            command.token,
            command.sessionToken,
            command.publicKey,
            command.requestShipping,
            AppInstallChecker.getLocale(context).language
        )

        val intent = when (command.destination) {
            ConfirmationDestination.RETAIL_APP -> {
                // Restricted to one package, so only that app can resolve the view intent.
                Intent(Intent.ACTION_VIEW, confirmationUri)
                    .withPackage("com.brivabex.revolut")
            }
            ConfirmationDestination.SANDBOX -> {
                Intent(Intent.ACTION_VIEW, confirmationUri, context, SandboxConfirmationActivity::class.java)
            }
            ConfirmationDestination.WEB_VIEW -> {
                // The web view screen receives the confirmation and return URIs as strings under
                // fixed extra keys.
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

    private fun dispatch(context: Context, command: NavigationCommand) {
        when (command) {
            is BrowserCommand -> openUrlCommand(context, command)
            is ActivityNavigateCommand -> startActivityFromCommand(context, command)
            is ConfirmationCommand -> openConfirmationCommand(context, command)
        }
    }

    fun navigate(command: NavigationCommand) {
        contextRef.get()?.let { context ->
            // Activities start the navigation on their UI thread.
            if (context is Activity) {
                // runOnUiThread runs the dispatch at once when already on the UI thread and
                // otherwise posts it. Contexts that are not activities dispatch on the calling
                // thread.
                context.runOnUiThread { dispatch(context, command) }
            } else {
                dispatch(context, command)
            }
        }
    }
}
