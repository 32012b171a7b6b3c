/*
 * Wires analytics events onto the input views of the check-in passenger details form. Each public
 * method takes one section of the form binding and passes each of its views to the private helper,
 * along with a literal event name and the caller's ecommerce string. The helper decides how a view
 * reports interaction: a spinner-mode FloatLabelView reports text changes, any other
 * FloatLabelView reports gaining focus, and all other views report clicks. The methods share no
 * state and can run in any order, but each must run after the binding's views exist, because
 * listeners are attached directly to those views.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.ClickEvent
import com.ixtabex.core.view.custom.view.FloatLabelView
import com.ixtabex.databinding.CheckInPassengerDetailsItemFragmentBinding

/**
 * Stateless holder. Every event it sends is a ClickEvent made from a literal name and the
 * ecommerce value given to the section method, even when the user typed or focused rather than
 * clicked.
 */
object AnalyticsUtils {

    /**
     * Attaches one listener to a single view so that interacting with it sends
     * ClickEvent(eventName, value) to the tracker. The kind of listener depends on the view's
     * runtime type and, for FloatLabelView, on its spinner mode.
     */
    private fun setViewInteractionAnalytics(
        analytics: AnalyticsTracker,
        view: View?,
        eventName: String,
        value: String?
    ) {
        // A null view, such as a binding field that is absent in this layout, is skipped silently,
        // and no event is ever sent for it.
        view ?: return
        // All three branches below call this one listener, so they build the event the same way. A
        // null value is passed into ClickEvent unchanged rather than stopping the event.
        val listenerNew = View.OnClickListener {
            analytics.trackClickEvent(ClickEvent(eventName, value))
        }
        when (view) {
            is FloatLabelView -> {
                // The mode is read once, at wiring time, so a view that switches mode afterwards
                // keeps the listener chosen here.
                if (view.isSpinnerMode()) {
                    // Spinner-style fields report a selection through a text change
                    view.addTextWatcher(object : TextWatcher {
                        override fun beforeTextChanged(
                            charSequence: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) { }

                        override fun onTextChanged(
                            charSequence: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            // This fires on every onTextChanged callback, not once per selection.
                            // If a field's text changes twice, for example once on selection and
                            // once on a later reset, two events are sent.
                            listenerNew.onClick(view)
                        }

                        override fun afterTextChanged(editable: Editable) { }
                    })
                } else {
                    // Only gaining focus counts. Losing focus sends nothing, so tapping into the
                    // field three times yields three events.
                    view.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            listenerNew.onClick(view)
                        }
                    }
                }
            }
            else -> {
                // A view holds a single click listener, so this replaces any click handler set
                // earlier on the view, and a handler set later replaces this one and stops the
                // event.
                view.setOnClickListener(listenerNew)
            }
        }
    }

    /**
     * Covers the optional-info section. All four views send events with the same ecommerce value,
     * and any view that is null in the binding is skipped.
     */
    fun setAerClubAnalyticsEvents(
        analytics: AnalyticsTracker,
        binding: CheckInPassengerDetailsItemFragmentBinding,
        ecommerce: String?
    ) {
        binding.optionalInfo.apply {
            setViewInteractionAnalytics(
                analytics = analytics,
                view = program,
                eventName = "selPaxForm_AerClub_ProgramTypeSelector",
                value = ecommerce
            )
            setViewInteractionAnalytics(
                analytics = analytics,
                view = goldNumberEt,
                eventName = "selPaxForm_AerClub_FFNText",
                value = ecommerce
            )
            setViewInteractionAnalytics(
                analytics = analytics,
                view = redressNumberEt,
                eventName = "selPaxForm_AerClub_RedressNumberText",
                value = ecommerce
            )
            setViewInteractionAnalytics(
                analytics = analytics,
                view = assistanceNeededSpinner,
                eventName = "selPaxForm_AerClub_SpecialAssistSelector",
                value = ecommerce
            )
        }
    }

    fun setCardTypeAndPrCardNumberAnalyticsEvents(
        analytics: AnalyticsTracker,
        binding: CheckInPassengerDetailsItemFragmentBinding,
        ecommerce: String?
    ) {
        // Only the card type selector and the PR card number field of the residence section are
        // wired here. The residence country and citizenship views in the same section are wired by
        // setPassportFieldsAnalyticsEvents.
        binding.residenceInfo.apply {
            setViewInteractionAnalytics(
                analytics = analytics,
                view = passengerDetailsLandedCardSelector,
                eventName = "selPaxForm_USResident_SelectCardTypeSel",
                value = ecommerce
            )
            setViewInteractionAnalytics(
                analytics = analytics,
                view = residenceNumber,
                eventName = "selPaxForm_USResident_PRCardNumberText",
                value = ecommerce
            )
        }
    }

    fun setEmailAnalyticsEvents(
        analytics: AnalyticsTracker,
        binding: CheckInPassengerDetailsItemFragmentBinding,
        ecommerce: String?
    ) {
        // A single view, so this method uses no scope function.
        setViewInteractionAnalytics(
            analytics = analytics,
            view = binding.emailInfo.emailField,
            eventName = "selPaxForm_EmailAddressText",
            value = ecommerce
        )
    }

    fun setEmergencyContactAnalyticsEvents(
        analytics: AnalyticsTracker,
        binding: CheckInPassengerDetailsItemFragmentBinding,
        ecommerce: String?
    ) {
        // Inside this block the receiver is binding.emergencyContactInfo. The phone views below
        // are reached through a nested group of the same name on that receiver, not on the outer
        // binding.
        binding.emergencyContactInfo.apply {
            setViewInteractionAnalytics(
                analytics = analytics,
                view = passengerDetailsItemContactPersonFirstName,
                eventName = "selPaxForm_EmergencyContact_FirstNText",
                value = ecommerce
            )
            setViewInteractionAnalytics(
                analytics = analytics,
                view = passengerDetailsItemContactPersonFamilyName,
                eventName = "selPaxForm_EmergencyContact_FamilyNText",
                value = ecommerce
            )
            // Country code, prefix and local number are wired separately, so each part of the
            // emergency phone number reports under its own event name.
            setViewInteractionAnalytics(
                analytics = analytics,
                view = emergencyContactInfo.countryAccessCodeSpinner,
                eventName = "selPaxForm_EmergencyPhone_CountryCodeSel",
                value = ecommerce
            )
            setViewInteractionAnalytics(
                analytics = analytics,
                view = emergencyContactInfo.areaCityCodeEt,
                eventName = "selPaxForm_EmergencyPhone_PrefixText",
                value = ecommerce
            )
            setViewInteractionAnalytics(
                analytics = analytics,
                view = emergencyContactInfo.phoneNumberEt,
                eventName = "selPaxForm_EmergencyPhone_LocalNumText",
                value = ecommerce
            )
        }
    }

    /**
     * Spans three parts of the binding: passport fields from nationalityInfo, residence selectors
     * from residenceInfo, and the privacy notice link.
     */
    fun setPassportFieldsAnalyticsEvents(
        analytics: AnalyticsTracker,
        binding: CheckInPassengerDetailsItemFragmentBinding,
        ecommerce: String?
    ) {
        binding.apply {
            nationalityInfo.apply {
                setViewInteractionAnalytics(
                    analytics = analytics,
                    view = passportNumberEt,
                    eventName = "selPaxForm_Passport_PassportNumText",
                    value = ecommerce
                )
                setViewInteractionAnalytics(
                    analytics = analytics,
                    view = passportExpiryTv,
                    eventName = "selPaxForm_Passport_ExpiryDateCalendar",
                    value = ecommerce
                )
                setViewInteractionAnalytics(
                    analytics = analytics,
                    view = countyOfNationality,
                    eventName = "selPaxForm_Passport_NationalitySelector",
                    value = ecommerce
                )
            }
            residenceInfo.apply {
                setViewInteractionAnalytics(
                    analytics = analytics,
                    view = residenceCountryEt,
                    eventName = "selPaxForm_Passport_CountryResidenceSel",
                    value = ecommerce
                )
                setViewInteractionAnalytics(
                    analytics = analytics,
                    view = passengerDetailsCitizenship,
                    eventName = "selPaxForm_TypeOfResidenceSelector",
                    value = ecommerce
                )
            }
            // Placed in the outer binding scope, after both nested blocks, so nationalityInfo is
            // named explicitly here.
            setViewInteractionAnalytics(
                analytics = analytics,
                view = nationalityInfo.secureFlightPrivacy,
                eventName = "selPaxForm_SecureFlightPrivacyNoticeLink",
                value = ecommerce
            )
        }
    }

    fun setUSAcknowledgementAnalyticsEvents(
        analytics: AnalyticsTracker,
        binding: CheckInPassengerDetailsItemFragmentBinding,
        ecommerce: String?
    ) {
        // Unlike the other methods, this one delegates to the acknowledgement view's own
        // setAnalytics and does not use the helper. When ecommerce is null, nothing is wired at
        // all, whereas elsewhere events are still sent with a null value.
        ecommerce?.let { binding.acknowledgementView.setAnalytics(analytics, it) }
    }

    fun setUSDestinationAnalyticsEvents(
        analytics: AnalyticsTracker,
        binding: CheckInPassengerDetailsItemFragmentBinding,
        ecommerce: String?
    ) {
        // All five address views sit two levels down, inside
        // destinationAddressInfo.destinationAddressContent.
        binding.destinationAddressInfo.destinationAddressContent.apply {
            setViewInteractionAnalytics(
                analytics = analytics,
                view = addressLineField,
                eventName = "selPaxForm_DestAddress_AddressLine1Text",
                value = ecommerce
            )
            setViewInteractionAnalytics(
                analytics = analytics,
                view = addressCityField,
                eventName = "selPaxForm_DestAddress_CityText",
                value = ecommerce
            )
            setViewInteractionAnalytics(
                analytics = analytics,
                view = addressPostalField,
                eventName = "selPaxForm_DestAddress_ZipCodeText",
                value = ecommerce
            )
            setViewInteractionAnalytics(
                analytics = analytics,
                view = addressCountryField,
                eventName = "selPaxForm_DestAddress_CountrySeclector",
                value = ecommerce
            )
            setViewInteractionAnalytics(
                analytics = analytics,
                view = addressStateSelectorField,
                eventName = "selPaxForm_DestAddress_StateSelector",
                value = ecommerce
            )
        }
    }

    /**
     * Wires the primary and secondary phone blocks in the same pattern: the inner local number
     * field, an outer phone field, the prefix and the country code.
     */
    fun setUSPhoneAnalyticsEvents(
        analytics: AnalyticsTracker,
        binding: CheckInPassengerDetailsItemFragmentBinding,
        ecommerce: String?
    ) {
        binding.apply {
            usPrimaryPhoneNumberInfo.apply {
                setViewInteractionAnalytics(
                    analytics = analytics,
                    view = primaryNumber.phoneNumberEt,
                    eventName = "selPaxForm_PrimaryContact_LocalNumText",
                    value = ecommerce
                )
                // Uses the same event name as the inner local number field above, so events from
                // either view reach the tracker under one name.
                setViewInteractionAnalytics(
                    analytics = analytics,
                    view = primaryNumberField,
                    eventName = "selPaxForm_PrimaryContact_LocalNumText",
                    value = ecommerce
                )
                setViewInteractionAnalytics(
                    analytics = analytics,
                    view = primaryNumber.areaCityCodeEt,
                    eventName = "selPaxForm_PrimaryContact_PrefixText",
                    value = ecommerce
                )
                setViewInteractionAnalytics(
                    analytics = analytics,
                    view = primaryNumber.countryAccessCodeSpinner,
                    eventName = "selPaxForm_PrimaryContact_CountryCodeSel",
                    value = ecommerce
                )
            }
            // Mirrors the primary block, but reaches its inner views through
            // secondaryNumberInclude instead of primaryNumber.
            usSecondaryPhoneNumberInfo.apply {
                setViewInteractionAnalytics(
                    analytics = analytics,
                    view = secondaryNumberInclude.phoneNumberEt,
                    eventName = "selPaxForm_SecondContact_LocalNumText",
                    value = ecommerce
                )
                // Shares its event name with the secondary local number field above, so the
                // tracker cannot tell these two views apart.
                setViewInteractionAnalytics(
                    analytics = analytics,
                    view = secondaryNumberPhoneField,
                    eventName = "selPaxForm_SecondContact_LocalNumText",
                    value = ecommerce
                )
                setViewInteractionAnalytics(
                    analytics = analytics,
                    view = secondaryNumberInclude.areaCityCodeEt,
                    eventName = "selPaxForm_SecondContact_PrefixText",
                    value = ecommerce
                )
                setViewInteractionAnalytics(
                    analytics = analytics,
                    view = secondaryNumberInclude.countryAccessCodeSpinner,
                    eventName = "selPaxForm_SecondContact_CountryCodeSel",
                    value = ecommerce
                )
            }
        }
    }
}
