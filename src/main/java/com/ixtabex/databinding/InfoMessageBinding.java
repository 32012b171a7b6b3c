/*
 * Holds typed references to an info message layout: an icon ImageView and a message TextView
 * inside a ConstraintLayout root. inflate creates the layout and passes its root to bind. bind
 * uses the root itself as messageRoot, finds the two children by id and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class InfoMessageBinding implements ViewBinding {

    /**
     * The root ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The ImageView which indicates the icon.
     */
    @NonNull
    public final ImageView icon;

    /**
     * The ConstraintLayout of the message, the root view itself.
     */
    @NonNull
    public final ConstraintLayout messageRoot;

    /**
     * The TextView which indicates the tvInfoMessage.
     */
    @NonNull
    public final TextView infoMessage;

    /**
     * Constructor.
     *
     * @param rootView The root view.
     * @param messageRoot The ConstraintLayout of the message, the root view itself.
     * @param icon The ImageView which indicates the icon.
     * @param infoMessage The TextView which indicates the tvInfoMessage.
     */
    private InfoMessageBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout messageRoot,
                               @NonNull ImageView icon,
                               @NonNull TextView infoMessage) {
        this.rootLayout = rootView;
        // messageRoot and rootLayout end up as the same object, because bind passes the root view
        // for both.
        this.messageRoot = messageRoot;
        this.icon = icon;
        this.infoMessage = infoMessage;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static InfoMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.info_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoMessageBinding bind(@NonNull View rootView) {
        int id = 0;
        missingId:
        {

            // The message container is the root itself, so no lookup can fail here; the cast
            // assumes the root is a ConstraintLayout.
            ConstraintLayout messageRoot = (ConstraintLayout) rootView;

            // The id is set before each lookup so that, on failure, the error path reports the id
            // that was not found.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.tvInfoMessage;
            TextView infoMessage = ViewBindings.findChildViewById(rootView, id);
            if (infoMessage == null) {
                break missingId;
            }

            return new InfoMessageBinding((ConstraintLayout) rootView, messageRoot, icon,
                    infoMessage);
        }
        // getResourceName turns the integer id into its full resource name, so the message names,
        // for example, tvInfoMessage rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
