/*
 * Holds two file-private prefixes for user-data and credit-card error codes.
 */
package com.ixtabex.network.filter

private const val ERROR_CODE_USER_DATA     = "userData."

private const val ERROR_CODE_CREADIT_CARD  = "credit.card."
