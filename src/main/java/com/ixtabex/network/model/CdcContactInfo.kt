/*
 * A plain class that keeps its address, email and phone list private; each must be passed in, but
 * any may be null.
 */
package com.ixtabex.network.model

class CdcContactInfo(
    private val address: CdcContactInfoAddress?,
    private val email: CdcContactInfoEmail?,
    private val phones: List<CdcContactInfoPhone>?
)
