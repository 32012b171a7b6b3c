/*
 * Hilt entry point in the activity component; HiltBaseIxtaBexActivity casts its component to this
 * type and calls inject once.
 */
package com.ixtabex.core.view.base;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = BaseIxtaBexActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface BaseIxtaBexActivityComponent {
  /**
   * Injects the members of a BaseIxtaBexActivity instance.
   */
  void inject(BaseIxtaBexActivity baseIxtaBexActivity);
}
