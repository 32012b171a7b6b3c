/*
 * Clears and lists Country rows, which every AirportDao query inner-joins to each airport's
 * countryCode.
 */
package com.ixtabex.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.ixtabex.data.local.dao.model.Country

@Dao
interface CountryDao : IxtabexBaseDao<Country> {

	@Transaction
	@Query(
		value = "DELETE FROM Country"
	)
	/**
	 * Once this table is empty, every AirportDao query returns no rows.
	 */
	suspend fun deleteAll()

	@Query(
		value = """
        SELECT *
        FROM Country AS country
        """
	)
	suspend fun getAll(): List<Country>?

}
