/*
 * Builds CardInformationState objects for the dependency graph. The factory holds one provider for
 * a CoroutineScope and one for Resources. Each get() pulls one value from each and passes them,
 * scope first, to the constructor through newInstance.
 */
package com.ixtabex.module.purchase.presentation;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardInformationState_Factory implements Factory<CardInformationState> {
  /**
   * Queried once per get(), so each new state receives whatever scope this provider returns at
   * that moment.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<Resources> resourcesProvider;

  public CardInformationState_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<Resources> resourcesProvider) {
    this.scopeProvider = scopeProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CardInformationState get() {
    return newInstance(scopeProvider.get(), resourcesProvider.get());
  }

  /**
   * create wraps providers for the graph, while newInstance takes ready values and skips providers
   * entirely.
   */
  public static CardInformationState_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<Resources> resourcesProvider) {
    return new CardInformationState_Factory(scopeProvider, resourcesProvider);
  }

  public static CardInformationState newInstance(CoroutineScope scope, Resources resources) {
    return new CardInformationState(scope, resources);
  }
}
