/*
 * Entry point in the fragment component. Hilt_TravelExtrasLoungeItemFragment casts the component
 * to this type to inject an item fragment's fields once, on first attach.
 */
package com.ixtabex.module.travelExtrasLounge.presentation.fragments;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = TravelExtrasLoungeItemFragment.class)
@GeneratedEntryPoint
public interface TravelExtrasLoungeItemFragment_GeneratedInjector {
  void injectTravelExtrasLoungeItemFragment(TravelExtrasLoungeItemFragment travelExtrasLoungeFragment);
}
