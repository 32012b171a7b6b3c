/*
 * Holds a phone entry as a type label plus three Int parts; leading zeros are not kept.
 */
package com.ixtabex.network.model

class CdcContactInfoPhone(
	private val type: String,
	private val countryAccessCode: Int,
	private val areaCityCode: Int,
	private val number: Int
)
