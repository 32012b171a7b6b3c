/*
 * Clears and lists Coordinates rows, which AirportDao.getByLocation joins by airport code to rank
 * airports by distance.
 */
package com.ixtabex.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.ixtabex.data.local.dao.model.Coordinates

@Dao
interface CoordinatesDao : IxtabexBaseDao<Coordinates> {

	@Transaction
	@Query(
		value = "DELETE FROM Coordinates"
	)
	/**
	 * Once this table is empty, getByLocation returns no airports.
	 */
	suspend fun deleteAll()

	@Query(
		value = """
        SELECT *
        FROM Coordinates AS coordinates
        """
	)
	suspend fun getAll(): List<Coordinates>?

}
