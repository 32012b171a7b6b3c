/*
 * Binds the profile_my_transactions_item layout: inflate builds the tree, and bind looks up three
 * TextViews by id (date, points and title) before casting the root to LinearLayout for the private
 * constructor. The fields are final, so a binding always refers to the tree it was built from, and
 * binding another tree means calling bind again.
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

public final class ProfileMyTransactionsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView profileMyTransactionsItemDate;

    @NonNull
    public final TextView profileMyTransactionsItemPoints;

    @NonNull
    public final TextView profileMyTransactionsItemTitle;

    /**
     * Private; bind is the only caller, and it passes only views that passed their null checks.
     */
    private ProfileMyTransactionsItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView profileMyTransactionsItemDate, @NonNull TextView profileMyTransactionsItemPoints,
            @NonNull TextView profileMyTransactionsItemTitle) {
        this.rootView = rootView;
        this.profileMyTransactionsItemDate = profileMyTransactionsItemDate;
        this.profileMyTransactionsItemPoints = profileMyTransactionsItemPoints;
        this.profileMyTransactionsItemTitle = profileMyTransactionsItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileMyTransactionsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileMyTransactionsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so a supplied parent only provides layout params.
        // addView attaches afterward when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.profile_my_transactions_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileMyTransactionsItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, for the error message below.
        int id;
        // A failed lookup breaks out to the throw below. Lookups run date, points, title, so if
        // both points and title are missing only points is reported.
        missingId: {
            id = R.id.profile_my_transactions_item_date;
            TextView profileMyTransactionsItemDate = ViewBindings.findChildViewById(rootView, R.id.profile_my_transactions_item_date);
            if (profileMyTransactionsItemDate == null) {
                break missingId;
            }
            id = R.id.profile_my_transactions_item_points;
            TextView profileMyTransactionsItemPoints = ViewBindings.findChildViewById(rootView, R.id.profile_my_transactions_item_points);
            if (profileMyTransactionsItemPoints == null) {
                break missingId;
            }
            id = R.id.profile_my_transactions_item_title;
            TextView profileMyTransactionsItemTitle = ViewBindings.findChildViewById(rootView, R.id.profile_my_transactions_item_title);
            if (profileMyTransactionsItemTitle == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; a ClassCastException here means the
            // root is not a LinearLayout.
            return new ProfileMyTransactionsItemBinding((LinearLayout) rootView, profileMyTransactionsItemDate,
                    profileMyTransactionsItemPoints, profileMyTransactionsItemTitle);
        }
        // getResourceName gives the id's package:type/entry name, for example one ending in
        // id/profile_my_transactions_item_title when the title view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
