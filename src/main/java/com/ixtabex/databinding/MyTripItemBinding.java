/*
 * Gives typed access to the views of a trip list item. bind looks up the arrow and item images,
 * the content layout, and the title and description texts by ID, then stores them with the
 * FrameLayout root in a holder with final fields. The inflate methods inflate the item layout and
 * pass the root to bind, so callers get the same checks whether they inflate here or bind an
 * existing view.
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

import com.ixtabex.mobile.R;

public final class MyTripItemBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ImageView myTripItemArrow;

    @NonNull
    public final LinearLayout myTripItemContentLayout;

    @NonNull
    public final TextView myTripItemDescription;

    @NonNull
    public final ImageView myTripItemImage;

    @NonNull
    public final TextView myTripItemTitle;

    /**
     * This is the item's root. bind casts the given view to FrameLayout only after all five
     * children are found, so another root type throws ClassCastException at that point.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The two images share a type and so do the two texts, so arguments are matched only by
     * position; swapping title and description would still compile.
     */
    private MyTripItemBinding(@NonNull FrameLayout rootView2, @NonNull ImageView myTripItemArrow2, @NonNull LinearLayout myTripItemContentLayout2, @NonNull TextView myTripItemDescription2, @NonNull ImageView myTripItemImage2, @NonNull TextView myTripItemTitle2) {
        this.rootView = rootView2;
        this.myTripItemArrow = myTripItemArrow2;
        this.myTripItemContentLayout = myTripItemContentLayout2;
        this.myTripItemDescription = myTripItemDescription2;
        this.myTripItemImage = myTripItemImage2;
        this.myTripItemTitle = myTripItemTitle2;
    }

    @NonNull
    public static MyTripItemBinding bind(@NonNull View rootView2) {
        // The nested checks run in a fixed order, and i is updated before each lookup, so the
        // exception names the first missing child. For example, a missing my_trip_item_image is
        // reported even if the title is also missing.
        int i = R.id.my_trip_item_arrow;
        ImageView myTripItemArrow2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, R.id.my_trip_item_arrow);
        if (myTripItemArrow2 != null) {
            i = R.id.my_trip_item_content_layout;
            LinearLayout myTripItemContentLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, R.id.my_trip_item_content_layout);
            if (myTripItemContentLayout2 != null) {
                i = R.id.my_trip_item_description;
                TextView myTripItemDescription2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, R.id.my_trip_item_description);
                if (myTripItemDescription2 != null) {
                    i = R.id.my_trip_item_image;
                    ImageView myTripItemImage2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, R.id.my_trip_item_image);
                    if (myTripItemImage2 != null) {
                        i = R.id.my_trip_item_title;
                        TextView myTripItemTitle2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, R.id.my_trip_item_title);
                        if (myTripItemTitle2 != null) {
                            return new MyTripItemBinding((FrameLayout) rootView2, myTripItemArrow2, myTripItemContentLayout2, myTripItemDescription2, myTripItemImage2, myTripItemTitle2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    @NonNull
    public static MyTripItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyTripItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, which may be null, only supplies layout params here. Attaching is done
        // separately, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.my_trip_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
