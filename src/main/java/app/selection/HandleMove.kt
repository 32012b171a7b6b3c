/*
 * Wraps an Int in an inline value type whose two named instances come from PlatformHandleMove and
 * are listed by values.
 */
package app.selection

import kotlin.jvm.JvmInline

@JvmInline
value class HandleMove(val value: Int) {
    companion object {
        val LongPress: HandleMove
            get() = PlatformHandleMove.LongPress

        val TextHandleMove: HandleMove
            get() = PlatformHandleMove.TextHandleMove

        fun values(): List<HandleMove> = listOf(LongPress, TextHandleMove)
    }

    /**
     * Any value matching neither named instance prints as Invalid.
     */
    override fun toString(): String = when (this) {
        LongPress -> "LongPress"
        TextHandleMove -> "TextHandleMove"
        else -> "Invalid"
    }
}
