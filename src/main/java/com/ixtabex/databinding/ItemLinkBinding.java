/*
 * Wraps an inflated my_trip_link layout, whose root is a LinearLayout, and exposes its single text
 * view. Both inflate overloads end in bind. bind finds the text view by id and throws a
 * NullPointerException naming that id if it is absent, so any binding it returns holds a non-null
 * view.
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

/**
 * A view binding class for the view my_trip_link layout file
 */
public final class ItemLinkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView myTripsItemLinkText;

    /**
     * Private, so bind is the only caller, and only after the lookup succeeds.
     */
    private ItemLinkBinding(@NonNull LinearLayout rootView, @NonNull TextView myTripsItemLinkText) {
        this.rootView = rootView;
        this.myTripsItemLinkText = myTripsItemLinkText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the inflated view rather than parent.
        // With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.my_trip_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to a view binding instance
     *
     * @param rootView The root view to bind
     * @return The view binding instance
     */
    @NonNull
    public static ItemLinkBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The lookup searches the root's descendants, not the root itself.
            TextView myTripsItemLinkText = ViewBindings.findChildViewById(rootView, R.id.my_trips_item_link_text);
            if (myTripsItemLinkText == null) {
                id = R.id.my_trips_item_link_text;
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemLinkBinding((LinearLayout) rootView, myTripsItemLinkText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
