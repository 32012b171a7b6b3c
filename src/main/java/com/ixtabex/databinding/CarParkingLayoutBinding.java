/*
 * Holds typed references to the views of the car parking layout so callers reach them without
 * their own lookups. bind walks the inflated tree and looks up each required child by id in a
 * fixed order, binding the included subtotal group through its own binding class. It constructs
 * the holder only when all seventeen lookups succeed; otherwise it throws, naming the first
 * missing id. The inflate overloads inflate the layout without attaching it, optionally add it to
 * the given parent, and then hand the result to bind.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.ContinueComponent;
import com.ixtabex.core.view.custom.WrappingViewPager;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.google.android.material.tabs.TabLayout;

public final class CarParkingLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SubtotalLayoutBinding baseSubtotalGroup;

    @NonNull
    public final LinearLayout carParkingChangeGroup;

    @NonNull
    public final TextView carParkingDescription;

    @NonNull
    public final FloatLabelView carParkingEntryDate;

    @NonNull
    public final FloatLabelView carParkingExitDate;

    @NonNull
    public final TabLayout carParkingIndicator;

    @NonNull
    public final TextView carParkingName;

    /**
     * The pager and the tab indicator are held as separate references, and this class does not
     * connect them.
     */
    @NonNull
    public final WrappingViewPager carParkingPager;

    @NonNull
    public final TextView carParkingPricePerDay;

    @NonNull
    public final TextView carParkingPriceTotal;

    @NonNull
    public final FloatLabelView carParkingRegistrationNumber;

    @NonNull
    public final TextView carParkingTerms;

    @NonNull
    public final TextView carParkingTime1;

    @NonNull
    public final TextView carParkingTime2;

    @NonNull
    public final TextView carParkingTotalDays;

    @NonNull
    public final TextView carParkingType;

    /**
     * Continue control from the layout. bind looks it up last, so its id is reported only when
     * every other view was found.
     */
    @NonNull
    public final ContinueComponent doneAction;

    /**
     * Private, so only bind creates instances, and only after every reference has been checked
     * non-null.
     */
    private CarParkingLayoutBinding(@NonNull RelativeLayout relativeLayout, @NonNull SubtotalLayoutBinding subtotalLayoutBinding, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull FloatLabelView floatLabelView, @NonNull FloatLabelView floatLabelView2, @NonNull TabLayout tabLayout, @NonNull TextView textView2, @NonNull WrappingViewPager wrappingViewPager, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull FloatLabelView floatLabelView3, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull ContinueComponent continueComponent) {
        this.rootView = relativeLayout;
        this.baseSubtotalGroup = subtotalLayoutBinding;
        this.carParkingChangeGroup = linearLayout;
        this.carParkingDescription = textView;
        this.carParkingEntryDate = floatLabelView;
        this.carParkingExitDate = floatLabelView2;
        this.carParkingIndicator = tabLayout;
        this.carParkingName = textView2;
        this.carParkingPager = wrappingViewPager;
        this.carParkingPricePerDay = textView3;
        this.carParkingPriceTotal = textView4;
        this.carParkingRegistrationNumber = floatLabelView3;
        this.carParkingTerms = textView5;
        this.carParkingTime1 = textView6;
        this.carParkingTime2 = textView7;
        this.carParkingTotalDays = textView8;
        this.carParkingType = textView9;
        this.doneAction = continueComponent;
    }

    @NonNull
    public static CarParkingLayoutBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int i = R.id.base_subtotal_group;
        // findChildViewById searches the descendants of view and yields null when nothing matches.
        // A null drops control straight to the throw at the end, with i still naming this id.
        View subtotalView = ViewBindings.findChildViewById(view, R.id.base_subtotal_group);
        if (subtotalView != null) {
            // The found subtree is handed to the included layout's own binding class rather than
            // stored as a plain view.
            SubtotalLayoutBinding bind = SubtotalLayoutBinding.bind(subtotalView);
            i = R.id.car_parking_change_group;
            // Each cast assumes the layout declares this id on a view of the named type. A view of
            // another type with the same id raises ClassCastException instead of the missing-view
            // error.
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.car_parking_change_group);
            if (linearLayout != null) {
                i = R.id.car_parking_description;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.car_parking_description);
                if (textView != null) {
                    i = R.id.car_parking_entry_date;
                    FloatLabelView floatLabelView = (FloatLabelView) ViewBindings.findChildViewById(view, R.id.car_parking_entry_date);
                    if (floatLabelView != null) {
                        i = R.id.car_parking_exit_date;
                        FloatLabelView floatLabelView2 = (FloatLabelView) ViewBindings.findChildViewById(view, R.id.car_parking_exit_date);
                        if (floatLabelView2 != null) {
                            i = R.id.car_parking_indicator;
                            // The order of these checks decides which id is reported when several
                            // are missing: only the first missing one in this sequence is named.
                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.car_parking_indicator);
                            if (tabLayout != null) {
                                i = R.id.car_parking_name;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.car_parking_name);
                                if (textView2 != null) {
                                    i = R.id.car_parking_pager;
                                    WrappingViewPager wrappingViewPager = (WrappingViewPager) ViewBindings.findChildViewById(view, R.id.car_parking_pager);
                                    if (wrappingViewPager != null) {
                                        i = R.id.car_parking_price_per_day;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.car_parking_price_per_day);
                                        if (textView3 != null) {
                                            i = R.id.car_parking_price_total;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.car_parking_price_total);
                                            if (textView4 != null) {
                                                i = R.id.car_parking_registration_number;
                                                FloatLabelView floatLabelView3 = (FloatLabelView) ViewBindings.findChildViewById(view, R.id.car_parking_registration_number);
                                                if (floatLabelView3 != null) {
                                                    i = R.id.car_parking_terms;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.car_parking_terms);
                                                    if (textView5 != null) {
                                                        i = R.id.car_parking_time1;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.car_parking_time1);
                                                        if (textView6 != null) {
                                                            i = R.id.car_parking_time2;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.car_parking_time2);
                                                            if (textView7 != null) {
                                                                i = R.id.car_parking_total_days;
                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.car_parking_total_days);
                                                                if (textView8 != null) {
                                                                    i = R.id.car_parking_type;
                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.car_parking_type);
                                                                    if (textView9 != null) {
                                                                        i = R.id.done_action;
                                                                        ContinueComponent continueComponent = (ContinueComponent) ViewBindings.findChildViewById(view, R.id.done_action);
                                                                        if (continueComponent != null) {
                                                                            // Reached only when every lookup succeeded. The root
                                                                            // itself must be a RelativeLayout or this cast
                                                                            // fails. Constructor arguments follow the lookup
                                                                            // order; for example, textView3 is the per-day price
                                                                            // and textView4 the total.
                                                                            return new CarParkingLayoutBinding((RelativeLayout) view, bind, linearLayout, textView, floatLabelView, floatLabelView2, tabLayout, textView2, wrappingViewPager, textView3, textView4, floatLabelView3, textView5, textView6, textView7, textView8, textView9, continueComponent);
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
                }
            }
        }
        // Example: if car_parking_terms is absent, i was set to R.id.car_parking_terms just before
        // its lookup, so the message ends with the full resource name getResourceName returns for
        // that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CarParkingLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout params from the XML are not generated, and the caller
        // must attach the root itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CarParkingLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the root gets layout params that fit it. attachToRoot is
        // always false here, so attaching is done by the explicit addView below.
        View inflate = layoutInflater.inflate(R.layout.car_parking_layout, viewGroup, false);
        // When z is true the parent must be non-null, or addView throws NullPointerException; with
        // z false the parent may be null.
        if (z) {
            viewGroup.addView(inflate);
        }
        // Both inflate paths end in bind, so a layout missing any required view fails here too.
        return bind(inflate);
    }

    @NonNull
    public RelativeLayout getRootView() {
        // Same object as getRoot, typed as RelativeLayout for callers that need that type.
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Satisfies ViewBinding, letting generic code take the root without knowing the layout.
        return this.rootView;
    }
}
