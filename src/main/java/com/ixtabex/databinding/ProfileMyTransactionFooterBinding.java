/*
 * Binds the transactions footer layout, a LinearLayout root with one footer text view behind a
 * typed field. Both inflate overloads load profile_my_transactions_footer and pass the root to
 * bind. bind throws a NullPointerException naming the footer text ID when that child is missing.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class ProfileMyTransactionFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView profileMyTransactionFooterText;

    private ProfileMyTransactionFooterBinding(@NonNull LinearLayout rootLayout, @NonNull TextView profileMyTransactionFooterText) {
        this.rootLayout = rootLayout;
        this.profileMyTransactionFooterText = profileMyTransactionFooterText;
    }

    @NonNull
    public static ProfileMyTransactionFooterBinding bind(@NonNull View rootView) {
        int i = R.id.profile_my_transaction_footer_text;
        TextView profileMyTransactionFooterText = (TextView) ViewBindings.findChildViewById(rootView, R.id.profile_my_transaction_footer_text);
        // Only this single child is required, so there is no chain of checks, and the throw
        // happens before any binding object exists.
        if (profileMyTransactionFooterText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        return new ProfileMyTransactionFooterBinding((LinearLayout) rootView, profileMyTransactionFooterText);
    }

    @NonNull
    public static ProfileMyTransactionFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileMyTransactionFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the footer root itself, which bind needs;
        // with true it would return the parent instead.
        View root = inflater.inflate(R.layout.profile_my_transactions_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
