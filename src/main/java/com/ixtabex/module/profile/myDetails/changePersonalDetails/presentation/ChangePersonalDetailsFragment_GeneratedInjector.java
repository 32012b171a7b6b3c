/*
 * Declares the Hilt fragment-component entry point that
 * Hilt_ChangePersonalDetailsFragment.inject() casts its component to so it can fill the fields of
 * a ChangePersonalDetailsFragment.
 */
package com.ixtabex.module.profile.myDetails.changePersonalDetails.presentation;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChangePersonalDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChangePersonalDetailsFragment_GeneratedInjector {
  void injectChangePersonalDetailsFragment(ChangePersonalDetailsFragment changePersonalDetailsFragment);
}
