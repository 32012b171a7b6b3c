/*
 * Rebuilds a Passenger from a saved related-traveller profile: name, gender, birth date, passport
 * and redress documents, citizenship, residence, assistance need and membership. The result is
 * always typed ADULT. A null profile yields that default Passenger with nothing copied.
 */
package com.ixtabex.core.utils.converters

import android.text.TextUtils
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.LogUtils2
import com.ixtabex.network.model.DocType
import com.ixtabex.network.model.PhysChallName
import com.ixtabex.network.model.RelatedTraveler
import com.ixtabex.network.model.TypePassenger
import com.ixtabex.search.model.details.Passenger
import java.text.ParseException

class RelatedTravelerConverter : Converter<RelatedTraveler, Passenger> {
    override fun convert(relatedTraveler: RelatedTraveler?): Passenger {
        val pd = Passenger(TypePassenger.ADULT)

        if (relatedTraveler != null) {
            pd.gender = relatedTraveler.gender
            if (!TextUtils.isEmpty(relatedTraveler.birthDate)) {
                // A birth date that fails to parse is logged and left unset, and the conversion
                // carries on.
                try {
                    pd.birthDate = DateUtils.formats.birthDateFormat.parse(
                        relatedTraveler.birthDate,
                    )
                } catch (e: ParseException) {
                    LogUtils2.logException(e)
                }
            }

            pd.profileIndex = relatedTraveler.uniqueID.id
            if (relatedTraveler.personName != null) {
                // Only the first given name and the first title are kept.
                if (relatedTraveler.personName.givenNames.size > 0) {
                    pd.firstName = relatedTraveler.personName.givenNames[0]
                }
                pd.familyName = relatedTraveler.personName.surname
                if (relatedTraveler.personName.nameTitles.size > 0) {
                    pd.title = relatedTraveler.personName.nameTitles[0]
                }
            }

            // Each passport or redress document overwrites the previous one of its kind, so the
            // last one in the list wins; documents with no type or any other type are skipped.
            for (document in relatedTraveler.documents) {
                if (document.docType != null) {
                    val docType = document.docType
                    when (docType) {
                        DocType.PASSPORT -> {
                            pd.passportNumber = document.docID
                            pd.passportExpire = document.expireDate
                            pd.passportCountry = document.docIssueCountry
                            pd.passportRPH = document.rph
                        }

                        DocType.REDRESS -> {
                            pd.redressNumber = document.docID
                            pd.redressRPH = document.rph
                        }

                        else -> {}
                    }
                }
            }

            // A null resident country leaves the Passenger's existing value in place.
            if (relatedTraveler.residentCountry != null) {
                pd.countryOfResidence = relatedTraveler.residentCountry
            }
            // Only the first citizenship entry is used, supplying both the country code and its
            // RPH.
            if (relatedTraveler.citizenCountryNames.size > 0) {
                pd.countryOfCitizenship = relatedTraveler.citizenCountryNames[0].code
                pd.countryOfCitizenshipRPH = relatedTraveler.citizenCountryNames[0].rph
            }
            val physChallNames: List<PhysChallName> = relatedTraveler.getPhysChallNames()
            // Only the first physical-challenge entry is read, and an empty value leaves
            // assistanceNeeded unset.
            if (physChallNames.isNotEmpty() && physChallNames[0] != null) {
                val physChallName = physChallNames[0]
                if (physChallName != null &&
                    !TextUtils.isEmpty(physChallName.value)
                ) {
                    pd.assistanceNeeded = physChallName.value
                }
            }
            // Membership and program id are copied unconditionally, nulls included.
            pd.goldCircleNumber = relatedTraveler.membershipID
            pd.programID = relatedTraveler.programID
        }
        return pd
    }
}
