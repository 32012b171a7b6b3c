package com.tl.uic.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Visual style of a {@link Layout}.
 */
public class Style implements UicMessage, Serializable {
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
