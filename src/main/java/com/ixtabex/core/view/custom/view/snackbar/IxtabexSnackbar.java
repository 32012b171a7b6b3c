/*
 * Builds and configures a bottom bar on Material's BaseTransientBottomBar whose content is an
 * inflated IxtabexSnackbarContentLayout. makeFromText walks up from the given view to pick a
 * parent, inflates the layout, and hands it to the base class as both the content and its
 * animation callback. It then sets the message and duration. The setters reach into that same
 * layout's message and action views and return this for chaining. An action click runs the
 * caller's listener before dismissing the bar.
 */
package com.ixtabex.core.view.custom.view.snackbar;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ixtabex.core.utils.ActivityViewUtils;
import com.ixtabex.mobile.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IxtabexSnackbar extends BaseTransientBottomBar<IxtabexSnackbar> {

    /**
     * These match the values of BaseTransientBottomBar's length constants. The Duration IntDef
     * lists these three, but makeFromText's duration parameter is not annotated with it, so any
     * int passes.
     */
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final IxtabexSnackbarContentLayout contentLayout;

    private IxtabexSnackbar(
            @NonNull ViewGroup parent,
            @NonNull IxtabexSnackbarContentLayout content,
            @NonNull com.google.android.material.snackbar.BaseTransientBottomBar.ContentViewCallback contentViewCallback) {
        super(parent, content, contentViewCallback);
        contentLayout = content;
    }

    /**
     * Returns the first CoordinatorLayout found going up, else the content FrameLayout, else the
     * last other FrameLayout passed on the way, which is the highest one. A null view, or a chain
     * with none of these, yields null. For example, a button inside FrameLayout A, inside
     * FrameLayout B, inside a root with no content id, returns B.
     */
    @Nullable private static ViewGroup findSuitableParent(@Nullable View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return (ViewGroup) view;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    return (ViewGroup) view;
                }

                // It's not the content view but we'll use it as our fallback
                fallback = (ViewGroup) view;
            }

            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
        return fallback;
    }

    /**
     * The listener runs before dismiss, so if it throws, the bar stays shown.
     */
    private void dispatchActionClick(View.OnClickListener listener, View view) {
        listener.onClick(view);
        // Now dismiss the Snackbar
        dismiss();
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LENGTH_INDEFINITE, LENGTH_SHORT, LENGTH_LONG})
    public @interface Duration {
    }

    @NonNull
    public static IxtabexSnackbar makeFromResource(@NonNull View view, @StringRes int resId, int duration) {
        return makeFromText(view, view.getResources().getText(resId), duration);
    }

    @NonNull
    public static IxtabexSnackbar makeFromText(
            @Nullable View view, @NonNull CharSequence text, int duration) {
        final ViewGroup parent = findSuitableParent(view);
        // Reached for a null view, or for a hierarchy without a CoordinatorLayout or FrameLayout.
        if (parent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }

        // The layout root must be an IxtabexSnackbarContentLayout, or the cast fails. It is not
        // attached, so the parent only supplies layout params.
        final IxtabexSnackbarContentLayout contentLayout =
                (IxtabexSnackbarContentLayout)
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.ixtabex_snackbar_layout, parent, false);
        // The content layout is passed twice, so the base class calls animateContentIn and
        // animateContentOut on the same view it shows.
        final IxtabexSnackbar
                ixtabexSnackbar = new IxtabexSnackbar(parent, contentLayout, contentLayout);
        ixtabexSnackbar.setMessage(text);
        ixtabexSnackbar.setDuration(duration);
        ixtabexSnackbar.getView().setClickable(false);
        return ixtabexSnackbar;
    }

    @NonNull
    public IxtabexSnackbar setAction(CharSequence text, final View.OnClickListener listener) {
        final Button actionView = contentLayout.getActionView();
        // An empty text or a null listener hides the button and drops its listener, so
        // setAction(null, null) removes an action set earlier.
        if (TextUtils.isEmpty(text) || listener == null) {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
        } else {
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(text);
            // Routed through dispatchActionClick so that each click also dismisses the bar.
            actionView.setOnClickListener(view -> dispatchActionClick(listener, view));
        }
        return this;
    }

    @NonNull
    public IxtabexSnackbar setActionTextColor(@ColorInt int color) {
        final Button actionView = contentLayout.getActionView();
        actionView.setTextColor(color);
        return this;
    }

    @NonNull
    public IxtabexSnackbar setActionTextColors(ColorStateList colors) {
        final Button actionView = contentLayout.getActionView();
        actionView.setTextColor(colors);
        return this;
    }

    @NonNull
    public IxtabexSnackbar setBackgroundTint(@ColorInt int color) {
        // The tint goes to the content layout rather than to getView().
        ActivityViewUtils.tintBackground(contentLayout, color);
        return this;
    }

    @NonNull
    public IxtabexSnackbar setMessageTextColor(@ColorInt int color) {
        final TextView tv = contentLayout.getMessageView();
        tv.setTextColor(color);
        return this;
    }

    @NonNull
    public IxtabexSnackbar setMessageResource(@StringRes int messageId) {
        // The text is resolved through the base class's context at call time; setActionResource
        // does the same for the action label.
        return setMessage(getContext().getText(messageId));
    }

    @NonNull
    public IxtabexSnackbar setMessage(@NonNull CharSequence message) {
        final TextView tv = contentLayout.getMessageView();
        tv.setText(message);
        return this;
    }

    @NonNull
    public IxtabexSnackbar setActionResource(
            @StringRes int actionId,
            final View.OnClickListener listener) {
        return setAction(getContext().getText(actionId), listener);
    }
}
