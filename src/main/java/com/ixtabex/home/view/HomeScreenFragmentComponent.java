/*
 * Entry point installed in the fragment component, exposing the method Hilt_HomeScreenFragment
 * calls to inject a HomeScreenFragment.
 */
package com.ixtabex.home.view;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(
    topLevelClass = HomeScreenFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface HomeScreenFragmentComponent {
    void injectHomeScreenFragment(HomeScreenFragment fragment);
}
