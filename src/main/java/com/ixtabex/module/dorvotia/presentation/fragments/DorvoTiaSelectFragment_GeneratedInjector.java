package com.ixtabex.module.dorvotia.presentation.fragments;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DorvoTiaSelectFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DorvoTiaSelectFragment_GeneratedInjector {
  /**
   * Called once per fragment instance from the fragment's inject step to fill its injected
   * members.
   */
  void injectDorvoTiaSelectFragment(DorvoTiaSelectFragment dorvoTiaSelectFragment);
}
