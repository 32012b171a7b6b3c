/*
 * Subtype of TlsIoException with no members; it inherits the null getCause.
 */
package app.net.tls;

public class TlsIoFailure extends TlsIoException {
}
