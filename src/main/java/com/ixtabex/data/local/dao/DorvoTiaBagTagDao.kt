/*
 * Clears, lists and looks up bag tags; getAll orders them by departureDate, and single tags are
 * found by serial number.
 */
package com.ixtabex.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.ixtabex.data.local.dao.model.DorvoTiaBagTag

/**
 * Room access for stored DorvoTiaBagTag rows.
 */
@Dao
interface DorvoTiaBagTagDao : IxtabexBaseDao<DorvoTiaBagTag> {

	@Transaction
	@Query(
		value = "DELETE FROM DorvoTiaBagTag"
	)
	suspend fun deleteAll()

	@Query(
		value = """
        SELECT *
        FROM DorvoTiaBagTag AS bagTag
        ORDER BY bagTag.departureDate
        """
	)
	suspend fun getAll(): List<DorvoTiaBagTag>?

	@Query(
		value = """
        SELECT *
        FROM DorvoTiaBagTag AS bagTag
        WHERE bagTag.serialNumber = :serialNumber
        LIMIT 1
        """
	)
	/**
	 * Returns null when no tag has this serial number. If several share it, LIMIT 1 returns one of
	 * them, with no rule for which.
	 */
	suspend fun getByBagSerialNumber(serialNumber: String): DorvoTiaBagTag?

}
