/*
 * Binds a RelativeLayout-rooted search result layout: two RecyclerViews, info and partner-message
 * areas, a compare button, a divider, a custom empty-state view and three nested sub-layout
 * bindings. inflate builds the tree and hands its root to bind, which looks up each id in a fixed
 * order, wraps the nested parts in their own binding types and builds the object only when all are
 * present. The first missing id ends the search and is reported in a NullPointerException, so a
 * caller gets either a full binding or none.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.SearchFlightSmarterNoFlightView;
import com.ixtabex.mobile.R;

public final class SearchFlightLayoutBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to RelativeLayout; baseBookFragmentContent holds this same
     * object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final InfoBarLayoutBinding airportFeeLayout;

    /**
     * Not looked up by id: bind sets it from the root by cast, since the root itself is this view.
     */
    @NonNull
    public final RelativeLayout baseBookFragmentContent;

    @NonNull
    public final TextView changeSaturdayNightState;

    @NonNull
    public final ConstraintLayout clSaturdayNight;

    @NonNull
    public final ImageView imgInfo;

    @NonNull
    public final ImageView partnerBookingIcon;

    @NonNull
    public final ConstraintLayout partnerBookingInfo;

    @NonNull
    public final TextView partnerBookingMessage;

    /**
     * Typed as plain View, so any view class under this id is accepted without a cast failure.
     */
    @NonNull
    public final View searchFlexBarDivider;

    @NonNull
    public final Button searchFlightCompareFareTypes;

    @NonNull
    public final LinearLayout searchFlightCompareFareTypesLayout;

    /**
     * Holds the binding built on the found sub-view, not the sub-view; its root is reached through
     * that binding.
     */
    @NonNull
    public final FlexiSearchEmptyItemBinding searchFlightEmptyFlexLayout;

    @NonNull
    public final RecyclerView searchFlightFlexBar;

    @NonNull
    public final RecyclerView searchFlightFlightsList;

    @NonNull
    public final SearchFlightSmarterNoFlightView searchFlightSmarterEmpty;

    @NonNull
    public final LinearLayout searchResultRoot;

    @NonNull
    public final PromoCodeInvalidViewBinding vPromoInvalid;

    @NonNull
    public final PromoCodeValidBinding vPromoValid;

    /**
     * Private and called only from bind, so each of the eighteen public fields is set from a view
     * or binding that bind resolved.
     */
    private SearchFlightLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull InfoBarLayoutBinding airportFeeLayout,
            @NonNull RelativeLayout baseBookFragmentContent,
            @NonNull TextView changeSaturdayNightState,
            @NonNull ConstraintLayout clSaturdayNight, @NonNull ImageView imgInfo,
            @NonNull ImageView partnerBookingIcon,
            @NonNull ConstraintLayout partnerBookingInfo,
            @NonNull TextView partnerBookingMessage,
            @NonNull View searchFlexBarDivider,
            @NonNull Button searchFlightCompareFareTypes,
            @NonNull LinearLayout searchFlightCompareFareTypesLayout,
            @NonNull FlexiSearchEmptyItemBinding searchFlightEmptyFlexLayout,
            @NonNull RecyclerView searchFlightFlexBar,
            @NonNull RecyclerView searchFlightFlightsList,
            @NonNull SearchFlightSmarterNoFlightView searchFlightSmarterEmpty,
            @NonNull LinearLayout searchResultRoot, @NonNull PromoCodeInvalidViewBinding vPromoInvalid,
            @NonNull PromoCodeValidBinding vPromoValid) {
        this.rootView = rootView;
        this.airportFeeLayout = airportFeeLayout;
        this.baseBookFragmentContent = baseBookFragmentContent;
        this.changeSaturdayNightState = changeSaturdayNightState;
        this.clSaturdayNight = clSaturdayNight;
        this.imgInfo = imgInfo;
        this.partnerBookingIcon = partnerBookingIcon;
        this.partnerBookingInfo = partnerBookingInfo;
        this.partnerBookingMessage = partnerBookingMessage;
        this.searchFlexBarDivider = searchFlexBarDivider;
        this.searchFlightCompareFareTypes = searchFlightCompareFareTypes;
        this.searchFlightCompareFareTypesLayout = searchFlightCompareFareTypesLayout;
        this.searchFlightEmptyFlexLayout = searchFlightEmptyFlexLayout;
        this.searchFlightFlexBar = searchFlightFlexBar;
        this.searchFlightFlightsList = searchFlightFlightsList;
        this.searchFlightSmarterEmpty = searchFlightSmarterEmpty;
        this.searchResultRoot = searchResultRoot;
        this.vPromoInvalid = vPromoInvalid;
        this.vPromoValid = vPromoValid;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchFlightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchFlightLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so this returns the inflated root rather than parent; attaching
        // happens separately below.
        View root = inflater.inflate(R.layout.search_flight_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null here, as attachToParent true with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchFlightLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one breaks out with its id for the error.
        int id;
        // id is overwritten before every lookup, so on break it holds the id of the view that was
        // not found; views after it are never searched.
        missingId: {
            id = R.id.airport_fee_layout;
            View airportFeeLayout = ViewBindings.findChildViewById(rootView, id);
            if (airportFeeLayout == null) {
                break missingId;
            }
            // The found sub-view is handed to the nested binding's bind, and that wrapper, not the
            // raw view, is stored.
            InfoBarLayoutBinding binding_airportFeeLayout = InfoBarLayoutBinding.bind(airportFeeLayout);

            // Comes straight from rootView with no id check; a root that is not a RelativeLayout
            // throws ClassCastException here.
            RelativeLayout baseBookFragmentContent = (RelativeLayout) rootView;

            id = R.id.change_saturday_night_state;
            TextView changeSaturdayNightState = ViewBindings.findChildViewById(rootView, id);
            if (changeSaturdayNightState == null) {
                break missingId;
            }

            id = R.id.cl_saturday_night;
            // The inferred generic type casts the result; a view under this id of another class
            // throws ClassCastException, not the missing-view error.
            ConstraintLayout clSaturdayNight = ViewBindings.findChildViewById(rootView, id);
            if (clSaturdayNight == null) {
                break missingId;
            }

            id = R.id.img_info;
            ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
            if (imgInfo == null) {
                break missingId;
            }

            id = R.id.partner_booking_icon;
            ImageView partnerBookingIcon = ViewBindings.findChildViewById(rootView, id);
            if (partnerBookingIcon == null) {
                break missingId;
            }

            id = R.id.partner_booking_info;
            ConstraintLayout partnerBookingInfo = ViewBindings.findChildViewById(rootView, id);
            if (partnerBookingInfo == null) {
                break missingId;
            }

            id = R.id.partner_booking_message;
            TextView partnerBookingMessage = ViewBindings.findChildViewById(rootView, id);
            if (partnerBookingMessage == null) {
                break missingId;
            }

            id = R.id.search_flex_bar_divider;
            View searchFlexBarDivider = ViewBindings.findChildViewById(rootView, id);
            if (searchFlexBarDivider == null) {
                break missingId;
            }

            id = R.id.search_flight_compare_fare_types;
            Button searchFlightCompareFareTypes = ViewBindings.findChildViewById(rootView, id);
            if (searchFlightCompareFareTypes == null) {
                break missingId;
            }

            id = R.id.search_flight_compare_fare_types_layout;
            LinearLayout searchFlightCompareFareTypesLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchFlightCompareFareTypesLayout == null) {
                break missingId;
            }

            id = R.id.search_flight_empty_flex_layout;
            // Found as a plain View first, because the nested binding's bind takes a View and
            // builds its own typed fields.
            View searchFlightEmptyFlexLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchFlightEmptyFlexLayout == null) {
                break missingId;
            }
            FlexiSearchEmptyItemBinding binding_searchFlightEmptyFlexLayout = FlexiSearchEmptyItemBinding.bind(searchFlightEmptyFlexLayout);

            id = R.id.search_flight_flex_bar;
            RecyclerView searchFlightFlexBar = ViewBindings.findChildViewById(rootView, id);
            if (searchFlightFlexBar == null) {
                break missingId;
            }

            id = R.id.search_flight_flights_list;
            RecyclerView searchFlightFlightsList = ViewBindings.findChildViewById(rootView, id);
            if (searchFlightFlightsList == null) {
                break missingId;
            }

            id = R.id.search_flight_smarter_empty;
            SearchFlightSmarterNoFlightView searchFlightSmarterEmpty = ViewBindings.findChildViewById(rootView, id);
            if (searchFlightSmarterEmpty == null) {
                break missingId;
            }

            id = R.id.search_result_root;
            LinearLayout searchResultRoot = ViewBindings.findChildViewById(rootView, id);
            if (searchResultRoot == null) {
                break missingId;
            }

            id = R.id.v_promo_invalid;
            View vPromoInvalid = ViewBindings.findChildViewById(rootView, id);
            if (vPromoInvalid == null) {
                break missingId;
            }
            // Same pattern as the airport fee part: find the sub-view, then wrap it in its binding
            // type.
            PromoCodeInvalidViewBinding binding_vPromoInvalid = PromoCodeInvalidViewBinding.bind(vPromoInvalid);

            id = R.id.v_promo_valid;
            View vPromoValid = ViewBindings.findChildViewById(rootView, id);
            if (vPromoValid == null) {
                break missingId;
            }
            PromoCodeValidBinding binding_vPromoValid = PromoCodeValidBinding.bind(vPromoValid);

            // Only reached when every lookup succeeded; argument order must match the constructor
            // parameters exactly.
            return new SearchFlightLayoutBinding((RelativeLayout) rootView, binding_airportFeeLayout, baseBookFragmentContent, changeSaturdayNightState, clSaturdayNight, imgInfo, partnerBookingIcon, partnerBookingInfo, partnerBookingMessage, searchFlexBarDivider, searchFlightCompareFareTypes, searchFlightCompareFareTypesLayout, binding_searchFlightEmptyFlexLayout, searchFlightFlexBar, searchFlightFlightsList, searchFlightSmarterEmpty, searchResultRoot, binding_vPromoInvalid, binding_vPromoValid);
        }
        // For example, if the flights list is missing, id still holds
        // R.id.search_flight_flights_list, the two RecyclerView lookups before it having passed,
        // and the message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
