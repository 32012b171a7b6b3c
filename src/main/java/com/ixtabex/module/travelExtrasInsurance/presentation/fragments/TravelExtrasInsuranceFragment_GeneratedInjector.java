/*
 * Entry point through which Hilt's fragment component injects TravelExtrasInsuranceFragment.
 * Hilt_TravelExtrasInsuranceFragment casts its component to this interface and calls the single
 * method during attach.
 */
package com.ixtabex.module.travelExtrasInsurance.presentation.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = TravelExtrasInsuranceFragment.class)
@GeneratedEntryPoint
public interface TravelExtrasInsuranceFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected members; the base class's injected flag limits this to one call
   * per fragment.
   */
  void injectTravelExtrasInsuranceFragment(TravelExtrasInsuranceFragment travelExtrasInsuranceFragment);
}
