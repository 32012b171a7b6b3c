/*
 * Declares the typed views of the travel insurance extras screen, including three RecyclerView
 * lists, a consent CheckBox and two nested bindings for included sub-layouts, along with the view
 * model the screen binds to. The static inflate and bind overloads all resolve the
 * travel_extras_insurance_fragment layout through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. When no component is given, they use
 * DataBindingUtil.getDefaultComponent(), and the library then creates the concrete subclass. That
 * subclass implements setViewModel and stores the model in the protected viewModel field, which
 * getViewModel reads.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.core.view.custom.ContinueComponent;
import com.ixtabex.mobile.R;
import com.ixtabex.module.travelExtrasInsurance.presentation.viewmodels.TravelExtrasInsuranceViewModel;

public abstract class TravelExtrasInsuranceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView baggagePolicy;

  @NonNull
  public final NestedScrollView baseBookFragmentContent;

  @NonNull
  public final RecyclerView benefitsInfoIconList;

  @NonNull
  public final RecyclerView benefitsList;

  @NonNull
  public final CheckBox contributionConsentText;

  /**
   * A binding object for an included layout, not a View; its own fields reach the views inside
   * that layout.
   */
  @NonNull
  public final TravelInsuranceSublayoutDisclosureBinding disclosure;

  @NonNull
  public final ContinueComponent doneAction;

  /**
   * Another included-layout binding, this one for the subtotal section; it is reached through its
   * own fields rather than as a View.
   */
  @NonNull
  public final SubtotalInsuranceBinding include;

  @NonNull
  public final LinearLayout listTotal;

  @NonNull
  public final RecyclerView termsList;

  @NonNull
  public final TextView travelInsuranceLabelPolicy;

  @NonNull
  public final ImageView travelInsuranceLogo;

  @NonNull
  public final TextView travelInsuranceSubtitle;

  @NonNull
  public final TextView travelInsuranceTitle;

  @Bindable
  protected TravelExtrasInsuranceViewModel viewModel;

  /**
   * The nested bindings arrive already built, alongside the views, from the inflated layout.
   */
  protected TravelExtrasInsuranceFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView baggagePolicy, NestedScrollView baseBookFragmentContent,
      RecyclerView benefitsInfoIconList, RecyclerView benefitsList,
      CheckBox contributionConsentText, TravelInsuranceSublayoutDisclosureBinding disclosure, ContinueComponent doneAction,
      SubtotalInsuranceBinding include, LinearLayout listTotal, RecyclerView termsList,
      TextView travelInsuranceLabelPolicy, ImageView travelInsuranceLogo,
      TextView travelInsuranceSubtitle, TextView travelInsuranceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baggagePolicy = baggagePolicy;
    this.baseBookFragmentContent = baseBookFragmentContent;
    this.benefitsInfoIconList = benefitsInfoIconList;
    this.benefitsList = benefitsList;
    this.contributionConsentText = contributionConsentText;
    this.disclosure = disclosure;
    this.doneAction = doneAction;
    this.include = include;
    this.listTotal = listTotal;
    this.termsList = termsList;
    this.travelInsuranceLabelPolicy = travelInsuranceLabelPolicy;
    this.travelInsuranceLogo = travelInsuranceLogo;
    this.travelInsuranceSubtitle = travelInsuranceSubtitle;
    this.travelInsuranceTitle = travelInsuranceTitle;
  }

  /**
   * Abstract, so storing the model and scheduling the rebind are left to the concrete subclass.
   */
  public abstract void setViewModel(@Nullable TravelExtrasInsuranceViewModel viewModel);

  @Nullable
  public TravelExtrasInsuranceViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TravelExtrasInsuranceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TravelExtrasInsuranceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TravelExtrasInsuranceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater,
        R.layout.travel_extras_insurance_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TravelExtrasInsuranceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the view is returned unattached.
    return ViewDataBinding.inflateInternal(inflater,
        R.layout.travel_extras_insurance_fragment, null, false, component);
  }

  public static TravelExtrasInsuranceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TravelExtrasInsuranceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID lets the library pick the subclass for this layout before the result is cast
    // back to this type.
    return (TravelExtrasInsuranceFragmentBinding)bind(component, view, R.layout.travel_extras_insurance_fragment);
  }
}
