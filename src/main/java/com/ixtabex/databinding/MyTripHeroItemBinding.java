/*
 * Gives typed access to the 24 views of the my_trip_hero_item layout, whose root must be a
 * FrameLayout, through final public fields, with the root kept private and exposed by
 * getRootLayout and getRoot. Both inflate methods go through bind, which looks every view up
 * beneath the root in a fixed order and builds the binding only when all of them exist. If any
 * lookup fails, bind stops at the first missing id and throws a NullPointerException naming that
 * id's resource. A layout change that drops or renames a view therefore fails as soon as the item
 * is bound, not later.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ixtabex.mobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyTripHeroItemBinding implements ViewBinding {
    @NonNull
    public final CardView card;

    @NonNull
    public final Button checkInButton;

    @NonNull
    public final TextView checkInStatus;

    @NonNull
    public final LinearLayout checkInStatusGroup;

    @NonNull
    public final TextView description;

    @NonNull
    public final RelativeLayout imageContainer;

    @NonNull
    public final TextView inboundDate;

    @NonNull
    public final TextView inboundDirection;

    @NonNull
    public final ImageView inboundIcon;

    @NonNull
    public final LinearLayout inboundStopover;

    @NonNull
    public final ImageView inboundStopoverIcon;

    @NonNull
    public final TextView inboundStopoverText;

    @NonNull
    public final TextView inboundStopoverTime;

    @NonNull
    public final TextView outboundDate;

    @NonNull
    public final TextView outboundDirection;

    @NonNull
    public final ImageView outboundIcon;

    @NonNull
    public final LinearLayout outboundStopover;

    @NonNull
    public final ImageView outboundStopoverIcon;

    @NonNull
    public final TextView outboundStopoverText;

    @NonNull
    public final TextView outboundStopoverTime;

    @NonNull
    public final LinearLayout returnSection;

    /**
     * Kept private and read through getRootLayout or getRoot, which both return this same
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tripDetailButton;

    /**
     * Private so instances come only from bind, which has already checked every argument for null;
     * the body just stores each view in its field.
     */
    private MyTripHeroItemBinding(@NonNull final FrameLayout rootView,
            @NonNull final CardView myTripHeroCard, @NonNull final Button myTripHeroCheckInButton,
            @NonNull final TextView myTripHeroCheckInStatus,
            @NonNull final LinearLayout myTripHeroCheckInStatusGroup,
            @NonNull final TextView myTripHeroDescription,
            @NonNull final RelativeLayout myTripHeroImageContainer,
            @NonNull final TextView myTripHeroInboundDate,
            @NonNull final TextView myTripHeroInboundDirection,
            @NonNull final ImageView myTripHeroInboundIcon,
            @NonNull final LinearLayout myTripHeroInboundStopover,
            @NonNull final ImageView myTripHeroInboundStopoverIcon,
            @NonNull final TextView myTripHeroInboundStopoverText,
            @NonNull final TextView myTripHeroInboundStopoverTime,
            @NonNull final TextView myTripHeroOutboundDate,
            @NonNull final TextView myTripHeroOutboundDirection,
            @NonNull final ImageView myTripHeroOutboundIcon,
            @NonNull final LinearLayout myTripHeroOutboundStopover,
            @NonNull final ImageView myTripHeroOutboundStopoverIcon,
            @NonNull final TextView myTripHeroOutboundStopoverText,
            @NonNull final TextView myTripHeroOutboundStopoverTime,
            @NonNull final LinearLayout myTripHeroReturnSection,
            @NonNull final TextView myTripHeroSubTitle, @NonNull final TextView myTripHeroTitle,
            @NonNull final TextView myTripHeroTripDetailButton) {
        rootLayout = rootView;
        card = myTripHeroCard;
        checkInButton = myTripHeroCheckInButton;
        checkInStatus = myTripHeroCheckInStatus;
        checkInStatusGroup = myTripHeroCheckInStatusGroup;
        description = myTripHeroDescription;
        imageContainer = myTripHeroImageContainer;
        inboundDate = myTripHeroInboundDate;
        inboundDirection = myTripHeroInboundDirection;
        inboundIcon = myTripHeroInboundIcon;
        inboundStopover = myTripHeroInboundStopover;
        inboundStopoverIcon = myTripHeroInboundStopoverIcon;
        inboundStopoverText = myTripHeroInboundStopoverText;
        inboundStopoverTime = myTripHeroInboundStopoverTime;
        outboundDate = myTripHeroOutboundDate;
        outboundDirection = myTripHeroOutboundDirection;
        outboundIcon = myTripHeroOutboundIcon;
        outboundStopover = myTripHeroOutboundStopover;
        outboundStopoverIcon = myTripHeroOutboundStopoverIcon;
        outboundStopoverText = myTripHeroOutboundStopoverText;
        outboundStopoverTime = myTripHeroOutboundStopoverTime;
        returnSection = myTripHeroReturnSection;
        subTitle = myTripHeroSubTitle;
        title = myTripHeroTitle;
        tripDetailButton = myTripHeroTripDetailButton;
    }

    @NonNull
    public static MyTripHeroItemBinding bind(@NonNull final View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // The labeled block lets any failed lookup jump past the constructor call with a single
        // break, so the throw below is written once instead of after each check.
        missingId: {
            id = R.id.my_trip_hero_card;
            // ViewBindings.findChildViewById searches the views beneath rootView, not rootView
            // itself, and returns null when nothing has this id; the CardView type comes from the
            // assignment target, so a view of another class with this id fails with a
            // ClassCastException.
            final CardView myTripHeroCard = ViewBindings.findChildViewById(rootView, id);
            if (myTripHeroCard == null) {
                break missingId;
            }

            // Lookups run one after another and stop at the first failure. For example, if the
            // card is found but this button is missing, id holds my_trip_hero_check_in_button when
            // break runs, and that name is reported even if later views are also missing.
            id = R.id.my_trip_hero_check_in_button;
            final Button myTripHeroCheckInButton = ViewBindings.findChildViewById(rootView, id);
            if (myTripHeroCheckInButton == null) {
                break missingId;
            }

            id = R.id.my_trip_hero_check_in_status;
            final TextView myTripHeroCheckInStatus = ViewBindings.findChildViewById(rootView, id);
            if (myTripHeroCheckInStatus == null) {
                break missingId;
            }

            id = R.id.my_trip_hero_check_in_status_group;
            final LinearLayout myTripHeroCheckInStatusGroup = ViewBindings.findChildViewById(rootView, id);
            if (myTripHeroCheckInStatusGroup == null) {
                break missingId;
            }

            id = R.id.my_trip_hero_description;
            final TextView myTripHeroDescription = ViewBindings.findChildViewById(rootView, id);
            if (myTripHeroDescription == null) {
                break missingId;
            }

            id = R.id.my_trip_hero_image_container;
            final RelativeLayout myTripHeroImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (myTripHeroImageContainer == null) {
                break missingId;
            }

            id = R.id.my_trip_hero_inbound_date;
            final TextView myTripHeroInboundDate = ViewBindings.findChildViewById(rootView, id);
            if (myTripHeroInboundDate == null) {
                break missingId;
            }

            id = R.id.my_trip_hero_inbound_direction;
            final TextView myTripHeroInboundDirection = ViewBindings.findChildViewById(rootView, id);
            if (myTripHeroInboundDirection == null) {
                break missingId;
            }

            id = R.id.my_trip_hero_inbound_icon;
            final ImageView myTripHeroInboundIcon = ViewBindings.findChildViewById(rootView, id);
            if (myTripHeroInboundIcon == null) {
                break missingId;
            }

            // The stopover group and the icon, text and time views after it are each required
            // separately, so all four ids must be present for bind to succeed.
            id = R.id.my_trip_hero_inbound_stopover;
            final LinearLayout myTripHeroInboundStopover = ViewBindings.findChildViewById(rootView, id);
            if (myTripHeroInboundStopover == null) {
                break missingId;
            }

            id = R.id.my_trip_hero_inbound_stopover_icon;
            final ImageView myTripHeroInboundStopoverIcon = ViewBindings.findChildViewById(rootView, id);
            if (myTripHeroInboundStopoverIcon == null) {
                break missingId;
            }

            id = R.id.my_trip_hero_inbound_stopover_text;
            final TextView myTripHeroInboundStopoverText = ViewBindings.findChildViewById(rootView, id);
            if (myTripHeroInboundStopoverText == null) {
                break missingId;
            }

            id = R.id.my_trip_hero_inbound_stopover_time;
            final TextView myTripHeroInboundStopoverTime = ViewBindings.findChildViewById(rootView, id);
            if (myTripHeroInboundStopoverTime == null) {
                break missingId;
            }

            // The outbound lookups repeat the seven inbound ones with outbound ids, and each is
            // required just like its inbound counterpart.
            id = R.id.my_trip_hero_outbound_date;
            final TextView myTripHeroOutboundDate = ViewBindings.findChildViewById(rootView, id);
            if (myTripHeroOutboundDate == null) {
                break missingId;
            }

            id = R.id.my_trip_hero_outbound_direction;
            final TextView myTripHeroOutboundDirection = ViewBindings.findChildViewById(rootView, id);
            if (myTripHeroOutboundDirection == null) {
                break missingId;
            }

            id = R.id.my_trip_hero_outbound_icon;
            final ImageView myTripHeroOutboundIcon = ViewBindings.findChildViewById(rootView, id);
            if (myTripHeroOutboundIcon == null) {
                break missingId;
            }

            id = R.id.my_trip_hero_outbound_stopover;
            final LinearLayout myTripHeroOutboundStopover = ViewBindings.findChildViewById(rootView, id);
            if (myTripHeroOutboundStopover == null) {
                break missingId;
            }

            id = R.id.my_trip_hero_outbound_stopover_icon;
            final ImageView myTripHeroOutboundStopoverIcon = ViewBindings.findChildViewById(rootView, id);
            if (myTripHeroOutboundStopoverIcon == null) {
                break missingId;
            }

            id = R.id.my_trip_hero_outbound_stopover_text;
            final TextView myTripHeroOutboundStopoverText = ViewBindings.findChildViewById(rootView, id);
            if (myTripHeroOutboundStopoverText == null) {
                break missingId;
            }

            id = R.id.my_trip_hero_outbound_stopover_time;
            final TextView myTripHeroOutboundStopoverTime = ViewBindings.findChildViewById(rootView, id);
            if (myTripHeroOutboundStopoverTime == null) {
                break missingId;
            }

            // The return section is required too; bind has no path where it may be absent, so
            // hiding it has to be done through visibility, not by leaving it out of the layout.
            id = R.id.my_trip_hero_return_section;
            final LinearLayout myTripHeroReturnSection = ViewBindings.findChildViewById(rootView, id);
            if (myTripHeroReturnSection == null) {
                break missingId;
            }

            id = R.id.my_trip_hero_sub_title;
            final TextView myTripHeroSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (myTripHeroSubTitle == null) {
                break missingId;
            }

            id = R.id.my_trip_hero_title;
            final TextView myTripHeroTitle = ViewBindings.findChildViewById(rootView, id);
            if (myTripHeroTitle == null) {
                break missingId;
            }

            id = R.id.my_trip_hero_trip_detail_button;
            final TextView myTripHeroTripDetailButton = ViewBindings.findChildViewById(rootView, id);
            if (myTripHeroTripDetailButton == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException here, after all lookups have passed. Arguments follow the
            // constructor's parameter order, which matches the lookup order.
            return new MyTripHeroItemBinding((FrameLayout) rootView, myTripHeroCard,
                    myTripHeroCheckInButton, myTripHeroCheckInStatus, myTripHeroCheckInStatusGroup,
                    myTripHeroDescription, myTripHeroImageContainer, myTripHeroInboundDate,
                    myTripHeroInboundDirection, myTripHeroInboundIcon, myTripHeroInboundStopover,
                    myTripHeroInboundStopoverIcon, myTripHeroInboundStopoverText,
                    myTripHeroInboundStopoverTime, myTripHeroOutboundDate,
                    myTripHeroOutboundDirection, myTripHeroOutboundIcon,
                    myTripHeroOutboundStopover, myTripHeroOutboundStopoverIcon,
                    myTripHeroOutboundStopoverText, myTripHeroOutboundStopoverTime,
                    myTripHeroReturnSection, myTripHeroSubTitle, myTripHeroTitle,
                    myTripHeroTripDetailButton);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package, type and entry name, so the message shows the id as it is written in resources.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MyTripHeroItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root comes back detached and without layout parameters built from a
        // parent.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static MyTripHeroItemBinding inflateWithParent(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so inflate returns the item's own
        // root rather than the parent; layout parameters are still built from parent when one is
        // given, and bind needs that root.
        final View root = inflater.inflate(R.layout.my_trip_hero_item, parent, false);
        // Attaching is done by hand after inflation; parent must be non-null whenever
        // attachToParent is true, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a view is missing the exception is thrown
        // while the root is already inside parent.
        return bind(root);
    }

    @NonNull
    public FrameLayout getRootLayout() {
        // Typed as FrameLayout so callers can use layout-specific methods without a cast.
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same FrameLayout as getRootLayout, typed as View to satisfy ViewBinding.
        return rootLayout;
    }
}
