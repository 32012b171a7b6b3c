/*
 * Holds direct references to the two views of declaring_bag_layout, a passenger bag ListView and a
 * title TextView, under a LinearLayout root. inflate builds the layout and passes its root to
 * bind. bind looks up each child by id and either returns a binding over all of them or throws,
 * naming the first view that is missing.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class DeclaringBagLayoutBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ListView declaringBagPassengersBagList;
    @androidx.annotation.NonNull
    public final TextView declaringBagTitle;
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    private DeclaringBagLayoutBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ListView declaringBagPassengersBagList,
            @androidx.annotation.NonNull TextView declaringBagTitle) {
        this.rootView = rootView;
        this.declaringBagPassengersBagList = declaringBagPassengersBagList;
        this.declaringBagTitle = declaringBagTitle;
    }

    @androidx.annotation.NonNull
    public static DeclaringBagLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DeclaringBagLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated against parent with attach set to false, so parent's layout
        // params apply, and attachment is done by hand below. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.declaring_bag_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DeclaringBagLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this block leaves id
        // naming the view that was not found. For example, if the list exists but the title does
        // not, id holds R.id.declaring_bag_title when the error is built.
        missingId: {
            id = R.id.declaring_bag_passengers_bag_list;
            ListView declaringBagPassengersBagList = ViewBindings.findChildViewById(rootView, id);
            if (declaringBagPassengersBagList == null) {
                break missingId;
            }

            id = R.id.declaring_bag_title;
            TextView declaringBagTitle = ViewBindings.findChildViewById(rootView, id);
            if (declaringBagTitle == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new DeclaringBagLayoutBinding((LinearLayout) rootView, declaringBagPassengersBagList, declaringBagTitle);
        }
        // Turns the missing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
