/*
 * Carries one connection outcome: a success flag and a status, plus optional appliance info and
 * timing diagnostics that can be set later.
 */
package com.dorvotia.airwareapplianceapi

class DorvotiaConnectionResult(val success: Boolean,
                              val status: ConnectionStatus,
                              var applianceInfo: ApplianceInfo? = null,
                              var connectionDiagnostics: ConnectionDiagnostics? = null)
