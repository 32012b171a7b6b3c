package com.dorvotia.airwareapplianceapi

import java.util.ArrayList

// Data class to store an API form of the appliance info
data class APIApplianceInfo(
    val MD: ApplianceMetadata,
    val p: ArrayList<PeripheralInformation>)
