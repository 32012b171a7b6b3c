/*
 * Converts loyalty-profile data between the app's network models and their API-gateway (APIGW)
 * counterparts, in both directions. The two inbound methods read only the first profile info of a
 * gateway response. For each loyalty entry they turn its string dates into ApiDate through
 * parseDate, then copy the customer fields into a single new ProfileInfo. The outbound methods
 * each build fresh gateway objects, copy a chosen subset of customer fields and turn one
 * CustLoyalty into one CustLoyaltyApiGW, with dates written by formatDate. The class keeps no
 * state between calls.
 */
package app.profile.mapper

import com.ixtabex.core.model.OptInStatus
import com.ixtabex.core.utils.ApiDate
import com.ixtabex.network.model.CustLoyalty
import com.ixtabex.network.model.CustLoyaltyApiGW
import com.ixtabex.network.model.Customer
import com.ixtabex.network.model.CustomerAPIGW
import com.ixtabex.network.model.Profile
import com.ixtabex.network.model.ProfileAPIGW
import com.ixtabex.network.model.ProfileInfo
import com.ixtabex.network.model.ProfileInfoAPIGW
import com.ixtabex.network.model.ProfileModifyJson
import com.ixtabex.network.model.ProfileModifyJsonAPIGW
import com.ixtabex.network.model.Profiles
import com.ixtabex.network.model.ProfilesAPIGWJson
import com.ixtabex.network.model.ProfilesJson
import com.ixtabex.network.model.ProfilesJsonAPIGW
import com.ixtabex.network.model.ReadRequestsAPIGW
import com.ixtabex.network.model.ReadRequestsJson
import com.ixtabex.network.model.ReadRequestsJsonAPIGW
import com.ixtabex.network.requests.profile.CommonPref
import com.ixtabex.network.requests.profile.ContactPref
import com.ixtabex.network.requests.profile.PrefCollection
import com.ixtabex.network.requests.profile.PrefCollections
import com.ixtabex.network.utils.LogUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Has no fields; every method builds its result objects anew, so calls do not affect each other.
 */
class ProfileMapper {

    /**
     * Output is a date only, e.g. 2024-03-05, with time of day dropped and the device's default
     * time zone used; digits stay ASCII whatever the default locale.
     */
    private fun formatDate(date: Date): String {
        // A new formatter is made on every call because SimpleDateFormat keeps mutable state while
        // formatting, so no instance is shared between threads.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return sdf.format(date)
    }

    // Parses with the shared API date format of ApiDate
    private fun parseDate(dateStr: String): ApiDate {
        // The lock serializes every parse on the one shared format object. Any exception from
        // parse reaches the caller: callers here skip null or empty strings, but not malformed
        // ones.
        val date = synchronized(ApiDate.API_DATE_FORMAT) { ApiDate.API_DATE_FORMAT.parse(dateStr) }
        // The ApiDate is rebuilt from the parsed instant in epoch milliseconds.
        return ApiDate(date.time)
    }

