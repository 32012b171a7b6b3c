/*
 * Stores boarding passes and reads them back ordered by leavingDate, using SQLite's strftime to
 * turn leavingDate and the current UTC time into epoch seconds for the time filters. A leavingDate
 * that strftime cannot parse gives NULL, so that pass drops out of the time-filtered queries,
 * although getAll still returns it.
 */
package com.ixtabex.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.ixtabex.data.local.dao.model.BoardingPass
import com.ixtabex.data.local.dao.model.BoardingPassWithAirport
import kotlinx.coroutines.flow.Flow

@Dao
interface BoardingPassDao : IxtabexBaseDao<BoardingPass> {

	@Query(
		value = "DELETE FROM BoardingPass"
	)
	suspend fun deleteAll()

	/**
	 * Removes every pass with this bar code; if none match, nothing changes.
	 */
	@Query(
		value = """
        DELETE FROM BoardingPass
        WHERE barCode = :barCode 
        """
	)
	suspend fun deleteWithBarCode(barCode: String)

	/**
	 * Returns every stored pass, past ones included, with no time filter.
	 */
	@Query(
		value = """
        SELECT *
        FROM BoardingPass AS pass
        ORDER BY pass.leavingDate
        """
	)
	suspend fun getAll(): List<BoardingPass>?

	@Query(
		value = """
        SELECT *
        FROM BoardingPass AS pass
        WHERE strftime('%s', pass.leavingDate) >= strftime('%s', 'now')
        ORDER BY pass.leavingDate
        LIMIT 1
        """
	)
	/**
	 * Compares leavingDate and now in seconds, as hasFlown does, so a pass whose leavingDate has
	 * already passed today counts as flown.
	 */
	suspend fun getClosestNotFlown(): BoardingPass?

	@Query(
		value = """
        SELECT 
            *,
            dcssequenceNumber AS dcsSequenceNumber,
            airports1.meaning AS fromCity,
            airports2.meaning AS toCity,
            strftime('%s', 'now') > strftime('%s', pass.leavingDate) AS hasFlown
        FROM BoardingPass AS pass
        INNER JOIN Airport AS airports1 
            ON fromCode = airports1.code
        INNER JOIN Airport AS airports2 
            ON toCode = airports2.code
        WHERE strftime('%s', 'now') < 
            strftime('%s', pass.leavingDate, "+2 days")
        ORDER BY pass.leavingDate
        """
	)
	/**
	 * Emits the passes whose leavingDate is less than two days ago, joined twice with Airport to
	 * name the departure and arrival cities; hasFlown is 1 once now is past leavingDate, so a pass
	 * that left yesterday is still emitted with hasFlown 1. Room re-runs a Flow query only when a
	 * table it reads changes, so a pass that crosses the two-day mark stays in the last emission
	 * until then. Passes whose codes match no Airport row are left out.
	 */
	fun loadAvailableBoardingPasses(): Flow<List<BoardingPassWithAirport>>

}
