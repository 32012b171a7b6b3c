/*
 * Clears and lists the stored BusinessFare rows through Room, on top of the shared insert, update
 * and delete operations.
 */
package com.ixtabex.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.ixtabex.data.local.dao.model.BusinessFare

@Dao
interface BusinessFareDao : IxtabexBaseDao<BusinessFare> {

	@Transaction
	@Query(
		value = "DELETE FROM BusinessFare"
	)
	suspend fun deleteAll()

	@Query(
		value = """
        SELECT *
        FROM BusinessFare AS fare
        """
	)
	/**
	 * Returns all fares in no guaranteed order.
	 */
	suspend fun getAll(): List<BusinessFare>?

}
