package com.ixtabex.module.profile.myDetails.changeEmail.presentation;

import dagger.hilt.InstallIn;

import ed.a_2;

import wc.c_2;

import gd.e_2;

@a_2(
    topLevelClass = ChangeEmailFragment.class
)
@e_2
@InstallIn(c_2.class)
public interface ChangeEmailFragment_GeneratedInjector {
  /**
   * Called once per fragment instance from the Hilt base class, guarded by its injected flag.
   */
  void injectChangeEmailFragment(ChangeEmailFragment changeEmailFragment);
}
