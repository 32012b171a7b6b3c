/*
 * Dagger factory for ViewModelUtils, which has no dependencies. create() returns the one factory
 * kept in InstanceHolder, and both get() and newInstance() build a new ViewModelUtils on each
 * call.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewModelUtils_Factory implements Factory<ViewModelUtils> {
  @Override
  public ViewModelUtils get() {
    return newInstance();
  }

  public static ViewModelUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewModelUtils newInstance() {
    // Each call allocates a new instance, and none is kept by this factory.
    return new ViewModelUtils();
  }

  private static final class InstanceHolder {
    private static final ViewModelUtils_Factory INSTANCE = new ViewModelUtils_Factory();
  }
}
