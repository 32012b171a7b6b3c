/*
 * Sets the fragment's title text to each emitted string, replacing whatever the title showed
 * before.
 */
package com.ixtabex.module.bookAFlight.presentation.fragments

import kotlinx.coroutines.flow.FlowCollector

class TitleTextCollector (
    private val fragment: BookAFlightFragment
): FlowCollector<String> {

    override suspend fun emit(value: String) {
        fragment.binding.bookAFlightTitleText.text = value
    }
}
