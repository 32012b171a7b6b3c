/*
 * Builds TravelExtrasLoungeViewModel for Dagger from six providers: the saved state handle, the
 * analytics tracker, the internet action manager, and three lounge use cases (update, get update
 * data changes, and reset). The constructor and create only store the providers. Each get resolves
 * all six in that order and passes them to newInstance, which calls the view model constructor in
 * the same order.
 */
package com.ixtabex.module.travelExtrasLounge.presentation.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.module.travelExtrasLounge.domain.useCase.GetLoungeUpdateDataChangesUseCase;
import com.ixtabex.module.travelExtrasLounge.domain.useCase.ResetLoungeDataUseCase;
import com.ixtabex.module.travelExtrasLounge.domain.useCase.UpdateTravelExtrasLoungeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TravelExtrasLoungeViewModel_Factory implements Factory<TravelExtrasLoungeViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<InternetActionManager> internetActionManagerProvider;

  private final Provider<UpdateTravelExtrasLoungeUseCase> updateTravelExtrasLoungeUseCaseProvider;

  /**
   * Every provider stays unresolved until get runs, so building the factory builds none of the use
   * cases.
   */
  private final Provider<GetLoungeUpdateDataChangesUseCase> getLoungeUpdateDataChangesUseCaseProvider;

  private final Provider<ResetLoungeDataUseCase> resetLoungeDataUseCaseProvider;

  /**
   * The argument order here, in create, in get and in newInstance all follow the view model
   * constructor. A parameter added there must be added to each of these in the same position.
   */
  public TravelExtrasLoungeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<InternetActionManager> internetActionManagerProvider,
      Provider<UpdateTravelExtrasLoungeUseCase> updateTravelExtrasLoungeUseCaseProvider,
      Provider<GetLoungeUpdateDataChangesUseCase> getLoungeUpdateDataChangesUseCaseProvider,
      Provider<ResetLoungeDataUseCase> resetLoungeDataUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.internetActionManagerProvider = internetActionManagerProvider;
    this.updateTravelExtrasLoungeUseCaseProvider = updateTravelExtrasLoungeUseCaseProvider;
    this.getLoungeUpdateDataChangesUseCaseProvider = getLoungeUpdateDataChangesUseCaseProvider;
    this.resetLoungeDataUseCaseProvider = resetLoungeDataUseCaseProvider;
  }

  @Override
  public TravelExtrasLoungeViewModel get() {
    // Every call queries all six providers again. If a provider throws, the build stops before the
    // view model constructor runs.
    return newInstance(savedStateHandleProvider.get(), analyticsProvider.get(), internetActionManagerProvider.get(), updateTravelExtrasLoungeUseCaseProvider.get(), getLoungeUpdateDataChangesUseCaseProvider.get(), resetLoungeDataUseCaseProvider.get());
  }

  public static TravelExtrasLoungeViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<InternetActionManager> internetActionManagerProvider,
      Provider<UpdateTravelExtrasLoungeUseCase> updateTravelExtrasLoungeUseCaseProvider,
      Provider<GetLoungeUpdateDataChangesUseCase> getLoungeUpdateDataChangesUseCaseProvider,
      Provider<ResetLoungeDataUseCase> resetLoungeDataUseCaseProvider) {
    return new TravelExtrasLoungeViewModel_Factory(savedStateHandleProvider, analyticsProvider, internetActionManagerProvider, updateTravelExtrasLoungeUseCaseProvider, getLoungeUpdateDataChangesUseCaseProvider, resetLoungeDataUseCaseProvider);
  }

  /**
   * Static path that bypasses the providers, for callers that already hold all six dependencies.
   */
  public static TravelExtrasLoungeViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsTracker analytics, InternetActionManager internetActionManager,
      UpdateTravelExtrasLoungeUseCase updateTravelExtrasLoungeUseCase,
      GetLoungeUpdateDataChangesUseCase getLoungeUpdateDataChangesUseCase,
      ResetLoungeDataUseCase resetLoungeDataUseCase) {
    return new TravelExtrasLoungeViewModel(savedStateHandle, analytics, internetActionManager, updateTravelExtrasLoungeUseCase, getLoungeUpdateDataChangesUseCase, resetLoungeDataUseCase);
  }
}
