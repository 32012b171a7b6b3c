/*
 * Builds GetAvailableBoardingPassesUseCaseImpl instances from three providers: the application
 * Context, the IO coroutine dispatcher and a BoardingPassRepository. get() resolves all three
 * providers and forwards them to newInstance, which calls the constructor in that fixed argument
 * order. create wraps the providers in a factory without resolving them.
 */
package com.ixtabex.module.boardpass.domain.usecases;

import android.content.Context;

import com.ixtabex.module.boardpass.domain.repositories.BoardingPassRepository;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier list records that the Context must be the application context and the dispatcher
 * the one tagged IoDispatcher, so a plain Context or another dispatcher binding would not match.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.ixtabex.di.IoDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetAvailableBoardingPassesUseCaseImpl_Factory implements Factory<GetAvailableBoardingPassesUseCaseImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<BoardingPassRepository> boardingPassRepositoryProvider;

  public GetAvailableBoardingPassesUseCaseImpl_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<BoardingPassRepository> boardingPassRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.boardingPassRepositoryProvider = boardingPassRepositoryProvider;
  }

  @Override
  public GetAvailableBoardingPassesUseCaseImpl get() {
    // The provider order here must match the constructor's parameter order of context, dispatcher,
    // then repository, and each get() queries every provider again.
    return newInstance(contextProvider.get(), ioDispatcherProvider.get(), boardingPassRepositoryProvider.get());
  }

  public static GetAvailableBoardingPassesUseCaseImpl_Factory create(
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<BoardingPassRepository> boardingPassRepositoryProvider) {
    return new GetAvailableBoardingPassesUseCaseImpl_Factory(contextProvider, ioDispatcherProvider, boardingPassRepositoryProvider);
  }

  public static GetAvailableBoardingPassesUseCaseImpl newInstance(Context context,
      CoroutineDispatcher ioDispatcher, BoardingPassRepository boardingPassRepository) {
    return new GetAvailableBoardingPassesUseCaseImpl(context, ioDispatcher, boardingPassRepository);
  }
}
