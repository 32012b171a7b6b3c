/*
 * Gives typed access to a voucher and PIN entry layout. bind finds the apply button, the two
 * FloatLabelView fields, the constraint Group and four included sublayouts by ID, wraps each
 * include in its own binding, and passes everything to a private constructor. The root
 * ConstraintLayout fills both rootView and mainRoot. The inflate methods inflate the layout and
 * hand the result to bind, so every path runs the same checks and ends in the same missing-view
 * exception.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

public final class LayoutVoucherPinBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final Button applyButton;

    @NonNull
    public final Group group;

    @NonNull
    public final ConstraintLayout mainRoot;

    @NonNull
    public final MessageBinding message;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FloatLabelView pinField;

    @NonNull
    public final TitleBinding title;

    @NonNull
    public final TermsBinding terms;

    @NonNull
    public final FloatLabelView voucherField;

    @NonNull
    public final VoucherAppliedBinding voucherApplied;

    /**
     * The parameter order differs from the field order: the constructor takes btnApply, edPin,
     * edVoucher, then group2. bind must pass the two FloatLabelView arguments in this order, since
     * a swap would still compile and would put the PIN and voucher fields in each other's place.
     */
    private LayoutVoucherPinBinding(@NonNull ConstraintLayout rootView2, @NonNull Button btnApply, @NonNull FloatLabelView edPin, @NonNull FloatLabelView edVoucher, @NonNull Group group2, @NonNull ConstraintLayout mainRoot, @NonNull MessageBinding message2, @NonNull TitleBinding title2, @NonNull TermsBinding tvTerms, @NonNull VoucherAppliedBinding voucherApplied2) {
        this.rootView = rootView2;
        this.applyButton = btnApply;
        this.pinField = edPin;
        this.voucherField = edVoucher;
        this.group = group2;
        this.mainRoot = mainRoot;
        this.message = message2;
        this.title = title2;
        this.terms = tvTerms;
        this.voucherApplied = voucherApplied2;
    }

    @NonNull
    public static LayoutVoucherPinBinding bind(@NonNull View rootView2) {
        // Lookups run in a fixed order, and the first null stops the chain, so the exception
        // reports only the first missing view. For example, with btnApply present but edPin
        // missing, i is R.id.edPin when the throw runs.
        int i = R.id.btnApply;
        Button btnApply = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, R.id.btnApply);
        if (btnApply != null) {
            i = R.id.edPin;
            FloatLabelView edPin = (FloatLabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, R.id.edPin);
            if (edPin != null) {
                i = R.id.edVoucher;
                FloatLabelView edVoucher = (FloatLabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, R.id.edVoucher);
                if (edVoucher != null) {
                    i = R.id.group;
                    Group group2 = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, R.id.group);
                    if (group2 != null) {
                        // The root is cast before message is looked up, so a root that is not a
                        // ConstraintLayout throws ClassCastException at this point.
                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView2;
                        i = R.id.message;
                        View message2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView2, R.id.message);
                        if (message2 != null) {
                            // Each include is bound as soon as it is found, so a view missing
                            // inside message, title or tvTerms fails from that binding's own bind
                            // before voucherApplied is checked.
                            MessageBinding bind = MessageBinding.bind(message2);
                            i = R.id.title;
                            View title2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView2, R.id.title);
                            if (title2 != null) {
                                TitleBinding bind2 = TitleBinding.bind(title2);
                                i = R.id.tvTerms;
                                View tvTerms = androidx.viewbinding.ViewBindings.findChildViewById(rootView2, R.id.tvTerms);
                                if (tvTerms != null) {
                                    TermsBinding bind3 = TermsBinding.bind(tvTerms);
                                    i = R.id.voucherApplied;
                                    View voucherApplied2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView2, R.id.voucherApplied);
                                    if (voucherApplied2 != null) {
                                        // constraintLayout is passed twice, once as rootView and
                                        // once as mainRoot.
                                        return new LayoutVoucherPinBinding(constraintLayout, btnApply, edPin, edVoucher, group2, constraintLayout, bind, bind2, bind3, VoucherAppliedBinding.bind(voucherApplied2));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutVoucherPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVoucherPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added by hand, so parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_voucher_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
