/*
 * Drives a screen that explains a cashback offer and builds its presenter from a CashbackData
 * value passed in the launching intent. onCreate inflates the layout, binds the views and reads an
 * accent colour from the theme to tint the footer link. The presenter is attached when the window
 * attaches and detached when it detaches; while attached it pushes the title through showInfo and
 * one row per step through setDelegate. Footer link clicks are handed to presenter.bindUtils,
 * while the back arrow and the large button both leave the screen through onBackPressed.
 */
package com.brivabex.zalladex.ui.learn_more_activity

import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.brivabex.zalladex.di.DependencyContainer
import com.brivabex.zalladex.ui_kit.delegate.RowAdapterDelegate
import com.brivabex.zalladex.ui_kit.model.Click
import com.brivabex.zalladex.ui_kit.widget.NavBar
import com.brivabex.zalladex.ui_kit.widget.RevPayTextView
import com.brivabex.zalladex.ui_kit.widget.RowWidget
import com.brivabex.zalladex.ui_kit.widget.large_action_button.LargeActionButton
import app.ui.model.Clause
import app.ui.model.TextLocalisedClause
import app.zalladex.navigation.Navigator
import androidx.annotation.Keep
import app.cyvifen.UriParser
import com.ixtabex.mobile.R

class LearnMoreActivity : AppCompatActivity(),
    LearnMoreContract.LearnMoreView {

    /**
     * Nullable because it is only created when the intent carries CashbackData; every use goes
     * through ?. so without that extra the lifecycle and click calls do nothing.
     */
    private var presenter: LearnMoreContract.LearnMorePresenter? = null

    private lateinit var learnMoreButton: LargeActionButton
    private lateinit var footer: RevPayTextView
    private lateinit var navBar: NavBar
    private lateinit var stepsLayout: LinearLayout

    /**
     * The link's Click id "terms_and_conditions" must equal the presenter's
     * TERMS_AND_CONDITIONS_ID, or bindUtils ignores the tap; bindColor tints only the nested link
     * clause.
     */
    private fun setupFooter(bindColor: Int?) {
        footer.bindClause(
            TextLocalisedClause(
                R.string.revolut_upsell_widget_learn_more_footer,
                listOf(
                    TextLocalisedClause(
                        R.string.revolut_upsell_widget_learn_more_footer_link,
                        uiModel = Click("terms_and_conditions", color = bindColor)
                    )
                )
            )
        ) { item -> presenter?.bindUtils(item) }
    }

    /**
     * Each call builds a fresh RowWidget and appends it, so rows appear in the order the presenter
     * calls this; nothing here clears stepsLayout, so rows add up across calls.
     */
    override fun setDelegate(item: RowAdapterDelegate.RowModel) {
        val rowWidget = RowWidget(this)
        RowAdapterDelegate.RowViewHolder(rowWidget).bind(item)
        stepsLayout.addView(rowWidget)
    }

    override fun showInfo(titleClause: Clause) {
        navBar.setClause(titleClause)
    }

    /**
     * Attaching here rather than in onCreate means the views bound in onCreate already exist when
     * the presenter pushes the title and steps.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter?.attachView(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter?.detachView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies to the inflated views and to the
        // styled attribute read further down.
        setTheme(DependencyContainer.flags)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.internal_revolut_pay_activity_learn_more_layout)
        learnMoreButton = findViewById(R.id.learn_more_button)
        footer = findViewById(R.id.learn_more_footer)
        navBar = findViewById(R.id.internalZallaDex_learnMoreNavBar)
        stepsLayout = findViewById(R.id.internalZallaDex_stepsLayout)

        // Without cashback data no presenter is created and the screen stays empty
        intent.getParcelableExtra<CashbackData>(CASHBACK_DATA_EXTRA)?.let {
            presenter = LearnMorePresenter(
                Navigator(this),
                UriParser(),
                it
            )
        }

        // If the current theme does not define the accent attribute, the fixed fallback colour is
        // used instead.
        val bindColor = theme.obtainStyledAttributes(
            R.styleable.PromoBannerWidget
        ).getColor(
            R.styleable.PromoBannerWidget_zallaDex_ColorAccent,
            Color.parseColor("#0666EB")
        )

        setupFooter(bindColor)

        navBar.setOnBackClickListener { onBackPressed() }
        learnMoreButton.setOnClickListener { onBackPressed() }
    }

    companion object {
        const val CASHBACK_DATA_EXTRA = "cashbackData"
    }

    @Keep
    data class CashbackData(
        val cashRewardString: String,
        val minTransactionString: String?,
        val needsAccountCreation: Boolean
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order (reward string, nullable minimum string, boolean as 1 or 0) must match
         * the read order in createFromParcel exactly.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cashRewardString)
            parcel.writeString(minTransactionString)
            parcel.writeInt(if (needsAccountCreation) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<CashbackData> {
            /**
             * cashRewardString is read with !!, so a parcel holding null in that slot throws here;
             * minTransactionString may be null.
             */
            override fun createFromParcel(parcel: Parcel): CashbackData {
                return CashbackData(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CashbackData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
