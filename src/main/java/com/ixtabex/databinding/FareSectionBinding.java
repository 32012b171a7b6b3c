package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

/**
 * View binding for the fare section layout. The root also serves as fareContainer.
 */
public final class FareSectionBinding implements ViewBinding {

    /**
     * The root ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The ImageView which indicates the arrow_right.
     */
    @NonNull
    public final ImageView arrowRight;

    /**
     * The TextView which indicates the class_label.
     */
    @NonNull
    public final TextView classLabel;

    /**
     * The AppCompatImageView which indicates the discount_tag.
     */
    @NonNull
    public final AppCompatImageView discountTag;

    /**
     * The ConstraintLayout which holds the fare, the root view itself.
     */
    @NonNull
    public final ConstraintLayout fareContainer;

    /**
     * The TextView which indicates the price_min.
     */
    @NonNull
    public final TextView priceMin;

    /**
     * Constructor.
     *
     * @param rootView The root view.
     * @param arrowRight The ImageView which indicates the arrow_right.
     * @param classLabel The TextView which indicates the class_label.
     * @param discountTag The AppCompatImageView which indicates the discount_tag.
     * @param fareContainer The ConstraintLayout which holds the fare, the root view itself.
     * @param priceMin The TextView which indicates the price_min.
     */
    private FareSectionBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ImageView arrowRight,
                               @NonNull TextView classLabel,
                               @NonNull AppCompatImageView discountTag,
                               @NonNull ConstraintLayout fareContainer,
                               @NonNull TextView priceMin) {
        this.rootLayout = rootView;
        this.arrowRight = arrowRight;
        this.classLabel = classLabel;
        this.discountTag = discountTag;
        // fareContainer and rootLayout are the same object, so changes through either one affect
        // the root.
        this.fareContainer = fareContainer;
        this.priceMin = priceMin;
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
    public static FareSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FareSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The view is inflated unattached and added only on request; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fare_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FareSectionBinding bind(@NonNull View rootView) {
        int id = 0;
        missingId:
        {
            id = R.id.arrow_right;
            ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
            if (arrowRight == null) {
                break missingId;
            }
            id = R.id.class_label;
            TextView classLabel = ViewBindings.findChildViewById(rootView, id);
            if (classLabel == null) {
                break missingId;
            }
            id = R.id.discount_tag;
            AppCompatImageView discountTag = ViewBindings.findChildViewById(rootView, id);
            if (discountTag == null) {
                break missingId;
            }

            // No lookup is done for the container because it is the root itself, so it can never
            // be reported as missing.
            ConstraintLayout fareContainer = (ConstraintLayout) rootView;

            id = R.id.price_min;
            TextView priceMin = ViewBindings.findChildViewById(rootView, id);
            if (priceMin == null) {
                break missingId;
            }

            return new FareSectionBinding((ConstraintLayout) rootView, arrowRight, classLabel,
                    discountTag, fareContainer, priceMin);
        }
        // Only arrow_right, class_label, discount_tag or price_min can reach this point, and the
        // message names the first one absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
