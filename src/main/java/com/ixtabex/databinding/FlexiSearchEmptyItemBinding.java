/*
 * Binds an empty-state item whose root is a RelativeLayout holding a date text and left and right
 * images. bind looks up the three children by id and throws on the first missing one, while the
 * root itself doubles as flexiSearchEmptyLayout. inflate builds the view tree, adds it to a parent
 * on request, then calls bind on the new root.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class FlexiSearchEmptyItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final TextView flexiSearchEmptyDate;

    @androidx.annotation.NonNull
    public final RelativeLayout flexiSearchEmptyLayout;

    @androidx.annotation.NonNull
    public final ImageView flexiSearchEmptyLeft;

    @androidx.annotation.NonNull
    public final ImageView flexiSearchEmptyRight;

    private FlexiSearchEmptyItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull TextView flexiSearchEmptyDate,
            @androidx.annotation.NonNull RelativeLayout flexiSearchEmptyLayout,
            @androidx.annotation.NonNull ImageView flexiSearchEmptyLeft,
            @androidx.annotation.NonNull ImageView flexiSearchEmptyRight) {
        this.rootView = rootView;
        this.flexiSearchEmptyDate = flexiSearchEmptyDate;
        this.flexiSearchEmptyLayout = flexiSearchEmptyLayout;
        this.flexiSearchEmptyLeft = flexiSearchEmptyLeft;
        this.flexiSearchEmptyRight = flexiSearchEmptyRight;
    }

    /**
     * Same object as getRoot, returned with its RelativeLayout type so callers need no cast.
     */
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
    public static FlexiSearchEmptyItemBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the shared error path carrying the id
        // last assigned, so the message names exactly the view that was missing.
        missingId: {
            id = R.id.flexi_search_empty_date;
            TextView flexiSearchEmptyDate = ViewBindings.findChildViewById(rootView, id);
            if (flexiSearchEmptyDate == null) {
                break missingId;
            }

            // Not looked up: the layout field is the root view itself, so bind throws
            // ClassCastException if handed a root that is not a RelativeLayout.
            RelativeLayout flexiSearchEmptyLayout = (RelativeLayout) rootView;

            id = R.id.flexi_search_empty_left;
            ImageView flexiSearchEmptyLeft = ViewBindings.findChildViewById(rootView, id);
            if (flexiSearchEmptyLeft == null) {
                break missingId;
            }

            id = R.id.flexi_search_empty_right;
            ImageView flexiSearchEmptyRight = ViewBindings.findChildViewById(rootView, id);
            if (flexiSearchEmptyRight == null) {
                break missingId;
            }

            return new FlexiSearchEmptyItemBinding((RelativeLayout) rootView, flexiSearchEmptyDate,
                    flexiSearchEmptyLayout, flexiSearchEmptyLeft, flexiSearchEmptyRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static FlexiSearchEmptyItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Builds a detached item with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FlexiSearchEmptyItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false lets the inflater build layout params from
        // parent without adding the view; it is added below only on request, so bind always
        // receives the item's own root.
        View root = inflater.inflate(R.layout.flexi_search_empty_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }
}
