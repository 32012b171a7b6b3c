/*
 * Gives typed access to the views of the base_book_a_flight_layout layout, whose root is a
 * LinearLayout. Both inflate methods inflate that layout and hand the root to bind. bind looks up
 * sixteen child views by id in a fixed order, stopping at the first one that is absent. If any is
 * missing it throws a NullPointerException naming that id's resource; otherwise it passes every
 * view to the private constructor, which stores each one in a final field.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

/**
 * Instances come only from inflate or bind, because the constructor is private, and no field can
 * be reassigned after construction.
 */
public final class BaseBookAFlightLayoutBinding implements ViewBinding {
    /**
     * The inflated root itself, cast to LinearLayout in bind and returned by getRoot. The layout's
     * top element therefore has to stay a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button chooseDatesButton;
    @NonNull
    public final TextView destinationText;
    @NonNull
    public final LinearLayout destinationGroup;
    @NonNull
    public final TextView fareCategoryText;
    @NonNull
    public final CardView fareCategoryContainer;
    @NonNull
    public final TextView originText;
    @NonNull
    public final LinearLayout originGroup;
    @NonNull
    public final TextView passengersText;
    @NonNull
    public final CardView passengersContainer;
    @NonNull
    public final ConstraintLayout promoCodeLayout;
    @NonNull
    public final Group promoCodeEditGroup;
    @NonNull
    public final ImageView checkMarkIcon;
    @NonNull
    public final TextView addPromoText;
    @NonNull
    public final TextView editText;
    @NonNull
    public final TextView editPromoText;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * The parameters must stay in the same order as the call at the end of bind. Seven of them are
     * TextViews and two pairs share LinearLayout and CardView, so swapping two arguments of the
     * same type would still compile and would wire the fields to the wrong views.
     */
    private BaseBookAFlightLayoutBinding(@NonNull LinearLayout rootView 
            , @NonNull Button bookAFlightChooseDates 
            , @NonNull TextView bookAFlightDestination 
            , @NonNull LinearLayout bookAFlightDestinationGroup 
            , @NonNull TextView bookAFlightFareCategory 
            , @NonNull CardView bookAFlightFareCategoryContainer 
            , @NonNull TextView bookAFlightOrigin 
            , @NonNull LinearLayout bookAFlightOriginGroup 
            , @NonNull TextView bookAFlightPassengers 
            , @NonNull CardView bookAFlightPassengersContainer 
            , @NonNull ConstraintLayout btnPromoCode 
            , @NonNull Group gPromoCodeEdit 
            , @NonNull ImageView ivCheckMark 
            , @NonNull TextView tvAddPromo 
            , @NonNull TextView tvEdit 
            , @NonNull TextView tvEditPromo 
            , @NonNull View vDivider) {
        this.rootView = rootView;
        this.chooseDatesButton = bookAFlightChooseDates;
        this.destinationText = bookAFlightDestination;
        this.destinationGroup = bookAFlightDestinationGroup;
        this.fareCategoryText = bookAFlightFareCategory;
        this.fareCategoryContainer = bookAFlightFareCategoryContainer;
        this.originText = bookAFlightOrigin;
        this.originGroup = bookAFlightOriginGroup;
        this.passengersText = bookAFlightPassengers;
        this.passengersContainer = bookAFlightPassengersContainer;
        this.promoCodeLayout = btnPromoCode;
        this.promoCodeEditGroup = gPromoCodeEdit;
        this.checkMarkIcon = ivCheckMark;
        this.addPromoText = tvAddPromo;
        this.editText = tvEdit;
        this.editPromoText = tvEditPromo;
        this.divider = vDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no layout params from a parent and is left
     * unattached for the caller to place.
     */
    @NonNull
    public static BaseBookAFlightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseBookAFlightLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutInflater is always told not to attach, so it returns the layout's own root and not
        // the parent, while the parent, if given, still supplies layout params. Attaching is then
        // done by hand. A true attachToParent with a null parent throws a NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.base_book_a_flight_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView is a LinearLayout that holds all sixteen ids with the view types
     * declared below. A view that is present but of another type fails with a ClassCastException
     * when the lookup result is assigned, not with the missing-view exception.
     */
    @NonNull
    public static BaseBookAFlightLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id set
        int id;
        // Each step stores its id before searching. For example, if the choose-dates and
        // destination views are found but book_a_flight_destination_group is absent, the block
        // ends at the third check with id still holding that group's id, and none of the later
        // lookups run.
        missingId:
        {
            id = R.id.book_a_flight_choose_dates;
            Button bookAFlightChooseDates = ViewBindings.findChildViewById(rootView, id);
            if (bookAFlightChooseDates == null) {
                break missingId;
            }

            id = R.id.book_a_flight_destination;
            TextView bookAFlightDestination = ViewBindings.findChildViewById(rootView, id);
            if (bookAFlightDestination == null) {
                break missingId;
            }

            id = R.id.book_a_flight_destination_group;
            LinearLayout bookAFlightDestinationGroup = ViewBindings.findChildViewById(rootView, id);
            if (bookAFlightDestinationGroup == null) {
                break missingId;
            }

            id = R.id.book_a_flight_fare_category;
            TextView bookAFlightFareCategory = ViewBindings.findChildViewById(rootView, id);
            if (bookAFlightFareCategory == null) {
                break missingId;
            }

            id = R.id.book_a_flight_fare_category_container;
            CardView bookAFlightFareCategoryContainer = ViewBindings.findChildViewById(rootView, id);
            if (bookAFlightFareCategoryContainer == null) {
                break missingId;
            }

            id = R.id.book_a_flight_origin;
            TextView bookAFlightOrigin = ViewBindings.findChildViewById(rootView, id);
            if (bookAFlightOrigin == null) {
                break missingId;
            }

            id = R.id.book_a_flight_origin_group;
            LinearLayout bookAFlightOriginGroup = ViewBindings.findChildViewById(rootView, id);
            if (bookAFlightOriginGroup == null) {
                break missingId;
            }

            id = R.id.book_a_flight_passengers;
            TextView bookAFlightPassengers = ViewBindings.findChildViewById(rootView, id);
            if (bookAFlightPassengers == null) {
                break missingId;
            }

            id = R.id.book_a_flight_passengers_container;
            CardView bookAFlightPassengersContainer = ViewBindings.findChildViewById(rootView, id);
            if (bookAFlightPassengersContainer == null) {
                break missingId;
            }

            id = R.id.btn_promo_code;
            ConstraintLayout btnPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (btnPromoCode == null) {
                break missingId;
            }

            // A ConstraintLayout Group is itself a View in the hierarchy, so it is found by id
            // like the other children.
            id = R.id.g_promo_code_edit;
            Group gPromoCodeEdit = ViewBindings.findChildViewById(rootView, id);
            if (gPromoCodeEdit == null) {
                break missingId;
            }

            id = R.id.iv_check_mark;
            ImageView ivCheckMark = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckMark == null) {
                break missingId;
            }

            id = R.id.tv_add_promo;
            TextView tvAddPromo = ViewBindings.findChildViewById(rootView, id);
            if (tvAddPromo == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_edit_promo;
            TextView tvEditPromo = ViewBindings.findChildViewById(rootView, id);
            if (tvEditPromo == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view. The root cast throws a
            // ClassCastException if the layout's root is not a LinearLayout.
            return new BaseBookAFlightLayoutBinding((LinearLayout) rootView, bookAFlightChooseDates,
                    bookAFlightDestination, bookAFlightDestinationGroup, bookAFlightFareCategory,
                    bookAFlightFareCategoryContainer, bookAFlightOrigin, bookAFlightOriginGroup,
                    bookAFlightPassengers, bookAFlightPassengersContainer, btnPromoCode, gPromoCodeEdit,
                    ivCheckMark, tvAddPromo, tvEdit, tvEditPromo, vDivider);
        }
        // Turns the numeric id into its full package:type/name resource name, so the exception
        // message identifies the missing view by name instead of by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
