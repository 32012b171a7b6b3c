/*
 * Obtains the FlightSearchDelegate for Dagger by handing a FlowMode and both concrete delegates to
 * FlightSearchFactoryModule.provideFlightSearchDelegate. The three input types are the ones
 * produced by the sibling factories in this package for FlowMode, MakeFlightSearchDelegate and
 * ManageFlightSearchDelegate. The module's result is null-checked before it is returned.
 */
package com.ixtabex.module.flightSearchResult.domain.core;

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
public final class FlightSearchFactoryModule_ProvideFlightSearchDelegateFactory implements Factory<FlightSearchDelegate> {
  private final Provider<FlowMode> flowModeProvider;

  private final Provider<MakeFlightSearchDelegate> makeFlightSearchDelegateProvider;

  private final Provider<ManageFlightSearchDelegate> manageFlightSearchDelegateProvider;

  public FlightSearchFactoryModule_ProvideFlightSearchDelegateFactory(
      Provider<FlowMode> flowModeProvider,
      Provider<MakeFlightSearchDelegate> makeFlightSearchDelegateProvider,
      Provider<ManageFlightSearchDelegate> manageFlightSearchDelegateProvider) {
    this.flowModeProvider = flowModeProvider;
    this.makeFlightSearchDelegateProvider = makeFlightSearchDelegateProvider;
    this.manageFlightSearchDelegateProvider = manageFlightSearchDelegateProvider;
  }

  @Override
  public FlightSearchDelegate get() {
    // All three providers are resolved on every call, left to right, so a MakeFlightSearchDelegate
    // and a ManageFlightSearchDelegate are both obtained even though only one FlightSearchDelegate
    // comes back. A failure in either dependency surfaces here.
    return provideFlightSearchDelegate(flowModeProvider.get(), makeFlightSearchDelegateProvider.get(), manageFlightSearchDelegateProvider.get());
  }

  public static FlightSearchFactoryModule_ProvideFlightSearchDelegateFactory create(
      Provider<FlowMode> flowModeProvider,
      Provider<MakeFlightSearchDelegate> makeFlightSearchDelegateProvider,
      Provider<ManageFlightSearchDelegate> manageFlightSearchDelegateProvider) {
    return new FlightSearchFactoryModule_ProvideFlightSearchDelegateFactory(flowModeProvider, makeFlightSearchDelegateProvider, manageFlightSearchDelegateProvider);
  }

  public static FlightSearchDelegate provideFlightSearchDelegate(FlowMode flowMode,
      MakeFlightSearchDelegate makeFlightSearchDelegate,
      ManageFlightSearchDelegate manageFlightSearchDelegate) {
    // This throws instead of returning null, so callers of get() never receive a missing delegate.
    return Preconditions.checkNotNullFromProvides(FlightSearchFactoryModule.INSTANCE.provideFlightSearchDelegate(flowMode, makeFlightSearchDelegate, manageFlightSearchDelegate));
  }
}
