/*
 * Holds the fare-benefit row layout as six nested bindings, one per tick block, each built by
 * passing the found child view to that block's own bind. Entry is through inflate, which ends in
 * bind, or through bind directly on an inflated view. Some blocks share a binding class: the low
 * and flex ticks are both GreenTickBinding, and the aer-space and plus ticks are both
 * GreenBlueTickBinding, so those pairs differ only by the id each was found under. All six must be
 * present or bind throws before any instance exists.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class FareBenefitItemLayoutBinding implements ViewBinding {
  /**
   * Row root. bind casts to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GreenBlueTickBinding fareBenefitAerSpaceTick;

  @NonNull
  public final BlueBlueTickLayoutBinding fareBenefitBusinessFlexTick;

  @NonNull
  public final BlueTickLayoutBinding fareBenefitBusinessTick;

  @NonNull
  public final GreenTickBinding fareBenefitFlexTick;

  @NonNull
  public final GreenTickBinding fareBenefitLowTick;

  @NonNull
  public final GreenBlueTickBinding fareBenefitPlusTick;

  /**
   * Stores nested bindings rather than views; the tick views themselves are reached through each
   * binding's own fields.
   */
  private FareBenefitItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GreenBlueTickBinding fareBenefitAerSpaceTick,
      @NonNull BlueBlueTickLayoutBinding fareBenefitBusinessFlexTick,
      @NonNull BlueTickLayoutBinding fareBenefitBusinessTick,
      @NonNull GreenTickBinding fareBenefitFlexTick, @NonNull GreenTickBinding fareBenefitLowTick,
      @NonNull GreenBlueTickBinding fareBenefitPlusTick) {
    this.rootView = rootView;
    this.fareBenefitAerSpaceTick = fareBenefitAerSpaceTick;
    this.fareBenefitBusinessFlexTick = fareBenefitBusinessFlexTick;
    this.fareBenefitBusinessTick = fareBenefitBusinessTick;
    this.fareBenefitFlexTick = fareBenefitFlexTick;
    this.fareBenefitLowTick = fareBenefitLowTick;
    this.fareBenefitPlusTick = fareBenefitPlusTick;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FareBenefitItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so the parent only supplies layout parameters. Adding to
   * parent happens separately and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FareBenefitItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fare_benefit_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareBenefitItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Each found child is bound right after its null check. If a nested bind fails on its own
    // missing view, that exception ends this method before the later ids are tried.
    missingId: {
      id = R.id.fare_benefit_aer_space_tick;
      // Kept as a plain View because only the nested bind uses it, and that bind decides what type
      // its root must be.
      View fareBenefitAerSpaceTick = ViewBindings.findChildViewById(rootView, id);
      if (fareBenefitAerSpaceTick == null) {
        break missingId;
      }
      GreenBlueTickBinding binding_fareBenefitAerSpaceTick = GreenBlueTickBinding.bind(fareBenefitAerSpaceTick);

      id = R.id.fare_benefit_business_flex_tick;
      View fareBenefitBusinessFlexTick = ViewBindings.findChildViewById(rootView, id);
      if (fareBenefitBusinessFlexTick == null) {
        break missingId;
      }
      BlueBlueTickLayoutBinding binding_fareBenefitBusinessFlexTick = BlueBlueTickLayoutBinding.bind(fareBenefitBusinessFlexTick);

      id = R.id.fare_benefit_business_tick;
      View fareBenefitBusinessTick = ViewBindings.findChildViewById(rootView, id);
      if (fareBenefitBusinessTick == null) {
        break missingId;
      }
      BlueTickLayoutBinding binding_fareBenefitBusinessTick = BlueTickLayoutBinding.bind(fareBenefitBusinessTick);

      id = R.id.fare_benefit_flex_tick;
      View fareBenefitFlexTick = ViewBindings.findChildViewById(rootView, id);
      if (fareBenefitFlexTick == null) {
        break missingId;
      }
      GreenTickBinding binding_fareBenefitFlexTick = GreenTickBinding.bind(fareBenefitFlexTick);

      id = R.id.fare_benefit_low_tick;
      View fareBenefitLowTick = ViewBindings.findChildViewById(rootView, id);
      if (fareBenefitLowTick == null) {
        break missingId;
      }
      GreenTickBinding binding_fareBenefitLowTick = GreenTickBinding.bind(fareBenefitLowTick);

      id = R.id.fare_benefit_plus_tick;
      View fareBenefitPlusTick = ViewBindings.findChildViewById(rootView, id);
      if (fareBenefitPlusTick == null) {
        break missingId;
      }
      GreenBlueTickBinding binding_fareBenefitPlusTick = GreenBlueTickBinding.bind(fareBenefitPlusTick);

      // Reached only after all six lookups and nested binds have succeeded.
      return new FareBenefitItemLayoutBinding((LinearLayout) rootView,
          binding_fareBenefitAerSpaceTick, binding_fareBenefitBusinessFlexTick,
          binding_fareBenefitBusinessTick, binding_fareBenefitFlexTick, binding_fareBenefitLowTick,
          binding_fareBenefitPlusTick);
    }
    // id still holds the resource that was not found. For example, if fare_benefit_business_tick
    // is absent, the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
