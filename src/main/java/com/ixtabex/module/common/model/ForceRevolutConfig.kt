/*
 * Pairs a shouldForce flag, false by default, with an envs list that starts empty.
 */
package com.ixtabex.module.common.model

data class ForceRevolutConfig(
    val shouldForce: Boolean = false,
    val envs: List<String> = listOf()
)
