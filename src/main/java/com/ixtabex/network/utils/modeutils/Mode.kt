/*
 * Defines a closed set of singleton modes; each one's toString gives the lowercase text it is
 * rendered as, and Change renders as manage.
 */
package com.ixtabex.network.utils.modeutils

sealed class Mode {
    object Make : Mode() {
        override fun toString(): String {
            return "make"
        }
    }

    /**
     * Renders as make, the same text as Make.
     */
    object Ancillaries : Mode() {
        override fun toString(): String {
            return "make"
        }
    }

    object Change : Mode() {
        override fun toString(): String {
            return "manage"
        }
    }

    object CheckIn : Mode() {
        override fun toString(): String {
            return "checkIn"
        }
    }
}
