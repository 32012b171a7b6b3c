/*
 * Wraps a single non-null email address string as one contact entry.
 */
package com.ixtabex.network.model

class CdcContactInfoEmail(
	private val address: String
)
