/*
 * Room data access for the CacheSegment table: bulk insert, reads of every row or of one booking
 * reference, either streamed or synchronous, and deletes by reference or of the whole table.
 */
package com.ixtabex.core.model;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface CacheDAO {
    /**
     * REPLACE overwrites any row whose primary key or (pnrREF, legId, segmentId) unique index
     * clashes; the returned array holds the row ids.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertCacheFlights(CacheSegment[] obj);

    @Query("SELECT * FROM CacheSegment ORDER BY pnrREF")
    public Flowable<CacheSegment[]> getAllCacheSegments();

    @Query("SELECT * FROM CacheSegment WHERE pnrREF == :pnr")
    public Flowable<CacheSegment[]> getCacheSegments(String pnr);

    @Query("SELECT * FROM CacheSegment WHERE pnrREF == :pnr")
    public CacheSegment[] getCacheSegmentsSync(String pnr);

    /**
     * Unlike the other queries this uses LIKE, so % and _ in pnr act as wildcards.
     */
    @Query("DELETE FROM CacheSegment WHERE pnrREF like :pnr")
    public void delete(String pnr);

    @Query("DELETE FROM CacheSegment WHERE pnrREF in (:pnrs)")
    public void delete(List<String> pnrs);

    @Query("DELETE FROM CacheSegment")
    public void deleteAll();
}
