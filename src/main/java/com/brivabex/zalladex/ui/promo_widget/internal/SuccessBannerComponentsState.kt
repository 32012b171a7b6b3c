/*
 * Holds the title, info and download clauses as one PromoWidgetState variant.
 */
package com.brivabex.zalladex.ui.promo_widget.internal

import app.ui.model.Clause

internal data class SuccessBannerComponentsState(
  val titleClause: Clause,
  val infoClause: Clause,
  val downloadRevolutClause: Clause
) : PromoWidgetState()
