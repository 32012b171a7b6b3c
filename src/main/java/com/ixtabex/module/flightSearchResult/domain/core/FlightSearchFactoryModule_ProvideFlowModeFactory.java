/*
 * Derives the FlowMode binding from a SavedStateHandle. get() resolves the handle from its
 * provider and passes it to FlightSearchFactoryModule.provideFlowMode. FlowMode is the first input
 * that ProvideFlightSearchDelegateFactory gives the module when it obtains a delegate.
 */
package com.ixtabex.module.flightSearchResult.domain.core;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FlightSearchFactoryModule_ProvideFlowModeFactory implements Factory<FlowMode> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FlightSearchFactoryModule_ProvideFlowModeFactory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FlowMode get() {
    // Nothing is cached here, so each call reads the handle from its provider again and asks the
    // module again.
    return provideFlowMode(savedStateHandleProvider.get());
  }

  public static FlightSearchFactoryModule_ProvideFlowModeFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FlightSearchFactoryModule_ProvideFlowModeFactory(savedStateHandleProvider);
  }

  public static FlowMode provideFlowMode(SavedStateHandle savedStateHandle) {
    // A null FlowMode from the module is rejected here with an exception.
    return Preconditions.checkNotNullFromProvides(FlightSearchFactoryModule.INSTANCE.provideFlowMode(savedStateHandle));
  }
}