    /**
     * Uses only profileInfos[0]; any further profile infos are ignored, and an empty list makes
     * get(0) throw. There is no try/catch here, so a failed date parse also propagates, unlike in
     * responseToProfilesJson.
     */
    fun toProfilesJson(profileApiGw: ProfilesAPIGWJson): ProfilesJson {
        val profilesJson = ProfilesJson()

        val profileLoyalties = mutableListOf<CustLoyalty>()

        // Holds the first profile's gateway customer. Both its loyalty list and its personal
        // fields are read from it below.
        val custLoyTmp = profileApiGw.profiles.profileInfos.get(0).profileAPIGW.customer
        for (custLoyAPIGW in custLoyTmp.custLoyalties) {
            val custLoyaltyTmp = CustLoyalty()
            custLoyaltyTmp.securityInfo = custLoyAPIGW.securityInfo
            // A null or empty date string is skipped, leaving that date unset on the CustLoyalty.
            // For example, effectiveDate "" means setEffectiveDate is never called.
            if (!custLoyAPIGW.effectiveDate.isNullOrEmpty()) {
                custLoyaltyTmp.setEffectiveDate(parseDate(custLoyAPIGW.effectiveDate))
            }
            if (!custLoyAPIGW.expireDate.isNullOrEmpty()) {
                custLoyaltyTmp.setExpireDate(parseDate(custLoyAPIGW.expireDate))
            }
            custLoyaltyTmp.loyalLevel = custLoyAPIGW.loyalLevel
            custLoyaltyTmp.membershipID = custLoyAPIGW.membershipID
            custLoyaltyTmp.programID = custLoyAPIGW.programID
            // Remark, level, IDs and balances are copied as they are, with no empty check.
            custLoyaltyTmp.setRemark(custLoyAPIGW.remark)
            if (!custLoyAPIGW.signupDate.isNullOrEmpty()) {
                custLoyaltyTmp.setSignupDate(parseDate(custLoyAPIGW.signupDate))
            }
            custLoyaltyTmp.subAccountBalances = custLoyAPIGW.subAccountBalances

            profileLoyalties.add(custLoyaltyTmp)
        }

        // A new Customer gets the converted loyalty list, and the remaining fields are taken
        // straight from the gateway customer.
        val customer = Customer()
        customer.setCustLoyalties(profileLoyalties)
        customer.personNames = custLoyTmp.personNames
        customer.telephones = custLoyTmp.telephones
        customer.emails = custLoyTmp.emails
        customer.addresses = custLoyTmp.addresses
        customer.citizenCountryNames = custLoyTmp.citizenCountryNames
        customer.residentCountry = custLoyTmp.residentCountry
        customer.physChallNames = custLoyTmp.physChallNames
        customer.relatedTravelers = custLoyTmp.relatedTravelers
        customer.documents = custLoyTmp.documents
        customer.birthDate = custLoyTmp.birthDate
        customer.gender = custLoyTmp.gender
        customer.tpaExtensions = custLoyTmp.tpaExtensions

        // The preference collections, id and extensions come from the same first profile info as
        // the customer.
        val profile = Profile()
        profile.customer = customer
        profile.prefCollections = profileApiGw.profiles.profileInfos.get(0).profileAPIGW.prefCollections
        profile.id = profileApiGw
            .profiles.profileInfos.get(0).profileAPIGW.id
        profile.tpaExtensions =
            profileApiGw.profiles.profileInfos.get(0).profileAPIGW.tpaExtensions

        // The result always holds exactly one ProfileInfo. For example, a response carrying three
        // profile infos still yields one.
        val profileInfoList = mutableListOf(ProfileInfo(profile))

        val profiles = Profiles()
        profiles.profileInfos = profileInfoList

        profilesJson.profiles = profiles

        return profilesJson
    }

    /**
     * Reads only the first profile read request and its single custLoyalty. The result holds one
     * ProfileAPIGW carrying one loyalty entry.
     */
    fun toReadRequestsApiGw(readRequests: ReadRequestsJson): ReadRequestsJsonAPIGW {
        val readRequestsApiGw = ReadRequestsJsonAPIGW()
        readRequestsApiGw.readRequests = ReadRequestsAPIGW()
        val profileReadRequestsGW = ProfileAPIGW()
        val custLoyalty =
            readRequests.readRequests.profileReadRequests.get(0).customer.custLoyalty
        // rph and securityInfo go in through the constructor; the other loyalty fields are set
        // afterwards.
        val custLoyaltyGW =
            CustLoyaltyApiGW(custLoyalty.rph, custLoyalty.securityInfo)
        custLoyaltyGW.membershipID = custLoyalty.membershipID
        custLoyaltyGW.programID = custLoyalty.programID
        // Each date is formatted only when present; a null date leaves the gateway field unset
        // rather than empty.
        if (custLoyalty.signupDate != null) {
            custLoyaltyGW.signupDate = formatDate(custLoyalty.signupDate)
        }
        if (custLoyalty.expireDate != null) {
            custLoyaltyGW.expireDate = formatDate(custLoyalty.expireDate)
        }
        if (custLoyalty.effectiveDate != null) {
            custLoyaltyGW.effectiveDate = formatDate(custLoyalty.effectiveDate)
        }
        custLoyaltyGW.loyalLevel = custLoyalty.loyalLevel
        custLoyaltyGW.subAccountBalances = custLoyalty.subAccountBalances
        // Adds to the customer and loyalty list that a new ProfileAPIGW already carries; no
        // customer object is created here.
        profileReadRequestsGW.customer.custLoyalties.add(custLoyaltyGW)
        readRequestsApiGw.readRequests.profileReadRequests.add(profileReadRequestsGW)
        return readRequestsApiGw
    }

