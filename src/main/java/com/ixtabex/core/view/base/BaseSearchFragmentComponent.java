/*
 * Hilt entry point in the fragment component through which BaseSearchFragment instances receive
 * injection via the single inject method.
 */
package com.ixtabex.core.view.base;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BaseSearchFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface BaseSearchFragmentComponent {
  void inject(BaseSearchFragment baseSearchFragment);
}
