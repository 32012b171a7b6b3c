package com.ixtabex.network.model.boxever;

/**
 * Reply of the personalisation service: the status of the call and, for the init call, the
 * browser reference that later events are sent under.
 */
public class BoxeverResponse {

    private String status;
    private String ref;

    public String getStatus() {
        return status;
    }

    public String getRef() {
        return ref;
    }
}
