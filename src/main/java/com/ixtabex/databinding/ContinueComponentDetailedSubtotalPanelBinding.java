/*
 * Binds the detailed subtotal panel layout to typed fields. inflate builds the view tree from the
 * layout resource and hands it to bind. bind looks up six required children by ID and passes them,
 * with the root, to the private constructor. The root RelativeLayout is stored twice, as rootView
 * and as detailedSubTotalGroup. If a child is missing, bind throws instead of returning a partial
 * binding.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class ContinueComponentDetailedSubtotalPanelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView subTotalDescription;

    @NonNull
    public final TextView subTotalHeader;

    @NonNull
    public final TextView subTotalLabelTotal;

    @NonNull
    public final LinearLayout subTotalLayoutTotal;

    @NonNull
    public final TextView subTotalLink;

    @NonNull
    public final TextView subTotalValue;

    @NonNull
    public final RelativeLayout detailedSubTotalGroup;

    /**
     * Reached only through bind, after every lookup has succeeded. Five arguments share the
     * TextView type, so the order must match the call in bind exactly; a swap would still compile.
     */
    private ContinueComponentDetailedSubtotalPanelBinding(@NonNull RelativeLayout rootView, @NonNull TextView continueComponentDetailedSubTotalDescription, @NonNull TextView continueComponentDetailedSubTotalHeader, @NonNull TextView continueComponentDetailedSubTotalLabelTotal, @NonNull LinearLayout continueComponentDetailedSubTotalLayoutTotal, @NonNull TextView continueComponentDetailedSubTotalLink, @NonNull TextView continueComponentDetailedSubTotalValue, @NonNull RelativeLayout detailedSubTotalGroup) {
        this.rootView = rootView;
        this.subTotalDescription = continueComponentDetailedSubTotalDescription;
        this.subTotalHeader = continueComponentDetailedSubTotalHeader;
        this.subTotalLabelTotal = continueComponentDetailedSubTotalLabelTotal;
        this.subTotalLayoutTotal = continueComponentDetailedSubTotalLayoutTotal;
        this.subTotalLink = continueComponentDetailedSubTotalLink;
        this.subTotalValue = continueComponentDetailedSubTotalValue;
        this.detailedSubTotalGroup = detailedSubTotalGroup;
    }

    /**
     * Returns the same object as getRoot, typed as RelativeLayout so callers need no cast.
     */
    @NonNull
    public RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ContinueComponentDetailedSubtotalPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContinueComponentDetailedSubtotalPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for it, but attachToRoot
        // stays false, so bind always receives the layout's own root. Attaching happens below, and
        // a true attachToParent with a null parent makes parent.addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.continue_component_detailed_subtotal_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContinueComponentDetailedSubtotalPanelBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup. When a check fails, control falls out of the
        // nested ifs with id naming the first missing view. For example, if the header is absent,
        // id holds the header ID even though the description lookup succeeded.
        int id = R.id.continue_component_detailed_sub_total_description;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.continue_component_detailed_sub_total_header;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 != null) {
                id = R.id.continue_component_detailed_sub_total_label_total;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView3 != null) {
                    id = R.id.continue_component_detailed_sub_total_layout_total;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (linearLayout != null) {
                        id = R.id.continue_component_detailed_sub_total_link;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView4 != null) {
                            id = R.id.continue_component_detailed_sub_total_value;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView5 != null) {
                                // The root is cast to RelativeLayout, so a layout with another
                                // root type throws ClassCastException here. The same object
                                // becomes both rootView and detailedSubTotalGroup.
                                RelativeLayout relativeLayout = (RelativeLayout) rootView;
                                return new ContinueComponentDetailedSubtotalPanelBinding((RelativeLayout) rootView, textView, textView2, textView3, linearLayout, textView4, textView5, relativeLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName turns the numeric id into a resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
