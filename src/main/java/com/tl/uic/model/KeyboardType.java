package com.tl.uic.model;

import java.io.Serializable;

/**
 * Type of keyboard that could be used during app interaction.
 *
 */
public enum KeyboardType implements Serializable {

    /**
     * Each constant has an explicit numeric code; the codes follow declaration order.
     */
    TWELVE_KEYS(0),

    NO_KEYS(1),

    QWERTY(2),

    UNDEFINED(3);

    private int code;

    private KeyboardType(final int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
