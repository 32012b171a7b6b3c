/*
 * Gives typed access to the views of aerclub_security_questions_layout: a LinearLayout root
 * holding two FloatLabelView fields and a TextView description. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order. It builds the holder only once all three
 * are found, and otherwise throws with the resource name of the first missing id. Callers inflate
 * or bind once and then read the public final fields, which never change afterwards.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

public final class AerclubSecurityQuestionsBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final FloatLabelView aerclubDetailsSecurity1;
    @androidx.annotation.NonNull
    public final FloatLabelView aerclubDetailsSecurity2;
    @androidx.annotation.NonNull
    public final TextView aerclubDetailsSecurityDescription;
    private AerclubSecurityQuestionsBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull FloatLabelView aerclubDetailsSecurity1, @androidx.annotation.NonNull FloatLabelView aerclubDetailsSecurity2, @androidx.annotation.NonNull TextView aerclubDetailsSecurityDescription) {
        this.rootView = rootView;
        this.aerclubDetailsSecurity1 = aerclubDetailsSecurity1;
        this.aerclubDetailsSecurity2 = aerclubDetailsSecurity2;
        this.aerclubDetailsSecurityDescription = aerclubDetailsSecurityDescription;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AerclubSecurityQuestionsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes a null parent, so the layout's root layout params are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AerclubSecurityQuestionsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned view is the
        // layout's own root rather than parent; it is added by hand below. When attachToParent is
        // true, parent must be non-null or addView fails with a NullPointerException.
        View root = inflater.inflate(R.layout.aerclub_security_questions_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AerclubSecurityQuestionsBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.aerclub_details_security1;
            // findChildViewById searches rootView's subtree for the id and returns null when it is
            // absent, which leads to the break below.
            FloatLabelView aerclubDetailsSecurity1 = ViewBindings.findChildViewById(rootView, id);
            if (aerclubDetailsSecurity1 == null) {
                break missingId;
            }
            id = R.id.aerclub_details_security2;
            FloatLabelView aerclubDetailsSecurity2 = ViewBindings.findChildViewById(rootView, id);
            if (aerclubDetailsSecurity2 == null) {
                break missingId;
            }
            id = R.id.aerclub_details_security_description;
            TextView aerclubDetailsSecurityDescription = ViewBindings.findChildViewById(rootView, id);
            if (aerclubDetailsSecurityDescription == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; binding a view of any other
            // type throws ClassCastException here, after all three lookups have succeeded.
            return new AerclubSecurityQuestionsBinding((LinearLayout) rootView, aerclubDetailsSecurity1,
                    aerclubDetailsSecurity2, aerclubDetailsSecurityDescription);
        }
        // Only reached through a break, so id still holds the id that failed. For example, if
        // security2 is absent, id is aerclub_details_security2 and the message names that resource
        // as package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
