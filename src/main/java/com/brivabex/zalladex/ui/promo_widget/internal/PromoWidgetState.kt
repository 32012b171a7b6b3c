/*
 * Sealed base type for the banner states the promo widget factory returns.
 */
package com.brivabex.zalladex.ui.promo_widget.internal

sealed class PromoWidgetState
