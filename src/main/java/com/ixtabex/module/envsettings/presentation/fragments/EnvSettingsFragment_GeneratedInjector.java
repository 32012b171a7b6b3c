/*
 * Entry point that Hilt installs in the fragment component so it can fill EnvSettingsFragment's
 * injected members. Hilt_EnvSettingsFragment.inject() casts its component to this interface and
 * calls the method below.
 */
package com.ixtabex.module.envsettings.presentation.fragments;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
    topLevelClass = EnvSettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EnvSettingsFragment_GeneratedInjector {
  void injectEnvSettingsFragment(EnvSettingsFragment envSettingsFragment);
}
