/*
 * Declares the single injection method through which Hilt's fragment-scoped component supplies
 * ProfileAboutMeSettingsFragment's dependencies, and ties this interface to that fragment class as
 * its originating element.
 */
package com.ixtabex.profile.view;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Hilt entry point that injects ProfileAboutMeSettingsFragment within the FragmentComponent component.
 */
@dagger.hilt.InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ProfileAboutMeSettingsFragment.class)
@GeneratedEntryPoint
public interface ProfileAboutMeSettingsComponent {
    void inject(ProfileAboutMeSettingsFragment fragment);
}
