/*
 * Turns the widget's email, phone, colour and enrollment inputs into a banner state ready to
 * render. createWidgetState asks the injected PromoBannerClausesFactory for a clause set, picks
 * one description from it and adds a fixed terms and privacy footer. createSuccessState builds a
 * separate success banner from the entered phone number and email. Both methods only build new
 * values and keep no state between calls, so they can be called in any order.
 */
package com.brivabex.zalladex.ui.promo_widget.internal

import androidx.annotation.ColorInt
import app.ui.model.TextLocalisedClause
import com.brivabex.zalladex.api.EnrollmentStatus
import com.brivabex.zalladex.ui.promo_widget.PromoWidgetContract
import com.brivabex.zalladex.ui_kit.model.Click
import com.brivabex.zalladex.ui_kit.params.PhoneInputData
import pay.resources.ResourceIds

internal class PromoWidgetStateFactory(private val abPromoBannerTestStateFactory: PromoBannerClausesFactory) {

    fun createSuccessState(
        phoneInputData: PhoneInputData,
        emailState: PromoWidgetContract.EmailState,
        color: Int?,
    ): PromoWidgetState {
        val titleClause = TextLocalisedClause(
            ResourceIds.Strings.revolut_pay_upsell_cell_success_title
        )

        // Only a Valid email is mentioned in the text. With Empty, the description names just the
        // phone's display number. Because the value is assigned, this when must handle every
        // EmailState.
        val descriptionClause = when (emailState) {
            is PromoWidgetContract.EmailState.Valid -> {
                TextLocalisedClause(
                    ResourceIds.Strings.revolut_pay_upsell_cell_success_description_phone_email,
                    args = listOf(phoneInputData.displayNumber, emailState.email)
                )
            }
            is PromoWidgetContract.EmailState.Empty -> {
                TextLocalisedClause(
                    ResourceIds.Strings.revolut_pay_upsell_cell_success_description_phone,
                    args = listOf(phoneInputData.displayNumber)
                )
            }
        }

        // The download link gets its own click tag and the caller's colour. A null colour is
        // passed to Click unchanged.
        val linkClause = TextLocalisedClause(
            ResourceIds.Strings.revolut_pay_upsell_cell_success_download_revolut,
            uiModel = Click("download_revolut", color = color)
        )

        return SuccessBannerComponentsState(
            titleClause,
            descriptionClause,
            linkClause
        )
    }

    fun createWidgetState(
        emailState: PromoWidgetContract.EmailState,
        phoneState: PromoWidgetContract.PhoneState,
        @ColorInt color: Int?,
        enrollmentStatus: EnrollmentStatus?,
        rewardString: String,
    ): PromoWidgetState {
        // Only a Valid email and a Preset phone count here; any other email or phone state is
        // treated as absent.
        val hasValidEmail = emailState is PromoWidgetContract.EmailState.Valid
        val hasPhone = phoneState is PromoWidgetContract.PhoneState.Preset

        // One Click model with the learn_more tag is shared by every link the clause factory
        // builds for this call.
        val linkStyle = Click("learn_more", color = color)
        val promoBannerClauses = abPromoBannerTestStateFactory.createClauses(
            enrollmentStatus = enrollmentStatus,
            rewardString = rewardString,
            linkStyle = linkStyle
        )

        val titleClause = promoBannerClauses.titleClause

        // Branch order sets priority: phone with email, then phone alone, then email alone, then
        // neither. Example: a Preset phone with an Empty email fails the first check and takes
        // phonePresetClause.
        val descriptionClause = when {
            hasPhone && hasValidEmail -> {
                promoBannerClauses.phonePresetWithEmailClause
            }
            hasPhone -> {
                promoBannerClauses.phonePresetClause
            }
            hasValidEmail -> {
                promoBannerClauses.descriptionWithEmailClause
            }
            else -> {
                promoBannerClauses.descriptionClause
            }
        }

        val linkTerms = TextLocalisedClause(
            stringResource = ResourceIds.Strings.revolut_upsell_widget_terms_of_use,
            uiModel = Click("terms_and_conditions", color = color)
        )

        val linkPrivacyPolicy = TextLocalisedClause(
            stringResource = ResourceIds.Strings.revolut_upsell_widget_privacy_policy,
            uiModel = Click("privacy_policy", color = color)
        )

        // The terms and privacy links are nested as arguments, terms first, so each keeps its own
        // Click tag and the shared colour inside the footer sentence.
        val footerTermsAndPrivacyClause = TextLocalisedClause(
            stringResource = ResourceIds.Strings.revolut_upsell_widget_footer_text,
            args = listOf(linkTerms, linkPrivacyPolicy)
        )

        // The title comes straight from the clause set, so for a null or NOT_ENROLLED status
        // rewardString never appears in it.
        return ConfirmationBannerComponentsState(
            titleClause = titleClause,
            descriptionClause = descriptionClause,
            footerClause = footerTermsAndPrivacyClause
        )
    }
}
