/*
 * Wraps an ImageView and two TextViews found under a given root view. inflate adds the
 * travel_extra layout's views straight into the parent and then binds against the parent itself,
 * so the parent becomes the root. bind throws a NullPointerException naming the first id it cannot
 * find, so a returned object holds all three views.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class TravelExtrasItemBinding implements ViewBinding {
    /**
     * Whatever view bind received. After inflate it is the parent container, not a view created
     * from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView travelExtrasItemCheckedImage;

    @NonNull
    public final TextView travelExtrasItemDescription;

    @NonNull
    public final TextView travelExtrasItemName;

    private TravelExtrasItemBinding(@NonNull View rootView,
            @NonNull ImageView travelExtrasItemCheckedImage,
            @NonNull TextView travelExtrasItemDescription,
            @NonNull TextView travelExtrasItemName) {
        this.rootView = rootView;
        this.travelExtrasItemCheckedImage = travelExtrasItemCheckedImage;
        this.travelExtrasItemDescription = travelExtrasItemDescription;
        this.travelExtrasItemName = travelExtrasItemName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TravelExtrasItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so a null parent is rejected here with the message
        // "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, inflate attaches the layout's views to parent. The returned view
        // is unused, and bind then searches all of parent's children.
        inflater.inflate(R.layout.travel_extra, parent);
        return bind(parent);
    }

    @NonNull
    public static TravelExtrasItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out with id set to the missing view, while success returns
        // inside the block, so the code after it runs only on failure.
        missingId: {
            id = R.id.travel_extras_item_checked_image;
            ImageView travelExtrasItemCheckedImage = ViewBindings.findChildViewById(rootView, R.id.travel_extras_item_checked_image);
            if (travelExtrasItemCheckedImage == null) {
                break missingId;
            }

            id = R.id.travel_extras_item_description;
            TextView travelExtrasItemDescription = ViewBindings.findChildViewById(rootView, R.id.travel_extras_item_description);
            if (travelExtrasItemDescription == null) {
                break missingId;
            }

            id = R.id.travel_extras_item_name;
            TextView travelExtrasItemName = ViewBindings.findChildViewById(rootView, R.id.travel_extras_item_name);
            if (travelExtrasItemName == null) {
                break missingId;
            }

            return new TravelExtrasItemBinding(rootView, travelExtrasItemCheckedImage, travelExtrasItemDescription, travelExtrasItemName);
        }
        // Lookups run in the order above, so only the first missing id is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
