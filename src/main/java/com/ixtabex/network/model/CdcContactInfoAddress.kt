/*
 * Holds one postal address; of its six strings, only postalCode may be null.
 */
package com.ixtabex.network.model

class CdcContactInfoAddress(
	private val type: String,
	private val addressLine1: String,
	private val city: String,
	private val postalCode: String?,
	private val stateProv: String,
	private val country: String
)
