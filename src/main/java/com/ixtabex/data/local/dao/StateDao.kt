/*
 * Clears and lists the stored State rows through Room, on top of the shared insert, update and
 * delete operations.
 */
package com.ixtabex.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.ixtabex.data.local.dao.model.State

@Dao
interface StateDao : IxtabexBaseDao<State> {

	@Transaction
	@Query(
		value = "DELETE FROM State"
	)
	suspend fun deleteAll()

	@Query(
		value = """
        SELECT *
        FROM State AS state
        """
	)
	/**
	 * Returns every State row in no guaranteed order.
	 */
	suspend fun getAll(): List<State>?

}
