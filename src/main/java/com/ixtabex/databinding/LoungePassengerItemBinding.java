/*
 * Binds one lounge passenger row: a divider, an icon, name and result text views, and a custom
 * PriceLayout, all under a LinearLayout root. inflate and inflateAndAttach load
 * lounge_passenger_item and pass its root to bind. bind resolves the five views in a fixed order.
 * It returns an instance only when all five exist, and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtabex.core.view.custom.layout.PriceLayout;
import com.ixtabex.mobile.R;

public final class LoungePassengerItemBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain View, so the divider id may belong to any view class.
     */
    @androidx.annotation.NonNull
    public final View loungePassengerDivider;

    @androidx.annotation.NonNull
    public final ImageView loungePassengerIcon;

    @androidx.annotation.NonNull
    public final TextView loungePassengerName;

    @androidx.annotation.NonNull
    public final PriceLayout loungePassengerPrice;

    @androidx.annotation.NonNull
    public final TextView loungePassengerResult;

    private LoungePassengerItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                       @androidx.annotation.NonNull View loungePassengerDivider,
                                       @androidx.annotation.NonNull ImageView loungePassengerIcon,
                                       @androidx.annotation.NonNull TextView loungePassengerName,
                                       @androidx.annotation.NonNull PriceLayout loungePassengerPrice,
                                       @androidx.annotation.NonNull TextView loungePassengerResult) {
        this.rootView = rootView;
        this.loungePassengerDivider = loungePassengerDivider;
        this.loungePassengerIcon = loungePassengerIcon;
        this.loungePassengerName = loungePassengerName;
        this.loungePassengerPrice = loungePassengerPrice;
        this.loungePassengerResult = loungePassengerResult;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LoungePassengerItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with no parent and attach false, so the row is returned unattached. A list
        // adapter or container can then add it itself.
        return inflateAndAttach(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LoungePassengerItemBinding inflateAndAttach(@androidx.annotation.NonNull LayoutInflater inflater,
                                                              @androidx.annotation.Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // attachToRoot is false so that inflate returns the row root rather than the parent. The
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.lounge_passenger_item, parent, false);
        // parent must not be null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LoungePassengerItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be named in the exception.
        int id;
        // Each failed lookup breaks out of this labelled block with id holding the missing view.
        // The checks follow the field order, so with both the name and price missing, the name id
        // is reported.
        missingId: {
            id = R.id.lounge_passenger_divider;
            View loungePassengerDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (loungePassengerDivider == null) {
                break missingId;
            }

            id = R.id.lounge_passenger_icon;
            ImageView loungePassengerIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (loungePassengerIcon == null) {
                break missingId;
            }

            id = R.id.lounge_passenger_name;
            TextView loungePassengerName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (loungePassengerName == null) {
                break missingId;
            }

            id = R.id.lounge_passenger_price;
            // findChildViewById is generic, so this assignment compiles for the custom type. A
            // view with this id that is not a PriceLayout fails with a ClassCastException at the
            // assignment rather than the missing-view NullPointerException.
            PriceLayout loungePassengerPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (loungePassengerPrice == null) {
                break missingId;
            }

            id = R.id.lounge_passenger_result;
            TextView loungePassengerResult = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (loungePassengerResult == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws a ClassCastException after all
            // five lookups succeed.
            return new LoungePassengerItemBinding((LinearLayout) rootView, loungePassengerDivider,
                    loungePassengerIcon, loungePassengerName, loungePassengerPrice, loungePassengerResult);
        }
        // getResourceName gives the full resource name of the missing id for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
