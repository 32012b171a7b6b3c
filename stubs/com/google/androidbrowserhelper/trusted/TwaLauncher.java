// Stands in for Android Browser Helper's TwaLauncher (com.google.androidbrowserhelper:androidbrowserhelper),
// which the Auth0 SDK's web login creates: Maven Central has only 2.0.0, without the 5-argument launch()
// that Auth0 2.10.2 calls, and 2.4.0 is only on Google's Maven, out of reach here. Only the members the
// SDK calls: no browser here serves Trusted Web Activities, so launch() opens the page the
// fallback's way, and the fallback opens it as a Custom Tab.
package com.google.androidbrowserhelper.trusted;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.trusted.TrustedWebActivityIntentBuilder;

import com.google.androidbrowserhelper.trusted.splashscreens.SplashScreenStrategy;

public class TwaLauncher {

    /** How a page is opened when it cannot be opened as a Trusted Web Activity. */
    public interface FallbackStrategy {
        void launch(Context context, TrustedWebActivityIntentBuilder twaBuilder, @Nullable String providerPackage,
                @Nullable Runnable completionCallback);
    }

    /** Opens the page in a Custom Tab of the browser (of the given package, if any). */
    public static final FallbackStrategy CCT_FALLBACK_STRATEGY = (context, twaBuilder, providerPackage, completionCallback) -> {
        Intent intent = new CustomTabsIntent.Builder().build().intent;
        intent.setData(twaBuilder.getUri());
        if (providerPackage != null) {
            intent.setPackage(providerPackage);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (completionCallback != null) {
            completionCallback.run();
        }
    };

    private final Context context;

    public TwaLauncher(Context context) {
        this.context = context;
    }

    public void launch(TrustedWebActivityIntentBuilder twaBuilder, @Nullable CustomTabsCallback customTabsCallback,
            @Nullable SplashScreenStrategy splashScreenStrategy, @Nullable Runnable completionCallback,
            FallbackStrategy fallbackStrategy) {
        fallbackStrategy.launch(context, twaBuilder, null, completionCallback);
    }

    /** Nothing is bound by launch(), so nothing is left to release. */
    public void destroy() {
    }
}
