/*
 * Gives typed access to the views of the travel extra pager item layout: a RelativeLayout root
 * that holds three image views found by ID. bind checks each ID in turn and throws a
 * NullPointerException that names the first one it can't find. inflate creates the layout
 * detached, adds it to the parent when asked, and binds on the inflated root.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.mobile.R;

public final class TravelExtraPagerItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ImageView travelExtraPagerSliderBtn;
    @NonNull
    public final ImageView travelExtraPagerSliderImageBackground;
    @NonNull
    public final ImageView travelExtraPagerSliderImageFit;
    /**
     * The inflated root itself, cast to RelativeLayout in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    private TravelExtraPagerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView travelExtraPagerSliderBtn, @NonNull ImageView travelExtraPagerSliderImageBackground, @NonNull ImageView travelExtraPagerSliderImageFit) {
        this.rootView = rootView;
        this.travelExtraPagerSliderBtn = travelExtraPagerSliderBtn;
        this.travelExtraPagerSliderImageBackground = travelExtraPagerSliderImageBackground;
        this.travelExtraPagerSliderImageFit = travelExtraPagerSliderImageFit;
    }

    @NonNull
    public static TravelExtraPagerItemBinding bind(@NonNull View rootView) {
        ImageView sliderImage;
        // id tracks the lookup in progress, so a failed lookup reports its own ID.
        int id = R.id.travel_extra_pager_slider_btn;
        ImageView sliderAlert = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (sliderAlert != null) {
            id = R.id.travel_extra_pager_slider_image_background;
            ImageView sliderBackground = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sliderBackground != null) {
                id = R.id.travel_extra_pager_slider_image_fit;
                sliderImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (sliderImage != null) {
                    // The root must be a RelativeLayout, or the cast throws a ClassCastException.
                    return new TravelExtraPagerItemBinding((RelativeLayout) rootView, sliderAlert, sliderBackground, sliderImage);
                }
            }
        }
        // Example: if the fit image is absent, id holds R.id.travel_extra_pager_slider_image_fit,
        // and its resource name is put into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TravelExtraPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TravelExtraPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens separately below.
        View root = inflater.inflate(R.layout.travel_extra_pager_item, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or addView throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
