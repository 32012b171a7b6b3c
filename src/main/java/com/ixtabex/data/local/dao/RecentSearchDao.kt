/*
 * Clears and lists RecentSearch rows, whose airport codes and timestamps drive
 * AirportDao.getByDestinationRecent.
 */
package com.ixtabex.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.ixtabex.data.local.dao.model.RecentSearch

@Dao
interface RecentSearchDao : IxtabexBaseDao<RecentSearch> {

	@Transaction
	@Query(
		value = "DELETE FROM RecentSearch"
	)
	suspend fun deleteAll()

	@Query(
		value = """
        SELECT *
        FROM RecentSearch AS search
        """
	)
	/**
	 * Returns all searches unordered; the recency ordering is done in AirportDao.
	 */
	suspend fun getAll(): List<RecentSearch>?

}
