/*
 * Binds the infant item layout, a LinearLayout root with one text view for the infant's name.
 * inflate builds the tree from passenger_layout_infant_item, and bind fetches the name view,
 * throwing when it is absent.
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

public final class PassengerInfantItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView infantName;

    private PassengerInfantItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView infantName) {
        this.rootLayout = rootLayout;
        this.infantName = infantName;
    }

    @NonNull
    public static PassengerInfantItemBinding bind(@NonNull View rootView) {
        // The ID is infantName in camel case, unlike the snake-case IDs used in the other layouts,
        // and it must match the XML exactly for the lookup to succeed.
        int i = R.id.infantName;
        TextView infantName = (TextView) ViewBindings.findChildViewById(rootView, R.id.infantName);
        if (infantName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        return new PassengerInfantItemBinding((LinearLayout) rootView, infantName);
    }

    @NonNull
    public static PassengerInfantItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PassengerInfantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is returned detached; only when attachToParent is true is it added to parent,
        // which must then be non-null.
        View root = inflater.inflate(R.layout.passenger_layout_infant_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
