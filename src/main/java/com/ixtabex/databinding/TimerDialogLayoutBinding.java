/*
 * Wraps the timer dialog layout, a LinearLayout root holding title, message and timer TextViews.
 * Both inflate overloads create the view without attaching it, optionally add it to the parent,
 * and then pass it to bind. bind finds the three children by id and, if one is absent, throws a
 * NullPointerException naming it before any instance exists.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.mobile.R;

public final class TimerDialogLayoutBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView timerDialogMessage;

    @NonNull
    public final TextView timerDialogTimerView;

    @NonNull
    public final TextView timerDialogTitle;

    private TimerDialogLayoutBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextView timerDialogMessage,
                                     @NonNull TextView timerDialogTimerView,
                                     @NonNull TextView timerDialogTitle) {
        this.rootView = rootView;
        this.timerDialogMessage = timerDialogMessage;
        this.timerDialogTimerView = timerDialogTimerView;
        this.timerDialogTitle = timerDialogTitle;
    }

    /**
     * Returns the root typed as LinearLayout; getRoot returns the same object as a plain View.
     */
    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order message, timer view, title, so when several are absent the message
     * id is the one reported. rootView must also be a LinearLayout for the cast in the return to
     * succeed.
     */
    @NonNull
    public static TimerDialogLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break from this labeled block skips the return and reaches the throw; only a complete
        // set of views returns from within it.
        missingId: {
            id = R.id.timer_dialog_message;
            TextView timerDialogMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (timerDialogMessage == null) {
                break missingId;
            }

            id = R.id.timer_dialog_timer_view;
            TextView timerDialogTimerView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (timerDialogTimerView == null) {
                break missingId;
            }

            id = R.id.timer_dialog_title;
            TextView timerDialogTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (timerDialogTitle == null) {
                break missingId;
            }

            return new TimerDialogLayoutBinding((LinearLayout) rootView, timerDialogMessage,
                    timerDialogTimerView, timerDialogTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TimerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left detached and gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.timer_dialog_layout, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        // The view is added before bind runs, so a missing child still throws after the view is in
        // the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
