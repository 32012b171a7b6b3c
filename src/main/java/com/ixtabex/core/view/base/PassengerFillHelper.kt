/*
 * Fills a passenger details form with random test values. bindView always binds the layout, but it
 * installs the click listener only when DEBUG_ENABLED is true. On a click, fillForm writes random
 * names, types, phone fields and an email, ticks the consent box, and may fill the travels-with
 * field. It then calls fillBirthDate, which sets a date based on the passenger type. Text values
 * are built one character at a time by randomDigits and randomLetters.
 */
package com.ixtabex.core.view.base

import android.view.View
import com.ixtabex.core.model.Country
import com.ixtabex.databinding.PassengerDetailsItemBinding
import com.ixtabex.network.model.TypePassenger
import com.ixtabex.search.model.details.Passenger
import kotlin.random.Random

object PassengerFillHelper {

    /**
     * Debugging only
     */
    private const val DEBUG_ENABLED = false

    // lower case is prior to upper case
    private val LETTERS = ('a'..'z') + ('A'..'Z')

    private val DIGITS = '0'..'9'

    private const val NAME_LENGTH = 6
    private const val SURNAME_LENGTH = 7
    private const val MIN_LENGTH = 1

    private const val PHONE_DIGITS = 4

    fun bindView(view: View, passenger: Passenger?) {
        val binding = PassengerDetailsItemBinding.bind(view)
        if (DEBUG_ENABLED) {
            val context = view.context
            val resourcesHelper = ResourcesHelper.getInstance(context)
            val passengerTypes = resourcesHelper.travellerTypesArray
            val genderTypes = resourcesHelper.genderTypesArray
            // fills the form with random test data on click
            view.setOnClickListener { fillForm(binding, passenger, passengerTypes, genderTypes, it) }
        }
    }

    private fun fillForm(
        binding: PassengerDetailsItemBinding,
        passenger: Passenger?,
        passengerTypes: Array<String>,
        genderTypes: Array<String>,
        view: View
    ) {
        binding.passengerDetailsCommonInfo.firstNameEt.setText(randomLetters(NAME_LENGTH))
        binding.passengerDetailsCommonInfo.lastNameEt.setText(randomLetters(SURNAME_LENGTH))

        // Each index is drawn uniformly from the array's size. An empty array would make
        // Random.nextInt throw, because its bound must be positive.
        binding.passengerDetailsCommonInfo.passengerTypeEt.setSelectedObject(passengerTypes[Random.nextInt(passengerTypes.size)])
        binding.passengerDetailsCommonInfo.genderEt.setSelectedObject(genderTypes[Random.nextInt(genderTypes.size)])

        // set randomly phone code
        val phoneCodeEditText = binding.contactInfo.phoneLayout.phoneCodeEt
        val randomCountry = phoneCodeEditText.randomObject
        // If the random object is not a Country, the selection is still set, but the phone code
        // text keeps its current value.
        val phoneCode = (randomCountry as? Country)?.let { it.phoneCode }
        phoneCodeEditText.setSelectedObject(randomCountry)
        phoneCode?.let { phoneCodeEditText.setText(it) }

        binding.contactInfo.phoneLayout.areaCodeEt.setText(randomDigits(MIN_LENGTH))
        binding.contactInfo.phoneLayout.phoneNumberEt.setText(randomDigits(PHONE_DIGITS))

        binding.contactInfo.emailEt.setText(randomLetters(NAME_LENGTH) + "@a.com")

        binding.contactInfo.consentCheckBox.setChecked(true)

        binding.travelsWithEt.also {
            // Only a visible travels-with field gets a random selection, so a hidden field keeps
            // its current state.
            if (it.visibility == View.VISIBLE) {
                it.setSelectedObject(it.randomObject)
            }
        }

        fillBirthDate(passenger, binding)
    }

    private fun fillBirthDate(passenger: Passenger?, binding: PassengerDetailsItemBinding) {
        // A null passenger, or a type not listed here, leaves the date field untouched. ADULT and
        // AERCLUB_ADULT share the same date.
        val birthDate = if (passenger != null) when (passenger.type) {
            TypePassenger.ADULT -> "09-08-1981"
            TypePassenger.YOUNG_ADULT -> "09-08-2010"
            TypePassenger.CHILD -> "09-08-2020"
            TypePassenger.INFANT -> "09-08-2022"
            TypePassenger.AERCLUB_ADULT -> "09-08-1981"
            else -> null
        } else null
        birthDate?.let { binding.passengerDetailsCommonInfo.dateOfBirthEt.setText(it) }
    }

    /**
     * Draws length independent digits, so a length of 4 gives a four-digit string. A length below
     * 1 makes an empty range and returns an empty string.
     */
    private fun randomDigits(length: Int) = (1..length)
        .map { DIGITS.random() }
        .joinToString(separator = "")

    /**
     * Every character is an independent uniform pick from the 52 letters, so both cases are
     * equally likely.
     */
    private fun randomLetters(length: Int) = (1..length)
        .map { LETTERS[Random.nextInt(0, LETTERS.size)] }
        .joinToString(separator = "")
}
