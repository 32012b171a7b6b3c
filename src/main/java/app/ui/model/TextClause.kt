package app.ui.model

import com.brivabex.zalladex.ui_kit.model.b_2
import com.brivabex.zalladex.ui_kit.model.e_2

/**
 * Literal text shown as is, styled with e_2.d unless another b_2 style is given.
 */
data class TextClause(val text: String, val style: b_2 = e_2.d) : Clause
