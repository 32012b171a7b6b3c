package com.dorvotia.airwareapplianceapi

/**
 * Class with no members or state, so instances carry no data.
 */
class ConveyorBeltData
