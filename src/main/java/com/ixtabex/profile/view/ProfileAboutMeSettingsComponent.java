package com.ixtabex.profile.view;

import ed.a_2;

import gd.e_2;

import wc.c_2;

/**
 * Hilt entry point that injects ProfileAboutMeSettingsFragment within the c_2 component.
 */
@dagger.hilt.InstallIn(c_2.class)
@a_2(topLevelClass = ProfileAboutMeSettingsFragment.class)
@e_2
public interface ProfileAboutMeSettingsComponent {
    void inject(ProfileAboutMeSettingsFragment fragment);
}
