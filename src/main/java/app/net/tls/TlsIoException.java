/*
 * IOException subtype whose getCause always returns null, whatever cause was attached.
 */
package app.net.tls;

import java.io.IOException;

public class TlsIoException extends IOException {
    @Override
    public Throwable getCause() {
        return null;
    }
}
