/*
 * Declares an unchecked exception with no message, cause or fields.
 */
package app.errors;

public class RuntimeFailure extends RuntimeException { }
