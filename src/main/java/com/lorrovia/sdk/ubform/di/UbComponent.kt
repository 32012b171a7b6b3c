package com.lorrovia.sdk.ubform.di

import com.lorrovia.sdk.ubform.LorroviaInternal

/**
 * Object containing the component and enabling to override default behaviour for testing purpose.
 */
object UbComponent {

    /**
     * The injected component.
     * @return the mock if one is set, otherwise the [Component] of the current instance.
     */
    operator fun invoke(): Component =
        mock ?: LorroviaInternal.getInstance().component

    /**
     * Object used for replacing the component with a mock.
     */
    var mock: Component? = null
}
