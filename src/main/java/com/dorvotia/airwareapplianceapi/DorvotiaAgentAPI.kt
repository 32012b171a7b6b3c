/*
 * Declares DORVOTIA_AGENT_API_TAG, a package-level constant string used as a tag.
 */
package com.dorvotia.airwareapplianceapi

const val DORVOTIA_AGENT_API_TAG = "DorvotiaAgentBLEAPI"
