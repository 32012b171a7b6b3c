/*
 * Binds a travel extras description item: an image plus title and description text views under a
 * RelativeLayout root. The inflate methods load the my_trips_travel_extras_item_description_item
 * layout, whose name differs from the class name, and pass its root to bind. bind checks the
 * description, image and title ids in that order. It throws a NullPointerException naming the
 * first missing one, or builds the binding.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtabex.mobile.R;

public final class MyTripsTravelExtrasItemBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Exposed as a View through getRoot and as a RelativeLayout through getRootView. Both return
     * this same object.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final TextView myTripsTravelExtrasDetailsDescriptionItemDescription;

    @androidx.annotation.NonNull
    public final ImageView myTripsTravelExtrasDetailsDescriptionItemImage;

    @androidx.annotation.NonNull
    public final TextView myTripsTravelExtrasDetailsDescriptionItemTitle;

    private MyTripsTravelExtrasItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                           @androidx.annotation.NonNull TextView myTripsTravelExtrasDetailsDescriptionItemDescription,
                                           @androidx.annotation.NonNull ImageView myTripsTravelExtrasDetailsDescriptionItemImage,
                                           @androidx.annotation.NonNull TextView myTripsTravelExtrasDetailsDescriptionItemTitle) {
        this.rootView = rootView;
        this.myTripsTravelExtrasDetailsDescriptionItemDescription = myTripsTravelExtrasDetailsDescriptionItemDescription;
        this.myTripsTravelExtrasDetailsDescriptionItemImage = myTripsTravelExtrasDetailsDescriptionItemImage;
        this.myTripsTravelExtrasDetailsDescriptionItemTitle = myTripsTravelExtrasDetailsDescriptionItemTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MyTripsTravelExtrasItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with no parent and attach false, so the item comes back unattached and without
        // parent-derived layout params.
        return inflateAndAttach(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MyTripsTravelExtrasItemBinding inflateAndAttach(@androidx.annotation.NonNull LayoutInflater inflater,
                                                                  @androidx.annotation.Nullable ViewGroup parent,
                                                                  boolean attachToParent) {
        // attachToRoot is false so that inflate hands back the item root for bind. The parent,
        // when given, is used only for layout params.
        View root = inflater.inflate(R.layout.my_trips_travel_extras_item_description_item, parent, false);
        // parent must not be null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MyTripsTravelExtrasItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be named in the exception.
        int id;
        // A missing view breaks out to the throw with id set to it. The description is checked
        // before the image and title, so if all three are missing, only the description id appears
        // in the message.
        missingId: {
            id = R.id.my_trips_travel_extras_details_description_item_description;
            TextView myTripsTravelExtrasDetailsDescriptionItemDescription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (myTripsTravelExtrasDetailsDescriptionItemDescription == null) {
                break missingId;
            }

            id = R.id.my_trips_travel_extras_details_description_item_image;
            ImageView myTripsTravelExtrasDetailsDescriptionItemImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (myTripsTravelExtrasDetailsDescriptionItemImage == null) {
                break missingId;
            }

            id = R.id.my_trips_travel_extras_details_description_item_title;
            TextView myTripsTravelExtrasDetailsDescriptionItemTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (myTripsTravelExtrasDetailsDescriptionItemTitle == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so a root of another type throws a
            // ClassCastException even when all three children are found.
            return new MyTripsTravelExtrasItemBinding((RelativeLayout) rootView,
                    myTripsTravelExtrasDetailsDescriptionItemDescription,
                    myTripsTravelExtrasDetailsDescriptionItemImage, myTripsTravelExtrasDetailsDescriptionItemTitle);
        }
        // getResourceName converts the missing numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
