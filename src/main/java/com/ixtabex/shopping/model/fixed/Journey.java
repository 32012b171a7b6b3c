package com.ixtabex.shopping.model.fixed;

/**
 * The two legs of a fixed-date search; inbound is null on a one-way search.
 */
public class Journey {

    private Leg outbound;
    private Leg inbound;

    public Leg getOutbound() {
        return outbound;
    }

    public Leg getInbound() {
        return inbound;
    }
}
