package com.ixtabex.module.dorvotia.presentation;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DorvoTiaActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DorvoTiaActivity_GeneratedInjector {
  /**
   * Called once per activity instance from the activity's inject step to fill its injected
   * members.
   */
  void injectDorvoTiaActivity(DorvoTiaActivity dorvoTiaActivity);
}
