/*
 * Refers to text by string resource ID, with an argument list and a UiModel.
 */
package app.ui.model

import com.brivabex.zalladex.ui_kit.model.EmptyModel
import com.brivabex.zalladex.ui_kit.model.UiModel

/**
 * Arguments default to an empty list and the model to EmptyModel.
 */
data class TextLocalisedClause(
    val stringResource: Int,
    val args: List<Any> = emptyList(),
    val uiModel: UiModel = EmptyModel
) : Clause
