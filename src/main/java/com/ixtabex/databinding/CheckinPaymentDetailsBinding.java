/*
 * View binding for checkin_payment_details_layout whose root is the parent the layout is inflated
 * into, not a view created for the binding. inflate inflates straight into the required parent and
 * then binds against that parent. bind finds the title TextView and the mobile_phone_layout child
 * by ID and wraps the child in a nested MobileLayoutBinding. If either lookup fails, bind throws a
 * NullPointerException that names the missing ID.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

/**
 * A view binding for {@link View} for the layout file {@code checkin_payment_details_layout.xml}.
 */
public final class CheckinPaymentDetailsBinding implements ViewBinding {
    /**
     * The root view of the view binding.
     * <br>
     * You can use {@link #getRoot()} method to get the root view.
     */
    @androidx.annotation.NonNull
    private final View rootView;

    @androidx.annotation.NonNull
    public final TextView baseCheckoutCardPhoneTitle;

    @androidx.annotation.NonNull
    public final MobileLayoutBinding mobilePhoneLayout;

    private CheckinPaymentDetailsBinding(@androidx.annotation.NonNull View rootView,
      @androidx.annotation.NonNull TextView baseCheckoutCardPhoneTitle,
      @androidx.annotation.NonNull MobileLayoutBinding mobilePhoneLayout) {
        this.rootView = rootView;
        this.baseCheckoutCardPhoneTitle = baseCheckoutCardPhoneTitle;
        this.mobilePhoneLayout = mobilePhoneLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static CheckinPaymentDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.NonNull ViewGroup parent) {
        // Inflation always attaches to parent, so a null parent is rejected up front with a
        // NullPointerException naming parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.checkin_payment_details_layout, parent);
        // The two-argument inflate attaches the layout's views to parent, so the children are
        // found under parent and getRoot later returns parent itself.
        return bind(parent);
    }

    @androidx.annotation.NonNull
    public static CheckinPaymentDetailsBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of the labeled block with id still holding the ID that was
        // not found. For example, a missing mobile_phone_layout leaves id at
        // R.id.mobile_phone_layout, and the error message names that resource.
        missingId: {
            id = R.id.base_checkout_card_phone_title;
            TextView baseCheckoutCardPhoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (baseCheckoutCardPhoneTitle == null) {
                break missingId;
            }

            id = R.id.mobile_phone_layout;
            View mobilePhoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (mobilePhoneLayout == null) {
                break missingId;
            }
            // The nested binding is built from the found child, so that child must itself pass
            // MobileLayoutBinding.bind.
            MobileLayoutBinding binding_mobilePhoneLayout = MobileLayoutBinding.bind(mobilePhoneLayout);

            return new CheckinPaymentDetailsBinding(rootView, baseCheckoutCardPhoneTitle,
                binding_mobilePhoneLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
