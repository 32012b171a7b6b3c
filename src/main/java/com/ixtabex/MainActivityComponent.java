/*
 * Hilt entry point in the activity component, through which BaseHiltActivity injects MainActivity.
 */
package com.ixtabex;


@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = MainActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MainActivityComponent {
  /** Injects the given activity. */
  void inject(MainActivity mainActivity);
}
