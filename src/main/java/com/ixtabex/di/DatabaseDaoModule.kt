/*
 * Exposes each DAO of the singleton IxtabexDatabaseRoomWrapper as its own binding, so classes can
 * inject only the DAO they need. Every provider takes the same wrapper instance from
 * AppModule.provideRoomDatabase and returns one of its properties, so all DAOs come from one
 * database. To make another DAO injectable, add a provider here that reads it from the wrapper.
 */
package com.ixtabex.di

import com.ixtabex.data.local.IxtabexDatabaseRoomWrapper
import com.ixtabex.data.local.dao.DorvoTiaBagTagDao
import com.ixtabex.data.local.dao.AirportDao
import com.ixtabex.data.local.dao.BoardingPassDao
import com.ixtabex.data.local.dao.BoxeverDao
import com.ixtabex.data.local.dao.BusinessFareDao
import com.ixtabex.data.local.dao.CoordinatesDao
import com.ixtabex.data.local.dao.CountryDao
import com.ixtabex.data.local.dao.RecentSearchDao
import com.ixtabex.data.local.dao.RelationDao
import com.ixtabex.data.local.dao.StateDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseDaoModule {

    @Singleton
    @Provides
    fun provideDorvoTiaBagTagDao(ixtabexDatabaseRoomWrapper: IxtabexDatabaseRoomWrapper): DorvoTiaBagTagDao {
        return ixtabexDatabaseRoomWrapper.dorvoTiaBagTagDao;
    }

    /**
     * AppModule.provideAirportRepository injects this DAO, so AirportRepository cannot be created
     * without this binding.
     */
    @Singleton
    @Provides
    fun provideAirportDao(ixtabexDatabaseRoomWrapper: IxtabexDatabaseRoomWrapper): AirportDao {
        return ixtabexDatabaseRoomWrapper.airportDao;
    }

    @Singleton
    @Provides
    fun provideBoardingPassDao(ixtabexDatabaseRoomWrapper: IxtabexDatabaseRoomWrapper): BoardingPassDao {
        return ixtabexDatabaseRoomWrapper.boardingPassDao;
    }

    @Singleton
    @Provides
    fun provideBoxeverDao(ixtabexDatabaseRoomWrapper: IxtabexDatabaseRoomWrapper): BoxeverDao {
        return ixtabexDatabaseRoomWrapper.boxeverDao;
    }

    @Singleton
    @Provides
    fun provideBusinessFareDao(ixtabexDatabaseRoomWrapper: IxtabexDatabaseRoomWrapper): BusinessFareDao {
        return ixtabexDatabaseRoomWrapper.businessFareDao;
    }

    @Singleton
    @Provides
    fun provideCoordinatesDao(ixtabexDatabaseRoomWrapper: IxtabexDatabaseRoomWrapper): CoordinatesDao {
        return ixtabexDatabaseRoomWrapper.coordinatesDao;
    }

    @Singleton
    @Provides
    fun provideCountryDao(ixtabexDatabaseRoomWrapper: IxtabexDatabaseRoomWrapper): CountryDao {
        return ixtabexDatabaseRoomWrapper.countryDao;
    }

    /**
     * Each return type must be distinct, because two providers for the same DAO type in this
     * component would be a duplicate binding that Hilt rejects at compile time.
     */
    @Singleton
    @Provides
    fun provideRecentSearchDao(ixtabexDatabaseRoomWrapper: IxtabexDatabaseRoomWrapper): RecentSearchDao {
        return ixtabexDatabaseRoomWrapper.recentSearchDao;
    }

    @Singleton
    @Provides
    fun provideRelationDao(ixtabexDatabaseRoomWrapper: IxtabexDatabaseRoomWrapper): RelationDao {
        return ixtabexDatabaseRoomWrapper.relationDao;
    }

    @Singleton
    @Provides
    fun provideStateDao(ixtabexDatabaseRoomWrapper: IxtabexDatabaseRoomWrapper): StateDao {
        return ixtabexDatabaseRoomWrapper.stateDao;
    }
}
