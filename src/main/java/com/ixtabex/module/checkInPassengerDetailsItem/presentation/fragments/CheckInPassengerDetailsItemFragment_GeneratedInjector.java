/*
 * Hilt entry point installed in the fragment component: Hilt_CheckInPassengerDetailsItemFragment
 * casts its component to this interface and calls its one method to inject a
 * CheckInPassengerDetailsItemFragment.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CheckInPassengerDetailsItemFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CheckInPassengerDetailsItemFragment_GeneratedInjector {
  void injectCheckInPassengerDetailsItemFragment(
      CheckInPassengerDetailsItemFragment checkInPassengerDetailsItemFragment);
}
