/*
 * Entry point installed in the fragment component. Hilt_TravelExtrasLoungeFragment casts the
 * component to this type and calls the method below to fill the fragment's fields.
 */
package com.ixtabex.module.travelExtrasLounge.presentation.fragments;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = TravelExtrasLoungeFragment.class)
@GeneratedEntryPoint
public interface TravelExtrasLoungeFragment_GeneratedInjector {
  void injectTravelExtrasLoungeFragment(TravelExtrasLoungeFragment travelExtrasLoungeFragment);
}
