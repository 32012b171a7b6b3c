/*
 * Exposes the SDK through extension functions on the host type. createZallaDexSdk returns an
 * anonymous factory whose methods forward to ZallaDexEntry, except the banner method, which builds
 * its view here. Checkout setup comes in through startCheckout and the per-order payment through
 * initialize. The factory keeps no state of its own.
 */
package com.brivabex.zalladex.api

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.LifecycleOwner
import app.zalladex.ZallaDexEntry
import com.brivabex.zalladex.di.DependencyContainer
import com.brivabex.zalladex.ui.button.ZallaDexButton
import com.brivabex.zalladex.ui.promo_widget.PromoBannerView
import revolut.RevolutPayHost
import ui.promo.ButtonParams
import ui.promo.CustomerInfo
import ui.promo.PromoBannerParams

fun RevolutPayHost.prepare() {
}

/**
 * Every call returns a new wrapper. All of them delegate to the shared ZallaDexEntry.instance.
 */
fun RevolutPayHost.createZallaDexSdk(): ZallaDexWidgetFactory {
    return object : ZallaDexWidgetFactory {
        override fun isAvailable(context: Context): Boolean =
            ZallaDexEntry.isZallaDexInstalled(context)

        override fun initialize(
            context: Context,
            orderToken: String,
            lifecycle: LifecycleOwner,
            callback: OrderCallback,
        ) {
            // Only the owner's Lifecycle is passed on, not the owner itself.
            ZallaDexEntry.startPayment(context, orderToken, lifecycle.lifecycle, callback)
        }

        override fun startCheckout(
            environment: Environment,
            returnUri: Uri,
            merchantPublicKey: String,
            useLegacyCheckout: Boolean,
            customerInfo: CustomerInfo?,
        ) {
            // startCheckout only passes its arguments on to ZallaDexEntry's initialize; it does
            // not itself start a payment.
            ZallaDexEntry.initialize(
                environment,
                returnUri,
                merchantPublicKey,
                useLegacyCheckout,
                customerInfo
            )
        }

        override fun providePromotionalBannerWidget(
            context: Context,
            params: PromoBannerParams,
            themeId: Int,
        ): View {
            // Both fields live on the global DependencyContainer, so each banner call overwrites
            // them for every user. The application context is stored rather than the caller's, so
            // no Activity is held there.
            DependencyContainer.applicationContext = context.applicationContext
            DependencyContainer.flags = themeId
            // The wrapper applies themeId to this view alone, while the caller's context keeps its
            // own theme.
            val promoBanner = PromoBannerView(
                ContextThemeWrapper(context, themeId)
            )
            // The presenter is set up with params before the view is returned, so the caller gets
            // a ready banner.
            promoBanner.initPresenter(params)
            return promoBanner
        }

        override fun createPayButton(context: Context, params: ButtonParams): ZallaDexButton {
            return ZallaDexEntry.createButton(context, params)
        }
    }
}
