package com.ixtabex.core.view.base;

import dagger.hilt.InstallIn;

import ed.a_2;

import wc.c_2;

@InstallIn(c_2.class)
@a_2(
    topLevelClass = BaseSearchFragment.class
)
@gd.e_2
public interface BaseSearchFragmentComponent {
  /**
   * Injects the members of a BaseSearchFragment instance.
   */
  void inject(BaseSearchFragment baseSearchFragment);
}