    /**
     * Sends only names, related travelers, phones, emails, addresses, resident country and
     * extensions. Gender, birth date, documents and preferences are left out.
     */
    fun toProfileInfoApiGw(profile: ProfileInfo): ProfileInfoAPIGW {
        val profileInfoGw = ProfileInfoAPIGW()
        profileInfoGw.profileAPIGW = ProfileAPIGW()
        val customerApiGw = CustomerAPIGW()
        customerApiGw.personNames = profile.profile.customer.personNames
        customerApiGw.relatedTravelers = profile.profile.customer.relatedTravelers
        customerApiGw.telephones = profile.profile.customer.telephones
        customerApiGw.emails = profile.profile.customer.emails
        customerApiGw.addresses = profile.profile.customer.addresses
        customerApiGw.residentCountry = profile.profile.customer.residentCountry
        customerApiGw.tpaExtensions = profile.profile.customer.tpaExtensions
        // Only the loyalty's rph and securityInfo are sent. Membership, program, level, balances
        // and dates are not.
        customerApiGw.custLoyalties.add(
            CustLoyaltyApiGW(
                profile.profile.customer.custLoyalty.rph,
                profile.profile.customer.custLoyalty.securityInfo
            )
        )
        profileInfoGw.profileAPIGW.customer = customerApiGw
        return profileInfoGw
    }

    /**
     * Builds a modify request with a fixed set of customer fields and exactly one loyalty entry.
     * Preferences are added only on request.
     */
    fun toProfileModifyApiGw(profilesJson: ProfileModifyJson, includePrefCollections: Boolean): ProfileModifyJsonAPIGW {
        val profileModifyJsonAPIGW = ProfileModifyJsonAPIGW()
        profileModifyJsonAPIGW.setProfileModify(ProfileAPIGW())
        val customerApiGW = CustomerAPIGW()
        profileModifyJsonAPIGW.profileModify.customer = customerApiGW
        
        // When requested, a preference skeleton is attached: one collection holding one default
        // common pref, which holds one default contact pref. Nothing from profilesJson fills it.
        if (includePrefCollections) {
            val prefCollections = PrefCollections()
            val prefCollection = PrefCollection()
            prefCollection.commonPrefs.add(CommonPref())
            prefCollection.commonPrefs[0].contactPrefs.add(ContactPref())
            prefCollections.prefCollections.add(prefCollection)
            // Without the flag, prefCollections is never assigned and keeps whatever a new
            // ProfileAPIGW holds.
            profileModifyJsonAPIGW.profileModify.prefCollections = prefCollections
        }
        
        profileModifyJsonAPIGW.profileModify.customer.personNames =
            profilesJson.profileModify.customer.personNames
        profileModifyJsonAPIGW.profileModify.customer.gender =
            profilesJson.profileModify.customer.gender
        profileModifyJsonAPIGW.profileModify.customer.birthDate =
            profilesJson.profileModify.customer.birthDate
        profileModifyJsonAPIGW.profileModify.customer.addresses =
            profilesJson.profileModify.customer.addresses
        profileModifyJsonAPIGW.profileModify.customer.telephones =
            profilesJson.profileModify.customer.telephones
        // Emails are appended to the list the new CustomerAPIGW starts with, while the fields
        // above replace the gateway values outright.
        profileModifyJsonAPIGW.profileModify.customer.emails.addAll(
            profilesJson.profileModify.customer.emails
        )

        // custLoyalty is read without a null check here. Every call therefore adds one loyalty
        // entry built from it.
        val custLoyalty = profilesJson.profileModify.customer.custLoyalty
        val custLoyaltyGW =
            CustLoyaltyApiGW(custLoyalty.rph, custLoyalty.securityInfo)
        custLoyaltyGW.membershipID = custLoyalty.membershipID
        custLoyaltyGW.programID = custLoyalty.programID
        if (custLoyalty.signupDate != null) {
            custLoyaltyGW.signupDate = formatDate(custLoyalty.signupDate)
        }
        if (custLoyalty.expireDate != null) {
            custLoyaltyGW.expireDate = formatDate(custLoyalty.expireDate)
        }
        if (custLoyalty.effectiveDate != null) {
            custLoyaltyGW.effectiveDate = formatDate(custLoyalty.effectiveDate)
        }
        custLoyaltyGW.loyalLevel = custLoyalty.loyalLevel
        custLoyaltyGW.subAccountBalances = custLoyalty.subAccountBalances
        customerApiGW.custLoyalties.add(custLoyaltyGW)
        return profileModifyJsonAPIGW
    }

