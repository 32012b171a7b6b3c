package com.ixtabex.core.view;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.view.custom.view.snackbar.IxtabexSnackbar;
import com.ixtabex.mobile.R;

import java.lang.ref.WeakReference;

/**
 * Shows short messages at the bottom of the screen through IxtabexSnackbar. A null view, or a
 * view that is no longer attached, falls back to the root view of the activity in front, so
 * dialogs and helpers without a view of their own can still show a message. Durations are the
 * IxtabexSnackbar (and Snackbar) LENGTH_ values; messages without one stay LENGTH_LONG.
 */
public final class SnackbarHelper {

    /**
     * Root view of the activity in front, set while that activity is resumed.
     */
    private static WeakReference<View> defaultView = new WeakReference<>(null);

    private SnackbarHelper() {
    }

    /**
     * Called by the activity in front when it resumes; messages without a view go to this root.
     */
    public static void setDefaultView(@Nullable View rootView) {
        defaultView = new WeakReference<>(rootView);
    }

    /**
     * Called when the activity pauses; only its own root is cleared, so a newer activity that
     * already set its root keeps it.
     */
    public static void clearDefaultView(@Nullable View rootView) {
        if (defaultView.get() == rootView) {
            defaultView = new WeakReference<>(null);
        }
    }

    public static void show(@Nullable View view, @StringRes int message) {
        showResource(view, message, IxtabexSnackbar.LENGTH_LONG, false);
    }

    public static void show(@Nullable View view, @Nullable CharSequence message) {
        show(new MessageBarBuilder(view, message).build());
    }

    public static void show(@Nullable View view, @StringRes int message, int duration) {
        showResource(view, message, duration, false);
    }

    public static void show(@Nullable View view, @Nullable CharSequence message, int duration) {
        show(new MessageBarBuilder(view, message).setDuration(duration).build());
    }

    /**
     * Shows a message built by MessageBarBuilder or SnackbarBuilder; an empty message shows
     * nothing.
     */
    public static void show(@NonNull MessageBar messageBar) {
        if (TextUtils.isEmpty(messageBar.message)) {
            return;
        }
        final View anchor = resolveView(messageBar.view);
        if (anchor == null) {
            LogUtils2.logWarning("No view to show the message on");
            return;
        }
        final CharSequence text;
        if (TextUtils.isEmpty(messageBar.title)) {
            text = messageBar.message;
        } else {
            // The title is a bold first line above the message.
            final SpannableStringBuilder builder = new SpannableStringBuilder(messageBar.title);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append('\n').append(messageBar.message);
            text = builder;
        }
        final IxtabexSnackbar snackbar;
        try {
            snackbar = IxtabexSnackbar.makeFromText(anchor, text, messageBar.duration);
        } catch (IllegalArgumentException e) {
            LogUtils2.logException(e);
            return;
        }
        if (messageBar.error) {
            snackbar.setBackgroundTint(ContextCompat.getColor(anchor.getContext(), R.color.palette_error_red));
        }
        // The log gets the masked copy when there is one, so personal data shown on screen is not
        // written to it.
        LogUtils2.logInfo("Message shown: " + (messageBar.maskedMessage != null
                ? messageBar.maskedMessage : messageBar.message));
        snackbar.show();
    }

    public static void showError(@Nullable View view, @StringRes int message) {
        showResource(view, message, IxtabexSnackbar.LENGTH_LONG, true);
    }

    public static void showError(@Nullable View view, @Nullable String message) {
        show(new MessageBarBuilder(view, message).setError(true).build());
    }

    public static void showMessage(@Nullable View view, @StringRes int message) {
        show(view, message);
    }

    public static void showMessage(@Nullable View view, @Nullable String message) {
        show(view, message);
    }

    public static void showMessage(@Nullable View view, @StringRes int message, int duration) {
        show(view, message, duration);
    }

    public static void showMessage(@Nullable View view, @Nullable String message, int duration) {
        show(view, message, duration);
    }

    public static void showMessageResId(@Nullable View view, @StringRes int message) {
        show(view, message);
    }

