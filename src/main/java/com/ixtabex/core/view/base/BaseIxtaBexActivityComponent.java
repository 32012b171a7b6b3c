package com.ixtabex.core.view.base;

import dagger.hilt.InstallIn;

import wc.a_2;

@InstallIn(a_2.class)
@ed.a_2(
    topLevelClass = BaseIxtaBexActivity.class
)
@gd.e_2
public interface BaseIxtaBexActivityComponent {
  /**
   * Injects the members of a BaseIxtaBexActivity instance.
   */
  void inject(BaseIxtaBexActivity baseIxtaBexActivity);
}
