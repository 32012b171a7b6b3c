/*
 * Binds a bag item row laid out in a ConstraintLayout, with a bag image, title and details text, a
 * count text and checked, minus and plus icons, each exposed as a final typed field. Both inflate
 * overloads create the tree from longhaul_bag_item_layout and delegate to bind. bind resolves the
 * seven children one by one and aborts at the first missing one. A caller that already holds an
 * inflated row can call bind directly, and the binding keeps no state beyond the references.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class LonghaulBagItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView bagItemBagImage;
    @NonNull
    public final TextView bagItemDetails;
    @NonNull
    public final TextView bagItemTitle;
    @NonNull
    public final TextView bagsNumber;
    @NonNull
    public final ImageView icChecked;
    @NonNull
    public final ImageView icMinus;
    @NonNull
    public final ImageView icPlus;

    private LonghaulBagItemLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView bagItemBagImage, @NonNull TextView bagItemDetails, @NonNull TextView bagItemTitle, @NonNull TextView bagsNumber, @NonNull ImageView icChecked, @NonNull ImageView icMinus, @NonNull ImageView icPlus) {
        this.rootLayout = rootLayout;
        this.bagItemBagImage = bagItemBagImage;
        this.bagItemDetails = bagItemDetails;
        this.bagItemTitle = bagItemTitle;
        this.bagsNumber = bagsNumber;
        this.icChecked = icChecked;
        this.icMinus = icMinus;
        this.icPlus = icPlus;
    }

    @NonNull
    public static LonghaulBagItemLayoutBinding bind(@NonNull View rootView) {
        // The nested ifs form a chain of seven lookups; each step stores its ID in i first, so the
        // single throw at the bottom reports whichever view broke the chain. For example, if
        // ic_minus is absent, the first five lookups succeed, i is set to ic_minus, its lookup
        // returns null, control falls out of every enclosing block and the message names ic_minus.
        int i = R.id.bag_item_bag_image;
        ImageView bagItemBagImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.bag_item_bag_image);
        if (bagItemBagImage != null) {
            i = R.id.bag_item_details;
            TextView bagItemDetails = (TextView) ViewBindings.findChildViewById(rootView, R.id.bag_item_details);
            if (bagItemDetails != null) {
                i = R.id.bag_item_title;
                TextView bagItemTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.bag_item_title);
                if (bagItemTitle != null) {
                    i = R.id.bags_number;
                    TextView bagsNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.bags_number);
                    if (bagsNumber != null) {
                        i = R.id.ic_checked;
                        ImageView icChecked = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_checked);
                        if (icChecked != null) {
                            i = R.id.ic_minus;
                            ImageView icMinus = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_minus);
                            if (icMinus != null) {
                                i = R.id.ic_plus;
                                ImageView icPlus = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_plus);
                                if (icPlus != null) {
                                    // Reached only when all seven lookups succeeded; the root is
                                    // cast to ConstraintLayout, so the layout's top element must
                                    // be of that type.
                                    return new LonghaulBagItemLayoutBinding((ConstraintLayout) rootView, bagItemBagImage, bagItemDetails, bagItemTitle, bagsNumber, icChecked, icMinus, icPlus);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static LonghaulBagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root is not part of any
        // view hierarchy until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LonghaulBagItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is done separately so that
        // bind always receives the inflated row root and not the parent.
        View root = inflater.inflate(R.layout.longhaul_bag_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
