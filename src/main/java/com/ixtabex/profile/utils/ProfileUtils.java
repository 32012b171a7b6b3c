/*
 * Reads and edits customer profile data. Static helpers pull names, address, phone, email, loyalty
 * tier and balance out of the nested ProfilesJson → ProfileInfo → Profile → Customer chain. Other
 * helpers rewrite the Customer or ProfileTraveler lists for addresses, phones, names, documents
 * and loyalty membership. Lookups on ProfilesJson go through guards such as hasProfileInfos,
 * hasProfile and hasCustomerInFirstProfile, which check each link of that chain for the first
 * profile info before it is dereferenced. The document helpers share a remove-then-add pattern
 * keyed on DocType that passes on the rph of the replaced entry. findNextTrip picks the upcoming
 * cached trip by filtering and ordering flight segments.
 */
package com.ixtabex.profile.utils;

import static com.ixtabex.core.model.FrequentFlyerProgram.AER_CLUB;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.checkin.view.ProfileInfoHelper;
import com.ixtabex.core.model.CacheLeg;
import com.ixtabex.core.model.CacheSegment;
import com.ixtabex.core.model.CacheTrip;
import com.ixtabex.core.model.FrequentFlyerProgram;
import com.ixtabex.core.utils.CountryPhoneCodeLoader;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.data.remote.dto.EmailDto;
import com.ixtabex.network.model.Address;
import com.ixtabex.network.model.CountryName;
import com.ixtabex.network.model.CustLoyalty;
import com.ixtabex.network.model.CustLoyaltyRemark;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.DocType;
import com.ixtabex.network.model.Document;
import com.ixtabex.network.model.OriginDestinationOptions;
import com.ixtabex.network.model.PersonName;
import com.ixtabex.network.model.Profile;
import com.ixtabex.network.model.ProfileBookingData;
import com.ixtabex.network.model.ProfileInfo;
import com.ixtabex.network.model.ProfileTraveler;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.model.RelatedTraveler;
import com.ixtabex.network.model.StateProv;
import com.ixtabex.network.model.SubAccountBalance;
import com.ixtabex.network.model.Telephone;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.network.utils.LogUtils;
import com.ixtabex.profile.adapter.PhoneTypeAdapter;


import java.text.ParseException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.StringJoiner;

public class ProfileUtils {

    /**
     * Tier derived from the remark on the customer's AER_CLUB loyalty entry. MIGRATED_NEW and
     * MIGRATED_EXISTING carry the same label "Migrated", so code that must tell them apart has to
     * compare the enum constants, not getLabel().
     */
    public enum AerClubTier {
        BASIC("Basic"), MIGRATED_NEW("Migrated"), MIGRATED_EXISTING("Migrated"), AER_CLUB("Aerclub");

        private final String label;

