/*
 * Binds the R.layout.layout_voucher_divider layout, whose root must be a ConstraintLayout, to a
 * typed handle on its single required TextView. inflate inflates the layout and calls bind, which
 * either finds the tvOr view or throws naming the missing id.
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

public final class VoucherDividerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    private VoucherDividerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOr) {
        this.rootLayout = rootView;
        this.orLabel = tvOr;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static VoucherDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoucherDividerBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent without
        // attaching it. The explicit addView runs only when attachToParent is true, and in that
        // case parent must not be null.
        View root = inflater.inflate(R.layout.layout_voucher_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoucherDividerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tvOr;
            TextView tvOr = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOr);
            if (tvOr != null) {
                return new VoucherDividerBinding((ConstraintLayout) rootView, tvOr);
            }
        }
        // Reached only when no tvOr view is found under rootView. The message then carries the
        // resource name of R.id.tvOr.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Filled from the tvOr id and non-null once bind returns.
     */
    @NonNull
    public final TextView orLabel;
}
