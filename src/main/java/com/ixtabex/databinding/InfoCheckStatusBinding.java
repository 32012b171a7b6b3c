/*
 * Holds typed references to a content LinearLayout, a check button and a FloatLabelView date field
 * inside a RelativeLayout-rooted flight status check layout. The inflate overloads inflate the
 * layout and pass its root to bind, which resolves each child by id in turn, casts the root and
 * builds the instance. Every field is final and non-null once construction succeeds.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

public final class InfoCheckStatusBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout infoCheckFlightStatusContent;

    @NonNull
    public final Button infoCheckStatusCheckButton;

    @NonNull
    public final FloatLabelView infoCheckStatusFlightDateView;

    private InfoCheckStatusBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout infoCheckFlightStatusContent,
            @NonNull Button infoCheckStatusCheckButton,
            @NonNull FloatLabelView infoCheckStatusFlightDateView) {
        this.rootLayout = rootView;
        this.infoCheckFlightStatusContent = infoCheckFlightStatusContent;
        this.infoCheckStatusCheckButton = infoCheckStatusCheckButton;
        this.infoCheckStatusFlightDateView = infoCheckStatusFlightDateView;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        // Same object as getRoot, typed as RelativeLayout.
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static InfoCheckStatusBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the exception can name the missing view.
        int id;
        // findChildViewById searches below the root's children, so these views may sit at any
        // depth but not be the root itself. The first null sends control to the throw, with id
        // naming that view.
        missingId: {
            id = R.id.info_check_flight_status_content;
            LinearLayout infoCheckFlightStatusContent = ViewBindings.findChildViewById(rootView, id);
            if (infoCheckFlightStatusContent == null) {
                break missingId;
            }

            id = R.id.info_check_status_check_button;
            Button infoCheckStatusCheckButton = ViewBindings.findChildViewById(rootView, id);
            if (infoCheckStatusCheckButton == null) {
                break missingId;
            }

            id = R.id.info_check_status_flight_date_view;
            FloatLabelView infoCheckStatusFlightDateView = ViewBindings.findChildViewById(rootView, id);
            if (infoCheckStatusFlightDateView == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a RelativeLayout. It runs
            // only after all three children are found.
            return new InfoCheckStatusBinding((RelativeLayout) rootView,
                    infoCheckFlightStatusContent, infoCheckStatusCheckButton,
                    infoCheckStatusFlightDateView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static InfoCheckStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent-specific layout params, and the caller must
        // add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoCheckStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by hand after inflating detached means attachToParent true requires a non-null
        // parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.info_check_status_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
