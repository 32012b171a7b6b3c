package com.ixtabex.core.model;

import com.ixtabex.core.utils.CacheHelper;
import com.ixtabex.network.model.FareTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the model class of the leg on the booking taken from the database
 * The main purpose here is to carry on all the segments inside the leg and
 * also the fare type. Basically this class corresponds to the CacheSegment table
 * in the database with  a need of storing even the fare type.
 */
public class CacheLeg {
    public FareTypeEnum fareType;
    public List<CacheSegment> cacheSegments = new ArrayList<CacheSegment>();
    /**
     * The method deciding whether two cacheLegs are equal or not. It should be
     * considered that the fare type and all the list of cache segments should
     * match.
     */
    public boolean equals(CacheLeg otherLeg) {
        if ( otherLeg == null ) {
            return false;
        }
        if ( otherLeg == this ) {
            return true;
        }
        if ( otherLeg.cacheSegments == null || otherLeg.cacheSegments.size() != cacheSegments.size() ) {
            return false;
        }
        if ( fareType != null ? !fareType.equals(otherLeg.fareType) : otherLeg.fareType != null ) {
            return false;
        }
        for( int index = 0; index < cacheSegments.size(); index++ ) {
            if (!cacheSegments.get(index).equals(otherLeg.cacheSegments.get(index))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Uses the last segment, so a leg with connections reports its final destination. Throws if
     * cacheSegments is empty.
     */
    public String retrieveDestinationAirportName() {
        return CacheHelper.Companion.getInstance().getAirportName(cacheSegments.get(cacheSegments.size() - 1).destinationCode, cacheSegments.get(cacheSegments.size() - 1).destinationName);
    }

    public String retrieveOriginAirportName() {
        return CacheHelper.Companion.getInstance().getAirportName(cacheSegments.get(0).originCode, cacheSegments.get(0).originName);
    }

    /**
     * The first segment's destination is the first stop; for a direct flight this is the same as
     * the final destination.
     */
    public String retrieveStopoverAirportName() {
        return CacheHelper.Companion.getInstance().getAirportName(cacheSegments.get(0).destinationCode, cacheSegments.get(0).destinationName);
    }


    public CacheLeg() {

    }

    public CacheLeg(FareTypeEnum fareType, List<CacheSegment> segments) {
        this.fareType = fareType;
        this.cacheSegments = segments;
    }
}
