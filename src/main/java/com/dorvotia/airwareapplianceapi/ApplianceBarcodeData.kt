/*
 * Data class with two nullable strings; d defaults to empty, t must be given.
 */
package com.dorvotia.airwareapplianceapi

data class ApplianceBarcodeData(
        var d: String? = "",
        var t: String?);
