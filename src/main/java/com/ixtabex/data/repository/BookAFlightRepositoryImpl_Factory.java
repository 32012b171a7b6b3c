/*
 * Builds BookAFlightRepositoryImpl instances for Dagger by combining a BookAFlightDataSource with
 * a CoroutineDispatcher. Each get call resolves both providers and builds a new repository through
 * newInstance. The data source comes before the dispatcher in every signature here.
 */
package com.ixtabex.data.repository;

import com.ixtabex.data.local.datasource.BookAFlightDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A creation functor for {@link BookAFlightRepositoryImpl}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BookAFlightRepositoryImpl_Factory implements Factory<BookAFlightRepositoryImpl> {
    private final Provider<BookAFlightDataSource> bookAFlightDataSourceProvider;

    /**
     * QualifierMetadata is empty here, so the dispatcher this provider yields comes from an
     * unqualified CoroutineDispatcher binding.
     */
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public BookAFlightRepositoryImpl_Factory(
            Provider<BookAFlightDataSource> bookAFlightDataSourceProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        this.bookAFlightDataSourceProvider = bookAFlightDataSourceProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public BookAFlightRepositoryImpl get() {
        // Resolution happens on each call, so a fresh repository is returned each time; any
        // sharing depends on how the providers themselves are scoped.
        return newInstance(bookAFlightDataSourceProvider.get(), dispatcherProvider.get());
    }

    public static BookAFlightRepositoryImpl_Factory create(
            Provider<BookAFlightDataSource> bookAFlightDataSourceProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        return new BookAFlightRepositoryImpl_Factory(bookAFlightDataSourceProvider, dispatcherProvider);
    }

    public static BookAFlightRepositoryImpl newInstance(BookAFlightDataSource bookAFlightDataSource,
                                                        CoroutineDispatcher dispatcher) {
        return new BookAFlightRepositoryImpl(bookAFlightDataSource, dispatcher);
    }
}
