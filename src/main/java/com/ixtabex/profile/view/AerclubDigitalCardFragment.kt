/*
 * Shows a loyalty member's digital card as a bottom sheet, styled by tier, with help-desk phone
 * and email actions for the upper tiers. A caller builds it through newInstance, which packs the
 * name, card number, optional dates and the level code into the arguments bundle. onCreateView
 * reads them back by the same keys and resolves the LoyalLevel. That level then drives the tier
 * lookups for background, logo, text color, phone list and email address. The call button opens a
 * HelpDeskPhoneListDialog whose adapter hands the chosen number to a dial callback, and the email
 * button launches a send-to intent.
 */
package com.ixtabex.profile.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.ixtabex.ConfigsProvider
import com.ixtabex.core.model.LoyalLevel
import com.ixtabex.mobile.R
import com.ixtabex.profile.HelpDeskPhone
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AerclubDigitalCardFragment : BottomSheetDialogFragment() {

    /**
     * CONCIERGE and PLATINUM each get four entries in the same order (Ireland, UK, US, US2),
     * sharing the same description strings but with tier-specific numbers. Every other level gets
     * an empty list, and onCreateView hides the call button for those levels.
     */
    private fun getPhoneList(loyalLevel: LoyalLevel): List<HelpDeskPhone> {
        return when (loyalLevel) {
            LoyalLevel.CONCIERGE -> {
                val ireland = getString(R.string.aerclub_digital_card_phone_number_concierge_ireland_value)
                val irelandDescription = getString(R.string.aerclub_digital_card_phone_number_ireland_description)
                val uk = getString(R.string.aerclub_digital_card_phone_number_concierge_uk_value)
                val ukDescription = getString(R.string.aerclub_digital_card_phone_number_uk_description)
                val us = getString(R.string.aerclub_digital_card_phone_number_concierge_us_value)
                val usDescription = getString(R.string.aerclub_digital_card_phone_number_us_description)
                val us2 = getString(R.string.aerclub_digital_card_phone_number_concierge_us2_value)
                val us2Description = getString(R.string.aerclub_digital_card_phone_number_us2_description)

                listOf(
                    HelpDeskPhone(ireland, irelandDescription),
                    HelpDeskPhone(uk, ukDescription),
                    HelpDeskPhone(us, usDescription),
                    HelpDeskPhone(us2, us2Description)
                )
            }
            LoyalLevel.PLATINUM -> {
                val ireland = getString(R.string.aerclub_digital_card_phone_number_platinum_ireland_value)
                val irelandDescription = getString(R.string.aerclub_digital_card_phone_number_ireland_description)
                val uk = getString(R.string.aerclub_digital_card_phone_number_platinum_uk_value)
                val ukDescription = getString(R.string.aerclub_digital_card_phone_number_uk_description)
                val us = getString(R.string.aerclub_digital_card_phone_number_platinum_us_value)
                val usDescription = getString(R.string.aerclub_digital_card_phone_number_us_description)
                val us2 = getString(R.string.aerclub_digital_card_phone_number_platinum_us2_value)
                val us2Description = getString(R.string.aerclub_digital_card_phone_number_us2_description)

                listOf(
                    HelpDeskPhone(ireland, irelandDescription),
                    HelpDeskPhone(uk, ukDescription),
                    HelpDeskPhone(us, usDescription),
                    HelpDeskPhone(us2, us2Description)
                )
            }
            else -> emptyList()
        }
    }

    /**
     * Only CONCIERGE has an address here, and onCreateView hides the email button for every other
     * level, so onEmail is only wired up for CONCIERGE.
     */
    private fun getEmailAddress(loyalLevel: LoyalLevel): String {
        return when (loyalLevel) {
            LoyalLevel.CONCIERGE -> {
                resources.getString(R.string.aerclub_digital_card_email_concierge_tier_address)
            }
            else -> ""
        }
    }

    /**
     * The when has no else branch, so it must name every LoyalLevel. HIGHEST shares the concierge
     * background, but it falls into the else branches elsewhere and so shows no phone or email
     * actions.
     */
    @DrawableRes
    private fun getCardBackgroundDrawable(loyalLevel: LoyalLevel): Int {
        return when (loyalLevel) {
            LoyalLevel.HIGHEST,
            LoyalLevel.CONCIERGE -> R.drawable.aerclub_digital_card_background_concierge
            LoyalLevel.PLATINUM -> R.drawable.aerclub_digital_card_background_platinum
            LoyalLevel.GREEN -> R.drawable.aerclub_digital_card_background_green
            LoyalLevel.SILVER -> R.drawable.aerclub_digital_card_background_silver
        }
    }

    /**
     * SILVER is the only level given the black logo, which matches getTextColor giving SILVER the
     * dark text color, so logo and text switch together.
     */
    @DrawableRes
    private fun getAerclubLogo(loyalLevel: LoyalLevel): Int {
        return when (loyalLevel) {
            LoyalLevel.SILVER -> R.drawable.ic_digital_card_aerclub_logo_black
            else -> R.drawable.ic_digital_card_aerclub_logo_white
        }
    }

    /**
     * Returns a color resource id, not a resolved color; updateTextColor resolves it against the
     * context.
     */
    @ColorRes
    private fun getTextColor(loyalLevel: LoyalLevel): Int {
        return when (loyalLevel) {
            LoyalLevel.SILVER -> R.color.palette_dark_storm
            else -> R.color.palette_white
        }
    }

    /**
     * With skipCollapsed set and the peek height equal to the full window height, the sheet opens
     * at full height instead of stopping at a partial peek. The behavior is only adjusted when the
     * base class returns a BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            dialog.behavior.apply {
                skipCollapsed = true
                peekHeight = getWindowHeight()
            }
        }

        return dialog
    }

    /**
     * The base DialogFragment uses this theme when it builds the dialog in onCreateDialog.
     */
    override fun getTheme(): Int = R.style.CustomShapeAppearanceBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(
            R.layout.aerclub_digital_card_dialog, container, false
        )

        rootView.findViewById<View>(R.id.digital_card_close).setOnClickListener {
            dismiss()
        }

        val tierValueText = rootView.findViewById<TextView>(R.id.digital_card_tier_value)
        val tierTitleText = rootView.findViewById<TextView>(R.id.digital_card_tier_text)
        val nameTitle = rootView.findViewById<TextView>(R.id.digital_card_name_title)
        val nameValue = rootView.findViewById<TextView>(R.id.digital_card_name_value)
        val cardNumberTitle = rootView.findViewById<TextView>(R.id.digital_card_number_title)
        val cardNumberValue = rootView.findViewById<TextView>(R.id.digital_card_number_value)
        val tierStartDate = rootView.findViewById<TextView>(R.id.digital_card_tier_start_date)
        val tierEndDate = rootView.findViewById<TextView>(R.id.digital_card_tier_end_date)
        val helpDeskTierValue = rootView.findViewById<TextView>(R.id.digital_card_help_desk_value)
        val helpDeskTierTitle = rootView.findViewById<TextView>(R.id.digital_card_help_desk_title)
        val callUs = rootView.findViewById<Button>(R.id.digital_card_call_us_btn)
        val emailUs = rootView.findViewById<Button>(R.id.digital_card_email_us_btn)

        // The layout holds both a static and an animated shamrock. The feature toggle decides
        // which one stays, and the other is removed from layout with GONE.
        if (ConfigsProvider.getConfigs().featureToggles.aerclubDigitalCardShamrockAnimated) {
            rootView.findViewById<View>(R.id.digital_card_shamrock).visibility = View.GONE
        } else {
            rootView.findViewById<View>(R.id.digital_card_shamrock_animated).visibility = View.GONE
        }

        // Without arguments nothing below runs: the card keeps the layout's default texts, and the
        // call and email buttons get no click listeners.
        arguments?.let {
            val code = it.getString("ARG_LOYALTY_CONSTANT")
            // The keys read here must match those written in newInstance. The code is null when
            // newInstance was given no level, and whenever find returns null the card falls back
            // to GREEN, which hides the help-desk section.
            val loyalLevel = LoyalLevel.find(code) ?: LoyalLevel.GREEN

            val titleText = resources.getString(loyalLevel.resourceIds.titleResId)
            rootView.findViewById<View>(R.id.digital_card_background).setBackgroundResource(getCardBackgroundDrawable(loyalLevel))
            rootView.findViewById<ImageView>(R.id.digital_card_aerclub_logo).setImageResource(getAerclubLogo(loyalLevel))
            tierValueText.setText(loyalLevel.resourceIds.titleResId)

            nameValue.text = it.getString("ARG_NAME")
            cardNumberValue.text = it.getString("ARG_CARD_NUMBER")
            helpDeskTierValue.setText(loyalLevel.resourceIds.titleResId)

            val startDate: String?   = it.getString("ARG_START_DATE")
            val endDate: String?     = it.getString("ARG_END_DATE")

            // Each date line is shown only when its date is present and non-empty, and its text is
            // formatted from the tier title plus the date. For example, a card built with only an
            // end date shows just the end line.
            if (startDate.isNullOrEmpty()) {
                tierStartDate.visibility = View.GONE
            } else {
                tierStartDate.visibility = View.VISIBLE
                tierStartDate.text = resources.getString(R.string.aerclub_digital_card_start_date, titleText, startDate)
            }

            if (endDate.isNullOrEmpty()) {
                tierEndDate.visibility = View.GONE
            } else {
                tierEndDate.visibility = View.VISIBLE
                tierEndDate.text = resources.getString(R.string.aerclub_digital_card_end_date, titleText, endDate)
            }

            callUs.setOnClickListener {
                onCall(loyalLevel)
            }

            emailUs.setOnClickListener {
                onEmail(loyalLevel)
            }

            // CONCIERGE keeps both buttons and PLATINUM keeps only the call button. Every other
            // level, HIGHEST included, also loses the help-desk tier label and title.
            when (loyalLevel) {
                LoyalLevel.CONCIERGE -> {
                    // leave email & phone
                }
                LoyalLevel.PLATINUM -> {
                    // leave phone
                    emailUs.visibility = View.GONE
                }
                else -> {
                    // remove phone & mail
                    helpDeskTierValue.visibility = View.GONE
                    helpDeskTierTitle.visibility = View.GONE
                    callUs.visibility = View.GONE
                    emailUs.visibility = View.GONE
                }
            }

            // Only these text views get the tier color; the buttons and the logo are styled
            // separately.
            updateTextColor(loyalLevel,
                nameTitle, nameValue,
                cardNumberTitle, cardNumberValue,
                tierStartDate, tierEndDate,
                tierTitleText, tierValueText,
                helpDeskTierValue, helpDeskTierTitle
            )
        }

        return rootView
    }

    /**
     * The color is resolved per view from the current context; if the fragment has no context, no
     * view is recolored.
     */
    private fun updateTextColor(loyalLevel: LoyalLevel, vararg textViews: TextView) {
        textViews.forEach { textView ->
            context?.let {
                textView.setTextColor(ContextCompat.getColor(it, getTextColor(loyalLevel)))
            }
        }
    }

    /**
     * Reads the display height in pixels from the host's window manager. The context must be an
     * Activity, otherwise the cast throws.
     */
    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    private fun onCall(loyalLevel: LoyalLevel) {
        // The adapter calls this with the number the user picked. The number is inserted into a
        // URI pattern string for an ACTION_DIAL intent, which opens the dialer with the number
        // filled in rather than placing the call.
        val callback: (String) -> Unit = { phoneNumber ->
            val intent = Intent(
                Intent.ACTION_DIAL, Uri.parse(resources.getString(
                    R.string.aerclub_digital_card_call_intent_pattern, phoneNumber
                ))
            )
            startActivity(intent)
        }
        val helpDeskPhoneAdapter = HelpDeskPhoneAdapter(
            phoneNumbersList = getPhoneList(loyalLevel), onPhoneClick = callback
        )

        val activity = context
        // The list dialog is only shown when the context is an AppCompatActivity that is not
        // finishing; otherwise the tap does nothing. After show(), the window is made transparent
        // and full screen.
        if (activity is AppCompatActivity && !activity.isFinishing) {
            val helpDeskPhoneListDialog = HelpDeskPhoneListDialog(activity, helpDeskPhoneAdapter)
            helpDeskPhoneListDialog.show()
            helpDeskPhoneListDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            helpDeskPhoneListDialog.window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
    }

    private fun onEmail(loyalLevel: LoyalLevel) {
        // The URI comes from a pattern string filled with the tier's address. ACTION_SENDTO limits
        // the chooser to apps that handle that URI.
        val intent = Intent(
            Intent.ACTION_SENDTO,
            Uri.parse(
                resources.getString(R.string.aerclub_digital_card_email_intent_pattern,
                getEmailAddress(loyalLevel)
            ))
        )
        startActivity(intent)
    }

    companion object {
        /**
         * Name and card number are always stored, but null dates and a null level are left out of
         * the bundle, so onCreateView sees them as missing keys. A null startDate hides the start
         * line, and a null loyalLevel renders the card as GREEN. The level travels as its code and
         * is parsed back with LoyalLevel.find.
         */
        fun newInstance(
            name: String,
            cardNumber: String,
            startDate: String?,
            endDate: String?,
            loyalLevel: LoyalLevel?
        ): AerclubDigitalCardFragment {
            val bundle = Bundle()

            bundle.putString("ARG_NAME", name)
            bundle.putString("ARG_CARD_NUMBER", cardNumber)
            if (startDate != null) bundle.putString("ARG_START_DATE", startDate)
            if (endDate != null) bundle.putString("ARG_END_DATE", endDate)
            if (loyalLevel != null) bundle.putString("ARG_LOYALTY_CONSTANT", loyalLevel.code)

            return AerclubDigitalCardFragment().apply {
                arguments = bundle
            }
        }
    }
}
