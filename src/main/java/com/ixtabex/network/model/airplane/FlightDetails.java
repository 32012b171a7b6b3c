/*
 * Holds a fixed, mutable list of segment details that callers fill through the returned list.
 */
package com.ixtabex.network.model.airplane;

import java.util.ArrayList;
import java.util.List;

public class FlightDetails {

    /**
     * Final, so the list is never replaced; getSegmentDetails hands out this same live list.
     */
    private final List<SegmentDetails> segmentDetails = new ArrayList<>();

    public List<SegmentDetails> getSegmentDetails() {
        return segmentDetails;
    }
}
