/*
 * Entry point installed in the fragment component; calling injectBoardingPassFragment fills the
 * fragment's injected members from that component's bindings.
 */
package com.ixtabex.module.boardpass.presentation;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BoardingPassFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BoardingPassFragment_GeneratedInjector {
  void injectBoardingPassFragment(BoardingPassFragment boardingPassFragment);
}
