/*
 * Exposes the views of R.layout.base_bag_fragment_layout as final fields and carries two @Bindable
 * variables, a BagItemHolder and a BaseBagViewModel, for a concrete ViewDataBinding subclass to
 * fill in. Instances come from the static inflate overloads, which inflate the layout and bind it
 * in one step, or from bind, which attaches to a view tree already inflated from that layout. Each
 * overload without a component argument forwards to its component-taking twin with
 * DataBindingUtil.getDefaultComponent(), so every path ends in ViewDataBinding. The constructor
 * only stores the views it is handed, while variables go through the abstract setters; the getters
 * return the protected fields, which stay null until something assigns them.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.core.view.custom.layout.RadioButtonLayout;
import com.ixtabex.core.viewmodel.BaseBagViewModel;
import com.ixtabex.mobile.R;
import com.ixtabex.search.model.BagItemHolder;

/**
 * Abstract, so it is never created directly: a subclass must implement setBagItemHolder and
 * setViewModel and call the protected constructor with every view.
 */
public abstract class BaseBagFragmentBinding extends ViewDataBinding {
  @Bindable
  protected BagItemHolder bagItemHolder;

  /**
   * Same contract as bagItemHolder, read back through getViewModel.
   */
  @Bindable
  protected BaseBagViewModel viewModel;

  @NonNull
  public final RecyclerView bagFlightList;

  @NonNull
  public final TextView bagFlightTitle;

  @NonNull
  public final RecyclerView bagPassengerList;

  @NonNull
  public final TextView baggagePolicy;

  @NonNull
  public final TextView baggagePolicyCarryOn;

  @NonNull
  public final RecyclerView bagsContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout bagContent;

  /**
   * Holds the binding of an included layout, not a plain view; the views inside it are reached
   * through that binding's own fields.
   */
  @NonNull
  public final CarryOnBagPolicyBinding bagPolicyView;

  @NonNull
  public final CarryOnBagMessageBinding carryOnIncluded;

  @NonNull
  public final TextView checkedBagsDescription;

  @NonNull
  public final TextView checkedBagsTitle;

  @NonNull
  public final CardView carryOnCard;

  @NonNull
  public final CardView checkItInCard;

  @NonNull
  public final TextView carryOn10kgDescription;

  @NonNull
  public final TextView carryOn10kgDimensions;

  @NonNull
  public final TextView carryOn10kgQuantity;

  @NonNull
  public final ImageView carryOn10kgCheck;

  @NonNull
  public final TextView carryOnPrice;

  @NonNull
  public final TextView carryOnPriorityBoarding;

  @NonNull
  public final TextView carryOnTitle;

  @NonNull
  public final TextView carryOnWeight;

  @NonNull
  public final ImageView carryOnInfoUnavailable;

  @NonNull
  public final ImageView carryOnPersonalItemCheck;

  @NonNull
  public final TextView carryOnPersonalItemDescription;

  @NonNull
  public final TextView carryOnPersonalItemDimensions;

  @NonNull
  public final TextView carryOnPersonalItemQuantity;

  @NonNull
  public final TextView checkItIn10kgDescription;

  @NonNull
  public final TextView checkItIn10kgDimensions;

  @NonNull
  public final TextView checkItIn10kgQuantity;

  @NonNull
  public final ImageView checkItIn10kgCheck;

  @NonNull
  public final TextView checkItInTitle;

  @NonNull
  public final TextView checkItInWeight;

  @NonNull
  public final ImageView checkItInPersonalItemCheck;

  @NonNull
  public final TextView checkItInPersonalItemDescription;

  @NonNull
  public final TextView checkItInPersonalItemDimensions;

  @NonNull
  public final TextView checkItInPersonalItemQuantity;

  @NonNull
  public final TextView checkItInPrice;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView carryOnIcon;

  @NonNull
  public final ImageView checkItInIcon;

  @NonNull
  public final TextView orLabel;

  @NonNull
  public final ImageView notchTopCard;

  /**
   * RadioButtonLayout is a project view type, so its checked state and listeners come from that
   * class rather than from a platform widget.
   */
  @NonNull
  public final RadioButtonLayout carryOnRadioPrice;

  @NonNull
  public final RadioButtonLayout noChargeRadio;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout checkItInBagsLayout;

  @NonNull
  public final FrameLayout orLayout;

