package errors

/**
 * Polling for the order's state stopped without a result (timed out or cancelled).
 */
class PollingException(message: String) : Exception(message)
