/*
 * Binds the my_trips_travel_extras_item_layout layout, whose root is a ScrollView, exposing four
 * child views as typed fields. The inflate overloads create the tree and then pass its root to
 * bind. bind finds each child by ID and throws, naming the first ID it could not find, if any is
 * absent.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class MyTripsTravelExtrasItemLayoutBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ScrollView rootView;
    @androidx.annotation.NonNull
    public final LinearLayout descriptionLayout;
    @androidx.annotation.NonNull
    public final Button addButton;
    @androidx.annotation.NonNull
    public final ImageView picture;
    @androidx.annotation.NonNull
    public final TextView title;

    private MyTripsTravelExtrasItemLayoutBinding(@androidx.annotation.NonNull ScrollView rootView, @androidx.annotation.NonNull LinearLayout myTripsTravelExtrasDetailsDescriptionLayout, @androidx.annotation.NonNull Button myTripsTravelExtrasDetailsItemAddButton, @androidx.annotation.NonNull ImageView myTripsTravelExtrasDetailsItemPicture, @androidx.annotation.NonNull TextView myTripsTravelExtrasDetailsItemTitle) {
        this.rootView = rootView;
        this.descriptionLayout = myTripsTravelExtrasDetailsDescriptionLayout;
        this.addButton = myTripsTravelExtrasDetailsItemAddButton;
        this.picture = myTripsTravelExtrasDetailsItemPicture;
        this.title = myTripsTravelExtrasDetailsItemTitle;
    }

    @androidx.annotation.NonNull
    public ScrollView getRootLayout() {
        return rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MyTripsTravelExtrasItemLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MyTripsTravelExtrasItemLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding by hand keeps the returned root as the
        // ScrollView; attaching during inflate would return parent instead.
        View root = inflater.inflate(R.layout.my_trips_travel_extras_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MyTripsTravelExtrasItemLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        int i = R.id.my_trips_travel_extras_details_description_layout;
        LinearLayout myTripsTravelExtrasDetailsDescriptionLayout = ViewBindings.findChildViewById(rootView, i);
        if (myTripsTravelExtrasDetailsDescriptionLayout != null) {
            i = R.id.my_trips_travel_extras_details_item_add_button;
            Button myTripsTravelExtrasDetailsItemAddButton = ViewBindings.findChildViewById(rootView, i);
            if (myTripsTravelExtrasDetailsItemAddButton != null) {
                i = R.id.my_trips_travel_extras_details_item_picture;
                ImageView myTripsTravelExtrasDetailsItemPicture = ViewBindings.findChildViewById(rootView, i);
                if (myTripsTravelExtrasDetailsItemPicture != null) {
                    i = R.id.my_trips_travel_extras_details_item_title;
                    TextView myTripsTravelExtrasDetailsItemTitle = ViewBindings.findChildViewById(rootView, i);
                    if (myTripsTravelExtrasDetailsItemTitle != null) {
                        // Cast to ScrollView happens only after all four lookups succeed.
                        return new MyTripsTravelExtrasItemLayoutBinding((ScrollView) rootView, myTripsTravelExtrasDetailsDescriptionLayout, myTripsTravelExtrasDetailsItemAddButton, myTripsTravelExtrasDetailsItemPicture, myTripsTravelExtrasDetailsItemTitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
