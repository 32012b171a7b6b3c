/*
 * Provides typed access to the four views of a recent search card, along with factory methods that
 * inflate or bind recent_searches_item through ViewDataBinding. The shown item is kept in
 * mRecentSearchesItem and exposed by getRecentSearchesItem. The overloads without a component
 * argument delegate to the deprecated ones and pass DataBindingUtil.getDefaultComponent().
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.mobile.R;
import com.ixtabex.search.recentsearch.view.adapter.RecentSearch;

/**
 * Binding for the recent_searches_item layout; a subclass generated for that layout supplies
 * setRecentSearchesItem and the actual view updates.
 */
public abstract class RecentSearchesItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView cardItemDate;
    @NonNull
    public final TextView cardItemPassengers;
    @NonNull
    public final ImageView cardItemButton;
    @NonNull
    public final TextView cardItemTitle;
    @Bindable
    protected RecentSearch mRecentSearchesItem;

    /**
     * The arguments differ from the field names and order: the title comes before the button, and
     * each recentSearch… argument is stored under a shorter cardItem… field.
     */
    protected RecentSearchesItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView recentSearchCardItemDate, TextView recentSearchCardItemPassengers, TextView recentSearchCardItemTitle, ImageView recentSearchesCardItemButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardItemDate = recentSearchCardItemDate;
        this.cardItemPassengers = recentSearchCardItemPassengers;
        this.cardItemTitle = recentSearchCardItemTitle;
        this.cardItemButton = recentSearchesCardItemButton;
    }

    @NonNull
    public static RecentSearchesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot false, root only supplies layout params
        // and the caller attaches the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecentSearchesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type holds only when the inflated layout is recent_searches_item; inflateInternal
        // builds whatever binding is registered for that layout ID.
        return ViewDataBinding.inflateInternal(inflater, R.layout.recent_searches_item, root, attachToRoot, component);
    }

    @NonNull
    public static RecentSearchesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecentSearchesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add getRoot() to a view hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.recent_searches_item, null, false, component);
    }

    public static RecentSearchesItemBinding bind(@NonNull View view) {
        // For a view that was already inflated from recent_searches_item by other code.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecentSearchesItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view comes from recent_searches_item.
        return (RecentSearchesItemBinding) ViewDataBinding.bind(component, view, R.layout.recent_searches_item);
    }

    @Nullable
    public RecentSearch getRecentSearchesItem() {
        // Null until the setter is given a non-null item.
        return this.mRecentSearchesItem;
    }

    /**
     * Each concrete subclass defines how the item is stored and shown.
     */
    public abstract void setRecentSearchesItem(@Nullable RecentSearch mRecentSearchesItem);
}