    public static void showMessageWithDuration(@Nullable View view, @StringRes int message, int duration) {
        show(view, message, duration);
    }

    public static void showSnackbar(@Nullable View view, @StringRes int message, int duration) {
        show(view, message, duration);
    }

    public static void showSnackbar(@Nullable View view, @Nullable String message, int duration) {
        show(view, message, duration);
    }

    public static void showSnackbarError(@Nullable View view, @Nullable String message) {
        showError(view, message);
    }

    public static void showSnackbarMessage(@Nullable View view, @Nullable String message) {
        show(view, message);
    }

    public static void showSnackbarMessageRes(@Nullable View view, @StringRes int message) {
        show(view, message);
    }

    public static void showSnackbarMessageWithDuration(@Nullable View view, @Nullable String message, int duration) {
        show(view, message, duration);
    }

    public static void showSnackbarShort(@Nullable View view, @Nullable String message) {
        show(view, message, IxtabexSnackbar.LENGTH_SHORT);
    }

    public static void showText(@Nullable View view, @Nullable String message) {
        show(view, message);
    }

    public static void showTextWithDuration(@Nullable View view, @Nullable String message, int duration) {
        show(view, message, duration);
    }

    /**
     * The string is read from the resources of the view it is shown on, so a null view still
     * works through the default root.
     */
    private static void showResource(@Nullable View view, @StringRes int message, int duration, boolean error) {
        final View anchor = resolveView(view);
        if (anchor == null) {
            LogUtils2.logWarning("No view to show message " + message + " on");
            return;
        }
        show(new MessageBarBuilder(anchor, anchor.getResources().getText(message))
                .setDuration(duration)
                .setError(error)
                .build());
    }

    /**
     * The given view when it is attached to a window, otherwise the root of the activity in
     * front.
     */
    @Nullable
    private static View resolveView(@Nullable View view) {
        if (view != null && view.isAttachedToWindow()) {
            return view;
        }
        final View fallback = defaultView.get();
        return fallback != null ? fallback : view;
    }

    /**
     * One message with its optional title and the masked copy that stands for it outside the
     * screen.
     */
    public static final class MessageBar {
        @Nullable
        private final View view;
        @Nullable
        private final CharSequence message;
        @Nullable
        private final CharSequence title;
        @Nullable
        private final CharSequence maskedMessage;
        private final int duration;
        private final boolean error;

        MessageBar(@Nullable View view, @Nullable CharSequence message, @Nullable CharSequence title,
                   @Nullable CharSequence maskedMessage, int duration, boolean error) {
            this.view = view;
            this.message = message;
            this.title = title;
            this.maskedMessage = maskedMessage;
            this.duration = duration;
            this.error = error;
        }
    }

    public static class MessageBarBuilder {
        @Nullable
        private final View view;
        @Nullable
        private final CharSequence message;
        @Nullable
        private CharSequence title;
        @Nullable
        private CharSequence maskedMessage;
        private int duration = IxtabexSnackbar.LENGTH_LONG;
        private boolean error;

        public MessageBarBuilder(@Nullable View view, @Nullable CharSequence message) {
            this.view = view;
            this.message = message;
        }

        public MessageBarBuilder setTitle(@Nullable CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * Copy of the message with personal data replaced, used wherever the message is recorded.
         */
        public MessageBarBuilder setMaskedMessage(@Nullable CharSequence maskedMessage) {
            this.maskedMessage = maskedMessage;
            return this;
        }

        public MessageBarBuilder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public MessageBarBuilder setError(boolean error) {
            this.error = error;
            return this;
        }

        public MessageBar build() {
            return new MessageBar(view, message, title, maskedMessage, duration, error);
        }
    }

    /**
     * Builder whose detail line is the masked copy of the message.
     */
    public static class SnackbarBuilder extends MessageBarBuilder {

        public SnackbarBuilder(@Nullable View view, @Nullable CharSequence message) {
            super(view, message);
        }

        public SnackbarBuilder setDetail(@Nullable CharSequence detail) {
            setMaskedMessage(detail);
            return this;
        }
    }
}
