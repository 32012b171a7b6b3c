package com.brivabex.zalladex.api;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.brivabex.zalladex.ui.button.ZallaDexButton;

import com.ixtabex.mobile.R;

import ui.promo.ButtonParams;
import ui.promo.CustomerInfo;
import ui.promo.PromoBannerParams;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Factory to produce ZallaDexWidget.
 */
public interface ZallaDexWidgetFactory {

    /**
     * Checks if Revolut Pay is available for this device.
     *
     * @return {@code true} if Revolut Pay is available for this device.
     */
    boolean isAvailable(@NonNull Context context);

    /**
     * Creates new ZallaDexButton.
     *
     * @param context      current context.
     * @param buttonParams parameters needed to setup the button. See {@link ButtonParams}.
     * @return Revolut Pay Button.
     */
    @NonNull
    ZallaDexButton createPayButton(@NonNull Context context,
                                     @NonNull ButtonParams buttonParams);

    /**
     * Need to be called for the widget initialization.
     *
     * @param context           current context.
     * @param merchantId        identifier of the merchant.
     * @param lifecycleOwner    current lifecycle owner.
     * @param orderCallback     the callback to notify about order completion or failure.
     */
    void initialize(@NonNull Context context,
                    @NonNull String merchantId,
                    @NonNull final LifecycleOwner lifecycleOwner,
                    @NonNull final OrderCallback orderCallback);

    /**
     * Start the checkout process.
     */
    void startCheckout(@NonNull Environment environment,
                       @NonNull Uri returnUri,
                       @NonNull String orderToken,
                       boolean darkModeEnabled,
                       @Nullable CustomerInfo customerInfo);

    /**
     * Provide promotional banner.
     *
     * @param context             context implementation used for getting theme and localized resources.
     * @param promoBannerParams   additional parameters needed to setup the Revolut Pay promotional banner. See {@link PromoBannerParams}.
     * @param themeResId          optional theme override.
     * @return configured promotional banner.
     */
    @NonNull
    View providePromotionalBannerWidget(@NonNull Context context,
                                        @NonNull PromoBannerParams promoBannerParams,
                                        int themeResId);

    /**
     * Static helper that fills in defaulted arguments for providePromotionalBannerWidget.
     */
    public static final class WidgetFactoryDefaults {

        /**
         * Bit 4 of mask marks themeResId as omitted; obj must be null, since super calls with
         * defaults are rejected.
         */
        public static View providePromotionalBannerWidget(
                ZallaDexWidgetFactory this_,
                Context context,
                PromoBannerParams promoBannerParams,
                int themeResId,
                int mask,
                Object obj) {
            // A non-null obj signals a super call with default arguments, which this target cannot
            // dispatch.
            if (obj != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: providePromotionalBannerWidget");
            }
            // When bit 4 is set, the passed themeResId is ignored and the library banner style is
            // used instead; otherwise the caller's value passes through unchanged.
            return this_.providePromotionalBannerWidget(context, promoBannerParams, (mask & 4) != 0 ? R.style.ZallaDex_ZallaDexBanner : themeResId);
        }
    }
}
