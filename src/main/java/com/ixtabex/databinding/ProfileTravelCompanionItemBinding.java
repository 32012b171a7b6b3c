/*
 * Binds a travel companion row of five text views, for name, birthdate, and passport country,
 * expiry and number, under a LinearLayout root. inflate and inflateAndAttach load
 * profile_travel_companion_item and pass its root to bind. bind checks the ids in field order and
 * builds the binding only if all five exist. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtabex.mobile.R;

public final class ProfileTravelCompanionItemBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Returned by both getRoot, typed as View for ViewBinding, and getRootView, typed as
     * LinearLayout. Both give the same object.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView profileTravelCompanionBirthdateTv;

    @androidx.annotation.NonNull
    public final TextView profileTravelCompanionNameTv;

    @androidx.annotation.NonNull
    public final TextView profileTravelCompanionPassportCountryTv;

    @androidx.annotation.NonNull
    public final TextView profileTravelCompanionPassportExpireTv;

    @androidx.annotation.NonNull
    public final TextView profileTravelCompanionPassportNumberTv;

    private ProfileTravelCompanionItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                              @androidx.annotation.NonNull TextView profileTravelCompanionBirthdateTv,
                                              @androidx.annotation.NonNull TextView profileTravelCompanionNameTv,
                                              @androidx.annotation.NonNull TextView profileTravelCompanionPassportCountryTv,
                                              @androidx.annotation.NonNull TextView profileTravelCompanionPassportExpireTv,
                                              @androidx.annotation.NonNull TextView profileTravelCompanionPassportNumberTv) {
        this.rootView = rootView;
        this.profileTravelCompanionBirthdateTv = profileTravelCompanionBirthdateTv;
        this.profileTravelCompanionNameTv = profileTravelCompanionNameTv;
        this.profileTravelCompanionPassportCountryTv = profileTravelCompanionPassportCountryTv;
        this.profileTravelCompanionPassportExpireTv = profileTravelCompanionPassportExpireTv;
        this.profileTravelCompanionPassportNumberTv = profileTravelCompanionPassportNumberTv;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ProfileTravelCompanionItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with no parent and attach false, so the row is returned unattached for the
        // caller to place.
        return inflateAndAttach(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ProfileTravelCompanionItemBinding inflateAndAttach(@androidx.annotation.NonNull LayoutInflater inflater,
                                                                     @androidx.annotation.Nullable ViewGroup parent,
                                                                     boolean attachToParent) {
        // attachToRoot is false so that inflate returns the row root for bind rather than the
        // parent. The parent only supplies layout params.
        View root = inflater.inflate(R.layout.profile_travel_companion_item, parent, false);
        // parent must not be null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ProfileTravelCompanionItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out of this labelled block, skipping the constructor, and reaches
        // the throw with id set to the missing view. The order is birthdate, name, passport
        // country, expiry, number. For example, if the name and passport number views are both
        // missing, the name id is named, because it is checked second.
        missingId: {
            id = R.id.profile_travel_companion_birthdate_tv;
            TextView profileTravelCompanionBirthdateTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (profileTravelCompanionBirthdateTv == null) {
                break missingId;
            }

            id = R.id.profile_travel_companion_name_tv;
            TextView profileTravelCompanionNameTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (profileTravelCompanionNameTv == null) {
                break missingId;
            }

            id = R.id.profile_travel_companion_passport_country_tv;
            TextView profileTravelCompanionPassportCountryTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (profileTravelCompanionPassportCountryTv == null) {
                break missingId;
            }

            id = R.id.profile_travel_companion_passport_expire_tv;
            TextView profileTravelCompanionPassportExpireTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (profileTravelCompanionPassportExpireTv == null) {
                break missingId;
            }

            id = R.id.profile_travel_companion_passport_number_tv;
            TextView profileTravelCompanionPassportNumberTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (profileTravelCompanionPassportNumberTv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of another type fails with a
            // ClassCastException after all five lookups succeed.
            return new ProfileTravelCompanionItemBinding((LinearLayout) rootView,
                    profileTravelCompanionBirthdateTv, profileTravelCompanionNameTv,
                    profileTravelCompanionPassportCountryTv, profileTravelCompanionPassportExpireTv,
                    profileTravelCompanionPassportNumberTv);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
