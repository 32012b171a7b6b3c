package com.tl.uic.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Place of an {@link Attachment} on the screen.
 */
public class Position implements UicMessage, Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public final Boolean reset() {
        return Boolean.TRUE;
    }

    @Override
    public final JSONObject toJson() {
        return new JSONObject();
    }
}
