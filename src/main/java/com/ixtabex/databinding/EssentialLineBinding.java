/*
 * Binds the five child views of the essential line layout: an icon, plus direct and return pairs
 * of title and description text views. There is no standalone inflate. Instead, inflateInto
 * inflates the layout straight into a required parent and then binds that parent, so the binding's
 * root is the caller's parent view. bind checks ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtabex.mobile.R;

public final class EssentialLineBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Typed as a plain View because, when created through inflateInto, this is the caller's parent
     * rather than a view defined by this layout.
     */
    @androidx.annotation.NonNull
    private final View rootView;

    @androidx.annotation.NonNull
    public final TextView essentialDirectDescription;

    @androidx.annotation.NonNull
    public final TextView essentialDirectTitle;

    @androidx.annotation.NonNull
    public final ImageView essentialIcon;

    @androidx.annotation.NonNull
    public final TextView essentialReturnDescription;

    @androidx.annotation.NonNull
    public final TextView essentialReturnTitle;

    private EssentialLineBinding(
        @androidx.annotation.NonNull View rootView,
        @androidx.annotation.NonNull TextView essentialDirectDescription,
        @androidx.annotation.NonNull TextView essentialDirectTitle,
        @androidx.annotation.NonNull ImageView essentialIcon,
        @androidx.annotation.NonNull TextView essentialReturnDescription,
        @androidx.annotation.NonNull TextView essentialReturnTitle
    ) {
        this.rootView = rootView;
        this.essentialDirectDescription = essentialDirectDescription;
        this.essentialDirectTitle = essentialDirectTitle;
        this.essentialIcon = essentialIcon;
        this.essentialReturnDescription = essentialReturnDescription;
        this.essentialReturnTitle = essentialReturnTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static EssentialLineBinding bind(@androidx.annotation.NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be named in the exception.
        int id;
        // Each missing view breaks out to the throw with id still set to it. The checks follow the
        // field order, so if both essentialIcon and essentialReturnTitle are absent, the message
        // names essentialIcon, since it is checked third.
        missingId: {
            id = R.id.essentialDirectDescription;
            TextView essentialDirectDescription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (essentialDirectDescription == null) {
                break missingId;
            }

            id = R.id.essentialDirectTitle;
            TextView essentialDirectTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (essentialDirectTitle == null) {
                break missingId;
            }

            id = R.id.essentialIcon;
            ImageView essentialIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (essentialIcon == null) {
                break missingId;
            }

            id = R.id.essentialReturnDescription;
            TextView essentialReturnDescription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (essentialReturnDescription == null) {
                break missingId;
            }

            id = R.id.essentialReturnTitle;
            TextView essentialReturnTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (essentialReturnTitle == null) {
                break missingId;
            }

            // No cast is applied to the root, so bind accepts a root of any View type.
            return new EssentialLineBinding(rootView, essentialDirectDescription, essentialDirectTitle,
                    essentialIcon, essentialReturnDescription, essentialReturnTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static EssentialLineBinding inflateInto(
        @androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.NonNull ViewGroup parent
    ) {
        // A null parent is rejected before any inflation, with a NullPointerException whose
        // message is "parent", even though the parameter is annotated NonNull.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate adds the layout's views to parent. This is why bind is given
        // parent rather than a separately inflated root: the lookups must run over the parent's
        // children.
        inflater.inflate(R.layout.essential_line, parent);
        return bind(parent);
    }
}
