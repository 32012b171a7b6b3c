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
public final class ProfileModule_ProvideCheckInPassengerDetailsStateFactory implements Factory {
  @Override
  public Object get() {
    return provideCheckInPassengerDetailsState();
  }

  /**
   * The factory has no fields, so one shared instance serves every caller.
   */
  public static ProfileModule_ProvideCheckInPassengerDetailsStateFactory create() {
    return InstanceHolder.instance();
  }

  public static CheckInPassengerDetailsItemViewModelState provideCheckInPassengerDetailsState(
      ) {
    // The null check cannot fail for a constructor result.
    return Preconditions.checkNotNullFromProvides(new CheckInPassengerDetailsItemViewModelState());
  }

  public CheckInPassengerDetailsItemViewModelState provideCheckInPassengerDetailsItemViewModelStateInstance(
      ) {
    return provideCheckInPassengerDetailsState();
  }

  /**
   * The holder class defers creating the instance until create() is first called, and class
   * initialisation makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final ProfileModule_ProvideCheckInPassengerDetailsStateFactory INSTANCE = new ProfileModule_ProvideCheckInPassengerDetailsStateFactory();

    static ProfileModule_ProvideCheckInPassengerDetailsStateFactory instance() {
      return INSTANCE;
    }
  }
}
