/*
 * Holds typed references to the arrow image and text inside one profile menu row layout. Either
 * inflate overload inflates the layout and passes the root to bind, which finds each child by id,
 * casts the root to ConstraintLayout and builds the instance. bind can also wrap a view inflated
 * elsewhere.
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

public final class AerclubProfileMenuItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView icArrow;

    @NonNull
    public final TextView profileMenuItemText;

    private AerclubProfileMenuItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView icArrow, @NonNull TextView profileMenuItemText) {
        this.rootLayout = rootView;
        this.icArrow = icArrow;
        this.profileMenuItemText = profileMenuItemText;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Same object as getRoot, typed as the layout's root class so callers need no cast.
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AerclubProfileMenuItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the exception can name the missing view.
        int id;
        // A missing child breaks to the throw below with id still naming that lookup. A root that
        // is not a ConstraintLayout fails the cast with ClassCastException.
        missingId: {
            id = R.id.ic_arrow;
            ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
            if (icArrow == null) {
                break missingId;
            }

            id = R.id.profile_menu_item_text;
            TextView profileMenuItemText = ViewBindings.findChildViewById(rootView, id);
            if (profileMenuItemText == null) {
                break missingId;
            }

            return new AerclubProfileMenuItemBinding((ConstraintLayout) rootView, icArrow,
                    profileMenuItemText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AerclubProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AerclubProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching still lets the parent supply layout params. Attaching
        // is then done by hand, so attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.aerclub_profile_menu_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
