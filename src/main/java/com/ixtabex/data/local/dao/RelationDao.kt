/*
 * Clears and lists Relation rows, the fromCode-to-toCode routes that AirportDao follows to find
 * destinations.
 */
package com.ixtabex.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.ixtabex.data.local.dao.model.Relation

@Dao
interface RelationDao : IxtabexBaseDao<Relation> {

	@Transaction
	@Query(
		value = "DELETE FROM Relation"
	)
	/**
	 * Once this table is empty, every destination query and search returns no rows.
	 */
	suspend fun deleteAll()

	@Query(
		value = """
        SELECT *
        FROM Relation AS relation
        """
	)
	suspend fun getAll(): List<Relation>?

}
