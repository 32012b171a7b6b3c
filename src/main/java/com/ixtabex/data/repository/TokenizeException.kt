/*
 * Unchecked exception with a required message, thrown when tokenization cannot start or fails.
 */
package com.ixtabex.data.repository

class TokenizeException(override val message: String) : RuntimeException()
