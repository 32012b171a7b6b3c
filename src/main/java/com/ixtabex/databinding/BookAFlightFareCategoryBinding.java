/*
 * Exposes the views of R.layout.book_a_flight_fare_category_fragment, a done button and two
 * parallel items each with a container, check image, title and description, and carries a
 * @Bindable BookAFlightViewModel for a concrete ViewDataBinding subclass. Instances come from the
 * inflate overloads or from bind on an existing view, with the overloads lacking a component
 * filling in DataBindingUtil.getDefaultComponent(). The view model is set through the abstract
 * setter and read back through getViewModel.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.mobile.R;
import com.ixtabex.module.bookAFlight.presentation.viewmodels.BookAFlightViewModel;

/**
 * Abstract: a subclass supplies setViewModel and passes all ten views to the protected constructor
 * in declaration order.
 */
public abstract class BookAFlightFareCategoryBinding extends ViewDataBinding {
  /**
   * Null until assigned; getViewModel returns it unchanged.
   */
  @Bindable
  protected BookAFlightViewModel viewModel;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final ConstraintLayout businessItem;

  @NonNull
  public final ImageView businessItemCheck;

  @NonNull
  public final TextView businessItemDescription;

  @NonNull
  public final TextView businessItemTitle;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ConstraintLayout economyItem;

  @NonNull
  public final ImageView economyItemCheck;

  @NonNull
  public final TextView economyItemDescription;

  @NonNull
  public final TextView economyItemTitle;

  /**
   * Parameter order is the contract with callers: the Button comes first, then the business views,
   * content, and the economy views.
   */
  protected BookAFlightFareCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bookAFlightDone, ConstraintLayout businessItem,
      ImageView businessItemCheck, TextView businessItemDescription, TextView businessItemTitle,
      LinearLayout content, ConstraintLayout economyItem, ImageView economyItemCheck,
      TextView economyItemDescription, TextView economyItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // The bookAFlightDone parameter is stored as doneButton, the only field whose name differs
    // from its parameter.
    this.doneButton = bookAFlightDone;
    this.businessItem = businessItem;
    this.businessItemCheck = businessItemCheck;
    this.businessItemDescription = businessItemDescription;
    this.businessItemTitle = businessItemTitle;
    this.content = content;
    this.economyItem = economyItem;
    this.economyItemCheck = economyItemCheck;
    this.economyItemDescription = economyItemDescription;
    this.economyItemTitle = economyItemTitle;
  }

  /**
   * Abstract, so the subclass decides storage and view refresh; null is accepted per the
   * annotation.
   */
  public abstract void setViewModel(@Nullable BookAFlightViewModel viewModel);

  @Nullable
  public BookAFlightViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static BookAFlightFareCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the two-argument overload, which inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookAFlightFareCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookAFlightFareCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates book_a_flight_fare_category_fragment and returns its binding typed as this class.
    return ViewDataBinding.<BookAFlightFareCategoryBinding>inflateInternal(inflater, R.layout.book_a_flight_fare_category_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BookAFlightFareCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookAFlightFareCategoryBinding>inflateInternal(inflater, R.layout.book_a_flight_fare_category_fragment, null, false, component);
  }

  public static BookAFlightFareCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookAFlightFareCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (BookAFlightFareCategoryBinding)bind(component, view, R.layout.book_a_flight_fare_category_fragment);
  }
}
