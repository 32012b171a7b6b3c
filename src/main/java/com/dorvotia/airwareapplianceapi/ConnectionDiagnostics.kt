package com.dorvotia.airwareapplianceapi

/**
 * Groups four Long timing values named for connection, discovery, session start and info steps.
 */
class ConnectionDiagnostics(val connectionTime: Long, val discoveryTime: Long, val startSessionTime: Long, val getInfoTime: Long)
