/*
 * Dagger factory for BookFlightUtils, which has no constructor dependencies. create() hands back
 * the single factory held in InstanceHolder, and get() and newInstance() both build a new
 * BookFlightUtils.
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
public final class BookFlightUtils_Factory implements Factory<BookFlightUtils> {
  @Override
  public BookFlightUtils get() {
    return newInstance();
  }

  public static BookFlightUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BookFlightUtils newInstance() {
    // Each call makes a new instance, and no instance is kept here.
    return new BookFlightUtils();
  }

  private static final class InstanceHolder {
    private static final BookFlightUtils_Factory INSTANCE = new BookFlightUtils_Factory();
  }
}
