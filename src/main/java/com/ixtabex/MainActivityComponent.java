package com.ixtabex;

import wc.a_2;

/**
 * Component interface whose top-level class is MainActivity and that exposes one injection method.
 */
@dagger.hilt.e_2(a_2.class)
@ed.a_2(topLevelClass = MainActivity.class)
@gd.e_2
public interface MainActivityComponent {
  /** Injects the given activity. */
  void inject(MainActivity mainActivity);
}
