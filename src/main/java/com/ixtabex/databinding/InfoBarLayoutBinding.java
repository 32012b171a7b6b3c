/*
 * Binds the info bar layout's title and message text views under a LinearLayout root. Both inflate
 * overloads load info_bar_layout and pass its root to bind. bind checks the message id first and
 * then the title id, and throws a NullPointerException naming the first one missing.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtabex.mobile.R;

public final class InfoBarLayoutBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView infoBarMessage;

    @androidx.annotation.NonNull
    public final TextView infoBarTitle;

    private InfoBarLayoutBinding(
        @androidx.annotation.NonNull LinearLayout rootView,
        @androidx.annotation.NonNull TextView infoBarMessage,
        @androidx.annotation.NonNull TextView infoBarTitle
    ) {
        this.rootView = rootView;
        this.infoBarMessage = infoBarMessage;
        this.infoBarTitle = infoBarTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static InfoBarLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // The one-argument overload delegates with no parent and attach false, so the root is
        // returned unattached and has no layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static InfoBarLayoutBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attachToRoot false returns the layout's own root for bind. The parent is
        // used only to build layout params.
        View root = inflater.inflate(R.layout.info_bar_layout, parent, false);
        // parent must not be null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static InfoBarLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be named in the exception.
        int id;
        // A missing view breaks out to the throw with id still set to it. The message is checked
        // before the title, so if both are absent, the message id is the one named.
        missingId: {
            id = R.id.info_bar_message;
            TextView infoBarMessage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (infoBarMessage == null) {
                break missingId;
            }

            id = R.id.info_bar_title;
            TextView infoBarTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (infoBarTitle == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException if the root is not a LinearLayout, even
            // when both text views exist.
            return new InfoBarLayoutBinding((LinearLayout) rootView, infoBarMessage, infoBarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
