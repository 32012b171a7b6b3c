package com.ixtabex.core.view.base;

import dagger.hilt.InstallIn;

import ed.a_2;

import wc.c_2;

@InstallIn(c_2.class)
@a_2(
    topLevelClass = ReviewAndPurchaseFragment.class
)
@gd.e_2
public interface ReviewAndPurchaseFragmentComponent {
  /**
   * Injects the members of a ReviewAndPurchaseFragment instance.
   */
  void inject(ReviewAndPurchaseFragment reviewAndPurchaseFragment);
}