  /**
   * Another nested binding, for the included special offer banner layout.
   */
  @NonNull
  public final SpecialOfferBannerBinding specialOfferBanner;

  /**
   * Parameters arrive in a fixed order and are stored under different field names, for example
   * bagFlightRecyclerView into bagFlightList, so any change to their order or count has to be made
   * in every caller of this constructor as well.
   */
  protected BaseBagFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bagFlightRecyclerView, TextView bagFlightTitle,
      RecyclerView bagPassengerRecyclerView, TextView baggagePolicy, TextView baggagePolicyCarryOn,
      RecyclerView bagsContentView, NestedScrollView nestedScrollView, LinearLayout shBagContentView,
      CarryOnBagPolicyBinding shcbBagPolicy, CarryOnBagMessageBinding shcbCarryOnIncluded,
      TextView shcbCheckedBagsDescription, TextView shcbCheckedBagsTitle,
      CardView shcbComponentCardCarryOn, CardView shcbComponentCardCheckItIn,
      TextView shcbComponentCarryOn10kgBagDescription,
      TextView shcbComponentCarryOn10kgBagDimensions,
      TextView shcbComponentCarryOn10kgBagQuantity, ImageView shcbComponentCarryOn10kgCheck,
      TextView shcbComponentCarryOnHeadlinePrice,
      TextView shcbComponentCarryOnHeadlinePriorityBoarding,
      TextView shcbComponentCarryOnHeadlineTitle,
      TextView shcbComponentCarryOnHeadlineWeight, ImageView shcbComponentCarryOnInfoUnavailable,
      ImageView shcbComponentCarryOnPersonalItemCheck,
      TextView shcbComponentCarryOnPersonalItemDescription,
      TextView shcbComponentCarryOnPersonalItemDimensions,
      TextView shcbComponentCarryOnPersonalItemQuantity,
      TextView shcbComponentCheckItIn10kgBagDescription,
      TextView shcbComponentCheckItIn10kgBagDimensions,
      TextView shcbComponentCheckItIn10kgBagQuantity, ImageView shcbComponentCheckItIn10kgCheck,
      TextView shcbComponentCheckItInHeadlineTitle,
      TextView shcbComponentCheckItInHeadlineWeight,
      ImageView shcbComponentCheckItInPersonalItemCheck,
      TextView shcbComponentCheckItInPersonalItemDescription,
      TextView shcbComponentCheckItInPersonalItemDimensions,
      TextView shcbComponentCheckItInPersonalItemQuantity, TextView shcbComponentCheckItInPrice,
      TextView shcbComponentDescription, ImageView shcbComponentIconHeadlineCarryOn,
      ImageView shcbComponentIconHeadlineCheckItIn, TextView shcbComponentLabelOr,
      ImageView shcbComponentNotchTopCard, RadioButtonLayout shcbComponentRadioCarryOnPrice,
      RadioButtonLayout shcbComponentRadioNoCharge, TextView shcbComponentTitle,
      LinearLayout shcbLayoutBagsCheckItIn, FrameLayout shcbLayoutOr,
      SpecialOfferBannerBinding shcbSpecialOfferBanner) {
    // Must come first as the superclass call; it hands the binding component, the root view and
    // the local field count to ViewDataBinding before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter and field names differ, so swapping two arguments of the same type, such as two
    // TextViews, still compiles and silently wires the wrong view; check each pairing when
    // editing.
    this.bagFlightList = bagFlightRecyclerView;
    this.bagFlightTitle = bagFlightTitle;
    this.bagPassengerList = bagPassengerRecyclerView;
    this.baggagePolicy = baggagePolicy;
    this.baggagePolicyCarryOn = baggagePolicyCarryOn;
    this.bagsContent = bagsContentView;
    this.scrollView = nestedScrollView;
    this.bagContent = shBagContentView;
    // Both included layouts are stored as their binding objects, so a caller reaches their views
    // one level deeper, as in bagPolicyView followed by that binding's own field.
    this.bagPolicyView = shcbBagPolicy;
    this.carryOnIncluded = shcbCarryOnIncluded;
    this.checkedBagsDescription = shcbCheckedBagsDescription;
    this.checkedBagsTitle = shcbCheckedBagsTitle;
    this.carryOnCard = shcbComponentCardCarryOn;
    this.checkItInCard = shcbComponentCardCheckItIn;
    this.carryOn10kgDescription = shcbComponentCarryOn10kgBagDescription;
    this.carryOn10kgDimensions = shcbComponentCarryOn10kgBagDimensions;
    this.carryOn10kgQuantity = shcbComponentCarryOn10kgBagQuantity;
    this.carryOn10kgCheck = shcbComponentCarryOn10kgCheck;
    this.carryOnPrice = shcbComponentCarryOnHeadlinePrice;
    this.carryOnPriorityBoarding = shcbComponentCarryOnHeadlinePriorityBoarding;
    this.carryOnTitle = shcbComponentCarryOnHeadlineTitle;
    this.carryOnWeight = shcbComponentCarryOnHeadlineWeight;
    this.carryOnInfoUnavailable = shcbComponentCarryOnInfoUnavailable;
    this.carryOnPersonalItemCheck = shcbComponentCarryOnPersonalItemCheck;
    this.carryOnPersonalItemDescription = shcbComponentCarryOnPersonalItemDescription;
    this.carryOnPersonalItemDimensions = shcbComponentCarryOnPersonalItemDimensions;
    this.carryOnPersonalItemQuantity = shcbComponentCarryOnPersonalItemQuantity;
    this.checkItIn10kgDescription = shcbComponentCheckItIn10kgBagDescription;
    this.checkItIn10kgDimensions = shcbComponentCheckItIn10kgBagDimensions;
    this.checkItIn10kgQuantity = shcbComponentCheckItIn10kgBagQuantity;
    this.checkItIn10kgCheck = shcbComponentCheckItIn10kgCheck;
    this.checkItInTitle = shcbComponentCheckItInHeadlineTitle;
    this.checkItInWeight = shcbComponentCheckItInHeadlineWeight;
    this.checkItInPersonalItemCheck = shcbComponentCheckItInPersonalItemCheck;
    this.checkItInPersonalItemDescription = shcbComponentCheckItInPersonalItemDescription;
    this.checkItInPersonalItemDimensions = shcbComponentCheckItInPersonalItemDimensions;
    this.checkItInPersonalItemQuantity = shcbComponentCheckItInPersonalItemQuantity;
    this.checkItInPrice = shcbComponentCheckItInPrice;
    this.description = shcbComponentDescription;
    this.carryOnIcon = shcbComponentIconHeadlineCarryOn;
    this.checkItInIcon = shcbComponentIconHeadlineCheckItIn;
    this.orLabel = shcbComponentLabelOr;
    this.notchTopCard = shcbComponentNotchTopCard;
    this.carryOnRadioPrice = shcbComponentRadioCarryOnPrice;
    this.noChargeRadio = shcbComponentRadioNoCharge;
    this.title = shcbComponentTitle;
    this.checkItInBagsLayout = shcbLayoutBagsCheckItIn;
    this.orLayout = shcbLayoutOr;
    this.specialOfferBanner = shcbSpecialOfferBanner;
  }

  /**
   * Abstract, so the subclass decides how the value is stored and whether views refresh; the
   * annotation lets callers pass null to clear it.
   */
  public abstract void setBagItemHolder(@Nullable BagItemHolder bagItemHolder);

  /**
   * Returns the stored field as is, which is null until a setter or subclass assigns it.
   */
  @Nullable
  public BagItemHolder getBagItemHolder() {
    return bagItemHolder;
  }

  /**
   * Same contract as setBagItemHolder, for the view model variable.
   */
  public abstract void setViewModel(@Nullable BaseBagViewModel viewModel);

  /**
   * Returns null until a view model has been assigned.
   */
  @Nullable
  public BaseBagViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Goes through the two-argument overload with the default component, which inflates with a null
   * parent and attachToRoot false, so the root gets no layout params from a parent.
   */
  @NonNull
  public static BaseBagFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adds only the default component and hands the parent and attach flag through unchanged.
   */
  @NonNull
  public static BaseBagFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseBagFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root according to attachToRoot and returns its
    // binding; the type argument fixes the result as this class.
    return ViewDataBinding.<BaseBagFragmentBinding>inflateInternal(inflater, R.layout.base_bag_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BaseBagFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is detached and the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<BaseBagFragmentBinding>inflateInternal(inflater, R.layout.base_bag_fragment_layout, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static BaseBagFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseBagFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind resolves the binding for this layout id; the cast relies on the view
    // having been inflated from base_bag_fragment_layout.
    return (BaseBagFragmentBinding)bind(component, view, R.layout.base_bag_fragment_layout);
  }
}
