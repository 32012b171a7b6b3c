package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.mobile.R;

/**
 * Data binding base for the special offer banner; the generated subclass implements
 * setBannerVisible and applies the value to the views.
 */
public abstract class SpecialOfferBannerBinding extends ViewDataBinding {
    /**
     * Boxed so it can be null before any value is set; getBannerVisible returns null in that case.
     */
    @Bindable
    protected Boolean mBannerVisible;
    @NonNull
    public final View leftView;
    @NonNull
    public final ImageView specialOfferBannerIconStar;
    @NonNull
    public final TextView specialOfferBannerMessage;
    @NonNull
    public final TextView specialOfferBannerTitle;
    @NonNull
    public final CardView specialOfferCardView;

    /**
     * The int is passed straight to ViewDataBinding as the count of observed fields; the remaining
     * views are stored as given.
     */
    protected SpecialOfferBannerBinding(Object obj, View view, int i, View view2, ImageView imageView, TextView textView, TextView textView2, CardView cardView) {
        super(obj, view, i);
        this.leftView = view2;
        this.specialOfferBannerIconStar = imageView;
        this.specialOfferBannerMessage = textView;
        this.specialOfferBannerTitle = textView2;
        this.specialOfferCardView = cardView;
    }

    @Deprecated
    @NonNull
    public static SpecialOfferBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // inflateInternal both inflates the layout and creates the binding, so the result type
        // depends on the layout resource matching this class.
        return (SpecialOfferBannerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.special_offer_banner_layout, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static SpecialOfferBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (SpecialOfferBannerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.special_offer_banner_layout, null, false, obj);
    }

    /**
     * Uses the default component set through DataBindingUtil, which may be null when none was
     * configured.
     */
    public static SpecialOfferBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpecialOfferBannerBinding bind(@NonNull View view, @Nullable Object obj) {
        // Fails with a ClassCastException if the view was not inflated from the special offer
        // banner layout.
        return (SpecialOfferBannerBinding) ViewDataBinding.bind(obj, view, R.layout.special_offer_banner_layout);
    }

    @NonNull
    public static SpecialOfferBannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public Boolean getBannerVisible() {
        return this.mBannerVisible;
    }

    public abstract void setBannerVisible(@Nullable Boolean bool);

    @NonNull
    public static SpecialOfferBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
