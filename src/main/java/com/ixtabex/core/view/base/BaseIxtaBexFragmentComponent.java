package com.ixtabex.core.view.base;

import dagger.hilt.InstallIn;

import ed.a_2;

import wc.c_2;

@InstallIn(c_2.class)
@a_2(
    topLevelClass = BaseIxtaBexFragment.class
)
@gd.e_2
public interface BaseIxtaBexFragmentComponent {
  /**
   * Injects the members of a BaseIxtaBexFragment instance.
   */
  void inject(BaseIxtaBexFragment baseIxtaBexFragment);
}
