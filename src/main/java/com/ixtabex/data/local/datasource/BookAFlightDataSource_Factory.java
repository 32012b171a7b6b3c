/*
 * Builds BookAFlightDataSource objects for Dagger from a Provider of SearchRepository. The
 * component obtains this factory through create. Each get call pulls a repository from the
 * provider and hands it to newInstance, which runs the constructor.
 */
package com.ixtabex.data.local.datasource;

import com.ixtabex.search.database.SearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A creation functor for {@link BookAFlightDataSource}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BookAFlightDataSource_Factory implements Factory<BookAFlightDataSource> {
    private final Provider<SearchRepository> ixtabexDataHelperProvider;

    public BookAFlightDataSource_Factory(Provider<SearchRepository> ixtabexDataHelperProvider) {
        this.ixtabexDataHelperProvider = ixtabexDataHelperProvider;
    }

    @Override
    public BookAFlightDataSource get() {
        // The provider is asked again on every call and a new data source is built each time;
        // nothing is cached here.
        return newInstance(ixtabexDataHelperProvider.get());
    }

    public static BookAFlightDataSource_Factory create(
            Provider<SearchRepository> ixtabexDataHelperProvider) {
        return new BookAFlightDataSource_Factory(ixtabexDataHelperProvider);
    }

    public static BookAFlightDataSource newInstance(SearchRepository ixtabexDataHelper) {
        return new BookAFlightDataSource(ixtabexDataHelper);
    }
}
