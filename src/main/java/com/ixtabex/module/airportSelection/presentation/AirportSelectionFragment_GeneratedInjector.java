/*
 * Entry point that the fragment-level Hilt component implements; Hilt_AirportSelectionFragment
 * casts its component to this type to inject AirportSelectionFragment's fields.
 */
package com.ixtabex.module.airportSelection.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = AirportSelectionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AirportSelectionFragment_GeneratedInjector {
  void injectAirportSelectionFragment(AirportSelectionFragment airportSelectionFragment);
}
