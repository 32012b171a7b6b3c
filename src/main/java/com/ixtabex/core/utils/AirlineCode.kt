/*
 * Maps airline code strings to enum constants.
 */
package com.ixtabex.core.utils

enum class AirlineCode(val code: String) {
    AC("AC"),
    BA("BA"),
    EY("EY"),
    BE("BE"),
    B6("B6"), // jetBlue
    UA("UA"),
    WS("WS"),
    WF("WF"),
    EI("EI"),
    EA("EA"),
    E1("E1");

    companion object {

        /**
         * Matches the code string exactly; null or any unmatched value, such as "XX", returns EI.
         */
        fun fromCode(code: String?): AirlineCode = values().firstOrNull {
            it.code == code
        } ?: EI
    }

}
