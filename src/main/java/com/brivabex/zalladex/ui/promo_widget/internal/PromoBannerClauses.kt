/*
 * Bundles the five localised text pieces a promo banner can show: one title and four description
 * variants, picked later by whether a phone is preset and an email is valid. Each subclass fixes
 * which string resources are used and what fills their arguments. The link clause passed in is
 * embedded as an argument, so its styling travels inside the sentence.
 */
package com.brivabex.zalladex.ui.promo_widget.internal

import app.ui.model.Clause
import app.ui.model.TextLocalisedClause
import pay.resources.ResourceIds

/**
 * Subclasses must supply all five clauses through this constructor. The state factory only reads
 * these properties and never rebuilds them.
 */
internal sealed class PromoBannerClauses(
    val titleClause: Clause,
    val descriptionClause: Clause,
    val descriptionWithEmailClause: Clause,
    val phonePresetClause: Clause,
    val phonePresetWithEmailClause: Clause,
) {

    /**
     * The title takes no arguments here, so reward wording reaches the text only through the link
     * clause. Each description takes that link as its single argument.
     */
    class NoRewardClauses(link: Clause) : PromoBannerClauses(
        titleClause = TextLocalisedClause(
            ResourceIds.Strings.revolut_upsell_widget_banner_title
        ),
        descriptionClause = TextLocalisedClause(
            ResourceIds.Strings.revolut_upsell_widget_enter_phone_description,
            args = listOf(link)
        ),
        descriptionWithEmailClause = TextLocalisedClause(
            ResourceIds.Strings.revolut_upsell_widget_enter_phone_description_has_email,
            args = listOf(link)
        ),
        phonePresetClause = TextLocalisedClause(
            ResourceIds.Strings.revolut_upsell_widget_phone_entered_description,
            args = listOf(link)
        ),
        phonePresetWithEmailClause = TextLocalisedClause(
            ResourceIds.Strings.revolut_upsell_widget_phone_entered_description_has_email,
            args = listOf(link)
        ),
    )

    /**
     * The title gets rewardString as its only argument, passed positionally. Every description
     * keeps just the link as its argument.
     */
    class RewardClauses(rewardString: String, link: Clause) : PromoBannerClauses(
        titleClause = TextLocalisedClause(
            ResourceIds.Strings.revolut_upsell_widget_banner_title_alternative,
            listOf(rewardString)
        ),
        descriptionClause = TextLocalisedClause(
            ResourceIds.Strings.revolut_upsell_widget_enter_phone_description_alternative,
            args = listOf(link)
        ),
        descriptionWithEmailClause = TextLocalisedClause(
            ResourceIds.Strings.revolut_upsell_widget_enter_phone_description_has_email_alternative,
            args = listOf(link)
        ),
        phonePresetClause = TextLocalisedClause(
            ResourceIds.Strings.revolut_upsell_widget_phone_entered_description_alternative,
            args = listOf(link)
        ),
        phonePresetWithEmailClause = TextLocalisedClause(
            ResourceIds.Strings.revolut_upsell_widget_phone_entered_description_has_email_alternative,
            args = listOf(link)
        ),
    )

    /**
     * Argument order differs by variant. Descriptions before a phone is entered take
     * (rewardString, link), while the phone-entered ones take (linkPhoneEntered, rewardString).
     * The lists are positional, so reordering them changes which value lands in which placeholder.
     */
    class AlternativeRewardClauses(rewardString: String, link: Clause, linkPhoneEntered: Clause) : PromoBannerClauses(
        titleClause = TextLocalisedClause(
            ResourceIds.Strings.revolut_upsell_widget_banner_title_alternative_two,
            args = listOf(rewardString)
        ),
        descriptionClause = TextLocalisedClause(
            ResourceIds.Strings.revolut_upsell_widget_enter_phone_description_alternative_two,
            args = listOf(rewardString, link)
        ),
        descriptionWithEmailClause = TextLocalisedClause(
            ResourceIds.Strings.revolut_upsell_widget_enter_phone_description_has_email_alternative_two,
            args = listOf(rewardString, link)
        ),
        phonePresetClause = TextLocalisedClause(
            ResourceIds.Strings.revolut_upsell_widget_phone_entered_description_alternative_two,
            args = listOf(linkPhoneEntered, rewardString)
        ),
        phonePresetWithEmailClause = TextLocalisedClause(
            ResourceIds.Strings.revolut_upsell_widget_phone_entered_description_has_email_alternative_two,
            args = listOf(linkPhoneEntered, rewardString)
        ),
    )
}
