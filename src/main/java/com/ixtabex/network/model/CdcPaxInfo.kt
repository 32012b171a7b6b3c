/*
 * Describes one passenger: type code, number, name, optional contact info and a refused-to-supply
 * flag.
 */
package com.ixtabex.network.model

class CdcPaxInfo(
	private val passengerTypeCode: String,
	private val passengerNumber: Int,
	private val passengerName: CdcPaxName,
	private val contactInfo: CdcContactInfo?,
	private val refusedToSupply: Boolean
)
