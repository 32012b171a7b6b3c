/*
 * A checked IOException subtype with no state of its own; each constructor passes an optional
 * message and cause straight to IOException.
 */
package com.ixtabex.network.exception;

import java.io.IOException;

public class ReadWriteParameterException extends IOException {

    public ReadWriteParameterException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ReadWriteParameterException() {
        super();
    }

    public ReadWriteParameterException(String detailMessage) {
        super(detailMessage);
    }

    public ReadWriteParameterException(Throwable throwable) {
        super(throwable);
    }
}
