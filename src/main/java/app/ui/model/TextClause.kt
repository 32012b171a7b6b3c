/*
 * Pairs literal text with a UiModel style, which defaults to EmptyModel.
 */
package app.ui.model

import com.brivabex.zalladex.ui_kit.model.EmptyModel
import com.brivabex.zalladex.ui_kit.model.UiModel

data class TextClause(val text: String, val style: UiModel = EmptyModel) : Clause
