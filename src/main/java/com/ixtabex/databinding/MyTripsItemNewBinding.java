/*
 * Binds a trips list item whose RelativeLayout root holds a description, an icon, a status and a
 * title, and gives typed access to each. inflate loads the my_trips_item_layout resource and calls
 * bind. bind looks up the four children in a fixed order and throws with the ID of the first one
 * missing. Once built, the object only holds these final references.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class MyTripsItemNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView myTripsItemNewDescription;
    @NonNull
    public final ImageView myTripsItemNewIcon;
    @NonNull
    public final TextView myTripsItemNewStatus;
    @NonNull
    public final TextView myTripsItemNewTitle;

    private MyTripsItemNewBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView myTripsItemNewDescription, @NonNull ImageView myTripsItemNewIcon, @NonNull TextView myTripsItemNewStatus, @NonNull TextView myTripsItemNewTitle) {
        this.rootLayout = rootLayout;
        this.myTripsItemNewDescription = myTripsItemNewDescription;
        this.myTripsItemNewIcon = myTripsItemNewIcon;
        this.myTripsItemNewStatus = myTripsItemNewStatus;
        this.myTripsItemNewTitle = myTripsItemNewTitle;
    }

    @NonNull
    public static MyTripsItemNewBinding bind(@NonNull View rootView) {
        // Each lookup searches the root's descendants by ID; i is updated before every lookup so
        // the final exception names the child that returned null, for example
        // my_trips_item_new_status when the description and icon exist but the status does not.
        int i = R.id.my_trips_item_new_description;
        TextView myTripsItemNewDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.my_trips_item_new_description);
        if (myTripsItemNewDescription != null) {
            i = R.id.my_trips_item_new_icon;
            ImageView myTripsItemNewIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.my_trips_item_new_icon);
            if (myTripsItemNewIcon != null) {
                i = R.id.my_trips_item_new_status;
                TextView myTripsItemNewStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.my_trips_item_new_status);
                if (myTripsItemNewStatus != null) {
                    i = R.id.my_trips_item_new_title;
                    TextView myTripsItemNewTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.my_trips_item_new_title);
                    if (myTripsItemNewTitle != null) {
                        // Reached only when all four children were found; the cast requires the
                        // layout's root element to be a RelativeLayout.
                        return new MyTripsItemNewBinding((RelativeLayout) rootView, myTripsItemNewDescription, myTripsItemNewIcon, myTripsItemNewStatus, myTripsItemNewTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static MyTripsItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyTripsItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The resource inflated is my_trips_item_layout, so that XML file decides which views bind
        // must find, even though its name does not match this class.
        View root = inflater.inflate(R.layout.my_trips_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
