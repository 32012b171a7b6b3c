/*
 * Provides typed access to a selectable bag item card. Its fields cover the outer CardView, its
 * ConstraintLayout content, a radio selection control, and text views for the passenger name,
 * weight and bag dimensions. It declares no bound variable and no setter, so callers reach the
 * views only through these public fields. Every inflate overload ends in inflateInternal with the
 * dorvotia_select_item_bag layout id, and the bind overloads wrap an existing view of that layout.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.core.view.custom.layout.RadioButtonLayout;
import com.ixtabex.mobile.R;

/**
 * Abstract base for the dorvotia_select_item_bag layout; the concrete subclass chosen at runtime
 * fills in the view fields through this constructor.
 */
public abstract class DorvotiaSelectItemBagBinding extends ViewDataBinding {
  @NonNull
  public final TextView dorvotiaItemBag10kgBagDimensions;

  /**
   * Outer card of the item; dorvotiaItemBagLayoutContent is the layout inside it that holds the
   * other views.
   */
  @NonNull
  public final CardView dorvotiaItemBagLayout;

  @NonNull
  public final ConstraintLayout dorvotiaItemBagLayoutContent;

  @NonNull
  public final TextView dorvotiaItemBagPassengerName;

  /**
   * Holds only the reference to the project's RadioButtonLayout; selection state lives in that
   * view, not in this class.
   */
  @NonNull
  public final RadioButtonLayout dorvotiaItemBagRadioSelection;

  @NonNull
  public final TextView dorvotiaItemBagWeight;

  /**
   * Protected and called by the concrete subclass with views already located in the inflated
   * hierarchy. The fields are final, so they cannot be swapped after construction.
   */
  protected DorvotiaSelectItemBagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dorvotiaItemBag10kgBagDimensions, CardView dorvotiaItemBagLayout,
      ConstraintLayout dorvotiaItemBagLayoutContent, TextView dorvotiaItemBagPassengerName,
      RadioButtonLayout dorvotiaItemBagRadioSelection, TextView dorvotiaItemBagWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dorvotiaItemBag10kgBagDimensions = dorvotiaItemBag10kgBagDimensions;
    this.dorvotiaItemBagLayout = dorvotiaItemBagLayout;
    this.dorvotiaItemBagLayoutContent = dorvotiaItemBagLayoutContent;
    this.dorvotiaItemBagPassengerName = dorvotiaItemBagPassengerName;
    this.dorvotiaItemBagRadioSelection = dorvotiaItemBagRadioSelection;
    this.dorvotiaItemBagWeight = dorvotiaItemBagWeight;
  }

  /**
   * Uses the library's default component and no parent, so the root is created detached.
   */
  @NonNull
  public static DorvotiaSelectItemBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DorvotiaSelectItemBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DorvotiaSelectItemBagBinding>inflateInternal(inflater, R.layout.dorvotia_select_item_bag, null, false, component);
  }

  @NonNull
  public static DorvotiaSelectItemBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component; the non-deprecated ones supply
   * DataBindingUtil.getDefaultComponent() and forward here.
   */
  @Deprecated
  @NonNull
  public static DorvotiaSelectItemBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DorvotiaSelectItemBagBinding>inflateInternal(inflater, R.layout.dorvotia_select_item_bag, root, attachToRoot, component);
  }

  public static DorvotiaSelectItemBagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DorvotiaSelectItemBagBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning a binding of this type for this layout id.
    return (DorvotiaSelectItemBagBinding)bind(component, view, R.layout.dorvotia_select_item_bag);
  }
}
