/*
 * View binding for the base_lounge_item_layout layout. It either inflates the layout or wraps a
 * view that is already inflated, finds six child views by ID and keeps them as final fields under
 * a LinearLayout root. Both inflate overloads end in bind, which checks the views one by one and
 * throws a NullPointerException naming the first ID it cannot find, so a half-filled binding is
 * never returned. getRoot and getRootLayout return the same root object.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;
import com.daimajia.slider.library.SliderLayout;

public final class BaseLoungeItemLayoutBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final TextView descriptionText;

    @androidx.annotation.NonNull
    public final ListView passengerList;

    @androidx.annotation.NonNull
    public final TextView priceText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final View wrapper;

    @androidx.annotation.NonNull
    public final SliderLayout loungeAccessSlider;

    /**
     * Typed LinearLayout because bind casts the root to that type; getRoot returns the same object
     * as a plain View to satisfy ViewBinding.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    private BaseLoungeItemLayoutBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                        @androidx.annotation.NonNull TextView descriptionText, @androidx.annotation.NonNull ListView passengerList,
                                        @androidx.annotation.NonNull TextView priceText, @androidx.annotation.NonNull TextView titleText,
                                        @androidx.annotation.NonNull View wrapper, @androidx.annotation.NonNull SliderLayout loungeAccessSlider) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.passengerList = passengerList;
        this.priceText = priceText;
        this.titleText = titleText;
        this.wrapper = wrapper;
        this.loungeAccessSlider = loungeAccessSlider;
    }

    @androidx.annotation.NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static BaseLoungeItemLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static BaseLoungeItemLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and attaches by hand below; a non-null parent
        // still lets the inflater build layout params for the root from that parent.
        View root = inflater.inflate(R.layout.base_lounge_item_layout, parent, false);
        // A true attachToParent with a null parent makes addView throw a NullPointerException
        // after inflation has already happened.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds the newly inflated root, not the parent, so the lookups search only the new
        // subtree.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static BaseLoungeItemLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the failing
        // resource, while full success returns from inside it; the code after the block is reached
        // only on failure.
        missingId:
        {
            // Lookups run in a fixed order, so if the description and price views are both
            // missing, the error names the description ID because it is checked first.
            id = R.id.base_lounge_item_lounge_description_text_view;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.base_lounge_item_lounge_passenger_list_view;
            ListView passengerList = ViewBindings.findChildViewById(rootView, id);
            if (passengerList == null) {
                break missingId;
            }

            id = R.id.base_lounge_item_lounge_price_text_view;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.base_lounge_item_lounge_title_text_view;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.base_lounge_item_lounge_wrapper;
            View wrapper = ViewBindings.findChildViewById(rootView, id);
            if (wrapper == null) {
                break missingId;
            }

            id = R.id.lounge_access_slider;
            // findChildViewById is generic, so a view with this ID but of another class fails with
            // a ClassCastException at this assignment rather than with the missing-view error.
            SliderLayout loungeAccessSlider = ViewBindings.findChildViewById(rootView, id);
            if (loungeAccessSlider == null) {
                break missingId;
            }

            // The cast runs only after all six children are found, and throws a ClassCastException
            // if the root is not a LinearLayout.
            return new BaseLoungeItemLayoutBinding((LinearLayout) rootView, descriptionText, passengerList,
                    priceText, titleText, wrapper, loungeAccessSlider);
        }
        // getResourceName turns the numeric ID back into its full resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
