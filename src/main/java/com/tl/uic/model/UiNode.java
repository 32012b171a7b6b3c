package com.tl.uic.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Base of the captured UI elements: a screen view or a control of a {@link Layout}.
 */
public class UiNode implements UicMessage, Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public Boolean reset() {
        return Boolean.TRUE;
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }

    @Override
    public boolean equals(final Object obj) {
        return this == obj || (obj != null && getClass() == obj.getClass());
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
