/*
 * Hilt entry point in the fragment component through which MyTripsFragment receives its injected
 * fields.
 */
package com.ixtabex.trips.view;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
@OriginatingElement(topLevelClass = MyTripsFragment.class)
public interface MyTripsFragmentComponent {
    void inject(MyTripsFragment fragment);
}
