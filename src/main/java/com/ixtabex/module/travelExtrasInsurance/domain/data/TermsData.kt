/*
 * A sealed type with two variants, a text item and a button, so a when over TermsData can cover
 * both without an else branch.
 */
package com.ixtabex.module.travelExtrasInsurance.domain.data

sealed class TermsData {
    /**
     * Carries a selection flag and a checkbox tag with the texts; isFirst is false unless passed.
     */
    data class TermsTexts(
        val title: String,
        val terms: String,
        val url: String,
        val linksTexts: List<String>,
        val linksUrls: List<String>,
        val selected: Boolean,
        val checkBoxTag: String,
        val isFirst: Boolean = false,
    ) : TermsData()

    data class TermsButton(
        val textId: Int,
        val wasSelected: Boolean,
        val isSelected: Boolean,
        val termsTextsEmpty : Boolean
    ) : TermsData()
}
