/*
 * Gives typed access to passenger_layout, a LinearLayout root holding one TextView,
 * passenger_layout_name. inflate builds the layout and calls bind. bind returns an instance only
 * when that TextView exists, so passengerLayoutName is never null.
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

public final class PassengerLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView passengerLayoutName;

    private PassengerLayoutBinding(@NonNull LinearLayout rootView,
                                   @NonNull TextView passengerLayoutName) {
        this.rootLayout = rootView;
        this.passengerLayoutName = passengerLayoutName;
    }

    /**
     * Same root object as getRoot, typed as LinearLayout for use without a cast.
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
    public static PassengerLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
                {
                    // Single lookup, so a failure always reports passenger_layout_name in the
                    // exception message.
                    id = R.id.passenger_layout_name;
                    TextView passengerLayoutName = ViewBindings.findChildViewById(rootView, id);
                    if (passengerLayoutName != null) {
                        // The root must be a LinearLayout or this cast throws ClassCastException.
                        return new PassengerLayoutBinding((LinearLayout) rootView, passengerLayoutName);
                    }
                }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PassengerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PassengerLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The inflater does not attach. When attachToParent is true the view is added below, and
        // parent must be non-null.
        View root = inflater.inflate(R.layout.passenger_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
