/*
 * Wraps a continue button so that its click handler runs only while the internet manager reports a
 * connection, and its enabled state combines a caller flag with connectivity. The constructor
 * registers the button with the internet manager, binds the guarded click listener, and tags the
 * button with a listener that reports only the caller flag.
 */
package com.ixtabex.core.utils;

import android.view.View;

import com.ixtabex.core.listener.InternetChangeListener;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.view.custom.ContinueComponent;
import com.ixtabex.mobile.R;

public class ContinueButtonGuard {
    private final ContinueComponent continueButton;
    private boolean enabled = false;

    public ContinueButtonGuard(ContinueComponent continueBtn, View.OnClickListener onContinueClickListener) {
        continueButton = continueBtn;
        InternetActionManager.getExisting().watchView(continueBtn);
        bindClick(continueBtn, onContinueClickListener);
        tagForInternetCheck(continueBtn);
    }


    private boolean isEnabledAndOnline() {
        return enabled && InternetActionManager.getExisting().isInternetAvailable();
    }

    private boolean isEnabledFlag() {
        return enabled;
    }

    private static void invokeIfOnline(View.OnClickListener onContinueClickListener, View v) {
        InternetActionManager internetActionManager = InternetActionManager.getExisting();
        // Clicks made while offline are dropped silently, even if the button is still shown as
        // enabled.
        if (internetActionManager.isInternetAvailable()) {
            onContinueClickListener.onClick(v);
        }
    }

    private void tagForInternetCheck(View continueBtn) {
        ContinueButtonGuard badgeGuard = this;
        // The tagged listener returns the caller flag alone and leaves connectivity out.
        continueBtn.setTag(R.id.internet_view, (InternetChangeListener) () -> badgeGuard.isEnabledFlag());
    }

    private void refreshState() {
        // This is the only place the button's enabled state changes, so it keeps its prior state
        // until the first setEnabled call.
        continueButton.setEnabled(isEnabledAndOnline());
    }

    private void bindClick(View continueBtn, View.OnClickListener onContinueClickListener) {
        continueBtn.setOnClickListener(v -> invokeIfOnline(onContinueClickListener, v));
    }

    public void setEnabled(boolean isEnable) {
        enabled = isEnable;
        refreshState();
    }

}
