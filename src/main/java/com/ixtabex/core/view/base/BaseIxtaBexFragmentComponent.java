package com.ixtabex.core.view.base;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BaseIxtaBexFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface BaseIxtaBexFragmentComponent {
  /**
   * Injects the members of a BaseIxtaBexFragment instance.
   */
  void inject(BaseIxtaBexFragment baseIxtaBexFragment);
}
