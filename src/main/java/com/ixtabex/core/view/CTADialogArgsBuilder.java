package com.ixtabex.core.view;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * Arguments of a CTADialogFragment: icon, title, message, the texts of its two buttons, an
 * optional extra layout, and whether it has a close icon and can be cancelled.
 */
public class CTADialogArgsBuilder {
    static final String ARG_ICON = "cta_icon";
    static final String ARG_TITLE = "cta_title";
    static final String ARG_MESSAGE = "cta_message";
    static final String ARG_PRIMARY_TEXT = "cta_primary_text";
    static final String ARG_SECONDARY_TEXT = "cta_secondary_text";
    static final String ARG_SHOW_CLOSE = "cta_show_close";
    static final String ARG_CANCELABLE = "cta_cancelable";
    static final String ARG_LAYOUT = "cta_layout";

    @DrawableRes
    private int icon;
    @Nullable
    private String title;
    @Nullable
    private String message;
    @StringRes
    private int primaryText;
    @StringRes
    private int secondaryText;
    private boolean showCloseButton = true;
    private boolean cancelable = true;
    @LayoutRes
    private int layoutRes;

    public CTADialogArgsBuilder setIcon(@DrawableRes int icon) {
        this.icon = icon;
        return this;
    }

    public CTADialogArgsBuilder setIconRes(@DrawableRes int icon) {
        return setIcon(icon);
    }

    public CTADialogArgsBuilder setTitle(@Nullable String title) {
        this.title = title;
        return this;
    }

    public CTADialogArgsBuilder setTitle(@NonNull Resources resources, @StringRes int title) {
        return setTitle(resources.getString(title));
    }

    public CTADialogArgsBuilder setMessage(@Nullable String message) {
        this.message = message;
        return this;
    }

    public CTADialogArgsBuilder setDescription(@NonNull Resources resources, @StringRes int description) {
        return setMessage(resources.getString(description));
    }

    /**
     * Text of the first button, the one that reports button 1.
     */
    public CTADialogArgsBuilder setButtonText(@StringRes int text) {
        this.primaryText = text;
        return this;
    }

    public CTADialogArgsBuilder setPositiveButton(@StringRes int text) {
        return setButtonText(text);
    }

    public CTADialogArgsBuilder setUpgradeText(@StringRes int text) {
        return setButtonText(text);
    }

    /**
     * Text of the second button, the one that reports button 2; without it there is no second
     * button.
     */
    public CTADialogArgsBuilder setContinueText(@StringRes int text) {
        this.secondaryText = text;
        return this;
    }

    public CTADialogArgsBuilder setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return this;
    }

    public CTADialogArgsBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Extra layout shown above the buttons; the dialog hands it to initCustomView.
     */
    public CTADialogArgsBuilder setLayoutRes(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public Bundle build() {
        final Bundle bundle = new Bundle();
        bundle.putInt(ARG_ICON, icon);
        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_MESSAGE, message);
        bundle.putInt(ARG_PRIMARY_TEXT, primaryText);
        bundle.putInt(ARG_SECONDARY_TEXT, secondaryText);
        bundle.putBoolean(ARG_SHOW_CLOSE, showCloseButton);
        bundle.putBoolean(ARG_CANCELABLE, cancelable);
        bundle.putInt(ARG_LAYOUT, layoutRes);
        return bundle;
    }
}
