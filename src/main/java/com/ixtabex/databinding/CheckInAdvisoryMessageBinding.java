/*
 * Wraps an inflated check_in_advisory_message layout with a LinearLayout root and its single
 * message TextView. Inflating goes through bind, which finds the text view by id below the root
 * and throws a NullPointerException naming that id if it is absent.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class CheckInAdvisoryMessageBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView checkInAdvisoryMessageText;

    private CheckInAdvisoryMessageBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView checkInAdvisoryMessageText) {
        this.rootView = rootView;
        this.checkInAdvisoryMessageText = checkInAdvisoryMessageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckInAdvisoryMessageBinding bind(@NonNull View rootView) {
        int id;
        // If the lookup fails, the break jumps to the throw, for example "Missing required view
        // with ID: <package>:id/check_in_advisory_message_text", because getResourceName returns
        // the package-qualified name.
        missingId:
        {
            id = R.id.check_in_advisory_message_text;
            TextView checkInAdvisoryMessageText = ViewBindings.findChildViewById(rootView, id);
            if (checkInAdvisoryMessageText == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException.
            return new CheckInAdvisoryMessageBinding((LinearLayout) rootView, checkInAdvisoryMessageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CheckInAdvisoryMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckInAdvisoryMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only lends layout params; the explicit addView needs a
        // non-null parent whenever attachToParent is true.
        View view = inflater.inflate(R.layout.check_in_advisory_message, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }
}
