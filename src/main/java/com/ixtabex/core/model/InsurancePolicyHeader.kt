/*
 * Pairs an optional visibility flag with optional header text, both nullable.
 */
package com.ixtabex.core.model

data class InsurancePolicyHeader(
    val visible: Boolean?,
    val text: String?,
)
