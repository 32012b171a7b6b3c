package com.ixtabex.di;

import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, so each injection receives its own new state object, never a shared one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckInPassengerDetailsItemViewModelStateFactory implements Factory {
  @Override
  public Object get() {
    return provideCheckInPassengerDetailsItemViewModelState();
  }

  /**
   * The factory has no fields, so one shared instance serves every caller.
   */
  public static CheckInPassengerDetailsItemViewModelStateFactory create() {
    return InstanceHolder.instance();
  }

  public static CheckInPassengerDetailsItemViewModelState provideCheckInPassengerDetailsItemViewModelState(
      ) {
    // The null check cannot fail for a constructor result.
    return Preconditions.checkNotNullFromProvides(new CheckInPassengerDetailsItemViewModelState());
  }

  public CheckInPassengerDetailsItemViewModelState provideCheckInPassengerDetailsItemViewModelStateInstance(
      ) {
    return provideCheckInPassengerDetailsItemViewModelState();
  }

  /**
   * The holder class defers creating the instance until create() is first called, and class
   * initialisation makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final CheckInPassengerDetailsItemViewModelStateFactory INSTANCE = new CheckInPassengerDetailsItemViewModelStateFactory();

    static CheckInPassengerDetailsItemViewModelStateFactory instance() {
      return INSTANCE;
    }
  }
}
