/*
 * View binding for the drawer_item_profile layout. It inflates the layout or wraps a view that is
 * already inflated, finds three TextViews by ID and keeps them under a RelativeLayout root. Both
 * inflate overloads end in bind, which throws a NullPointerException naming the first missing ID,
 * so no partial binding is built.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class DrawerItemProfileBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final TextView logIn;

    @androidx.annotation.NonNull
    public final TextView name;

    @androidx.annotation.NonNull
    public final TextView nameAerclub;

    /**
     * Typed RelativeLayout because bind casts the root; getRoot and getRootLayout return this same
     * object.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    private DrawerItemProfileBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull TextView logIn,
                                     @androidx.annotation.NonNull TextView name, @androidx.annotation.NonNull TextView nameAerclub) {
        this.rootView = rootView;
        this.logIn = logIn;
        this.name = name;
        this.nameAerclub = nameAerclub;
    }

    @androidx.annotation.NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DrawerItemProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent the inflated root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DrawerItemProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                   @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand below; a non-null parent still supplies layout
        // params for the root.
        View root = inflater.inflate(R.layout.drawer_item_profile, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DrawerItemProfileBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A failed lookup breaks out with id still set to the missing view; success returns from
        // inside the block.
        missingId:
        {
            // Order matters only for the error: if logIn and name are both missing, the message
            // names logIn.
            id = R.id.drawer_item_profile_log_in;
            TextView logIn = ViewBindings.findChildViewById(rootView, id);
            if (logIn == null) {
                break missingId;
            }

            id = R.id.drawer_item_profile_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.drawer_item_profile_name_aerclub;
            TextView nameAerclub = ViewBindings.findChildViewById(rootView, id);
            if (nameAerclub == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after all three children are found and throws a
            // ClassCastException for another root type.
            return new DrawerItemProfileBinding((RelativeLayout) rootView, logIn, name, nameAerclub);
        }
        // getResourceName turns the numeric ID into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
