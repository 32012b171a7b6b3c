/*
 * Builds the PassengerItem sent for one passenger from a Passenger, using the id, trip contact and
 * flags given at construction. The flags decide which optional fields are copied: includeRedress
 * adds gender, birth date and redress number, and includeYoungAdult adds gender and birth date for
 * young adults. convert also writes passengerId back onto the Passenger, and infants later read
 * that id from their guardian, so a guardian should be converted before its infants.
 */
package com.ixtabex.core.utils.converters

import android.content.res.Resources
import android.text.TextUtils
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.StringUtils
import com.ixtabex.mobile.R
import com.ixtabex.network.model.PassengerItem
import com.ixtabex.network.model.PassengerTripContact
import com.ixtabex.network.model.TypePassenger
import com.ixtabex.search.model.details.Passenger
import com.ixtabex.search.model.details.TripContact
import java.util.Calendar
import java.util.Locale

class PassengerItemConverter(
    private val resources: Resources,
    private val tripContact: TripContact?,
    private val passengerId: Int,
    private val includeRedress: Boolean,
    private val includeYoungAdult: Boolean,
) : Converter<Passenger, PassengerItem> {
    public override fun convert(passenger: Passenger?): PassengerItem {
        val passengerItem = PassengerItem()
        passengerItem.passengerId = passengerId
        // The input must be non-null; the id is stored on the Passenger as well as on the item.
        passenger!!.passengerId = passengerId
        passengerItem.firstName = passenger.firstName
        passengerItem.lastName = passenger.familyName

        val type = passenger.type
        if (type === TypePassenger.INFANT &&
            passenger.guardian != null
        ) {
            // This reads the id that convert stored on the guardian when the guardian was
            // converted.
            passengerItem.associatedPassIndex = passenger.guardian.passengerId
        }

        // By operator precedence this reads as (gender present and includeRedress) or
        // (includeYoungAdult and young adult), so a young adult's gender is mapped even when it is
        // null.
        if (passenger.gender != null &&
            includeRedress ||
            includeYoungAdult && TypePassenger.YOUNG_ADULT == type
        ) {
            // Only a value equal to the localized male label becomes "Male"; any other value, null
            // included, becomes "Female".
            passengerItem.gender = if (passenger.gender ==
                resources.getString(R.string.passenger_details_gender_male)
            ) {
                "Male"
            } else {
                "Female"
            }
        }

        passengerItem.title =
            StringUtils.toTitleCase(passenger.title)
        if (passenger.birthDate != null &&
            (
                includeRedress ||
                    type === TypePassenger.INFANT ||
                    includeYoungAdult && type === TypePassenger.YOUNG_ADULT
            )
        ) {
            // For 5 March 1990 the day is "5", the month "Mar" in English short form and the year
            // "1990", while dateOfBirth holds the same date in birthDateFormat.
            val calendar = Calendar.getInstance()
            calendar.time = passenger.birthDate
            val formatted =
                DateUtils.formats.birthDateFormat.format(calendar.time)
            passengerItem.dateOfBirthDay =
                calendar[Calendar.DAY_OF_MONTH].toString() + ""
            passengerItem.dateOfBirthMonth =
                calendar.getDisplayName(
                    Calendar.MONTH,
                    Calendar.SHORT,
                    Locale.ENGLISH,
                )
            passengerItem.dateOfBirthYear = calendar[Calendar.YEAR].toString() + ""
            passengerItem.dateOfBirth = formatted
        }

        if (includeRedress) {
            passengerItem.redressNumber = passenger.redressNumber
        }

        // Infants never carry a special-assistance request, even when one was entered.
        if (!TextUtils.isEmpty(passenger.assistanceNeeded) &&
            TypePassenger.INFANT != type
        ) {
            passengerItem.specialAssistanceNeeded =
                passenger.assistanceNeeded
        }

        // A frequent-flyer number is sent only together with its program id; if either is empty,
        // both fields are cleared.
        if (!TextUtils.isEmpty(passenger.goldFrequentNumber) &&
            !TextUtils.isEmpty(passenger.programID)
        ) {
            passengerItem.adultFrequentFlier = passenger.goldFrequentNumber
            passengerItem.adultFreqFlyerAirLine = passenger.programID
        } else {
            passengerItem.adultFrequentFlier = null
            passengerItem.adultFreqFlyerAirLine = null
        }

        if (tripContact != null) {
            val passengerTripContact = PassengerTripContact()
            passengerTripContact.phoneAreaCode = tripContact.prefix
            passengerTripContact.mobileNumber = tripContact.mobileNumber
            // For example, "+44" becomes "44"; every plus sign in the string is removed.
            val country = tripContact.country
            // the country code is sent without its leading '+'
            passengerTripContact.phoneCountryCode =
                country.replace("\\+".toRegex(), "")
            passengerTripContact.passengerEmailId = tripContact.email
            passengerTripContact.confirmEmailId = tripContact.email
            passengerItem.tripContact = passengerTripContact
        }

        var typeVal: PassengerItem.Type = PassengerItem.Type.ADULT
        // A null type, or any type other than young adult, child or infant, maps to ADULT; for an
        // infant with a guardian, guardianName is the family name, a space, then the first name.
        when (type) {
            TypePassenger.YOUNG_ADULT -> typeVal = PassengerItem.Type.YOUNG_ADULT
            TypePassenger.CHILD -> typeVal = PassengerItem.Type.CHILD
            TypePassenger.INFANT -> {
                typeVal = PassengerItem.Type.INFANT
                if (passenger.guardian != null) {
                    passengerItem.guardianName =
                        passenger.guardian.familyName +
                            " " +
                            passenger.guardian.firstName
                }
            }

            else -> typeVal = PassengerItem.Type.ADULT
        }
        passengerItem.type = typeVal.description
        return passengerItem
    }
}
