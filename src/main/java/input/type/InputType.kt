/*
 * Wraps an integer input kind without boxing and names touch and keyboard constants. Any other
 * value prints as Error.
 */
package input.type

import kotlin.jvm.JvmInline

@JvmInline
value class InputType(val value: Int) {
    override fun toString(): String {
        return when (this) {
            TOUCH -> "Touch"
            KEYBOARD -> "Keyboard"
            else -> "Error"
        }
    }

    companion object {
        val TOUCH = InputType(1)
        val KEYBOARD = InputType(2)
    }
}
