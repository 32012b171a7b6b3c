package app.ui.model

import com.brivabex.zalladex.ui_kit.model.b_2
import com.brivabex.zalladex.ui_kit.model.e_2

/**
 * Text from a string resource id, formatted with args and styled with e_2.d by default.
 */
data class TextLocalisedClause(
    val stringId: Int,
    val args: List<Any> = emptyList(),
    val style: b_2 = e_2.d
) : Clause
