/*
 * Dagger factory for SavePassengerUtils, which needs no dependencies. create() returns one shared
 * factory from the lazily loaded InstanceHolder, and get() and newInstance() each construct a new
 * SavePassengerUtils.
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
public final class SavePassengerUtils_Factory implements Factory<SavePassengerUtils> {
  @Override
  public SavePassengerUtils get() {
    return newInstance();
  }

  public static SavePassengerUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SavePassengerUtils newInstance() {
    // No caching here: every call returns a separate object.
    return new SavePassengerUtils();
  }

  private static final class InstanceHolder {
    private static final SavePassengerUtils_Factory INSTANCE = new SavePassengerUtils_Factory();
  }
}
