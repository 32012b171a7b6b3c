/*
 * Holds typed references to the three required child views of the aerclub details confirmation
 * group layout, whose root is a LinearLayout. Callers either inflate the layout through inflate or
 * inflateAndAttach, both of which end in bind, or hand an already inflated root straight to bind.
 * bind looks each view up by id in a fixed order and builds an instance only once all three are
 * found. If one is missing, it stops at that view and throws a NullPointerException naming its
 * resource.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtabex.mobile.R;

public final class AerclubDetailsConfirmationGroupBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Kept private and exposed twice: getRoot returns it as a View to satisfy ViewBinding, and
     * getRootView returns it with its concrete LinearLayout type.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final CheckBox aerclubDetailsPrivacyPolicy;

    @androidx.annotation.NonNull
    public final TextView aerclubDetailsPrivacyPolicyText;

    @androidx.annotation.NonNull
    public final Button continueButtonToBeRemoved;

    private AerclubDetailsConfirmationGroupBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                                   @androidx.annotation.NonNull CheckBox aerclubDetailsPrivacyPolicy,
                                                   @androidx.annotation.NonNull TextView aerclubDetailsPrivacyPolicyText,
                                                   @androidx.annotation.NonNull Button continueButtonToBeRemoved) {
        this.rootView = rootView;
        this.aerclubDetailsPrivacyPolicy = aerclubDetailsPrivacyPolicy;
        this.aerclubDetailsPrivacyPolicyText = aerclubDetailsPrivacyPolicyText;
        this.continueButtonToBeRemoved = continueButtonToBeRemoved;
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
    public static AerclubDetailsConfirmationGroupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root is inflated without any layout params derived
        // from a parent.
        return inflateAndAttach(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AerclubDetailsConfirmationGroupBinding inflateAndAttach(@androidx.annotation.NonNull LayoutInflater inflater,
                                                                          @androidx.annotation.Nullable ViewGroup parent,
                                                                          boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the parent, so bind gets the right view. The parent is still passed so the root's layout
        // params are built for that parent.
        View root = inflater.inflate(R.layout.aerclub_details_confirmation_group_layout, parent, false);
        // When attachToParent is true, parent must not be null, because addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AerclubDetailsConfirmationGroupBinding bind(@androidx.annotation.NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out of this labelled block, which skips the constructor and falls
        // through to the throw with id still holding the missing view's id. Lookups run in this
        // order, so if both the policy text and the continue button are missing, only the policy
        // text id is named.
        missingId: {
            id = R.id.aerclub_details_privacy_policy;
            CheckBox aerclubDetailsPrivacyPolicy = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (aerclubDetailsPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.aerclub_details_privacy_policy_text;
            TextView aerclubDetailsPrivacyPolicyText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (aerclubDetailsPrivacyPolicyText == null) {
                break missingId;
            }

            id = R.id.continue_button_to_be_removed;
            Button continueButtonToBeRemoved = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (continueButtonToBeRemoved == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of any other type fails with a
            // ClassCastException even when all three children exist.
            return new AerclubDetailsConfirmationGroupBinding((LinearLayout) rootView,
                    aerclubDetailsPrivacyPolicy, aerclubDetailsPrivacyPolicyText, continueButtonToBeRemoved);
        }
        // getResourceName turns the numeric id into its full resource name so the message can name
        // the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
