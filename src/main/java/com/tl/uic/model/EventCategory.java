package com.tl.uic.model;

import java.io.Serializable;

/**
 * Categories for various event which can be triggered during app interaction
 *
 */
public enum EventCategory implements Serializable {

    /**
     * Codes are not contiguous; LAYOUT is 10. Serialize through getCode, not the ordinal.
     */
    CLIENT_STATE(1),

    SCREENVIEW(2),

    CONNECTION(3),

    CONTROL(4),

    CUSTOM_EVENT(5),

    EXCEPTION(6),

    LAYOUT(10);

    private int code;

    private EventCategory(final int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
