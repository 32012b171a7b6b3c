/*
 * Binds a passenger block made of a name text view and an essentials LinearLayout. Its only entry
 * point besides bind is inflateInto, which inflates passenger_layout_new directly into a required
 * parent and binds that parent. The binding's root is therefore the caller's view. bind checks
 * essentials before passengerName and throws a NullPointerException naming the first one missing.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtabex.mobile.R;

public final class PassengerLayoutNewBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Typed as a plain View because, through inflateInto, this is the caller's parent rather than
     * a view from this layout.
     */
    @androidx.annotation.NonNull
    private final View rootView;

    @androidx.annotation.NonNull
    public final LinearLayout essentials;

    @androidx.annotation.NonNull
    public final TextView passengerName;

    private PassengerLayoutNewBinding(
        @androidx.annotation.NonNull View rootView,
        @androidx.annotation.NonNull LinearLayout essentials,
        @androidx.annotation.NonNull TextView passengerName
    ) {
        this.rootView = rootView;
        this.essentials = essentials;
        this.passengerName = passengerName;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PassengerLayoutNewBinding inflateInto(
        @androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.NonNull ViewGroup parent
    ) {
        // A null parent is rejected up front with a NullPointerException whose message is
        // "parent", before inflate is called.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent, so bind must search
        // parent for them.
        inflater.inflate(R.layout.passenger_layout_new, parent);
        return bind(parent);
    }

    @androidx.annotation.NonNull
    public static PassengerLayoutNewBinding bind(@androidx.annotation.NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out with id still set to the missing view. If both views are
        // absent, essentials is named because it is checked first.
        missingId: {
            id = R.id.essentials;
            LinearLayout essentials = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (essentials == null) {
                break missingId;
            }

            id = R.id.passengerName;
            TextView passengerName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (passengerName == null) {
                break missingId;
            }

            // No cast is applied, so any View type is accepted as the root.
            return new PassengerLayoutNewBinding(rootView, essentials, passengerName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
