/*
 * Entry point installed in Hilt's FragmentComponent. The fragment base class casts its component
 * to this interface and calls injectNearFormLiveUpdatesFragment to fill the fragment's injected
 * fields.
 */
package com.ixtabex.module.flightLiveUpdates.presentation.fragments;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = NearFormLiveUpdatesFragment.class)
@GeneratedEntryPoint
public interface NearFormLiveUpdatesFragment_GeneratedInjector {
  void injectNearFormLiveUpdatesFragment(NearFormLiveUpdatesFragment nearFormLiveUpdatesFragment);
}
