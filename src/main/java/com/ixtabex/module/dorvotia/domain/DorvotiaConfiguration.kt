/*
 * Holds one shared constant: the expected delay after a command.
 */
package com.ixtabex.module.dorvotia.domain

object DorvotiaConfiguration {

    const val EXPECTED_DELAY_AFTER_COMMAND = 1_000L

}
