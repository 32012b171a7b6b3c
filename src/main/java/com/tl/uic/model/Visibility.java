/*
 * Three-way visibility state with codes 0, 1 and 2, where UNDEFINED covers the case when it is not
 * known.
 */
package com.tl.uic.model;

import java.io.Serializable;

public enum Visibility implements Serializable {

    HIDDEN_FALSE(0),

    HIDDEN_TRUE(1),

    UNDEFINED(2);

    private int code;

    private Visibility(final int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
