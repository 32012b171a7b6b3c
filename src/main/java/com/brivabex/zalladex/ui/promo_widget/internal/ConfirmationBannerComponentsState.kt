/*
 * Holds the title, description and footer clauses for the promo widget's confirmation banner
 * state.
 */
package com.brivabex.zalladex.ui.promo_widget.internal

import app.ui.model.Clause

internal data class ConfirmationBannerComponentsState(
    val titleClause: Clause,
    val descriptionClause: Clause,
    val footerClause: Clause
) : PromoWidgetState()
