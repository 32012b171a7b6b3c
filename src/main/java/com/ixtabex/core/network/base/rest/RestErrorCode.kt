/*
 * Maps REST error code strings to constants. fromCode returns the first constant whose code equals
 * the input and throws NoSuchFieldException for anything else, such as "403".
 */
package com.ixtabex.core.network.base.rest

internal enum class RestErrorCode(val code: String) {
    REQUEST_TIMEOUT("REQUEST_TIMEOUT"),
    CODE_400("400"),
    CODE_404("404"),
    CODE_401("401"),
    CODE_418("418"),
    CODE_500("500"),
    ;

    companion object {
        @Throws(NoSuchFieldException::class)
        fun fromCode(restCode: String): RestErrorCode =
            values().find { restCode == it.code }
                ?: throw NoSuchFieldException()
    }
}
