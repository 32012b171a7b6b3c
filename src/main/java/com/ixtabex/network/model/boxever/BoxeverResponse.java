package com.ixtabex.network.model.boxever;

/**
 * Reply of the personalisation service: the status of the call.
 */
public class BoxeverResponse {

    private String status;

    public String getStatus() {
        return status;
    }
}
