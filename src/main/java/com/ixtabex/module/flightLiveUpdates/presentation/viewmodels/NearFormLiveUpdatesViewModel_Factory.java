/*
 * Supplies NearFormLiveUpdatesViewModel to Dagger from three providers: two live-updates use cases
 * and the local Configs. get takes one value from each provider, in the order the view model
 * constructor expects, and hands them to newInstance. newInstance is also the direct route when
 * all three values are already held.
 */
package com.ixtabex.module.flightLiveUpdates.presentation.viewmodels;

import com.ixtabex.Configs;
import com.ixtabex.module.flightLiveUpdates.domain.usecase.GetLiveUpdatesURLForFlightUseCase;
import com.ixtabex.module.flightLiveUpdates.domain.usecase.GetLiveUpdatesURLWithPnrForFlightUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NearFormLiveUpdatesViewModel_Factory implements Factory<NearFormLiveUpdatesViewModel> {
  /**
   * All three provider fields are set once in the constructor and read again on every get call.
   * Nothing here is cached.
   */
  private final Provider<GetLiveUpdatesURLForFlightUseCase> getLiveUpdatesURLForFlightUseCaseProvider;

  private final Provider<GetLiveUpdatesURLWithPnrForFlightUseCase> getLiveUpdatesURLWithPnrForFlightUseCaseProvider;

  private final Provider<Configs> localConfigsProvider;

  public NearFormLiveUpdatesViewModel_Factory(
      Provider<GetLiveUpdatesURLForFlightUseCase> getLiveUpdatesURLForFlightUseCaseProvider,
      Provider<GetLiveUpdatesURLWithPnrForFlightUseCase> getLiveUpdatesURLWithPnrForFlightUseCaseProvider,
      Provider<Configs> localConfigsProvider) {
    this.getLiveUpdatesURLForFlightUseCaseProvider = getLiveUpdatesURLForFlightUseCaseProvider;
    this.getLiveUpdatesURLWithPnrForFlightUseCaseProvider = getLiveUpdatesURLWithPnrForFlightUseCaseProvider;
    this.localConfigsProvider = localConfigsProvider;
  }

  @Override
  public NearFormLiveUpdatesViewModel get() {
    // The provider calls run left to right, so both use cases are resolved before Configs. Each
    // call returns a new view model.
    return newInstance(getLiveUpdatesURLForFlightUseCaseProvider.get(), getLiveUpdatesURLWithPnrForFlightUseCaseProvider.get(), localConfigsProvider.get());
  }

  /**
   * Does the same as the constructor, as a static method.
   */
  public static NearFormLiveUpdatesViewModel_Factory create(
      Provider<GetLiveUpdatesURLForFlightUseCase> getLiveUpdatesURLForFlightUseCaseProvider,
      Provider<GetLiveUpdatesURLWithPnrForFlightUseCase> getLiveUpdatesURLWithPnrForFlightUseCaseProvider,
      Provider<Configs> localConfigsProvider) {
    return new NearFormLiveUpdatesViewModel_Factory(getLiveUpdatesURLForFlightUseCaseProvider, getLiveUpdatesURLWithPnrForFlightUseCaseProvider, localConfigsProvider);
  }

  /**
   * Passes its arguments straight to the view model constructor in the same order. Because the
   * three parameter types differ, a mismatch would not compile.
   */
  public static NearFormLiveUpdatesViewModel newInstance(
      GetLiveUpdatesURLForFlightUseCase getLiveUpdatesURLForFlightUseCase,
      GetLiveUpdatesURLWithPnrForFlightUseCase getLiveUpdatesURLWithPnrForFlightUseCase,
      Configs localConfigs) {
    return new NearFormLiveUpdatesViewModel(getLiveUpdatesURLForFlightUseCase, getLiveUpdatesURLWithPnrForFlightUseCase, localConfigs);
  }
}
