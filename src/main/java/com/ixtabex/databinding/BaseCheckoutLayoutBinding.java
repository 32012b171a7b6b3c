/*
 * Binds the checkout layout's views into typed fields. inflate creates the layout and hands its
 * root to bind, which looks up six required children by id and builds the binding only when every
 * one is found. A missing child stops the lookup there and raises a NullPointerException naming
 * that child's resource, so a caller never receives a binding with a null field. The root itself
 * must be a LinearLayout, because bind casts it.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixtabex.core.view.custom.layout.BasketLayout;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseCheckoutLayoutBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ScrollView bookFragmentContent;

    @androidx.annotation.NonNull
    public final CheckBox checkoutAgreeCheckbox;

    @androidx.annotation.NonNull
    public final TextView checkoutTermsAndConditions;

    @androidx.annotation.NonNull
    public final BasketLayout reviewBasket;

    @androidx.annotation.NonNull
    public final FloatLabelView checkInEmailEditText;

    @androidx.annotation.NonNull
    public final LinearLayout checkInEmailGroup;


    /**
     * Private so that bind is the only way to build an instance, and every argument has therefore
     * been found in the layout.
     */
    private BaseCheckoutLayoutBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ScrollView baseBookFragmentContent, @androidx.annotation.NonNull CheckBox baseCheckoutAgreeCheckbox, @androidx.annotation.NonNull TextView baseCheckoutTermsAndConditions, @androidx.annotation.NonNull BasketLayout baseReviewBasket, @androidx.annotation.NonNull FloatLabelView checkInCheckoutEmailEt, @androidx.annotation.NonNull LinearLayout checkInCheckoutEmailGroup) {
        this.rootView = rootView;
        this.bookFragmentContent = baseBookFragmentContent;
        this.checkoutAgreeCheckbox = baseCheckoutAgreeCheckbox;
        this.checkoutTermsAndConditions = baseCheckoutTermsAndConditions;
        this.reviewBasket = baseReviewBasket;
        this.checkInEmailEditText = checkInCheckoutEmailEt;
        this.checkInEmailGroup = checkInCheckoutEmailGroup;
    }

    /**
     * Returns the same view as getRoot, but typed as LinearLayout so callers need no cast.
     */
    @androidx.annotation.NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static BaseCheckoutLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must add the returned root to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static BaseCheckoutLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout's own root rather
        // than the parent. Attaching is done by hand below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.base_checkout_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static BaseCheckoutLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup. When a lookup returns null and breaks out of
        // the labelled block, id still names the child that was missing.
        missingId: {
            id = R.id.base_book_fragment_content;
            ScrollView bookFragmentContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (bookFragmentContent == null) {
                break missingId;
            }
            id = R.id.base_checkout_agree_checkbox;
            CheckBox checkoutAgreeCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkoutAgreeCheckbox == null) {
                break missingId;
            }
            id = R.id.base_checkout_terms_and_conditions;
            TextView checkoutTermsAndConditions = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (checkoutTermsAndConditions == null) {
                break missingId;
            }
            id = R.id.base_review_basket;
            BasketLayout baseReviewBasket = (BasketLayout) ViewBindings.findChildViewById(rootView, id);
            if (baseReviewBasket == null) {
                break missingId;
            }
            id = R.id.check_in_checkout_email_et;
            FloatLabelView checkInEmailEditText = (FloatLabelView) ViewBindings.findChildViewById(rootView, id);
            if (checkInEmailEditText == null) {
                break missingId;
            }
            id = R.id.check_in_checkout_email_group;
            LinearLayout checkInEmailGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (checkInEmailGroup == null) {
                break missingId;
            }

            // All six children were found at this point. The cast throws ClassCastException if the
            // bound root is not a LinearLayout.
            return new BaseCheckoutLayoutBinding((LinearLayout) rootView, bookFragmentContent,
                    checkoutAgreeCheckbox, checkoutTermsAndConditions, baseReviewBasket,
                    checkInEmailEditText, checkInEmailGroup);
        }
        // getResourceName turns the numeric id into its resource name, so the exception message
        // says which view is absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
