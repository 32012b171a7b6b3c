package com.ixtabex.module.travelExtrasLounge.presentation.fragments;

import dagger.hilt.InstallIn;

import codegen.OriginatingElement;

import components.FragmentComponent;

import internal.GeneratedEntryPoint;

/**
 * Entry point into the fragment component, through which the generated base class injects the
 * lounge fragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = TravelExtrasLoungeFragment.class)
@GeneratedEntryPoint
public interface TravelExtrasLoungeFragment_GeneratedInjector {
  void injectTravelExtrasLoungeFragment(TravelExtrasLoungeFragment travelExtrasLoungeFragment);
}
