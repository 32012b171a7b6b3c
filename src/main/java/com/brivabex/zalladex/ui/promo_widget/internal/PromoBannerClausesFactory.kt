/*
 * Maps an enrollment status to one PromoBannerClauses variant and builds the styled link clause
 * that variant embeds. The same linkStyle object is attached to every link created here, so all
 * links from one call share one click model.
 */
package com.brivabex.zalladex.ui.promo_widget.internal

import app.ui.model.TextLocalisedClause
import com.brivabex.zalladex.api.EnrollmentStatus
import com.brivabex.zalladex.ui_kit.model.UiModel
import pay.resources.ResourceIds

internal class PromoBannerClausesFactory {

    /**
     * rewardString lands in different places per branch. For null or NOT_ENROLLED it goes inside
     * the link text, for VERSION_A into the title, and for VERSION_B into the title, the
     * descriptions and the phone-entered link.
     */
    fun createClauses(
        enrollmentStatus: EnrollmentStatus?,
        rewardString: String,
        linkStyle: UiModel
    ): PromoBannerClauses {
        return when (enrollmentStatus) {
            // A missing status is treated exactly like NOT_ENROLLED. Because the when is the
            // returned expression, it must cover null and every status, so adding a status will
            // not compile until a branch handles it.
            null,
            EnrollmentStatus.NOT_ENROLLED -> {
                PromoBannerClauses.NoRewardClauses(
                    link = TextLocalisedClause(
                        stringResource = ResourceIds.Strings.revolut_upsell_widget_description_highlight,
                        args = listOf(rewardString),
                        uiModel = linkStyle
                    )
                )
            }
            EnrollmentStatus.VERSION_A -> {
                PromoBannerClauses.RewardClauses(
                    rewardString = rewardString,
                    link = TextLocalisedClause(
                        stringResource = ResourceIds.Strings.revolut_upsell_widget_enter_phone_description_alternative_link,
                        uiModel = linkStyle
                    ),
                )
            }
            // VERSION_B uses the VERSION_A link for the pre-phone descriptions. For the
            // phone-entered ones it uses the NOT_ENROLLED highlight link carrying rewardString.
            EnrollmentStatus.VERSION_B -> {
                PromoBannerClauses.AlternativeRewardClauses(
                    rewardString = rewardString,
                    link = TextLocalisedClause(
                        stringResource = ResourceIds.Strings.revolut_upsell_widget_enter_phone_description_alternative_link,
                        uiModel = linkStyle
                    ),
                    linkPhoneEntered = TextLocalisedClause(
                        stringResource = ResourceIds.Strings.revolut_upsell_widget_description_highlight,
                        args = listOf(rewardString),
                        uiModel = linkStyle
                    )
                )
            }
        }
    }
}