    /**
     * Sends a wider field set than toProfileModifyApiGw, adding citizenship, related travelers,
     * resident country, extensions, documents and physChallNames. It never sends preference
     * collections.
     */
    fun toProfileModifyApiGwFull(profileJson: ProfileModifyJson): ProfileModifyJsonAPIGW {
        val profileModifyJsonAPIGW = ProfileModifyJsonAPIGW(ProfileAPIGW())
        
        // Writes into the customer that ProfileAPIGW() provides, since no CustomerAPIGW is created
        // in this method.
        profileModifyJsonAPIGW.profileModify.customer.telephones =
            profileJson.profileModify.customer.telephones
        profileModifyJsonAPIGW.profileModify.customer.addresses = profileJson.profileModify.customer.addresses
        profileModifyJsonAPIGW.profileModify.customer.emails = profileJson.profileModify.customer.emails
        profileModifyJsonAPIGW.profileModify.customer.personNames =
            profileJson.profileModify.customer.personNames
        profileModifyJsonAPIGW.profileModify.customer.citizenCountryNames =
            profileJson.profileModify.customer.citizenCountryNames
        profileModifyJsonAPIGW.profileModify.customer.relatedTravelers =
            profileJson.profileModify.customer.relatedTravelers
        profileModifyJsonAPIGW.profileModify.customer.residentCountry =
            profileJson.profileModify.customer.residentCountry
        profileModifyJsonAPIGW.profileModify.customer.tpaExtensions =
            profileJson.profileModify.customer.tpaExtensions
        profileModifyJsonAPIGW.profileModify.customer.birthDate =
            profileJson.profileModify.customer.birthDate
        profileModifyJsonAPIGW.profileModify.customer.gender = profileJson.profileModify.customer.gender
        profileModifyJsonAPIGW.profileModify.customer.documents =
            profileJson.profileModify.customer.documents
        profileModifyJsonAPIGW.profileModify.customer.physChallNames =
            profileJson.profileModify.customer.physChallNames

        val custLoyalty = profileJson.profileModify.customer.custLoyalty
        // A null loyalty adds no entry, so custLoyalties keeps only what the new customer started
        // with.
        if (custLoyalty != null) {
            val custLoyaltyGW = CustLoyaltyApiGW(
                custLoyalty.rph,
                custLoyalty.securityInfo
            )
            custLoyaltyGW.membershipID = custLoyalty.membershipID
            custLoyaltyGW.programID = custLoyalty.programID
            if (custLoyalty.signupDate != null) {
                custLoyaltyGW.signupDate = formatDate(custLoyalty.signupDate)
            }
            if (custLoyalty.expireDate != null) {
                custLoyaltyGW.expireDate = formatDate(custLoyalty.expireDate)
            }
            if (custLoyalty.effectiveDate != null) {
                custLoyaltyGW.effectiveDate = formatDate(custLoyalty.effectiveDate)
            }
            custLoyaltyGW.loyalLevel = custLoyalty.loyalLevel
            custLoyaltyGW.subAccountBalances = custLoyalty.subAccountBalances
            profileModifyJsonAPIGW.profileModify.customer.custLoyalties.add(custLoyaltyGW)
        }
        return profileModifyJsonAPIGW
    }

    /**
     * The loyalty comes from the separate custLoyalty argument, not from the profile's own
     * customer.
     */
    fun toProfileInfoApiGwWithLoyalty(
        profile: ProfileInfo,
        custLoyalty: CustLoyalty
    ): ProfileInfoAPIGW {
        val profileInfoGw = ProfileInfoAPIGW()
        profileInfoGw.profileAPIGW = ProfileAPIGW()
        val customerApiGw = CustomerAPIGW()
        profileInfoGw.profileAPIGW.customer = customerApiGw

        // The opt-in status is always copied. The preference skeleton follows only for OptedIn;
        // the identity check matches that exact instance.
        profileInfoGw.profileAPIGW.optInStatus = profile.profile.optInStatus
        if(profile.profile.optInStatus === OptInStatus.OptedIn) {
            val prefCollections = PrefCollections()
            val prefCollection = PrefCollection()
            prefCollection.commonPrefs.add(CommonPref())
            prefCollection.commonPrefs[0].contactPrefs.add(ContactPref())
            prefCollections.prefCollections.add(prefCollection)
            profileInfoGw.profileAPIGW.prefCollections = prefCollections
        }
        // Names and emails are appended to the new customer's lists, while gender and birthDate
        // are assigned. No phones or addresses are sent.
        customerApiGw.personNames.addAll(profile.profile.customer.personNames)
        customerApiGw.gender = profile.profile.customer.gender
        customerApiGw.birthDate = profile.profile.customer.birthDate
        customerApiGw.emails.addAll(profile.profile.customer.emails)

        val custLoyaltyGW =
            CustLoyaltyApiGW(custLoyalty.rph, custLoyalty.securityInfo)
        custLoyaltyGW.membershipID = custLoyalty.membershipID
        custLoyaltyGW.programID = custLoyalty.programID
        // Dates follow the same rule as the other outbound methods: present dates become
        // yyyy-MM-dd strings, and null ones stay unset.
        if (custLoyalty.signupDate != null) {
            custLoyaltyGW.signupDate = formatDate(custLoyalty.signupDate)
        }
        if (custLoyalty.expireDate != null) {
            custLoyaltyGW.expireDate = formatDate(custLoyalty.expireDate)
        }
        if (custLoyalty.effectiveDate != null) {
            custLoyaltyGW.effectiveDate = formatDate(custLoyalty.effectiveDate)
        }
        custLoyaltyGW.loyalLevel = custLoyalty.loyalLevel
        custLoyaltyGW.subAccountBalances = custLoyalty.subAccountBalances
        customerApiGw.custLoyalties.add(custLoyaltyGW)
        return profileInfoGw
    }

