/*
 * Data-binding class for the recent searches fragment layout, exposing its RecyclerView list and
 * title TextView; it declares no bindable variables. The inflate and bind overloads without a
 * component argument look up the default component in DataBindingUtil. They then delegate to the
 * deprecated overloads, which call into ViewDataBinding with the fragment_recent_searches layout
 * id.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.mobile.R;

public abstract class RecentSearchesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recentSearchesList;

  @NonNull
  public final TextView recentSearchesTitle;

  protected RecentSearchesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recentSearchesList, TextView recentSearchesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recentSearchesList = recentSearchesList;
    this.recentSearchesTitle = recentSearchesTitle;
  }

  @NonNull
  public static RecentSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecentSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecentSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path builds the same fragment_recent_searches
    // resource whatever the caller passes.
    return ViewDataBinding.<RecentSearchesBinding>inflateInternal(inflater, R.layout.fragment_recent_searches, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecentSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places getRoot() in a hierarchy itself.
    return ViewDataBinding.<RecentSearchesBinding>inflateInternal(inflater, R.layout.fragment_recent_searches, null, false, component);
  }

  public static RecentSearchesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecentSearchesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_recent_searches, since the result is cast to
    // this class.
    return (RecentSearchesBinding)bind(component, view, R.layout.fragment_recent_searches);
  }
}
