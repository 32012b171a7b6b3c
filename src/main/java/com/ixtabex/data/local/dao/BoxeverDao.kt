/*
 * Clears and lists the stored Boxever rows through Room, on top of the shared insert, update and
 * delete operations.
 */
package com.ixtabex.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.ixtabex.data.local.dao.model.Boxever

@Dao
interface BoxeverDao : IxtabexBaseDao<Boxever> {

	@Transaction
	@Query(
		value = "DELETE FROM Boxever"
	)
	suspend fun deleteAll()

	@Query(
		value = """
        SELECT *
        FROM Boxever AS boxever
        """
	)
	/**
	 * Returns the rows in no guaranteed order.
	 */
	suspend fun getAll(): List<Boxever>?

}
