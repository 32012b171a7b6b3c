/*
 * Declares the entry point that Hilt's FragmentComponent implements to inject a
 * FareInfoSelectionFragment; Hilt_FareInfoSelectionFragment.inject() casts its component to this
 * interface and calls its one method.
 */
package com.ixtabex.module.flightSearchResult.presentation.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FareInfoSelectionFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FareInfoSelectionFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected members from the fragment component;
   * Hilt_FareInfoSelectionFragment calls this at most once per fragment instance.
   */
  void injectFareInfoSelectionFragment(com.ixtabex.module.flightSearchResult.presentation.fragments.FareInfoSelectionFragment fareInfoSelectionFragment);
}
