package app.zalladex

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.LifecycleOwner
import app.cyvifen.RevolutButtonColors
import com.brivabex.zalladex.api.f_2
import com.brivabex.zalladex.ui.button.ZallaDexButton
import com.brivabex.zalladex.ui.button.c_2
import installcheck.AppInstallChecker
import ui.promo.ButtonParams
import ui.promo.CustomerInfo

object ZallaDexEntry {
    var environment: f_2? = null

    var returnUri: Uri? = null
    var merchantPublicKey: String? = null

    var enabled: Boolean = true

    var listener: CustomerInfo? = null

    /**
     * The button is built on a context themed with the style chosen from the params' variant and
     * mode, then given the same themed context and params.
     */
    fun createButton(context: Context, params: ButtonParams): ZallaDexButton {
        val styleResId = RevolutButtonColors.getColorResId(
            params.variantModesValue.variant, params.variantModesValue.mode
        )
        val themedContext = ContextThemeWrapper(
            context,
            styleResId
        )
        return ZallaDexButton(themedContext)
            .also { it.B(themedContext, params) }
    }

    fun ZallaDexButton.wrapButton(): c_2 {
        return c_2(
            (this)
        )
    }

    /**
     * Each call builds a new controller from the context, then hands it the token, lifecycle and
     * callback.
     */
    fun startPayment(
        context: Context,
        orderToken: String,
        lifecycle: LifecycleOwner,
        callback: com.brivabex.zalladex.api.c_2
    ) {
        com.brivabex.zalladex.ui.controller.a_2(context).n(orderToken, lifecycle, callback)
    }

    /**
     * Overwrites all five fields, so a second call replaces the earlier settings. Until the first
     * call, environment, returnUri and merchantPublicKey are null and enabled is true.
     */
    fun initialize(
        environment: f_2,
        returnUri: Uri,
        merchantPublicKey: String,
        enabled: Boolean,
        listener: CustomerInfo?
    ) {
        this.environment = environment
        this.returnUri = returnUri
        this.merchantPublicKey = merchantPublicKey
        this.enabled = enabled
        this.listener = listener
    }

    /**
     * Delegates the check to AppInstallChecker using this context's package manager.
     */
    fun isZallaDexInstalled(context: Context): Boolean {
        val packageManager: PackageManager = context.packageManager
        return AppInstallChecker.isInstalled(packageManager)
    }
}
