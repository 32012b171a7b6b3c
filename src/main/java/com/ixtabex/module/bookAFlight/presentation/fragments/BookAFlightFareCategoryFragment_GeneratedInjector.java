package com.ixtabex.module.bookAFlight.presentation.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = BookAFlightFareCategoryFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BookAFlightFareCategoryFragment_GeneratedInjector {
  /**
   * Performs member injection into the given fragment; called at most once per instance by the
   * base class's guarded inject().
   */
  void injectBookAFlightFareCategoryFragment(BookAFlightFareCategoryFragment bookAFlightFareCategoryFragment);
}
