/*
 * Two-value enum choosing between URI and Base64 encoding.
 */
package codec.mode;

public enum EncodingMode {
    URI,
    BASE64
}
