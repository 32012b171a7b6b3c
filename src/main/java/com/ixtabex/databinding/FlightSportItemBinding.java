/*
 * Wraps a sports equipment item layout with a RelativeLayout root, holding radio buttons for each
 * sport, price and label TextViews, a radio group and an inner RelativeLayout. inflate builds the
 * tree detached and passes it to bind. bind looks up all fourteen child views in a fixed order and
 * builds the binding only when every one is found. The first absent id stops the search and is
 * reported in a NullPointerException.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.mobile.R;

public final class FlightSportItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final TextView baggagePolicy;
    @NonNull
    public final TextView flightBagSportMessage;
    @NonNull
    public final RadioGroup flightBagsAmountGroup;
    /**
     * A RelativeLayout nested inside the root, separate from the root layout held below.
     */
    @NonNull
    public final RelativeLayout flightBagsSportExpand;
    @NonNull
    public final RadioButton flightSportBoard;
    @NonNull
    public final TextView flightSportFishing;
    /**
     * Declared between the board and fishing fields, but the constructor takes it as its last
     * argument.
     */
    @NonNull
    public final RadioButton flightSportGear;
    @NonNull
    public final RadioButton flightSportGolf;
    @NonNull
    public final TextView flightSportGolfPrice;
    @NonNull
    public final RadioButton flightSportSkis;
    @NonNull
    public final TextView flightSportSkisPrice;
    @NonNull
    public final TextView flightSportSnowboard;
    @NonNull
    public final RadioButton flightSportSurf;
    @NonNull
    public final TextView flightSportSurfPrice;
    /**
     * The root view, returned by both getRoot and getRootLayout.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * The argument order differs from the field order: the gear button comes last. bind passes
     * values in exactly this order, so a change to either list must be matched in the other.
     */
    private FlightSportItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView baggagePolicy,
            @NonNull TextView flightBagSportMessage, @NonNull RadioGroup flightBagsAmountGroup,
            @NonNull RelativeLayout flightBagsSportExpand, @NonNull RadioButton flightSportBoard, @NonNull TextView flightSportFishing,
            @NonNull RadioButton flightSportGolf, @NonNull TextView flightSportGolfPrice, @NonNull RadioButton flightSportSkis,
            @NonNull TextView flightSportSkisPrice, @NonNull TextView flightSportSnowboard, @NonNull RadioButton flightSportSurf,
            @NonNull TextView flightSportSurfPrice, @NonNull RadioButton fligthSportGear) {
        this.rootLayout = rootView;
        this.baggagePolicy = baggagePolicy;
        this.flightBagSportMessage = flightBagSportMessage;
        this.flightBagsAmountGroup = flightBagsAmountGroup;
        this.flightBagsSportExpand = flightBagsSportExpand;
        this.flightSportBoard = flightSportBoard;
        this.flightSportFishing = flightSportFishing;
        this.flightSportGolf = flightSportGolf;
        this.flightSportGolfPrice = flightSportGolfPrice;
        this.flightSportSkis = flightSportSkis;
        this.flightSportSkisPrice = flightSportSkisPrice;
        this.flightSportSnowboard = flightSportSnowboard;
        this.flightSportSurf = flightSportSurf;
        this.flightSportSurfPrice = flightSportSurfPrice;
        // Parameter and field names differ in spelling; the parameter keeps the spelling of its
        // layout id.
        this.flightSportGear = fligthSportGear;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootLayout;
    }

    @NonNull
    public static FlightSportItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlightSportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached and attached afterwards by addView. A null parent with
        // attachToParent true throws NullPointerException there.
        View root = inflater.inflate(R.layout.flight_sport_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlightSportItemBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the error names the missing view.
        int id = R.id.baggage_policy;
        // Each lookup runs only if every earlier one succeeded. For example, if the golf price
        // view is missing, the skis, snowboard, surf and gear ids are never searched, and the
        // error names the golf price id.
        TextView baggagePolicy = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.baggage_policy);
        if (baggagePolicy != null) {
            id = R.id.flight_bag_sport_message;
            TextView flightBagSportMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.flight_bag_sport_message);
            if (flightBagSportMessage != null) {
                id = R.id.flight_bags_amount_group;
                RadioGroup flightBagsAmountGroup = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.flight_bags_amount_group);
                if (flightBagsAmountGroup != null) {
                    id = R.id.flight_bags_sport_expand;
                    RelativeLayout flightBagsSportExpand = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.flight_bags_sport_expand);
                    if (flightBagsSportExpand != null) {
                        id = R.id.flight_sport_board;
                        RadioButton flightSportBoard = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.flight_sport_board);
                        if (flightSportBoard != null) {
                            id = R.id.flight_sport_fishing;
                            TextView flightSportFishing = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.flight_sport_fishing);
                            if (flightSportFishing != null) {
                                id = R.id.flight_sport_golf;
                                RadioButton flightSportGolf = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.flight_sport_golf);
                                if (flightSportGolf != null) {
                                    id = R.id.flight_sport_golf_price;
                                    TextView flightSportGolfPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.flight_sport_golf_price);
                                    if (flightSportGolfPrice != null) {
                                        id = R.id.flight_sport_skis;
                                        RadioButton flightSportSkis = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.flight_sport_skis);
                                        if (flightSportSkis != null) {
                                            id = R.id.flight_sport_skis_price;
                                            TextView flightSportSkisPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.flight_sport_skis_price);
                                            if (flightSportSkisPrice != null) {
                                                id = R.id.flight_sport_snowboard;
                                                TextView flightSportSnowboard = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.flight_sport_snowboard);
                                                if (flightSportSnowboard != null) {
                                                    id = R.id.flight_sport_surf;
                                                    RadioButton flightSportSurf = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.flight_sport_surf);
                                                    if (flightSportSurf != null) {
                                                        id = R.id.flight_sport_surf_price;
                                                        TextView flightSportSurfPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.flight_sport_surf_price);
                                                        if (flightSportSurfPrice != null) {
                                                            // The id is used with the spelling it has in the
                                                            // layout resources; correcting it here alone would
                                                            // make the lookup fail.
                                                            id = R.id.fligth_sport_gear;
                                                            RadioButton fligthSportGear = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.fligth_sport_gear);
                                                            if (fligthSportGear != null) {
                                                                // Reached only when all fourteen views were found.
                                                                // If the root is not a RelativeLayout, the cast
                                                                // throws ClassCastException.
                                                                return new FlightSportItemBinding((RelativeLayout) rootView, baggagePolicy, flightBagSportMessage, flightBagsAmountGroup, flightBagsSportExpand, flightSportBoard, flightSportFishing, flightSportGolf, flightSportGolfPrice, flightSportSkis, flightSportSkisPrice, flightSportSnowboard, flightSportSurf, flightSportSurfPrice, fligthSportGear);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id at this point is the first one that was not found. It is turned into its resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
