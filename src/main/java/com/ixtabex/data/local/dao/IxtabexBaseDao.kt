/*
 * Generic insert, update and delete operations that Room generates for each DAO extending this
 * interface with its entity type; each comes in single, vararg and List forms.
 */
package com.ixtabex.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
interface IxtabexBaseDao<TYPE> {

	/**
	 * Inserts skip a row whose key already exists instead of replacing it, and Room reports -1 as
	 * that row's id. Updates and deletes match entities by primary key and return the number of
	 * rows changed, 0 when none match.
	 */
	@Insert(onConflict = OnConflictStrategy.IGNORE)
	suspend fun insert(entity: TYPE): Long?

	@Insert(onConflict = OnConflictStrategy.IGNORE)
	suspend fun insert(vararg entities: TYPE): List<Long>?

	@Insert(onConflict = OnConflictStrategy.IGNORE)
	suspend fun insert(entity: List<TYPE>): List<Long>?

	@Update
	suspend fun update(entity: TYPE): Int?

	@Update
	suspend fun update(vararg entities: TYPE): Int?

	@Update
	suspend fun update(entity: List<TYPE>): Int?

	@Delete
	suspend fun delete(entity: TYPE): Int?

	@Delete
	suspend fun delete(entity: List<TYPE>): Int?

	@Delete
	suspend fun delete(vararg entities: TYPE): Int?

}