        AerClubTier(String code) {
            this.label = code;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Maps the AER_CLUB remark to a tier: NEW gives MIGRATED_NEW, EXISTING gives MIGRATED_EXISTING
     * and REGISTERED gives AER_CLUB. A null customer, a null or empty loyalty map, a missing
     * AER_CLUB entry, a null remark or any other remark all fall back to BASIC, so callers never
     * receive null.
     */
    public static AerClubTier getAerClubTier(Customer customer) {
        if (customer == null || customer.getCustLoyalties() == null || customer.getCustLoyalties().isEmpty()) {
            return AerClubTier.BASIC;
        }

        final CustLoyalty loyalty = customer.getCustLoyalties().get(AER_CLUB);
        if (loyalty == null || loyalty.getRemark() == null) {
            return AerClubTier.BASIC;
        }

        // Switching on a null enum throws NullPointerException, which is why the remark null check
        // above must come first.
        switch (loyalty.getRemark()) {
            case NEW:
                return AerClubTier.MIGRATED_NEW;
            case EXISTING:
                return AerClubTier.MIGRATED_EXISTING;
            case REGISTERED:
                return AerClubTier.AER_CLUB;
            default:
                break;
        }
        return AerClubTier.BASIC;
    }

    /**
     * Delegates to getAerClubTier only when the ProfileInfo → Profile → Customer chain is
     * complete; any missing link gives BASIC.
     */
    public static AerClubTier getAerClubTierFromProfile(ProfileInfo profileInfo) {
        if (!hasCustomer(profileInfo)) {
            return AerClubTier.BASIC;
        }

        return getAerClubTier(profileInfo.getProfile().getCustomer());
    }

    @NonNull
    public static AerClubTier getAerClubTierFromProfiles(ProfilesJson profilesJson) {
        if (profilesJson == null
                || profilesJson.getProfiles() == null
                || profilesJson.getProfiles().getProfileInfos() == null) {
            return AerClubTier.BASIC;
        }

        // Only the first profile info is consulted. If ProfileInfoHelper returns null for index 0,
        // hasCustomer still turns that into BASIC.
        ProfileInfo profileInfo = ProfileInfoHelper.getProfileInfo(profilesJson, 0);
        return getAerClubTierFromProfile(profileInfo);
    }

    /**
     * Private constructor keeps this static-only helper from being instantiated.
     */
    private ProfileUtils() {
        //no op
    }

    /**
     * Reads the state or province of the first address only. Returns null when there are no
     * addresses or that address has no StateProv. The customer must be non-null, because
     * hasAddresses dereferences it.
     */
    public static String getStateProvince(Customer customer) {
        if (hasAddresses(customer)) {
            Address address = customer.getAddresses().get(0);
            if (address.getStateProv() != null) {
                return address.getStateProv().getValue();
            }
        }
        return null;
    }

    /**
     * return last name of current profile
     *
     * @return String family name
     */
    @Nullable
    public static String getSurname(@Nullable Customer customer) {
        // Only the first person name is read. A null customer or an empty name list yields null
        // rather than an empty string.
        if (customer == null) {
            return null;
        }

        final List<PersonName> personNames = customer.getPersonNames();
        if (personNames == null || personNames.size() == 0) {
            return null;
        }

        return personNames.get(0).getSurname();
    }

    /**
     * Postal code of the first address, or null when the customer has no addresses; the customer
     * must be non-null.
     */
    public static String getPostalCode(Customer customer) {
        if (hasAddresses(customer)) {
            return customer.getAddresses().get(0).getPostalCode();
        }
        return null;
    }

    /**
     * True only for a non-null, non-empty address list; the customer argument itself must not be
     * null.
     */
    protected static boolean hasAddresses(Customer customer) {
        return customer.getAddresses() != null && !customer.getAddresses().isEmpty();
    }

    /**
     * Checks the customer held in AccountStorageUtils, not a passed-in one. Returns true only when
     * its current loyalty has the AER_CLUB program code and a REGISTERED remark; no stored
     * customer or no loyalty gives false.
     */
    public static boolean isAerClubRegistered() {
        final CustLoyalty customerLoyalty = getCurrentLoyalty();

        if (null == customerLoyalty) {
            return false;
        }

        final String programId = customerLoyalty.getProgramID();
        final CustLoyaltyRemark remark = customerLoyalty.getRemark();

        // equals is called on the constant code and the enum, so a null programId or remark does
        // not throw; either simply yields false.
        return AER_CLUB.getCode().equals(programId)
                && CustLoyaltyRemark.REGISTERED.equals(remark);
    }

    /**
     * Guard for the ProfileInfo → Profile → Customer chain; callers rely on it before calling
     * getProfile().getCustomer().
     */
    public static boolean hasCustomer(ProfileInfo profileInfo) {
        return profileInfo != null &&
                profileInfo.getProfile() != null &&
                profileInfo.getProfile().getCustomer() != null;
    }

    /**
     * Short-circuits, so ProfileInfoHelper is asked for index 0 only after hasProfile has
     * confirmed that the list is non-empty and that its first entry and profile exist.
     */
    public static boolean hasCustomerInFirstProfile(ProfilesJson profilesJson) {
        return hasProfile(profilesJson) && hasCustomer(ProfileInfoHelper.getProfileInfo(profilesJson, 0));
    }

    /**
     * Returns false for a null customer. Otherwise it returns true when there is no AER_CLUB entry
     * or when that entry's remark is anything but REGISTERED, including null. The loyalty map
     * itself must be non-null.
     */
    public static boolean isNotAerClubRegistered(Customer customer) {
        return customer != null
                && (customer.getCustLoyalties().get(AER_CLUB) == null
                || customer.getCustLoyalties().get(AER_CLUB).getRemark() != CustLoyaltyRemark.REGISTERED);
    }

    /**
     * Each link is checked in order, so later calls never see null. The last check covers a list
     * whose first element is itself null.
     */
    public static boolean hasProfileInfos(ProfilesJson profile) {
        return profile != null
                && profile.getProfiles() != null
                && profile.getProfiles().getProfileInfos() != null
                && !profile.getProfiles().getProfileInfos().isEmpty()
                && ProfileInfoHelper.getProfileInfo(profile, 0) != null;
    }

    /**
     * Extends hasProfileInfos by also requiring that the first profile info carries a Profile. It
     * does not look at the customer.
     */
    public static boolean hasProfile(ProfilesJson profile) {
        return hasProfileInfos(profile)
                && ProfileInfoHelper.getProfileInfo(profile, 0).getProfile() != null;
    }

    /**
     * True only for a non-null customer with at least one telephone; the phone getters below read
     * index 0 only after this check.
     */
    protected static boolean hasTelephones(Customer customer) {
        return customer != null && customer.getTelephones() != null &&
                !customer.getTelephones().isEmpty();
    }

    /**
     * Compare two segments according to their legs departure.
     * Segment with earlier departure will be placed into the top of the list
     *
     * @param legs     legs
     * @param segment1 segment1
     * @param segment2 segment2
     * @return comparing result
     */
    private static int compareLegDepartures(List<CacheLeg> legs, CacheSegment segment1, CacheSegment segment2) {
        // These are the fallback keys: a segment that belongs to no leg is compared by its own
        // departure time.
        CacheSegment segment3 = segment1;
        CacheSegment segment4 = segment2;

        // Each of the two segments is mapped to the first segment of the leg holding it.
        for (CacheLeg leg : legs) {
            if (leg.cacheSegments.contains(segment1)) {
                segment3 = leg.cacheSegments.get(0);
            }
            if (leg.cacheSegments.contains(segment2)) {
                segment4 = leg.cacheSegments.get(0);
            }
        }

        // The departure time and time-zone strings are joined into one ISO date-time before
        // parsing; a null result means the value could not be parsed.
        Date date1 = DateUtils.parseIsoDateTime(segment3.departureTime + segment3.departureTimeZone);
        Date date2 = DateUtils.parseIsoDateTime(segment4.departureTime + segment4.departureTimeZone);

        // Unparseable dates sort first: with date1 null and date2 parsed the result is -1, so the
        // undated segment goes ahead of every dated one. Two parsed dates compare chronologically;
        // for example, 09:00 against 10:00 on the same day gives a negative result.
        if (date1 == null && date2 == null) {
            return 0;
        } else if (date1 == null) {
            return -1;
        } else if (date2 == null) {
            return 1;
        } else {
            return date1.compareTo(date2);
        }
    }

    /**
     * Adult check for the customer stored in AccountStorageUtils. If none is stored, isAdult
     * receives null and returns true.
     */
    public static boolean isCurrentCustomerAdult() {
        return isAdult(AccountStorageUtils.getCustomer());
    }

    /**
     * A null customer is handled like one with no birth date. A birth date that is present but
     * cannot be parsed goes to isAdultBirthDate, which returns false, so that customer counts as a
     * minor.
     */
    public static boolean isAdult(Customer customer) {
        String birthDate = (customer != null) ? customer.getBirthDate() : null;

        // a customer without a birth date is treated as an adult
        return TextUtils.isEmpty(birthDate) || isAdultBirthDate(birthDate);
    }

    /**
     * Returns true when there is no customer to check. A profile is reported as a minor only when
     * its customer has a birth date that isAdult rejects.
     */
    public static boolean isNotMinorProfileInfo(ProfileInfo profileInfo) {
        return !hasCustomer(profileInfo)
                || isAdult(profileInfo.getProfile().getCustomer());
    }

    /**
     * Same rule as isNotMinorProfileInfo, applied to the first profile info of a ProfilesJson. The
     * getProfileInfo chain is reached only after hasCustomerInFirstProfile has confirmed every
     * link.
     */
    public static boolean isNotMinorProfile(ProfilesJson profile) {
        final boolean hasCustomerData = hasCustomerInFirstProfile(profile);
        return !hasCustomerData
                || isAdult(ProfileInfoHelper.getProfileInfo(profile, 0).getProfile().getCustomer());

    }

    /**
     * @param birthDate birthDate
     * @return boolean isAdult
     */
    private static boolean isAdultBirthDate(final String birthDate) {
        // A birth date counts as adult only when it is strictly earlier than the cutoff that
        // DateUtils.maxBirthDate gives for the current time and TypePassenger.AERCLUB_ADULT. A
        // date equal to the cutoff is not adult. Parsing uses dateTimeFormat, so the string must
        // match that format.
        boolean result = false;
        try {
            long maxBirthDate = DateUtils.maxBirthDate(System.currentTimeMillis(), TypePassenger.AERCLUB_ADULT).getTimeInMillis();
            if (DateUtils.getFormats().dateTimeFormat().parse(birthDate).getTime() < maxBirthDate) {
                result = true;
            }
        } catch (ParseException pe) {
            result = false;
        }

        return result;
    }

    /**
     * @param birthDate birthDate
     * @return boolean isAdult
     */
    public static boolean isAdultBirthDateFormatted(final String birthDate) {
        // Same strict cutoff rule as isAdultBirthDate, but the input is parsed with
        // slashDateFormat instead of dateTimeFormat. A string in any other format returns false.
        boolean result = false;
        try {
            long maxBirthDate = DateUtils.maxBirthDate(System.currentTimeMillis(), TypePassenger.AERCLUB_ADULT).getTimeInMillis();
            if (DateUtils.getFormats().slashDateFormat().parse(birthDate).getTime() < maxBirthDate) {
                result = true;
            }
        } catch (ParseException pe) {
            result = false;
        }

        return result;
    }

    /**
     * For NEW the bundle gets "dateOfBirth" and "membershipId"; for EXISTING it gets only
     * "membershipId"; any other remark leaves the bundle unchanged. For NEW and EXISTING the
     * customer must have an AER_CLUB loyalty entry. The remark must be non-null, since it is
     * switched on.
     */
    public static void putMembershipParams(Customer customer, CustLoyaltyRemark remark, Bundle bundle) {
        switch (remark) {
            case NEW:
                bundle.putString("dateOfBirth", customer.getBirthDate());
                CustLoyalty loyalty = customer.getCustLoyalties().get(AER_CLUB);
                bundle.putString("membershipId", loyalty.getMembershipID());
                break;
            case EXISTING:
                CustLoyalty loyalty2 = customer.getCustLoyalties().get(AER_CLUB);
                bundle.putString("membershipId", loyalty2.getMembershipID());
                break;
            default:
                break;
        }
    }

    /**
     * Same stored customer that getCurrentLoyalty and isCurrentCustomerAdult read.
     */
    public static Customer getCurrentCustomer() {
        return AccountStorageUtils.getCustomer();
    }

    public static void removeDocumentsOfType(DocType docType, ProfileTraveler profileTraveler) {
        // Matching entries are gathered first and removed afterwards, because removing from the
        // list while the for-each loop walks it would throw ConcurrentModificationException. Null
        // entries are skipped and left in place.
        List<Document> remove = new ArrayList<>();
        for (Document document : profileTraveler.getDocuments()) {
            if (document != null && docType.equals(document.getDocType())) {
                remove.add(document);

            }
        }
        profileTraveler.getDocuments().removeAll(remove);
    }

    /**
     * Walks the first profile's customer loyalty down to the security-info username. Any exception
     * along the chain, including a null link or an empty profile list, is logged and turned into
     * an empty string.
     */
    public static String getUsername(ProfilesJson profile) {
        try {
            return profile.getProfiles().getProfileInfos().get(0).getProfile().getCustomer().getCustLoyalty().getSecurityInfo().getUsername();
        } catch (Exception ex) {
            LogUtils.e(ex);
        }
        return "";
    }

    /**
     * @param value birthDate
     */
    public static void setTravelerBirthDate(ProfileTraveler traveler, String value) {
        // A null traveler is ignored; otherwise the value is stored as given, even when it is null
        // or empty.
        if (traveler == null) {
            return;
        }
        traveler.setBirthDate(value);
    }

    /**
     * @param value gender
     */
    public static void setTravelerGender(ProfileTraveler traveler, String value) {
        if (traveler == null) {
            return;
        }
        // An empty string is normalised to null, so the traveler never holds a blank gender.
        if (!TextUtils.isEmpty(value)) {
            traveler.setGender(value);
        } else {
            traveler.setGender(null);
        }
    }

    /**
     * Only the first sub-account balance of the AER_CLUB loyalty is overwritten. If any link up to
     * a non-empty balance list is missing, the call does nothing.
     */
    public static void setAerClubSubAccountBalance(Customer customer, int subAccountBalance) {
        if (customer == null
                || customer.getCustLoyalties() == null
                || customer.getCustLoyalties().get(AER_CLUB) == null
                || customer.getCustLoyalties().get(AER_CLUB).getSubAccountBalances() == null
                || customer.getCustLoyalties().get(AER_CLUB).getSubAccountBalances().isEmpty()) {
            return;
        }

        customer.getCustLoyalties()
                .get(AER_CLUB)
                .getSubAccountBalances()
                .get(0)
                .setBalance(subAccountBalance);
    }

    /**
     * Sets customer full name
     *
     * @param customer    {@link Customer}
     * @param lastName    string
     * @param firstName   string
     * @param nameTitle2s string
     */

    public static void setCustomerName(Customer customer, String lastName,
                                       String firstName, String nameTitle2s) {
        // A null customer is ignored. Existing names are replaced by a new single-element list, so
        // any additional PersonName entries are dropped.
        if (customer == null) {
            return;
        }

        final PersonName personName = createPersonName(lastName, firstName, nameTitle2s);

        final List<PersonName> personNames = new ArrayList<>();
        personNames.add(personName);

        customer.setPersonNames(personNames);
    }

    /**
     * Removes every document whose type equals the type of inf2, and gives inf2 the rph of the
     * matching document; with several matches the last one's rph wins. inf2 is added back only if
     * it has a non-empty document id, so passing one with an empty id deletes that type without
     * replacing it. Documents with a null type are never removed.
     */
    public static void replaceDocument(Document inf2, ProfileTraveler traveler) {
        List<Document> remove = new ArrayList<>();
        final List<Document> documents = traveler.getDocuments();
        for (Document document : documents) {
            if (document.getDocType() == null || !document.getDocType().equals(inf2.getDocType())) {
                continue;
            }
            remove.add(document);
            inf2.setRph(document.getRph());
        }

        // Removal is deferred until after the loop, so the list is not modified while it is being
        // iterated.
        documents.removeAll(remove);
        if (inf2 != null && !TextUtils.isEmpty(inf2.getDocID())) {
            traveler.getDocuments().add(inf2);
        }
    }

    /**
     * Returns true only when all checked fields are empty and an existing address list was
     * cleared. The update branch ends with false, and a null customer or nothing to clear also
     * give false. countryName is not part of the emptiness test.
     */
    public static boolean updateCustomerAddress(Customer customer, String addressLine1, String addressLine2, String cityName,
                                                String countryPhoneCode, String countryName, String postalCode, String stateProvince) {
        if (customer == null) {
            return false;
        }
        if (TextUtils.isEmpty(addressLine1) &&
                TextUtils.isEmpty(addressLine2) &&
                TextUtils.isEmpty(cityName) &&
                TextUtils.isEmpty(countryPhoneCode) &&
                TextUtils.isEmpty(postalCode) &&
                TextUtils.isEmpty(stateProvince)) {

            // The address list must be non-null here and below.
            if (customer.getAddresses().isEmpty()) {
                return false;
            } else {
                customer.getAddresses().clear();
                return true;
            }
        } else {
            // The first existing address is reused and any others are discarded; with no address,
            // a new one is created with rph "1". Afterwards the list holds exactly this one
            // address.
            Address address = null;
            if (customer.getAddresses().size() > 0) {
                address = customer.getAddresses().get(0);
                customer.getAddresses().clear();

            } else {
                address = new Address();
                address.setRph("1");
            }
            customer.getAddresses().add(address);
            // The lines list is cleared and refilled in place, and empty values are skipped. For
            // example, setting only addressLine2 gives a one-element list, so getFirstAddressLine
            // then returns that value and getSecondAddressLine returns null.
            List<String> lines = address.getAddressLines();
            lines.clear();
            if (!TextUtils.isEmpty(addressLine1)) {
                lines.add(addressLine1);
            }
            if (!TextUtils.isEmpty(addressLine2)) {
                lines.add(addressLine2);
            }
            address.setAddressLines(lines);
            address.setCityName(cityName);
            // countryPhoneCode sets the country first. A non-empty countryName that
            // CountryPhoneCodeLoader resolves then overwrites it with that phone code minus its
            // first character; if the name does not resolve, the earlier value stays.
            if (!TextUtils.isEmpty(countryPhoneCode)) {
                address.setCountryName(new CountryName(countryPhoneCode));
            }
            address.setPostalCode(postalCode);

            if (!TextUtils.isEmpty(countryName)) {
                final String phoneCode = CountryPhoneCodeLoader.Companion.getPhoneCodeByName(countryName);
                if (phoneCode != null) {
                    address.setCountryName(new CountryName(phoneCode.substring(1)));
                }
            }

            // An empty stateProvince clears StateProv rather than keeping a previous value.
            if (!TextUtils.isEmpty(stateProvince)) {
                address.setStateProv(new StateProv(stateProvince));
            } else {
                address.setStateProv(null);
            }

        }
        return false;
    }

    public static void removeDocumentsWithoutId(ProfileTraveler traveler) {
        // Drops every document whose id is null or empty; the documents themselves must be
        // non-null. Removal happens after the loop for the same iteration reason as above.
        List<Document> remove = new ArrayList<>();
        final List<Document> documents = traveler.getDocuments();

        for (Document document : documents) {
            if (TextUtils.isEmpty(document.getDocID())) {
                remove.add(document);
            }
        }
        documents.removeAll(remove);
    }

    /**
     * Returns false only when an empty number cleared an existing membership id. A null customer,
     * a newly stored membership or nothing to clear all return true.
     */
    public static boolean updateLoyaltyMembership(String loyaltyMembershipProgram, final String loyaltyMembershipNumber, Customer customer) {
        if (customer == null) {
            return true;
        }
        if (!TextUtils.isEmpty(loyaltyMembershipNumber)) {
            // The whole loyalty map is cleared first, so setting one program drops the memberships
            // of every other program. The new entry is then keyed by FrequentFlyerProgram.find of
            // the program id.
            customer.getCustLoyalties().clear();
            CustLoyalty loyalty = new CustLoyalty();
            loyalty.setMembershipID(loyaltyMembershipNumber);
            loyalty.setProgramID(loyaltyMembershipProgram);
            customer.getCustLoyalties().put(FrequentFlyerProgram.find(loyaltyMembershipProgram), loyalty);

        } else {
            // Clearing acts on the entry returned by getCustLoyalty: it nulls the id and program
            // fields instead of removing the entry from the map.
            if (customer.getCustLoyalty() != null && !TextUtils.isEmpty(customer.getCustLoyalty().getMembershipID())) {
                customer.getCustLoyalty().setMembershipID(null);
                customer.getCustLoyalty().setProgramID(null);
                return false;
            }
        }

        return true;
    }

    /**
     * Builds a new Customer, Profile and ProfileInfo, passing each field of the response's
     * customer and profile straight to the constructors. Returns null when the profile or its
     * customer is missing; the response itself must be non-null.
     */
    public static ProfileInfo copyProfileInfo(ProfileInfo profileInfoResponse) {
        final Profile profile = profileInfoResponse.getProfile();
        if (profile == null || profile.getCustomer() == null) {
            return null;
        }

        final Customer customer = profile.getCustomer();
        Customer customerCopy = new Customer(
                customer.getPhysChallNames(),
                customer.getBirthDate(),
                customer.getGender(),
                customer.getDocuments(),
                customer.getPersonNames(),
                customer.getTelephones(),
                customer.getEmails(),
                customer.getAddresses(),
                customer.getCitizenCountryNames(),

                customer.getCustLoyalties(),
                customer.getResidentCountry(),
                customer.getRelatedTravelers()
        );

        final Profile profileCopy = new Profile(
                profile.getOptInStatus(),
                customerCopy,
                profile.getId(),
                profile.getPrefCollections()
        );

        return new ProfileInfo(profileCopy);
    }

    /**
     * Stores a phone only when all three parts are non-empty, replacing the list with one mobile
     * telephone with rph "1". Otherwise the existing list is cleared. Returns false only when
     * existing phones were cleared; a null customer, a stored phone or an already empty list all
     * give true.
     */
    public static boolean updateTelephone(Customer customer, final String countryCode,
                                          final String areaCityCode, final String phoneNumber) {
        if (customer == null) {
            return true;
        }
        if (!TextUtils.isEmpty(countryCode)
                && !TextUtils.isEmpty(areaCityCode)
                && !TextUtils.isEmpty(phoneNumber)) {
            List<Telephone> telephoneList = new ArrayList<>();
            Telephone telephone = new Telephone();
            telephone.setCountryAccessCode(countryCode);
            telephone.setAreaCityCode(areaCityCode);
            telephone.setPhoneNumber(phoneNumber);
            telephone.setPhoneTechType(PhoneTypeAdapter.PhoneType.MOBILE.getCode());
            telephone.setRph("1");
            telephoneList.add(telephone);
            customer.setTelephones(telephoneList);
            return true;
        } else {
            if (!customer.getTelephones().isEmpty()) {
                customer.getTelephones().clear();
                return false;
            } else {
                return true;
            }
        }
    }

    private static ProfileBookingData copyBookingData(ProfileBookingData profileBookingData) {
        ProfileBookingData newProfileBookingData = new ProfileBookingData();
        // new ArrayList copies the option list, so adding or removing options on the result leaves
        // the source list untouched, while the option objects themselves stay shared. Only the
        // options and the PNR reference are carried over to the new booking data.
        ArrayList bookingDetailsList = new ArrayList<>(profileBookingData.getOriginDestinationOptions().getOriginDestinationOptions());
        OriginDestinationOptions originDestinationOptions = new OriginDestinationOptions();
        originDestinationOptions.setOriginDestinationOptions(bookingDetailsList);
        newProfileBookingData.setOriginDestinationOptions(originDestinationOptions);
        newProfileBookingData.setPnrRef(profileBookingData.getPnrRef());
        return newProfileBookingData;
    }

    /**
     * A non-empty number replaces any REDRESS document through replaceDocument, keeping its rph,
     * and returns null. An empty number removes all REDRESS documents and returns the rph of the
     * first one, so the caller learns which entry was deleted. Returns null when there was none or
     * when the traveler is null.
     */
    public static String updateRedressNumber(ProfileTraveler traveler, final String redressNumber) {
        String oldRph = null;
        if (traveler == null) {
            return null;
        }
        if (!TextUtils.isEmpty(redressNumber)) {
            Document inf2 = new Document();
            inf2.setDocID(redressNumber);
            inf2.setDocType(DocType.REDRESS);
            replaceDocument(inf2, traveler);
        } else {
            if (!TextUtils.isEmpty(getDocumentRph(traveler, DocType.REDRESS))) {
                oldRph = getDocumentRph(traveler, DocType.REDRESS);
                removeDocumentsOfType(DocType.REDRESS, traveler);
            }
        }

        return oldRph;
    }

    /**
     * First line of the first address, or null when there are no addresses or the address has no
     * lines.
     */
    public static String getFirstAddressLine(Customer customer) {
        if (hasAddresses(customer)) {
            final Address address = customer.getAddresses().get(0);
            if (address.getAddressLines().size() > 0) {
                return address.getAddressLines().get(0);
            }
        }
        return null;
    }

    /**
     * Replaces all titles on the first person name with the single given title; nothing happens
     * when there is no name.
     */
    public static void setPersonNameTitle(Customer customer, String title) {
        if (customer == null
                || customer.getPersonNames() == null
                || customer.getPersonNames().isEmpty()) {
            return;
        }

        customer.getPersonNames().get(0).getNameTitles().clear();
        customer.getPersonNames().get(0).getNameTitles().add(title);
    }

    public static String getSecondAddressLine(Customer customer) {
        if (hasAddresses(customer)) {
            final Address address = customer.getAddresses().get(0);
            // Index 1 is read only when the first address has at least two lines.
            if (address.getAddressLines().size() > 1) {
                return address.getAddressLines().get(1);
            }
        }
        return null;
    }

    /**
     * Area code of the first telephone, or null when there is none or the customer is null.
     */
    public static String getPhoneAreaCode(Customer customer) {
        if (hasTelephones(customer)) {
            return customer.getTelephones().get(0).getAreaCityCode();
        }
        return null;
    }

    /**
     * Walks customer → loyalty map → AER_CLUB → first sub-account and returns 0 at any missing
     * link. A real zero balance and missing data therefore look the same.
     */
    public static int getAerClubBalance(@Nullable Customer customer) {

        if (customer == null) {
            return 0;
        }

        final AbstractMap<FrequentFlyerProgram, CustLoyalty> custLoyalties = customer.getCustLoyalties();
        if (custLoyalties == null) {
            return 0;
        }

        final CustLoyalty aerClubLoyalty = custLoyalties.get(AER_CLUB);
        if (aerClubLoyalty == null) {
            return 0;
        }

        final List<SubAccountBalance> balances = aerClubLoyalty.getSubAccountBalances();
        if (balances == null || balances.size() == 0) {
            return 0;
        }

        final SubAccountBalance subAccountBalance = balances.get(0);
        return (subAccountBalance != null) ? subAccountBalance.getBalance() : 0;
    }

    public static String getCityName(Customer customer) {
        if (hasAddresses(customer)) {
            return customer.getAddresses().get(0).getCityName();
        }
        return null;
    }

    public static String getCountryAccessCode(Customer customer) {
        if (hasTelephones(customer)) {
            return customer.getTelephones().get(0).getCountryAccessCode();
        }
        return null;
    }

    /**
     * Prefers the country's value and falls back to its code when the value is null; returns null
     * when there is no address or no country.
     */
    public static String getCountryName(Customer customer) {
        if (hasAddresses(customer)) {
            final Address address = customer.getAddresses().get(0);
            if (address.getCountryName() != null) {
                return address.getCountryName().getValue() != null ?
                        address.getCountryName().getValue() : address.getCountryName().getCode();
            }
        }
        return null;
    }

    /**
     * Customer of the first profile info, or null when hasProfile fails. The result can still be
     * null, since hasProfile does not check the customer.
     */
    @Nullable
    public static Customer getCustomerFromProfiles(@Nullable ProfilesJson profilesJson) {
        final boolean hasCustomerData = hasProfile(profilesJson);
        if (hasCustomerData) {
            return ProfileInfoHelper.getProfileInfo(profilesJson, 0).getProfile().getCustomer();
        }
        return null;
    }

    /**
     * Joins gender and formatted birth date with ", " when both exist, returns whichever exists
     * alone, or returns "" for neither or for a null traveler. A birth date that
     * formatShortServiceDateOnly turns into an empty value counts as missing.
     */
    public static String formatTravelerSummary(RelatedTraveler traveler) {
        if (traveler == null) {
            return "";
        }
        String gender = traveler.getGender();
        String dob = !TextUtils.isEmpty(traveler.getBirthDate()) ?
                DateUtils.formatShortServiceDateOnly(traveler.getBirthDate()) : null;
        if (!TextUtils.isEmpty(gender) && !TextUtils.isEmpty(dob)) {
            return gender + ", " + dob;
        } else if (!TextUtils.isEmpty(gender)) {
            return gender;
        } else if (!TextUtils.isEmpty(dob)) {
            return dob;
        }
        return "";
    }

    /**
     * Rph of the first non-null document of the given type, or "" when none matches. Callers test
     * the result with TextUtils.isEmpty, so a matching document with an empty rph looks the same
     * as no document.
     */
    public static String getDocumentRph(ProfileTraveler traveler, DocType docType) {
        for (Document document : traveler.getDocuments()) {
            if (document != null && docType.equals(document.getDocType())) {
                return document.getRph();
            }
        }
        return "";
    }

    @Nullable
    public static String getEmailAddress(@Nullable ProfilesJson profilesJson) {
        // Value of the first email of the first profile's customer, or null at any missing link or
        // for an empty email list.
        if (!hasCustomerInFirstProfile(profilesJson)) {
            return null;
        }

        final List<EmailDto> emails = ProfileInfoHelper
                .getProfileInfo(profilesJson, 0)
                .getProfile()
                .getCustomer()
                .getEmails();

        if (emails == null || emails.isEmpty()) {
            return null;
        }
        return emails.get(0).getValue();
    }

    /**
     * return given name of current profile
     *
     * @return String given name
     */
    @Nullable
    public static String getGivenName(@Nullable Customer customer) {
        // Returns only the first given name of the first person name, or null at any missing or
        // empty link.
        if (customer == null) {
            return null;
        }

        final List<PersonName> personNames = customer.getPersonNames();
        if (personNames == null || personNames.size() == 0) {
            return null;
        }

        final List<String> givenNames = personNames.get(0).getGivenNames();
        if (givenNames == null || givenNames.size() == 0) {
            return null;
        }

        return givenNames.get(0);
    }

    @Nullable
    public static String getGivenNameFromProfiles(@Nullable ProfilesJson profilesJson) {
        // A null from getCustomerFromProfiles passes through getGivenName as null.
        return getGivenName(getCustomerFromProfiles(profilesJson));
    }

    /**
     * Loyalty of the customer stored in AccountStorageUtils, or null when none is stored.
     */
    public static CustLoyalty getCurrentLoyalty() {
        final Customer customer = AccountStorageUtils.getCustomer();
        return (customer != null) ? customer.getCustLoyalty() : null;
    }

    public static CacheTrip findNextTrip(List<CacheTrip> trips) {

        // Collects the segments of every trip's outbound and inbound legs, drops those that have
        // already arrived, and orders the rest by the departure of their leg's first segment.
        // Returns the trip whose pnrREF matches the earliest segment. Null trips and legs without
        // segments are skipped.
        List<CacheSegment> cacheSegments = new ArrayList<CacheSegment>();
        List<CacheLeg> legs = new ArrayList<CacheLeg>();

        for (CacheTrip trip : trips) {
            if (trip == null) {
                continue;
            }

            if (trip.outBound != null
                    && trip.outBound.cacheSegments != null
                    && !trip.outBound.cacheSegments.isEmpty()) {
                cacheSegments.addAll(trip.outBound.cacheSegments);
                legs.add(trip.outBound);
            }

            if (trip.inBound != null
                    && trip.inBound.cacheSegments != null
                    && !trip.inBound.cacheSegments.isEmpty()) {
                cacheSegments.addAll(trip.inBound.cacheSegments);
                legs.add(trip.inBound);
            }
        }

        // Now is captured once, so every segment is filtered against the same instant.
        Date currentDate = new Date();

        // Returns null when no trip contributed any segment, including for an empty trip list.
        if (cacheSegments.size() == 0) {
            return null;
        }

        for (int i = 0; i < cacheSegments.size(); i++) {
            // Removing an element shifts the later ones down, so i is stepped back to look at the
            // same index again. A null segment is kept, and so is a segment whose arrival time
            // cannot be parsed.
            CacheSegment cacheSegment = cacheSegments.get(i);
            Date arrivalDate = (cacheSegment != null)
                    ? DateUtils.parseIsoDateTime(cacheSegment.arrivalTime + cacheSegment.arrivalTimeZone) : null;
            boolean remove = (arrivalDate != null
                    && arrivalDate.getTime()
                    < currentDate.getTime());

            if (remove) {
                cacheSegments.remove(i);
                i--;
            }
        }

        // Collections.sort is stable, so segments of one leg, which compare as equal, keep their
        // collected order. For example, if leg A's first segment departs at 09:00 and leg B's at
        // 10:00, all of A's segments sort ahead of B's, even a later connection of A.
        Collections.sort(cacheSegments,
                (segment1, segment2) -> compareLegDepartures(legs, segment1, segment2));

        if (cacheSegments.size() > 0) {
            String pnr = cacheSegments.get(0).pnrREF;

            // An empty PNR returns null at once instead of matching a trip. The earliest segment's
            // pnrREF must be non-null.
            if (pnr.isEmpty())
                return null;

            // The first non-null trip with an equal pnrREF wins. If none matches, the method falls
            // through to null.
            for (CacheTrip trip : trips) {
                if (trip != null && pnr.equals(trip.pnrREF))
                    return trip;
            }

        }

        return null;
    }

    public static String getTravelerFullName(RelatedTraveler traveler) {

        // Only the first given name is used. With both parts present the result is given name, a
        // space, then surname; either part alone is returned as is; with neither, or with a null
        // traveler or name, the result is "".
        if (traveler == null || traveler.getPersonName() == null ||
                ((traveler.getPersonName().getGivenNames() == null || traveler.getPersonName().getGivenNames().isEmpty()) &&
                        TextUtils.isEmpty(traveler.getPersonName().getSurname()))) {
            return "";
        }

        if (traveler.getPersonName().getGivenNames() == null ||
                traveler.getPersonName().getGivenNames().isEmpty())
            return traveler.getPersonName().getSurname();

        if (TextUtils.isEmpty(traveler.getPersonName().getSurname()))
            return traveler.getPersonName().getGivenNames().get(0);

        return traveler.getPersonName().getGivenNames().get(0) + " " + traveler.getPersonName().getSurname();
    }

    public static PersonName createPersonName(String lastName, String firstName, String nameTitle) {
        // firstName and nameTitle are appended as single entries to the new PersonName's lists,
        // even when they are null or empty.
        PersonName personName = new PersonName(lastName);
        personName.getGivenNames().add(firstName);
        personName.getNameTitles().add(nameTitle);
        return personName;
    }

    /**
     * Number of the first telephone, or null when there is none or the customer is null.
     */
    public static String getPhoneNumber(Customer customer) {
        if (hasTelephones(customer)) {
            return customer.getTelephones().get(0).getPhoneNumber();
        }
        return null;
    }

    /**
     * Joins the first given name and the surname, skipping blank parts: "Ann" and "Lee" give "Ann
     * Lee", and a blank surname gives "Ann". Both blank give "", while a null customer gives null.
     */
    public static String getFullName(@Nullable Customer customer) {
        if (customer == null) {
            return null;
        }

        final String firstName = getGivenName(customer);
        final String lastName = getSurname(customer);

        final StringJoiner joiner = new StringJoiner(" ");
        if (!StringUtils.isBlank(firstName)) {
            joiner.add(firstName);
        }

        if (!StringUtils.isBlank(lastName)) {
            joiner.add(lastName);
        }

        return joiner.toString();
    }

    /**
     * Returns null rather than "" when the first profile has no customer.
     */
    public static String getFullNameFromProfiles(@Nullable ProfilesJson profilesJson) {
        if (hasCustomerInFirstProfile(profilesJson)) {
            return getFullName(getCustomerFromProfiles(profilesJson));
        }
        return null;
    }
}
