/*
 * Binds the terms and conditions layout, a ConstraintLayout root with one required text view. bind
 * finds that child by ID or throws, and the inflate overloads inflate without attaching,
 * optionally add the root to the parent, and pass it to bind.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class TermsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView termsAndConditions;

    private TermsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView termsAndConditions) {
        this.rootView = constraintLayout;
        this.termsAndConditions = termsAndConditions;
    }

    @NonNull
    public static TermsBinding bind(@NonNull View view) {
        // Finds the text by ID in the root's children; a null result means the view passed in is
        // not this layout.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.terms_and_conditions);
        if (textView != null) {
            return new TermsBinding((ConstraintLayout) view, textView);
        }
        // The message names the missing ID through getResourceName, so the failure shows which
        // view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.terms_and_conditions)));
    }

    @NonNull
    public static TermsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TermsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with false so bind always gets the layout root, whatever the parent.
        View inflate = layoutInflater.inflate(R.layout.terms_conditions, viewGroup, false);
        if (attachToParent) {
            // attachToParent true requires a non-null viewGroup, or addView throws a
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
