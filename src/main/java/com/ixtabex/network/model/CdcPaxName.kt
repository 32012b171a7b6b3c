/*
 * Holds a passenger's name prefix, given name and surname, all non-null.
 */
package com.ixtabex.network.model

class CdcPaxName(
	private val namePrefix: String,
	private val givenName: String,
	private val surname: String
)
