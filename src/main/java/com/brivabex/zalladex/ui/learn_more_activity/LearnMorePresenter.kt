/*
 * Supplies the content of the learn-more screen from a CashbackData value and handles its link
 * clicks. When the view attaches, it sends a title built from the cash reward and then one to
 * three numbered step rows, depending on the data's flags. A footer click with the terms id opens
 * a browser command built from the parsed legal address.
 */
package com.brivabex.zalladex.ui.learn_more_activity

import android.graphics.Color
import com.brivabex.zalladex.ui.learn_more_activity.LearnMoreActivity.CashbackData
import com.brivabex.zalladex.ui.navigator.internal.BrowserCommand
import com.brivabex.zalladex.ui_kit.arch.mvp.BasePresenter
import com.brivabex.zalladex.ui_kit.delegate.RowAdapterDelegate
import com.brivabex.zalladex.ui_kit.utils.ClickData
import app.ui.model.Clause
import app.ui.model.TextImage
import app.ui.model.TextLocalisedClause
import app.zalladex.navigation.Navigator
import app.cyvifen.UriParser
import com.ixtabex.mobile.R

internal class LearnMorePresenter(
    private val navigator: Navigator,
    private val parser: UriParser,
    private val cashbackData: CashbackData
) : BasePresenter<LearnMoreContract.LearnMoreView>(), LearnMoreContract.LearnMorePresenter {

    /**
     * Only the terms id triggers navigation; any other click id is ignored.
     */
    override fun bindUtils(item: ClickData) {
        when (item.id) {
            TERMS_AND_CONDITIONS_ID -> navigator.navigate(
                BrowserCommand(
                    parser.parseUri(LEGAL_URL)
                )
            )
        }
    }

    override fun onViewDetached() {
        // NO-OP
    }

    /**
     * The number is used both in the row's listId and as the text of a 24-size white-on-black
     * badge image.
     */
    private fun addStep(number: Int, description: Clause) {
        view?.setDelegate(
            RowAdapterDelegate.RowModel(
                listId = "LEARN_MOTE_STEP_$number",
                title = description,
                mainImage = RowAdapterDelegate.RowImage.Image24(
                    image = TextImage(
                        text = "$number",
                        textColor = Color.WHITE,
                        backgroundColor = Color.BLACK,
                        textSize = 14,
                        imageSize = 24
                    )
                ),
                badgeImage = null
            )
        )
    }

    override fun onViewAttached() {
        // The reward string fills the argument slot of the localised title.
        view?.showInfo(
            TextLocalisedClause(
                R.string.revolut_upsell_widget_learn_more_title,
                listOf(
                    cashbackData.cashRewardString
                )
            )
        )

        // Numbers stay consecutive whichever steps are skipped: with needsAccountCreation false
        // and a minimum present, the rows are numbered 1 and 2, and with both present they are 1,
        // 2 and 3. The last step does not increment the counter because nothing follows it.
        var steps = 1
        addStep(
            steps++,
            TextLocalisedClause(R.string.revolut_upsell_widget_learn_more_step_one)
        )
        if (cashbackData.needsAccountCreation) {
            addStep(
                steps++,
                TextLocalisedClause(R.string.revolut_upsell_widget_learn_more_step_two)
            )
        }

        if (cashbackData.minTransactionString != null) {
            addStep(
                steps,
                TextLocalisedClause(
                    R.string.revolut_upsell_widget_learn_more_step_three,
                    listOf(cashbackData.minTransactionString)
                )
            )
        }
    }

    companion object {
        const val TERMS_AND_CONDITIONS_ID: String = "terms_and_conditions"
        private const val LEGAL_URL: String = "https://www.payments.example/legal/checkout-terms/"
    }
}
