/*
 * Declares the entry point that Hilt's FragmentComponent implements to inject a
 * FlightSearchResultFragment; Hilt_FlightSearchResultFragment.inject() casts its component to this
 * interface and calls its one method.
 */
package com.ixtabex.module.flightSearchResult.presentation.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FlightSearchResultFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FlightSearchResultFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected members; the injected flag in Hilt_FlightSearchResultFragment
   * limits this to one call per instance.
   */
  void injectFlightSearchResultFragment(FlightSearchResultFragment flightSearchResultFragment);
}
