/*
 * Looks up the count, description, icon and title views of an essential-extra item and holds them
 * with the root for direct access. bind checks each child in a fixed order and throws on the first
 * one missing. Unlike the other bindings here, inflate adds the layout's content into the given
 * parent and binds the parent itself, so getRoot returns that parent.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtabex.mobile.R;

public final class EssentialExtraItemBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final View rootView;

    @androidx.annotation.NonNull
    public final TextView essentialExtraItemCount;

    @androidx.annotation.NonNull
    public final TextView essentialExtraItemDescription;

    @androidx.annotation.NonNull
    public final ImageView essentialExtraItemIcon;

    @androidx.annotation.NonNull
    public final TextView essentialExtraItemTitle;

    private EssentialExtraItemBinding(@androidx.annotation.NonNull View rootView, @androidx.annotation.NonNull TextView essentialExtraItemCount, @androidx.annotation.NonNull TextView essentialExtraItemDescription, @androidx.annotation.NonNull ImageView essentialExtraItemIcon, @androidx.annotation.NonNull TextView essentialExtraItemTitle) {
        this.rootView = rootView;
        this.essentialExtraItemCount = essentialExtraItemCount;
        this.essentialExtraItemDescription = essentialExtraItemDescription;
        this.essentialExtraItemIcon = essentialExtraItemIcon;
        this.essentialExtraItemTitle = essentialExtraItemTitle;
    }

    @androidx.annotation.NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static EssentialExtraItemBinding bind(@androidx.annotation.NonNull View view) {
        // id is reassigned before each lookup; when a lookup returns null, control falls out of
        // the labelled block with id naming the missing view.
        int id;
        missingId: {
            id = R.id.essential_extra_item_count;
            TextView essentialExtraItemCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (essentialExtraItemCount != null) {
                id = R.id.essential_extra_item_description;
                TextView essentialExtraItemDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (essentialExtraItemDescription != null) {
                    id = R.id.essential_extra_item_icon;
                    ImageView essentialExtraItemIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (essentialExtraItemIcon != null) {
                        id = R.id.essential_extra_item_title;
                        TextView essentialExtraItemTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (essentialExtraItemTitle != null) {
                            // Reached only when all four views are found.
                            return new EssentialExtraItemBinding(view, essentialExtraItemCount, essentialExtraItemDescription, essentialExtraItemIcon, essentialExtraItemTitle);
                        }
                    }
                }
            }
        }

        // Example: if the description view is absent, id still holds
        // R.id.essential_extra_item_description and the exception names that resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static EssentialExtraItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup parent) {
        // parent is required because the layout is inflated directly into it and then bound as the
        // root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent, so the four child
        // lookups in bind search inside parent.
        inflater.inflate(R.layout.essential_layout, parent);
        return bind(parent);
    }
}
