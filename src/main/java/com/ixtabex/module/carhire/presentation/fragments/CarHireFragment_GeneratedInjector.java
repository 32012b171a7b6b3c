/*
 * Hilt entry point installed in the fragment component: Hilt_CarHireFragment casts its component
 * to this interface and calls its one method to inject a CarHireFragment.
 */
package com.ixtabex.module.carhire.presentation.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CarHireFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CarHireFragment_GeneratedInjector {
  void injectCarHireFragment(CarHireFragment carHireFragment);
}
