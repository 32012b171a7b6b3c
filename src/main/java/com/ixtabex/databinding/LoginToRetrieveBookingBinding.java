/*
 * Gives typed access to login_to_retrieve_booking_layout, a LinearLayout root with one TextView,
 * base_search_login_text_view. inflate builds the layout and calls bind. bind creates the object
 * only when that TextView is found, so the field is never null.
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

public final class LoginToRetrieveBookingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView baseSearchLoginTextView;

    private LoginToRetrieveBookingBinding(@NonNull LinearLayout rootView,
                                          @NonNull TextView baseSearchLoginTextView) {
        this.rootLayout = rootView;
        this.baseSearchLoginTextView = baseSearchLoginTextView;
    }

    /**
     * Same object as getRoot, typed as LinearLayout so callers need no cast.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoginToRetrieveBookingBinding bind(@NonNull View rootView) {
        int id;
        missingId:
                {
                    // With only one lookup, a failure always reports base_search_login_text_view
                    // in the exception message.
                    id = R.id.base_search_login_text_view;
                    TextView baseSearchLoginTextView = ViewBindings.findChildViewById(rootView, id);
                    if (baseSearchLoginTextView != null) {
                        // Throws ClassCastException if the bound root is not a LinearLayout.
                        return new LoginToRetrieveBookingBinding((LinearLayout) rootView, baseSearchLoginTextView);
                    }
                }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LoginToRetrieveBookingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginToRetrieveBookingBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Not attached by the inflater. When attachToParent is true the view is added below, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.login_to_retrieve_booking_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
