/*
 * Binds a LinearLayoutCompat-rooted input layout with a submit button, two text views and a
 * float-label input field, exposing each as a final field. inflate builds the tree and passes its
 * root to bind; bind searches the tree for each id in turn and constructs the binding only when
 * all four are found, otherwise throwing with the first missing id. Holding the binding saves
 * repeated findViewById calls.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

public final class PromoCodeInputLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final Button btnPromoCodeSubmit;

    @NonNull
    public final TextView tvAboutPromoCode;

    @NonNull
    public final TextView tvAboutPromoCodeText;

    @NonNull
    public final FloatLabelView vPromoCodeInput;

    /**
     * Reachable only from bind, which passes nothing it did not find.
     */
    private PromoCodeInputLayoutBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull Button btnPromoCodeSubmit, @NonNull TextView tvAboutPromoCode,
            @NonNull TextView tvAboutPromoCodeText,
            @NonNull FloatLabelView vPromoCodeInput) {
        this.rootView = rootView;
        this.btnPromoCodeSubmit = btnPromoCodeSubmit;
        this.tvAboutPromoCode = tvAboutPromoCode;
        this.tvAboutPromoCodeText = tvAboutPromoCodeText;
        this.vPromoCodeInput = vPromoCodeInput;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoCodeInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build the root's layout params from,
        // so the root has none until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoCodeInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but false lets the root get layout params suited to parent while the call
        // still returns the root itself.
        View root = inflater.inflate(R.layout.promo_code_input_layout, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoCodeInputLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one breaks out with its id for the error.
        int id;
        // Lookups go in field order, so when several views are missing only the submit button's
        // id, being first, would be reported.
        missingId: {
            id = R.id.btn_promo_code_submit;
            Button btnPromoCodeSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnPromoCodeSubmit == null) {
                break missingId;
            }

            id = R.id.tv_about_promo_code;
            TextView tvAboutPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutPromoCode == null) {
                break missingId;
            }

            id = R.id.tv_about_promo_code_text;
            TextView tvAboutPromoCodeText = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutPromoCodeText == null) {
                break missingId;
            }

            id = R.id.v_promo_code_input;
            // The found view is cast to FloatLabelView through the inferred generic type; a
            // different class under this id throws ClassCastException.
            FloatLabelView vPromoCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (vPromoCodeInput == null) {
                break missingId;
            }

            return new PromoCodeInputLayoutBinding((LinearLayoutCompat) rootView, btnPromoCodeSubmit, tvAboutPromoCode, tvAboutPromoCodeText, vPromoCodeInput);
        }
        // getResourceName turns the int id into its full resource name for a readable message;
        // e.g. a missing input field gives the name for R.id.v_promo_code_input.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
