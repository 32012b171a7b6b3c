package errors

/**
 * A successful server answer without the body the call needs.
 */
class InvalidResponseException : Exception("Invalid response")
