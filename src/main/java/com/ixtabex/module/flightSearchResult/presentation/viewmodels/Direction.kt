/*
 * A horizontal direction with two values, right or left.
 */
package com.ixtabex.module.flightSearchResult.presentation.viewmodels

enum class Direction {
    RIGHT, LEFT
}
