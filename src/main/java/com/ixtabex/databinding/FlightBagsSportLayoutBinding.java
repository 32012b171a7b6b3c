/*
 * Gives typed access to the views of the flight bags sport layout. bind looks up each required
 * child by ID, wraps the two included sublayouts in their own binding classes, and builds a holder
 * with final fields. Both inflate overloads inflate the layout and then go through bind, so a
 * missing view fails the same way whether the view was inflated here or supplied by the caller.
 * The root view is stored twice, as rootView and as flightBagsSportLayoutContainer, because bind
 * passes the same RelativeLayout for both.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ixtabex.core.view.custom.view.HorizontalListView;
import com.ixtabex.mobile.R;

public final class FlightBagsSportLayoutBinding implements androidx.viewbinding.ViewBinding {

    /**
     * This is the root returned by getRoot and getRootLayout. bind casts the root to
     * RelativeLayout, so any other root type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ScrollView baseBookFragmentContent;

    @NonNull
    public final BaseSubtotalGroupBinding baseSubtotalGroup;

    @NonNull
    public final CardView flightBagsCodeShareMsgGroup;

    @NonNull
    public final LinearLayout flightBagsContent;

    @NonNull
    public final HorizontalListView flightBagsFlightList;

    @NonNull
    public final HorizontalListView flightBagsPassengerList;

    /**
     * Same object as rootView, because bind passes the root for both parameters.
     */
    @NonNull
    public final RelativeLayout flightBagsSportLayoutContainer;

    @NonNull
    public final SelectedSeatsMessageLayoutBinding selectedSeatsMessageLayout;

    /**
     * The constructor is private so that instances come only from bind, after it has checked that
     * each view is present.
     */
    private FlightBagsSportLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView baseBookFragmentContent, @NonNull BaseSubtotalGroupBinding baseSubtotalGroup, @NonNull CardView flightBagsCodeShareMsgGroup, @NonNull LinearLayout flightBagsContent, @NonNull HorizontalListView flightBagsFlightList, @NonNull HorizontalListView flightBagsPassengerList, @NonNull RelativeLayout flightBagsSportLayoutRelativeContainer, @NonNull SelectedSeatsMessageLayoutBinding selectedSeatsMessageLayout) {
        this.rootView = rootView;
        this.baseBookFragmentContent = baseBookFragmentContent;
        this.baseSubtotalGroup = baseSubtotalGroup;
        this.flightBagsCodeShareMsgGroup = flightBagsCodeShareMsgGroup;
        this.flightBagsContent = flightBagsContent;
        this.flightBagsFlightList = flightBagsFlightList;
        this.flightBagsPassengerList = flightBagsPassengerList;
        this.flightBagsSportLayoutContainer = flightBagsSportLayoutRelativeContainer;
        this.selectedSeatsMessageLayout = selectedSeatsMessageLayout;
    }

    @NonNull
    public static FlightBagsSportLayoutBinding bind(@NonNull View rootView2) {
        // i always holds the ID being looked up, so when a lookup returns null the exception at
        // the end names that view. For example, if flight_bags_content is missing, i is
        // R.id.flight_bags_content and the message ends with its resource name.
        int i = R.id.base_book_fragment_content;
        ScrollView baseBookFragmentContent = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, R.id.base_book_fragment_content);
        if (baseBookFragmentContent != null) {
            i = R.id.base_subtotal_group;
            View baseSubtotalGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView2, R.id.base_subtotal_group);
            if (baseSubtotalGroup != null) {
                // The include is bound as soon as it is found, so a view missing inside it fails
                // in BaseSubtotalGroupBinding.bind before the later lookups here run.
                BaseSubtotalGroupBinding bind = BaseSubtotalGroupBinding.bind(baseSubtotalGroup);
                i = R.id.flight_bags_code_share_msg_group;
                CardView flightBagsCodeShareMsgGroup = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, R.id.flight_bags_code_share_msg_group);
                if (flightBagsCodeShareMsgGroup != null) {
                    i = R.id.flight_bags_content;
                    LinearLayout flightBagsContent = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, R.id.flight_bags_content);
                    if (flightBagsContent != null) {
                        i = R.id.flight_bags_flight_list;
                        HorizontalListView flightBagsFlightList = (HorizontalListView) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, R.id.flight_bags_flight_list);
                        if (flightBagsFlightList != null) {
                            i = R.id.flight_bags_passenger_list;
                            HorizontalListView flightBagsPassengerList = (HorizontalListView) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, R.id.flight_bags_passenger_list);
                            if (flightBagsPassengerList != null) {
                                // The root is cast here, only after the first six lookups succeed,
                                // so a wrong root type shows up as ClassCastException rather than
                                // as the missing-view message.
                                RelativeLayout relativeLayout = (RelativeLayout) rootView2;
                                i = R.id.selected_seats_message_layout;
                                View selectedSeatsMessageLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView2, R.id.selected_seats_message_layout);
                                if (selectedSeatsMessageLayout != null) {
                                    return new FlightBagsSportLayoutBinding(relativeLayout, baseBookFragmentContent, bind, flightBagsCodeShareMsgGroup, flightBagsContent, flightBagsFlightList, flightBagsPassengerList, relativeLayout, SelectedSeatsMessageLayoutBinding.bind(selectedSeatsMessageLayout));
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null. The message uses the resource
        // name for i, not the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    @NonNull
    public static FlightBagsSportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater applies no parent layout params to the root, and the view
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlightBagsSportLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, and addView is called by hand afterwards, so the parent still
        // supplies layout params and bind runs the same way in both cases. When attachToParent is
        // true, parent must not be null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.flight_bags_sport_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
