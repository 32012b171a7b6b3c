package com.ixtabex.module.dorvotia.presentation.fragments;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DorvoTiaWeightFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DorvoTiaWeightFragment_GeneratedInjector {
  /**
   * Called once per fragment instance from the fragment's inject step to fill its injected
   * members.
   */
  void injectDorvoTiaWeightFragment(DorvoTiaWeightFragment dorvoTiaWeightFragment);
}