    /**
     * A lenient form of toProfilesJson. A null response.profiles returns a ProfilesJson whose
     * profiles was never assigned, and any exception inside the try is logged rather than thrown.
     */
    fun responseToProfilesJson(response: ProfilesJsonAPIGW): ProfilesJson {
        val profilesJowEmpty = ProfilesJson()

        // The Profile is created before the try. Its customer must already exist, because
        // setCustLoyalties is called on it without creating one.
        val profile = Profile()
        val profileLoyalties = mutableListOf<CustLoyalty>()

        if (response.profiles != null) {
            try {
                // If profileInfos is empty, get(0) throws here, before profiles is set, so the
                // result has no Profiles object.
                val custLoyTmp = response.profiles.profileInfos.get(0).profileAPIGW.customer
                // From this point a failure returns a Profiles with no profile infos. For example,
                // a malformed expireDate on the second loyalty entry yields an empty profileInfos
                // list.
                profilesJowEmpty.profiles = Profiles()
                for (custLoyAPIGW in custLoyTmp.custLoyalties) {
                    val custLoyaltyTmp = CustLoyalty()
                    custLoyaltyTmp.securityInfo = custLoyAPIGW.securityInfo
                    if (!custLoyAPIGW.effectiveDate.isNullOrEmpty()) {
                        custLoyaltyTmp.setEffectiveDate(parseDate(custLoyAPIGW.effectiveDate))
                    }
                    // Null or empty dates are skipped, as in toProfilesJson.
                    if (custLoyAPIGW.expireDate != null && !custLoyAPIGW.expireDate.isNullOrEmpty()) {
                        custLoyaltyTmp.setExpireDate(parseDate(custLoyAPIGW.expireDate))
                    }
                    custLoyaltyTmp.loyalLevel = custLoyAPIGW.loyalLevel
                    custLoyaltyTmp.membershipID = custLoyAPIGW.membershipID
                    custLoyaltyTmp.programID = custLoyAPIGW.programID
                    custLoyaltyTmp.setRemark(custLoyAPIGW.remark)
                    if (custLoyAPIGW.signupDate != null && !custLoyAPIGW.signupDate.isNullOrEmpty()) {
                        custLoyaltyTmp.setSignupDate(parseDate(custLoyAPIGW.signupDate))
                    }
                    custLoyaltyTmp.subAccountBalances = custLoyAPIGW.subAccountBalances

                    profileLoyalties.add(custLoyaltyTmp)

                }
                profile.customer.setCustLoyalties(profileLoyalties)

                profile.id = response.profiles.profileInfos.get(0).profileAPIGW.id
                profile.tpaExtensions = response.profiles.profileInfos.get(0).profileAPIGW.tpaExtensions

                profile.customer.emails = custLoyTmp.emails
                profile.customer.personNames = custLoyTmp.personNames
                profile.customer.addresses = custLoyTmp.addresses
                profile.customer.citizenCountryNames = custLoyTmp.citizenCountryNames
                profile.customer.relatedTravelers = custLoyTmp.relatedTravelers
                profile.customer.residentCountry = custLoyTmp.residentCountry
                profile.customer.telephones = custLoyTmp.telephones
                profile.customer.tpaExtensions = custLoyTmp.tpaExtensions
                profile.customer.birthDate = custLoyTmp.birthDate
                profile.customer.documents = custLoyTmp.documents
                profile.customer.gender = custLoyTmp.gender
                profile.customer.physChallNames = custLoyTmp.physChallNames

                // The profile is added only after every field is copied, so an earlier exception
                // never leaves a half-filled ProfileInfo in the result.
                profilesJowEmpty.profiles.profileInfos.add(ProfileInfo(profile))

            } catch (e: Exception) {
                // The exception is swallowed after logging. Callers can tell a failure apart from
                // an empty response only by checking profiles and profileInfos.
                LogUtils.e(e)
            }
        }
        return profilesJowEmpty
    }

}
