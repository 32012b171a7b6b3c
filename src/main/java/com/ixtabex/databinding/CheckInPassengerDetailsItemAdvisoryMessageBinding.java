/*
 * Gives typed access to the icon and text of the check_in_passenger_details_item_advisory_message
 * layout, whose root is a ConstraintLayout. inflate inflates the layout and passes the root to
 * bind. bind looks up both child views and builds the binding only when both exist; otherwise it
 * throws with the resource name of the missing view.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

/**
 * ViewBinding for check_in_passenger_details_item_advisory_message.
 */
public final class CheckInPassengerDetailsItemAdvisoryMessageBinding implements ViewBinding {
    /**
     * bind casts the given view to ConstraintLayout before storing it here, so a root of any other
     * type fails with ClassCastException.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView checkInAdvisoryMessageIcon;

    @androidx.annotation.NonNull
    public final TextView checkInAdvisoryMessageText;

    private CheckInPassengerDetailsItemAdvisoryMessageBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ImageView checkInAdvisoryMessageIcon,
            @androidx.annotation.NonNull TextView checkInAdvisoryMessageText) {
        this.rootView = rootView;
        this.checkInAdvisoryMessageIcon = checkInAdvisoryMessageIcon;
        this.checkInAdvisoryMessageText = checkInAdvisoryMessageText;
    }

    @androidx.annotation.NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static CheckInPassengerDetailsItemAdvisoryMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static CheckInPassengerDetailsItemAdvisoryMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the layout root itself is returned, with parent used
        // only for layout params. The addView below needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.check_in_passenger_details_item_advisory_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CheckInPassengerDetailsItemAdvisoryMessageBinding bind(@androidx.annotation.NonNull View rootView) {
        // The icon is looked up first. If it is missing, id still names it and the text lookup
        // never runs.
        int id;
        id = R.id.check_in_advisory_message_icon;
        ImageView checkInAdvisoryMessageIcon = ViewBindings.findChildViewById(rootView, id);
        if (checkInAdvisoryMessageIcon != null) {
            id = R.id.check_in_advisory_message_text;
            TextView checkInAdvisoryMessageText = ViewBindings.findChildViewById(rootView, id);
            if (checkInAdvisoryMessageText != null) {
                return new CheckInPassengerDetailsItemAdvisoryMessageBinding((ConstraintLayout) rootView, checkInAdvisoryMessageIcon, checkInAdvisoryMessageText);
            }
        }
        // id holds the first required view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
