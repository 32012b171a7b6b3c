/*
 * Binds the review-and-purchase login layout: a logo image, a login button, title and subtitle
 * text and one more title text, all inside a LinearLayout root. bind resolves the five looked-up
 * children in order and throws with the ID of the first one absent. The button container is not
 * looked up but taken to be the root. As a result, rootLayout and
 * reviewAndPurchaseLoginButtonContainer refer to the same view, so hiding or restyling the
 * container affects the whole layout.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class ReviewPurchaseLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final Button reviewAndPurchaseLoginButton;
    @NonNull
    public final LinearLayout reviewAndPurchaseLoginButtonContainer;
    @NonNull
    public final TextView reviewAndPurchaseLoginSubtitle;
    @NonNull
    public final TextView reviewAndPurchaseLoginTitle;
    @NonNull
    public final TextView payWithAviosTitle;

    private ReviewPurchaseLoginBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView imgLogo, @NonNull Button reviewAndPurchaseLoginButton, @NonNull LinearLayout reviewAndPurchaseLoginButtonContainer, @NonNull TextView reviewAndPurchaseLoginSubtitle, @NonNull TextView reviewAndPurchaseLoginTitle, @NonNull TextView payWithAviosTitle) {
        this.rootLayout = rootLayout;
        this.imgLogo = imgLogo;
        this.reviewAndPurchaseLoginButton = reviewAndPurchaseLoginButton;
        this.reviewAndPurchaseLoginButtonContainer = reviewAndPurchaseLoginButtonContainer;
        this.reviewAndPurchaseLoginSubtitle = reviewAndPurchaseLoginSubtitle;
        this.reviewAndPurchaseLoginTitle = reviewAndPurchaseLoginTitle;
        this.payWithAviosTitle = payWithAviosTitle;
    }

    @NonNull
    public static ReviewPurchaseLoginBinding bind(@NonNull View rootView) {
        // i tracks the ID being looked up, so a failure reports the right child; for example, with
        // the logo and button present but the subtitle missing, i is
        // review_and_purchase_login_subtitle at the throw.
        int i = R.id.img_logo;
        ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_logo);
        if (imgLogo != null) {
            i = R.id.review_and_purchase_login_button;
            Button reviewAndPurchaseLoginButton = (Button) ViewBindings.findChildViewById(rootView, R.id.review_and_purchase_login_button);
            if (reviewAndPurchaseLoginButton != null) {
                // The root view itself is the button container
                LinearLayout reviewAndPurchaseLoginButtonContainer = (LinearLayout) rootView;
                // No lookup happens for the container, so no exception can ever name it; the cast
                // above fails instead if the root is not a LinearLayout.
                i = R.id.review_and_purchase_login_subtitle;
                TextView reviewAndPurchaseLoginSubtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.review_and_purchase_login_subtitle);
                if (reviewAndPurchaseLoginSubtitle != null) {
                    i = R.id.review_and_purchase_login_title;
                    TextView reviewAndPurchaseLoginTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.review_and_purchase_login_title);
                    if (reviewAndPurchaseLoginTitle != null) {
                        // This child's ID is tvPayWithAviosTitle while its field is
                        // payWithAviosTitle, so the field name alone will not find the ID in the
                        // XML.
                        i = R.id.tvPayWithAviosTitle;
                        TextView payWithAviosTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPayWithAviosTitle);
                        if (payWithAviosTitle != null) {
                            // The same LinearLayout is passed twice, first as the root and again
                            // as the button container.
                            return new ReviewPurchaseLoginBinding(reviewAndPurchaseLoginButtonContainer, imgLogo, reviewAndPurchaseLoginButton, reviewAndPurchaseLoginButtonContainer, reviewAndPurchaseLoginSubtitle, reviewAndPurchaseLoginTitle, payWithAviosTitle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ReviewPurchaseLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReviewPurchaseLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned root stays detached unless attachToParent is true, in which case parent
        // must be non-null.
        View root = inflater.inflate(R.layout.review_purchase_login_layout, parent, false);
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
