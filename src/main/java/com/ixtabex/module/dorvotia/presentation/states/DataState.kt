/*
 * Three-step status of a data fetch: in progress, succeeded, failed.
 */
package com.ixtabex.module.dorvotia.presentation.states

enum class DataState {

    RETRIEVING,
    SUCCESS,
    ERROR
}
