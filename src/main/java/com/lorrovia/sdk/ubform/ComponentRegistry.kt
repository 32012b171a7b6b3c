package com.lorrovia.sdk.ubform

import com.lorrovia.sdk.ubform.di.Component
import com.lorrovia.sdk.ubform.di.UbComponent

/**
 * Hands out the SDK's shared component (a test mock when UbComponent has one).
 */
class ComponentRegistry private constructor() {

    fun components(): Component = UbComponent()

    companion object {
        val instance = ComponentRegistry()
    }
}
