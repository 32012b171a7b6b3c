/*
 * Binds the saver_upgrade_to_smart_layout layout to one field, the price TextView, plus the
 * LinearLayout root. inflate creates the tree and passes it to bind, which finds the TextView by
 * id and fails with a named error if it is absent.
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

public final class SaverUpgradeToSmartLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView saverUpgradeToSmartPrice;

    private SaverUpgradeToSmartLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView saverUpgradeToSmartPrice) {
        this.rootView = rootView;
        this.saverUpgradeToSmartPrice = saverUpgradeToSmartPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SaverUpgradeToSmartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SaverUpgradeToSmartLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false during inflation, so the parent, if any, only supplies layout
        // params; addView attaches the root when attachToParent is true.
        View root = inflater.inflate(R.layout.saver_upgrade_to_smart_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaverUpgradeToSmartLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, for the error message below.
        int id;
        // With one lookup the labeled block has a single exit: a null TextView breaks to the
        // throw, otherwise the binding is returned.
        missingId: {
            id = R.id.saver_upgrade_to_smart_price;
            TextView saverUpgradeToSmartPrice = ViewBindings.findChildViewById(rootView, R.id.saver_upgrade_to_smart_price);
            if (saverUpgradeToSmartPrice == null) {
                break missingId;
            }

            return new SaverUpgradeToSmartLayoutBinding((LinearLayout) rootView, saverUpgradeToSmartPrice);
        }
        // Resolves the id to its resource name, so the message ends in
        // id/saver_upgrade_to_smart_price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
