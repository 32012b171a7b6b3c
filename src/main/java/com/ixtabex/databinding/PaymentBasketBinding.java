/*
 * Holds typed references to the views of a payment basket layout: total and price texts, a price
 * container, a total button image and a progress bar. Its root LinearLayout is exposed twice, as
 * rootLayout and as baseLayoutWithTotalBasketButton, because bind uses the root itself as the base
 * view. bind casts the root first, then finds the five children by id and builds the instance. The
 * inflate overloads feed it a freshly inflated root.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class PaymentBasketBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Always the same object as rootLayout, since bind passes rootView for both.
     */
    @NonNull
    public final LinearLayout baseLayoutWithTotalBasketButton;

    @NonNull
    public final TextView paymentBasketTotalText;

    @NonNull
    public final TextView paymentLayoutPrice;

    @NonNull
    public final LinearLayout priceContainer;

    @NonNull
    public final ImageView totalBtn;

    @NonNull
    public final ProgressBar totalProgress;

    private PaymentBasketBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout baseLayoutWithTotalBasketButton,
            @NonNull TextView paymentBasketTotalText, @NonNull TextView paymentLayoutPrice,
            @NonNull LinearLayout priceContainer, @NonNull ImageView totalBtn,
            @NonNull ProgressBar totalProgress) {
        this.rootLayout = rootView;
        this.baseLayoutWithTotalBasketButton = baseLayoutWithTotalBasketButton;
        this.paymentBasketTotalText = paymentBasketTotalText;
        this.paymentLayoutPrice = paymentLayoutPrice;
        this.priceContainer = priceContainer;
        this.totalBtn = totalBtn;
        this.totalProgress = totalProgress;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Same object as getRoot and as baseLayoutWithTotalBasketButton.
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PaymentBasketBinding bind(@NonNull View rootView) {
        // The root view itself is the base layout; each lookup records its id first
        // so the exception can name the missing view.
        LinearLayout baseLayoutWithTotalBasketButton = (LinearLayout) rootView;

        // Because the root cast above runs before any lookup, a non-LinearLayout root throws
        // ClassCastException even when children are missing.
        int id;
        // Five lookups run in a fixed order, and the first null stops the rest, so the exception
        // names only that one id. For example, with both price_container and total_progress
        // absent, it names price_container.
        missingId: {
            id = R.id.payment_basket_total_text;
            TextView paymentBasketTotalText = ViewBindings.findChildViewById(rootView, id);
            if (paymentBasketTotalText == null) {
                break missingId;
            }

            id = R.id.payment_layout_price;
            TextView paymentLayoutPrice = ViewBindings.findChildViewById(rootView, id);
            if (paymentLayoutPrice == null) {
                break missingId;
            }

            id = R.id.price_container;
            LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
            if (priceContainer == null) {
                break missingId;
            }

            id = R.id.total_btn;
            ImageView totalBtn = ViewBindings.findChildViewById(rootView, id);
            if (totalBtn == null) {
                break missingId;
            }

            id = R.id.total_progress;
            ProgressBar totalProgress = ViewBindings.findChildViewById(rootView, id);
            if (totalProgress == null) {
                break missingId;
            }

            return new PaymentBasketBinding((LinearLayout) rootView, baseLayoutWithTotalBasketButton,
                    paymentBasketTotalText, paymentLayoutPrice, priceContainer, totalBtn,
                    totalProgress);
        }
        // An id lacking a resource entry would make getResourceName throw instead of reaching this
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PaymentBasketBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentBasketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.payment_basket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
