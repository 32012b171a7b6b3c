/*
 * Turns a flat array of cached segments into trips, starting a new CacheTrip whenever pnrREF
 * differs from the previous segment. Only consecutive runs are grouped, so input should be ordered
 * by pnrREF, as getAllCacheSegments returns it; segments for A, B, A give three trips.
 */
package com.ixtabex.core.model;

import io.reactivex.functions.Function;

import java.util.ArrayList;

public class CacheFlightConverter implements Function<CacheSegment[], CacheTrip[]> {

    public CacheFlightConverter() {
    }

    @Override
    public CacheTrip[] apply(CacheSegment[] input) {
        ArrayList<CacheTrip> list = new ArrayList<>();
        String lastPnr = null;
        CacheTrip currentTrip = null;
        for (CacheSegment segment : input) {
            if (lastPnr == null || !lastPnr.equals(segment.pnrREF)) {
                currentTrip = new CacheTrip();
                list.add(currentTrip);
                lastPnr = segment.pnrREF;
            }
            // Reassigned for every segment, so each trip keeps the surname and update time of its
            // last segment.
            currentTrip.pnrREF = segment.pnrREF;
            currentTrip.lastUpdate = segment.lastUpdateTime;
            currentTrip.surname = segment.surname;
            // legId 0 is outbound and any other value goes inbound; a leg's fareType comes from
            // its first segment.
            if (segment.legId == 0) {
                if (currentTrip.outBound == null) {
                    currentTrip.outBound = new CacheLeg();
                    currentTrip.outBound.fareType = segment.fareType;
                }
                currentTrip.outBound.cacheSegments.add(segment);
            } else {
                if (currentTrip.inBound == null) {
                    currentTrip.inBound = new CacheLeg();
                    currentTrip.inBound.fareType = segment.fareType;
                }
                currentTrip.inBound.cacheSegments.add(segment);
            }
        }

        return list.toArray(new CacheTrip[0]);
    }
}
