/*
 * Signals a stream ending before any TLS close_notify alert arrived.
 */
package app.net.tls;

import java.io.EOFException;

public class TlsEofException extends EOFException {

    public TlsEofException() {
        super("No close_notify alert received before connection closed");
    }
}
