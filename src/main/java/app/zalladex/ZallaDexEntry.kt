/*
 * Gives one shared entry point that stores the settings passed to initialize, builds themed
 * payment buttons, wraps them in controllers, starts an order confirmation flow and checks
 * installation through AppInstallChecker. The settings are mutable fields on this object, so every
 * caller in the process sees the last values set.
 */
package app.zalladex

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import app.cyvifen.RevolutButtonColors
import com.brivabex.zalladex.api.Environment
import com.brivabex.zalladex.api.OrderCallback
import com.brivabex.zalladex.ui.button.ZallaDexButtonController
import com.brivabex.zalladex.ui.controller.ConfirmationController
import com.brivabex.zalladex.ui.button.ZallaDexButton
import installcheck.AppInstallChecker
import ui.promo.ButtonParams
import ui.promo.CustomerInfo

object ZallaDexEntry {
    var environment: Environment? = null

    var returnUri: Uri? = null
    var merchantPublicKey: String? = null

    /**
     * Stays true until initialize sets it.
     */
    var enabled: Boolean = true

    var listener: CustomerInfo? = null

    fun createButton(context: Context, params: ButtonParams): ZallaDexButton {
        // The light and dark variant modes pick the style, and the themed wrapper applies it, so
        // the button must be built from themedContext.
        val styleResId = RevolutButtonColors.getColorResId(
            params.variantModes.lightMode, params.variantModes.darkMode
        )
        val themedContext = ContextThemeWrapper(
            context,
            styleResId
        )
        return ZallaDexButton(themedContext)
            .also { it.bind(themedContext, params) }
    }

    fun wrapButton(button: ZallaDexButton): ZallaDexButtonController {
        return ZallaDexButtonController(
            (button)
        )
    }

    fun startPayment(
        context: Context,
        orderToken: String,
        lifecycle: Lifecycle,
        callback: OrderCallback
    ) {
        // Builds a new controller on each call and keeps nothing on this object.
        ConfirmationController(context).startOrderFlow(orderToken, lifecycle, callback)
    }

    fun initialize(
        environment: Environment,
        returnUri: Uri,
        merchantPublicKey: String,
        enabled: Boolean,
        listener: CustomerInfo?
    ) {
        this.environment = environment
        this.returnUri = returnUri
        this.merchantPublicKey = merchantPublicKey
        this.enabled = enabled
        // Passing a null listener replaces any earlier one.
        this.listener = listener
    }

    fun isZallaDexInstalled(context: Context): Boolean {
        val packageManager: PackageManager = context.packageManager
        return AppInstallChecker.isInstalled(packageManager)
    }
}
