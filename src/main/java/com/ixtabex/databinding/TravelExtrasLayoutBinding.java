/*
 * Holds the travel-extras layout's root FrameLayout and the child views the screen uses, including
 * a RecyclerView. inflate creates travel_extras_layout and hands it to bind. bind looks up each
 * child by id in a fixed order and builds the holder only if every view is present; otherwise it
 * throws, naming the missing view.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.mobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TravelExtrasLayoutBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout baseBookFragmentContent;
    @NonNull
    public final ImageView imgInfo;
    @NonNull
    public final ConstraintLayout noAncillariesContainer;
    @NonNull
    public final TextView noAncillariesDetails;
    @NonNull
    public final TextView packageTravelDirectiveText;
    @NonNull
    public final TextView packageTravelDirectiveTitle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final FrameLayout rootLayout;
    
    /**
     * Fields are assigned straight from bind's lookups; the constructor is private, so every
     * instance comes through bind, including those made by inflate.
     */
    private TravelExtrasLayoutBinding(@NonNull final FrameLayout rootView, @NonNull final LinearLayout baseBookFragmentContent, @NonNull final ImageView imgInfo, @NonNull final ConstraintLayout noAncillariesContainer, @NonNull final TextView noAncillariesDetails, @NonNull final TextView packageTravelDirectiveText, @NonNull final TextView packageTravelDirectiveTitle, @NonNull final RecyclerView recyclerView) {
        this.rootLayout = rootView;
        this.baseBookFragmentContent = baseBookFragmentContent;
        this.imgInfo = imgInfo;
        this.noAncillariesContainer = noAncillariesContainer;
        this.noAncillariesDetails = noAncillariesDetails;
        this.packageTravelDirectiveText = packageTravelDirectiveText;
        this.packageTravelDirectiveTitle = packageTravelDirectiveTitle;
        this.recyclerView = recyclerView;
    }
    
    /**
     * Each lookup runs only if the one before it succeeded, so the first missing view ends the
     * chain. Example: if base_book_fragment_content and img_info are found but
     * no_ancillaries_container is not, the message names no_ancillaries_container.
     */
    @NonNull
    public static TravelExtrasLayoutBinding bind(@NonNull final View rootView) {
        // Holds the id of the view being looked up, reported if it is missing
        int id = R.id.base_book_fragment_content;
        final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
        if (linearLayout != null) {
            id = R.id.img_info;
            final ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.no_ancillaries_container;
                final ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                if (constraintLayout != null) {
                    id = R.id.no_ancillaries_details;
                    final TextView textView = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = R.id.package_travel_directive_text;
                        final TextView textView2 = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (textView2 != null) {
                            id = R.id.package_travel_directive_title;
                            final TextView textView3 = (TextView)ViewBindings.findChildViewById(rootView, id);
                            if (textView3 != null) {
                                id = R.id.recycler_view;
                                final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView != null) {
                                    // Reached only when all seven lookups returned a view;
                                    // rootView must be a FrameLayout for this cast to succeed.
                                    return new TravelExtrasLayoutBinding((FrameLayout)rootView, linearLayout, imageView, constraintLayout, textView, textView2, textView3, recyclerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    
    @NonNull
    public static TravelExtrasLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent, so the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static TravelExtrasLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated with attach set to false, so the parent only provides layout params; the manual
        // add below requires a non-null parent when attachToParent is true.
        final View inflate = inflater.inflate(R.layout.travel_extras_layout, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same FrameLayout as getRootLayout, typed as View for the interface.
        return this.rootLayout;
    }
}
