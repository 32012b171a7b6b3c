/*
 * Dagger factory for DorvoTiaFinishViewModel, which takes no dependencies: get delegates to
 * newInstance, and create hands out a single lazily initialised factory held in InstanceHolder.
 */
package com.ixtabex.module.dorvotia.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DorvoTiaFinishViewModel_Factory implements Factory<DorvoTiaFinishViewModel> {
  @Override
  public DorvoTiaFinishViewModel get() {
    return newInstance();
  }

  public static DorvoTiaFinishViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DorvoTiaFinishViewModel newInstance() {
    return new DorvoTiaFinishViewModel();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is loaded only on the first create call, giving lazy, thread-safe
     * initialisation through the JVM's class-initialisation guarantees.
     */
    private static final DorvoTiaFinishViewModel_Factory INSTANCE = new DorvoTiaFinishViewModel_Factory();
  }
}
