/*
 * Groups a booking reference with the list of its passenger records.
 */
package com.ixtabex.network.model

class CdcPaxInfos(
	private val bookingReferenceId: String,
	private val passengers: List<CdcPaxInfo>
)
