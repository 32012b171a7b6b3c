/*
 * Supplies CheckInPassengerDetailsItemViewModelState objects to Dagger through one shared factory.
 * Each get call builds a new state with the no-argument constructor, so nothing is cached between
 * requests.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckInPassengerDetailsItemViewModelState_Factory implements Factory<CheckInPassengerDetailsItemViewModelState> {
  @Override
  public CheckInPassengerDetailsItemViewModelState get() {
    return newInstance();
  }

  public static CheckInPassengerDetailsItemViewModelState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckInPassengerDetailsItemViewModelState newInstance() {
    return new CheckInPassengerDetailsItemViewModelState();
  }

  // Lazy holder: the JVM creates INSTANCE only when create first touches this class, which gives a
  // single factory without any locking.
  private static final class InstanceHolder {
    static final CheckInPassengerDetailsItemViewModelState_Factory INSTANCE = new CheckInPassengerDetailsItemViewModelState_Factory();
  }
}
