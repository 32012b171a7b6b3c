package com.dorvotia.airwareapplianceapi

/**
 * Holds metadata for a Passenger Device
 */
class Metadata (

    /**
     * Location of the Passenger Device
     */
    val location: String,

    /**
     * Name of the Passenger Device
     */
    val name: String,

    /**
     * Version of the appliance software running on the Passenger Device
     */
    val version: String
)
